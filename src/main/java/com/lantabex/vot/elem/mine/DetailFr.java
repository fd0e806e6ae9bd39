/*
 * Lists the user's orders in a refreshable list. It loads the list when the view is built and
 * again on every visibility change, and it passes each server page to the RefreshListFragment base
 * through onDataReceived. Rows are ItDetailList items, and an empty-list image is used as the
 * footer.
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
import com.lantabex.vot.elem.mine.info.OrderList;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import kale.adapter.item.AdapterItem;

public class DetailFr extends RefreshListFragment {

    @Autowired
    public NetService netService;

    @Override
    public void initView() {
        // The first load runs as soon as the view is set up.
        loadData(false);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Reloads on every change in either direction, becoming visible or hidden, not only when
        // the page is shown.
        loadData(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {
            @Override
            public AdapterItem createItem(int type) {
                return new ItDetailList();
            }
        };
    }

    @Override
    public View getFooterView() {
        // The footer is an empty-state view showing the list-empty image.
        ListEmptyV liEptyV = new ListEmptyV(requireContext());
        liEptyV.setImage(R.mipmap.list_empty_icon);
        return liEptyV;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.create(requireContext());
    }

    @Override
    public void requestData(boolean isOnlyCache) {
        // page comes from the RefreshListFragment base, and the subscription is disposed when the
        // fragment reaches DESTROY.
        netService.getOrderList(page)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<OrderList>() {
                    @Override
                    public void onNext(OrderList orderList) {
                        // Only success is handled here, and failures are left to BaseObserver.
                        onDataReceived(orderList.list);
                    }
                });
    }
}
