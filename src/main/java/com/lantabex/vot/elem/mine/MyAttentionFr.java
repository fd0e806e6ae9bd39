/*
 * Shows a refreshable list of users for one tab of the attention page, and fromPage decides which
 * endpoint supplies it. Data is reloaded each time the fragment's visibility changes, and rows
 * come back through onDataReceived. An EventBus subscription on the "cancelAttention" tag sends a
 * request for that uid and drops the matching rows from the list at once. Tapping a row opens that
 * user's home page.
 */
package com.lantabex.vot.elem.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.util.LayoutManagerUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserListInfo;
import com.lantabex.vot.ut.decoration.LinearLayoutColorDivider;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Iterator;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 描述：   关注的人和粉丝的页面     可以查看资料  还有删除操作
 */
@Route(path = "/fragment/MyAttentionFragment")
public class MyAttentionFr extends RefreshListFragment {

    @Autowired
    public NetService netService;


    @Autowired
    public int fromPage;

    @Override
    public void initView() {
        recyclerView.addItemDecoration(new LinearLayoutColorDivider(getActivity(), R.color.color_eeeeee, R.dimen.line_size, 1));
        // Only swipe-to-refresh is offered, so each load brings back a single page.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Runs on both becoming visible and becoming hidden, each time as a non-refresh load.
        loadData(false);
    }

    /**
     * 请求接口，并把该用户从列表里移除
     *
     * @param uid 用户id
     */
    @Subscriber(tag = "cancelAttention")
    private void cancelAttention(String uid) {
        // The request is sent and its result ignored; the local removal below runs right away and
        // does not wait for the response.
        netService.confirmFriend(uid).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver<String>() {
            @Override
            public void onNext(String s) {

            }
        });
        // Every row whose uid equals the given uid is removed, duplicates included; removing
        // through the Iterator avoids a ConcurrentModificationException, and the cast assumes
        // items holds only UserInfo.
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            UserInfo userInfo = (UserInfo) iterator.next();
            if (TextUtils.equals(userInfo.uid, uid)) {
                iterator.remove();
            }
        }
        // A full notify is used because rows may have been removed from any positions.
        adapterWrapper.notifyDataSetChanged();
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Depends on the row view's tag having been set to its UserInfo by the item; any other
            // tag makes the cast fail.
            UserInfo user = (UserInfo) v.getTag();
            ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity")
                    .withString("userId",  user.uid).navigation();
        }
    };

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {
            @Override
            public AdapterItem createItem(int viewType) {
                // Every view type gets the same item class, sharing one click listener and this
                // fragment's fromPage.
                return new ItAttention(itemClickListener,fromPage);
            }
        };
    }

    @Override
    public View getFooterView() {
        // Returned as the footer and shows the empty-state image.
        ListEmptyV liBsEmptyView = new ListEmptyV(getActivity());
        liBsEmptyView.setImage(R.drawable.empty);
        return liBsEmptyView;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.createLayoutManager(getActivity());
    }

    @Override
    public void requestData(boolean refresh) {
        // fromPage 0 calls getFanList; any other value, such as 1, calls getFollowerList. The
        // pipe-separated string names the user fields requested.
        if (fromPage ==0) {
            //请求关注和粉丝的接口
            netService.getFanList(page, "uid|head|nickname|issayhello|age|height|mood")
                    .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver<UserListInfo>() {
                @Override
                public void onNext(UserListInfo userLInfo) {
                    // Passes the received user list to the base class, which fills the adapter.
                    onDataReceived(userLInfo.userlist);
                }
            });
        } else {
            netService.getFollowerList(page, "uid|head|nickname|issayhello|age|height|mood")
                    .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new BaseObserver<UserListInfo>() {
                @Override
                public void onNext(UserListInfo userLInfo) {
                    onDataReceived(userLInfo.userlist);
                }
            });
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true is what makes cancelAttention receive "cancelAttention" events.
        return true;
    }
}
