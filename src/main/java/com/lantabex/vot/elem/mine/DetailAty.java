/*
 * Hosts a single DetailFr page inside the tab-page base activity, with the tab strip hidden and
 * the title taken from a string resource.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseTabPageAty;

@Route(path = "/activity/DetailActivity")
public class DetailAty extends BaseTabPageAty {

    @Autowired
    public NetService netService;
    /**
     * Holds one empty title to match the one fragment added in initFragments; any position other
     * than 0 would overflow this array.
     */
    public String[] tabTitles = {""};

    @Override
    public void initFragments() {
        DetailFr fragment = new DetailFr();
        fragments.add(fragment);
    }

    @Override
    public String getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public void initViews() {
        // The tab strip is hidden because there is only one page to switch to.
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public int getTitleResId() {
        return R.string.personal_detail;
    }
}
