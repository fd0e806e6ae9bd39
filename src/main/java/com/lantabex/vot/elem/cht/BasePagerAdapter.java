/*
 * Adapts a list of items to a ViewPager, with subclasses building each page view in createView.
 * The page view itself serves as the page key: it is added to the container when instantiated and
 * removed when destroyed. Because getItemPosition always returns POSITION_NONE, every page is
 * rebuilt on notifyDataSetChanged.
 */
package com.lantabex.vot.elem.cht;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    public List<T> items ;

    public BasePagerAdapter(List<T> items) {
        this.items = items;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    /**
     * 添加Item
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = createView(position,container);
        try {
            // Each page fills the container in both directions.
            container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }catch (Exception e){
        }
        return itemView;
    }

    public abstract View createView(int position, ViewGroup container) ;

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}
