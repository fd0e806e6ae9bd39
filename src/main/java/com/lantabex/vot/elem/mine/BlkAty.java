/*
 * Shows the black list as a one-page tabbed screen. initFragments adds a single BlackListFr,
 * initViews hides the tab strip, and the page title comes from a string resource.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseTabPageAty;

@Route(path = "/activity/BlackListActivity")
public class BlkAty extends BaseTabPageAty {
    @Autowired
    public NetService netService;

    /**
     * Holds one empty title, so getPageTitle accepts only position 0. Any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] titles = new String[]{""};

    @Override
    public void initFragments() {
        BlackListFr fragment = new BlackListFr();
        fragments.add(fragment);
    }

    @Override
    public String getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public void initViews() {
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public int getTitleResId() {
        return R.string.black_list;
    }
}
