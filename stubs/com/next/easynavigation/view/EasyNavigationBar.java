// Stand-in for the easynavigation library's EasyNavigationBar: a ViewPager of the given fragments over a
// row of icon tabs (selected or normal icon per tab) with an unread badge on each; a tab tap asks the
// listener (onTabSelectEvent: new tab, onTabReSelectEvent: the current one) and onTabSelectEvent: false moves the pager there.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private int[] selectIcons = new int[0], normalIcons = new int[0];
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private boolean canScroll = true, smoothScroll = true;
    private OnTabClickListener onTabClickListener;
    private final ViewPager viewPager;
    private final LinearLayout tabRow;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> badges = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return canScroll && super.onInterceptTouchEvent(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                return canScroll && super.onTouchEvent(ev);
            }
        };
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar selectIconItems(int[] selectIcons) {
        this.selectIcons = selectIcons;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIcons) {
        this.normalIcons = normalIcons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar y(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBar U(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    public EasyNavigationBar build() {
        tabRow.removeAllViews();
        icons.clear();
        badges.clear();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < fragments.size(); i++) {
            FrameLayout cell = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            icon.setPadding(pad, pad, pad, pad);
            cell.addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(10);
            GradientDrawable round = new GradientDrawable();
            round.setColor(Color.RED);
            round.setCornerRadius(100);
            badge.setBackground(round);
            badge.setPadding(pad / 2, 0, pad / 2, 0);
            badge.setVisibility(GONE);
            cell.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            final int position = i;
            cell.setOnClickListener(v -> {
                if (position == viewPager.getCurrentItem()) {
                    if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(v, position);
                } else if (onTabClickListener == null || !onTabClickListener.onTabSelectEvent(v, position)) {
                    viewPager.setCurrentItem(position, smoothScroll);
                }
            });
            tabRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            icons.add(icon);
            badges.add(badge);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                showIcons();
            }
        });
        showIcons();
        return this;
    }

    private void showIcons() {
        for (int i = 0; i < icons.size(); i++) {
            int[] set = i == viewPager.getCurrentItem() ? selectIcons : normalIcons;
            if (i < set.length) icons.get(i).setImageResource(set[i]);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setMsgPointCount(int position, int count) {
        if (position < badges.size()) {
            badges.get(position).setText(count > 99 ? "99+" : String.valueOf(count));
            badges.get(position).setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }

    public void clearAllMsgPoint() {
        for (TextView badge : badges) {
            badge.setVisibility(GONE);
        }
    }
}
