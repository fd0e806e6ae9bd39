/*
 * Shows a frameless dialog at the bottom of the screen with a five-column grid of text sizes, and
 * reports the tapped size to selectSizeListener. onCreate sets the style and onStart sizes and
 * places the window. initView reads the current size, turns off refresh and load-more, and asks
 * for a page. loadData fills sizes and hands them to onDataLoaded. Every grid item gets the shared
 * click listener and the current size.
 */
package com.lantabex.vot.wit.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListDialogFragment;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.ut.decoration.GridSpacingItemDecoration;
import com.lantabex.vot.wit.dialog.item.ItTextSize;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public class TextSizeChooseDg extends RefreshListDialogFragment {

    /**
     * Holds the even sizes 12 through 30, which is ten values, or two rows of five.
     */
    public List<Integer> sizes;
    public int textSize;

    @BindView(R.id.mRecycleView)
    public RecyclerView mRecycleView;

    @Override
    public void onStart() {
        super.onStart();
        // getWindow can return null, so the layout changes are made only when a window exists.
        Window window = getDialog().getWindow();
        if(null != window){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = UiUtil.dp2px(285);
            layoutParams.height = UiUtil.dp2px(102);
            // horizontalMargin is a fraction of the screen width: 15dp of it.
            layoutParams.horizontalMargin = (float) UiUtil.dp2px(15) / UiUtil.getScreenWidth();
            // With BOTTOM gravity, y moves the window up from the bottom edge, so the dialog sits
            // 60dp above it.
            layoutParams.y = UiUtil.dp2px(60);
            window.setAttributes(layoutParams);
            window.setBackgroundDrawableResource(R.drawable.sh_ddd);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if(null != bundle){
            // getInt returns 0 when the key is missing, and textSize also stays 0 when there are
            // no arguments.
            textSize = bundle.getInt("textSize");
        }

        if(null != refreshLayout){
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }

        // The list must exist before requestPage, because loadData adds to it instead of creating
        // it.
        sizes = new ArrayList<>();
        // The 5 here must match the span count of 5 in createLayoutManager, or the spacing will
        // not line up with the columns.
        mRecycleView.addItemDecoration(new GridSpacingItemDecoration(5, UiUtil.dp2px(17), true));
        requestPage(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {
            @Override
            public AdapterItem createItem(int type) {
                // The view type is ignored, so every cell is the same item class built with the
                // same listener and the size that initView read.
                return new ItTextSize(itemClickListener, textSize);
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, so it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTextSize);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.getGridLayoutManager(getContext(), 5);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // i runs from 12 to 30, and only even values pass, giving 12, 14, 16 and so on up to 30.
        for(int i=12;i<=30;i++){
            if(i % 2 == 0){
                sizes.add(i);
            }
        }
        onDataLoaded(sizes);
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer set in ItTextSize.handleData, unboxed here.
            int fontSize = (int) v.getTag();
            // Only the tapped view is recolored here, and other cells keep their backgrounds.
            v.setBackgroundResource(R.color.color_eeeeee);

            // The listener is optional, so with none set a tap only changes the highlight.
            if(null != selectSizeListener){
                selectSizeListener.onSizeSelected(fontSize);
            }
        }
    };

    public interface SelectSizeListener{
        void onSizeSelected(int textSize);
    }

    public SelectSizeListener selectSizeListener;
}
