// Stand-in for the QMUI library's QMUITabSegment: a row of tabs (icon and text, normal or selected
// colour and icon) tied to a ViewPager both ways, with an optional indicator line on the selected tab;
// listeners hear onTabSelected, onTabUnselected and onTabReselected.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {
    public static class Tab {
        private final Drawable normalIcon, selectedIcon;
        private final CharSequence text;
        private final boolean dynamicChangeIconColor;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    private final LinearLayout row;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int normalColor = Color.GRAY, selectedColor = Color.BLACK, mode = 1, selected = -1;
    private boolean indicatorTop, hasIndicator = true;
    private ViewPager viewPager;
    private final Paint paint = new Paint();

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        showTabs();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        showTabs();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setIndicatorPosition(boolean top) {
        indicatorTop = top;
        invalidate();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public QMUITabSegment addTab(Tab tab) {
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        final int index = tabs.size();
        view.setOnClickListener(v -> select(index));
        tabs.add(tab);
        row.addView(view, mode == 1 ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (selected < 0) selected = 0;
        showTabs();
        return this;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /** Ties the tabs to the pager; the tabs added before are kept. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        if (index < 0 || index >= tabs.size()) return;
        if (index == selected) {
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(index);
        } else {
            int old = selected;
            selected = index;
            showTabs();
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
                if (old >= 0) l.onTabUnselected(old);
                l.onTabSelected(index);
            }
        }
        if (viewPager != null && viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index);
    }

    private void showTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView view = (TextView) row.getChildAt(i);
            Tab tab = tabs.get(i);
            view.setTextColor(i == selected ? selectedColor : normalColor);
            view.setCompoundDrawablesWithIntrinsicBounds(null, i == selected ? tab.selectedIcon : tab.normalIcon, null, null);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = row.getChildAt(selected);
        if (hasIndicator && tab != null) {
            int h = (int) (2 * getResources().getDisplayMetrics().density);
            paint.setColor(selectedColor);
            int top = indicatorTop ? 0 : getHeight() - h;
            canvas.drawRect(tab.getLeft(), top, tab.getRight(), top + h, paint);
        }
    }
}
