/*
 * Shows one page of keyboard entries as a grid, inflating its layout and binding the grid view
 * when built. bindItems is the entry point the pager uses; it hands a non-null list to
 * setupAdapter, which gives gift entries an ItGift row and face entries an ItFace row, both
 * sharing itemClickListener. A tap reads the entry from the tapped view's tag and forwards it,
 * with category 0, to the listener set through setOnCommonSelectedListener.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.fac.ItFace;
import com.lantabex.vot.elem.cht.info.FaceInfo;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;

import java.util.ArrayList;

import kale.adapter.item.AdapterItem;

public class CommonListV extends FrameLayout {

    @BindView(R.id.vg_keyboard_grid)
    public RecyclerView mViewRecyclerView;

    /**
     * Null until setupAdapter runs; the pager reads this field to refresh the page after a gift is
     * picked.
     */
    public HXCommonAdapter<KeyboardInfo> adapter;

    public OnCommonSelectedListener listener;

    public CommonListV(Context context) {
        super(context);
        // Inflation has to come before ButterKnife.bind, because the binding looks for the grid
        // view inside the inflated layout.
        inflate(getContext(), R.layout.layout_face_page, this);
        ButterKnife.bind(this);
    }

    public final void setupAdapter(ArrayList<KeyboardInfo> items, int spanCount) {
        // spanCount is the number of columns; each call builds a new layout manager and adapter,
        // replacing any earlier ones on the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        mViewRecyclerView.setLayoutManager(layoutManager);

        adapter = new HXCommonAdapter<>(items, new SimpleItemSupplier<KeyboardInfo>() {

            @Override
            public AdapterItem<KeyboardInfo> createItem(int type) {
                // These type codes pair with getItemType below: 1 is a gift row, 2 is a face row.
                if (type == 1)
                    return new ItGift(getContext(), itemClickListener);
                else if (type == 2)
                    return new ItFace(itemClickListener);
                return null;
            }

            @Override
            public int getItemType(KeyboardInfo entity) {
                if (entity instanceof GiftInfo)
                    return 1;
                else if (entity instanceof FaceInfo)
                    return 2;
                return super.getItemType(entity);
            }
        });
        mViewRecyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    public void bindItems(ArrayList<KeyboardInfo> items, int spanCount, int spanCount1) {
        if (items == null) {
            return;
        }
        // spanCount1 becomes the grid's column count; a null list leaves the page with no adapter.
        setupAdapter(items, spanCount1);
    }

    public void setOnCommonSelectedListener(OnCommonSelectedListener commonSelectedListener) {
        this.listener = commonSelectedListener;
    }

    /**
     * Each item view must carry its KeyboardInfo as its tag. The listener must be set before the
     * first click.
     */
    public View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            listener.onSelect((KeyboardInfo) view.getTag(), 0);
        }
    };
}
