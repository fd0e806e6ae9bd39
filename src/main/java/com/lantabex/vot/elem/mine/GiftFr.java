/*
 * Shows a gift list fetched in one request. pageType, read from the fragment arguments, decides
 * whether requestData asks for the list at all. When the list arrives, its size is posted on the
 * event bus before the rows are shown. sendGiftClickListener opens SendGiftDg addressed to the
 * sender of a tapped gift.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.LayoutManagerUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.ListEmptyV;
import com.lantabex.vot.wit.dialog.SendGiftDg;

import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

public class GiftFr extends RefreshListFragment<GiftInfo,IPresenter> {

    /**
     * Only a value other than 1 lets requestData fetch, so the default "type" of 1 leaves the list
     * empty.
     */
    public int pageType;

    @Autowired
    public NetService netService;

    @Override
    public void initView() {
        // Load more is turned off because getGiftList takes no page and returns the whole list at
        // once.
        refreshLayout.setEnableLoadMore(false);

        // Without arguments pageType stays 0, and no first load happens here; a later visibility
        // change still fetches because 0 is not 1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageType = bundle.getInt("type",1);
            UserInfo userInfo = UserUtil.getInstance().getUserBean();
            // With no cached user the first load is skipped, but onVisibilityChanged does not
            // check the user and still loads.
            if (userInfo == null) {
                return;
            }

            loadData(false);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        loadData(false);
    }

    @Override
    public ItemSupplier<GiftInfo> createItemSupplier() {
        return new SimpleItemSupplier<GiftInfo>() {
            @Override
            public AdapterItem<GiftInfo> createItem(int type) {
                // Every row is built as ItGiftRecord(1), whatever pageType is.
                return new ItGiftRecord(1);
            }
        };
    }

    @Override
    public View getFooterView() {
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
        if (pageType != 1) {

            // The subscription is bound to the fragment lifecycle, so a reply after teardown is
            // dropped.
            netService.getGiftList()
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver<List<GiftInfo>>() {
                        @Override
                        public void onNext(List<GiftInfo> infoList) {
                            // 更新礼物个数
                            EventBus.getDefault().post(infoList.size(),"sendGiftCount");
                            onDataReceived(infoList);
                        }
                    });
        }
    }

    public View.OnClickListener sendGiftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tapped view must carry its GiftInfo as its tag.
            GiftInfo giftInfo = (GiftInfo) view.getTag();

            // A minimal UserInfo with only the sender's uid and nickname is enough to address the
            // gift dialog.
            UserInfo userInfo = new UserInfo();
            userInfo.uid = giftInfo.getuid;
            userInfo.nickname = giftInfo.getnickname;

            SendGiftDg dialog = new SendGiftDg();
            Bundle bundle = new Bundle();
            bundle.putParcelable("userInfo",userInfo);
            dialog.setArguments(bundle);
            // Shown through the child fragment manager, so the dialog is tied to this fragment
            // rather than to its activity.
            dialog.show(getChildFragmentManager(),"SendGiftDialog");
        }
    };
}
