// Stand-in for androidx.viewpager's ViewPager: shows the adapter's current page full size, keeps one page on
// each side instantiated, changes page on setCurrentItem or a horizontal swipe, and tells its listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends ViewGroup {
    public interface OnPageChangeListener {
        default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }

    static class ItemInfo {
        Object object;
        int position;
    }

    private final List<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }
    };
    private PagerAdapter mAdapter;
    private int mCurItem;
    private float mDownX, mDownY;
    private final int mTouchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) mAdapter.destroyItem(this, ii.position, ii.object);
            mAdapter.finishUpdate(this);
            mItems.clear();
            mCurItem = 0;
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        if (changed) {
            for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
        }
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageScrolled(item, 0f, 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    void dataSetChanged() {
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            int pos = mAdapter.getItemPosition(ii.object);
            if (pos == PagerAdapter.POSITION_UNCHANGED) continue;
            if (pos == PagerAdapter.POSITION_NONE) {
                mItems.remove(ii);
                mAdapter.startUpdate(this);
                mAdapter.destroyItem(this, ii.position, ii.object);
                mAdapter.finishUpdate(this);
            } else {
                ii.position = pos;
            }
        }
        mCurItem = Math.max(0, Math.min(mCurItem, mAdapter.getCount() - 1));
        populate();
    }

    void populate() {
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        mAdapter.startUpdate(this);
        for (ItemInfo ii : new ArrayList<>(mItems)) {
            if (Math.abs(ii.position - mCurItem) > 1 || ii.position >= count) {
                mItems.remove(ii);
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
        }
        for (int pos = Math.max(0, mCurItem - 1); pos <= Math.min(count - 1, mCurItem + 1); pos++) {
            if (infoForPosition(pos) == null) {
                ItemInfo ii = new ItemInfo();
                ii.position = pos;
                ii.object = mAdapter.instantiateItem(this, pos);
                mItems.add(ii);
            }
        }
        ItemInfo cur = infoForPosition(mCurItem);
        if (cur != null) mAdapter.setPrimaryItem(this, mCurItem, cur.object);
        mAdapter.finishUpdate(this);
        requestLayout();
        invalidate();
    }

    private ItemInfo infoForPosition(int pos) {
        for (ItemInfo ii : mItems) if (ii.position == pos) return ii;
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) if (mAdapter.isViewFromObject(child, ii.object)) return ii;
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            int left = getPaddingLeft() + (ii == null ? 0 : (ii.position - mCurItem) * (w > 0 ? w : 1));
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - mDownX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = ev.getX() - mDownX;
            if (Math.abs(dx) > getWidth() / 4f) setCurrentItem(mCurItem + (dx < 0 ? 1 : -1));
        }
        return mAdapter != null;
    }
}
