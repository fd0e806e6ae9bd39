/*
 * Builds a two-tab gift page: the first tab is a ReceivedGiftFr given type 1 and the second a
 * GiftFr given type 2, each passed through its argument Bundle. The base tab activity shows each
 * fragment under the tabTitles entry at the same position.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvavan.util.ContextUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseTabPageAty;

/**
 * 描述：   我的礼物界面
 */
@Route(path = "/activity/MineGiftActivity")
public class MyGiftAty extends BaseTabPageAty {

    @Autowired
    public NetService netService;

    public String[] tabTitles = new String[]{ContextUtils.getContext().getString(R.string.received_gift),ContextUtils.getContext().getString(R.string.sent_gift)};

    @Override
    public void initFragments() {
        Fragment receivedGiftFr = new ReceivedGiftFr();
        Bundle bundle2 = new Bundle();
        // The type value goes through the fragment's arguments, so it is still there if the
        // fragment is recreated.
        bundle2.putInt("type",1);
        receivedGiftFr.setArguments(bundle2);

        Fragment giftFr = new GiftFr();
        Bundle bundle = new Bundle();
        bundle.putInt("type",2);
        giftFr.setArguments(bundle);

        // Order must match tabTitles: position 0 is received gifts and position 1 is sent gifts.
        fragments.add(receivedGiftFr);
        fragments.add(giftFr);
    }

    @Override
    public String getPageTitle(int position) {
        // Valid only for positions 0 and 1, one for each added fragment.
        return tabTitles[position];
    }

    @Override
    public void initViews() {
        mTabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getTitleResId() {
        return R.string.my_gift;
    }
}
