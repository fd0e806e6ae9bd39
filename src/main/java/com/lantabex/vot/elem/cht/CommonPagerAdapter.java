/*
 * Splits a flat list of keyboard entries into pages of pageSize entries, each page a new
 * CommonListV grid with spanCount columns. It keeps one selected gift across all pages: picking a
 * different gift clears the old flag, sets the new one, refreshes the pages and then forwards the
 * pick to the outer listener. setItems must run before the pager asks for a count or a page, since
 * both read items.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;

import java.util.ArrayList;
import java.util.List;

public class CommonPagerAdapter extends PagerAdapter {
    public ArrayList<KeyboardInfo> items;
    public int spanCount;
    public int pageSize;
    public Context context;
    public HXCommonAdapter pageAdapter;

    /**
     * setItems sets this to the last flagged gift it finds and leaves it unchanged if none is
     * flagged.
     */
    public GiftInfo selectedGift = null;
    public OnCommonSelectedListener listener;

    public CommonPagerAdapter(Context context, int pageSize, int spanCount) {
        // Pages are built with the application context, not the caller's context.
        this.context = context.getApplicationContext();
        this.pageSize = pageSize;
        this.spanCount = spanCount;
    }

    @Override
    public int getCount() {
        // Rounds up: 17 entries with pageSize 8 give ceil(2.125) = 3 pages. An empty list still
        // yields one blank page.
        int pageCount = (int) Math.ceil((items.size() * 1.0) / pageSize);
        return pageCount == 0 ? 1 : pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    // Forces every page to be rebuilt on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CommonListV page = new CommonListV(context);
        ArrayList<KeyboardInfo> pageItems = new ArrayList<>();
        // each page holds at most pageSize items
        for (int i = position * pageSize; i < Math.min(items.size(), (position + 1) * pageSize); i++) {
            pageItems.add(items.get(i));
        }
        page.bindItems(pageItems, 1, spanCount);
        page.setOnCommonSelectedListener(new OnCommonSelectedListener() {
            @Override
            public void onSelect(KeyboardInfo entity, int category) {
                // Tapping the gift that is already selected returns without telling the outer
                // listener. Tapping a different gift clears the old flag and rebuilds every page,
                // which removes the old highlight.
                if (selectedGift != null && entity instanceof GiftInfo) {
                    GiftInfo selected = (GiftInfo) entity;
                    if (selectedGift == selected) {
                        return;
                    } else {
                        selectedGift.is_selected = false;
                        if (pageAdapter == null) {
                            pageAdapter = page.adapter;
                        }
                        CommonPagerAdapter.this.notifyDataSetChanged();
                    }
                }
                if (entity instanceof GiftInfo) {
                    selectedGift = (GiftInfo) entity;
                    selectedGift.is_selected = true;
                    // pageAdapter now points at the tapped page's grid adapter, which is refreshed
                    // to show the new flag.
                    pageAdapter = page.adapter;
                    pageAdapter.notifyDataSetChanged();

                    if (listener != null)
                        listener.onSelect(selectedGift, category);
                } else {
                    if (listener != null)
                        listener.onSelect(entity, category);
                }
            }
        });
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public void setItems(List<KeyboardInfo> listItems) {
        // Copies the caller's entries into a new list, so later adds or removes on the caller's
        // list do not change the pages.
        this.items = new ArrayList<>(listItems.size());
        for (int i = 0; i < listItems.size(); i++) {
            this.items.add(listItems.get(i));
            if (listItems.get(i) instanceof GiftInfo) {
                GiftInfo gift = (GiftInfo) listItems.get(i);
                if (gift.is_selected)
                    this.selectedGift = gift;
            }
        }
        notifyDataSetChanged();
    }

    public void setListener(OnCommonSelectedListener listener) {
        this.listener = listener;
    }
}
