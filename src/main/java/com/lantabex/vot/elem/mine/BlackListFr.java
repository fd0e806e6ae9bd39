/*
 * Shows a paged, refreshable list of blocked users and lets the user unblock one after confirming
 * in a dialog. requestData fetches the current page from netService and passes the user list both
 * to the base list and to ComUtil's addBlackList. Each row gets onDeleteClick, which reads the
 * row's UserInfo from the view tag and opens the dialog. The dialog callback calls confirmDelete,
 * which asks the server to remove the user. On success it removes the user from ComUtil's list,
 * from items and from the adapter. All requests are bound to the fragment's DESTROY event.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.util.LayoutManagerUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserListInfo;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import kale.adapter.item.AdapterItem;

public class BlackListFr extends RefreshListFragment {
    @Autowired
    public NetService netService;

    @Override
    public void initView() {
        loadData(false);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Reloads on every visibility change, whether visible is true or false.
        loadData(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {

            @Override
            public AdapterItem createItem(int type) {
                // The type is ignored, so every row is the same item class, and all rows share the
                // one onDeleteClick listener.
                return new ItBlackList(onDeleteClick);
            }
        };
    }

    @Override
    public View getFooterView() {
        ListEmptyV footer = new ListEmptyV(requireContext());
        footer.setImage(R.drawable.empty);
        return footer;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.getLayoutManager(requireContext());
    }

    @Override
    public void requestData(boolean isLoadMoreRequest) {
        // page comes from the base class, and the pipe-separated string names the user fields the
        // server is asked to return.
        netService.getBlacklist(page, "uid|head|nickname|vip|gold|age|work|area|vipgrade|gender|isgold")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<UserListInfo>() {
                    @Override
                    public void onNext(UserListInfo userLInfo) {
                        onDataReceived(userLInfo.userlist);
                        // Passing the same list here keeps ComUtil's blacklist in step with what
                        // is shown, and deleteBlackList undoes it on removal.
                        ComUtil.getInstance().addBlackList(userLInfo.userlist);
                    }
                });
    }

    public final void showDeleteDialog(final UserInfo info) {
        MessageDialog.show((AppCompatActivity) getActivity(), R.string.warm_tip,
                R.string.remove_black_msg,
                R.string.txt_ok)
                .S((dialog, v) -> confirmDelete(info, dialog, v));
    }

    private boolean confirmDelete(final UserInfo info, BaseDialog dialog, View v) {

        // The dialog is closed right after the request is sent, not after the reply, so a failed
        // removal leaves the row in place with no dialog.
        netService.removeBlacklist(info.uid).compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        ComUtil.getInstance().deleteBlackList(info.uid);
                        // remove(Object) drops the first element equal to info, and the adapter is
                        // then refreshed as a whole.
                        items.remove(info);
                        adapterWrapper.notifyDataSetChanged();
                    }
                });
        dialog.g();
        return false;
    }

    public View.OnClickListener onDeleteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag must hold a UserInfo, or the cast throws ClassCastException.
            UserInfo info = (UserInfo) v.getTag();
            showDeleteDialog(info);
        }
    };
}
