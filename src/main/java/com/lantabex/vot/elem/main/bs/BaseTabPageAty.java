/*
 * Skeleton for a screen with a top bar, a swipeable pager and a sliding tab strip. initView sets
 * the title and back button and loads the current user. It then calls the subclass hooks initViews
 * and initFragments before the adapter is attached, so subclasses must fill fragments inside
 * initFragments. The adapter reads the shared fragments list for page count and pages, and asks
 * the subclass for each tab title.
 */
package com.lantabex.vot.elem.main.bs;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.lantabex.vot.R;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带Tab分页的界面，封装此界面使后续直接调用即可实现此界面
 */
public abstract class BaseTabPageAty extends BaseAty {

    @BindView(R.id.mTopBar)
    public QMUITopBar mTopBar;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.mTabLayout)
    public SlidingScaleTabLayout mTabLayout;

    public UserInfo userInfo;

    /**
     * Filled by subclasses in initFragments; the adapter takes the page count and each page by
     * index from this list.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_manager;
    }

    @Override
    public void initView(Bundle bundle) {

        mTopBar.setTitle(getTitleResId()).setTextSize(18);
        mTopBar.addLeftImageButton(R.drawable.back, R.id.mTopBar).setOnClickListener(this::onBackClick);
        userInfo = UserUtil.getInstance().getUserBean();
        // With no stored user the method stops after the top bar is set up: no subclass hook runs
        // and the pager gets no adapter, so the tabs stay empty.
        if (userInfo == null) {
            return;
        }
        initViews();
        initFragments();
        // The adapter is attached after initFragments so it sees the filled list. The tab strip is
        // linked last because it reads its titles from the pager's adapter.
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(viewPager);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 初始化界面视图
     */
    public abstract void initViews();

    /**
     * 初始化Fragment
     */
    public abstract void initFragments();

    /**
     * 根据position获取对应的标题文字
     *
     * @param position 当前位置
     * @return 当前位置对应的标题文字
     */
    public abstract String getPageTitle(int position);

    /**
     * 获取当前界面对应的标题文字id
     *
     * @return 当前界面对应的标题Id
     */
    public abstract int getTitleResId();


    /**
     * 分页适配器
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return BaseTabPageAty.this.getPageTitle(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
