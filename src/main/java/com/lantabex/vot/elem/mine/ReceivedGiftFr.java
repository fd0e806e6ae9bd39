/*
 * Lists the gifts returned by NetService.getAllGifts() in a vertical list, with load-more turned
 * off and an empty-state footer. loadData(false) runs when the view is set up and again on each
 * visibility change. requestData passes the fetched list to onDataReceived.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.util.LayoutManagerUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

import kale.adapter.item.AdapterItem;

public class ReceivedGiftFr extends RefreshListFragment {

    /***************************** services *****************************/
    @Autowired
    public NetService netService;

    @Override
    public void initView() {
        loadData(false);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // visible is not checked, so loadData also runs when the fragment is hidden.
        loadData(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {
            @Override
            public AdapterItem createItem(int viewType) {
                // Every row uses ItGiftRecord, whatever the viewType.
                return new ItGiftRecord(0);
            }
        };
    }

    @Override
    public View getFooterView() {
        // A new empty-state view is built on each call with requireContext(), so the fragment must
        // be attached.
        ListEmptyV liEptyV = new ListEmptyV(requireContext());
        liEptyV.setImage(R.drawable.empty);
        return liEptyV;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Load-more is turned off while the layout manager is built; getAllGifts takes no page
        // argument, so the whole list comes in one response.
        refreshLayout.setEnableLoadMore(false);
        return LayoutManagerUtil.linearLayoutManager(requireContext());
    }

    /****************************** request methods *******************************/
    @Override
    public void requestData(boolean showLoading) {
        // The subscription ends at fragment DESTROY, so a late response never reaches a destroyed
        // fragment. Errors fall to BaseObserver's own handling.
        netService.getAllGifts()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<List<GiftInfo>>() {
                    @Override
                    public void onNext(List<GiftInfo> info) {
                        // The list goes to onDataReceived unchanged, with no filtering or sorting.
                        onDataReceived(info);
                    }
                });
    }
}
