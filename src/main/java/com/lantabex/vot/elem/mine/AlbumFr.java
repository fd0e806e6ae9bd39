/*
 * Shows a user's photos in a three-column grid with no pull-to-refresh or paging. userInfo is
 * injected from the fragment arguments, and requestData hands its photo list straight to the list
 * base class. A tap on a cell finds that photo's index and opens the image viewer there.
 */
package com.lantabex.vot.elem.mine;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.decoration.GridSpacingItemDecoration;
import com.lantabex.vot.wit.ListEmptyV;
import com.lantabex.vot.wit.dialog.ImageDg;

import kale.adapter.item.AdapterItem;

/**
 * 相册界面
 */

@Route(path = "/fragment/AlbumFragment")
public class AlbumFr extends RefreshListFragment {

    @Autowired
    public UserInfo userInfo;

    @Override
    public void initView() {

        if (refreshLayout != null) {
            // Refresh and load-more are both off, since every photo comes at once from userInfo
            // and requestData makes no request.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        }
        recyclerView.setPadding(UiUtil.dp2px(13), 0, UiUtil.dp2px(13), 0);
        // Three columns with 5dp spacing match the three-span grid manager. The 13dp side padding
        // matches the margin AlbumPhotoIt subtracts when it sizes each cell.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UiUtil.dp2px(5), true));
        loadData(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {

            @Override
            public AdapterItem createItem(int type) {
                return new AlbumPhotoIt(onItemClickListener, null);
            }
        };
    }

    @Override
    public View getFooterView() {
        ListEmptyV liEptyV = new ListEmptyV(requireContext());
        liEptyV.setImage(R.drawable.empty_photo);
        return liEptyV;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.getGridLayoutManager(requireContext(), 3);
    }

    @Override
    public void requestData(boolean isLoadMore) {
        // Uses the photo list already held in userInfo, which must have been injected before
        // initView calls loadData.
        onDataReceived(userInfo.photos);
    }

    public View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ImageInfo entity = (ImageInfo) view.getTag();
            //赋值确切的位置
            int currentItem = 0;
            // Finds the tapped photo's index by id. With duplicate ids the last match wins, and if
            // none matches the viewer opens at 0; for example, a tapped id equal to photos[2].id
            // gives currentItem 2.
            for (int i = 0; i < userInfo.photos.size(); i++) {
                if (TextUtils.equals(entity.id, userInfo.photos.get(i).id)) {
                    currentItem = i;
                }
            }
            ImageDg.showImageList(getActivity(), userInfo.photos, currentItem, 0);
        }
    };
}
