// Stand-in for androidx.recyclerview's RecyclerView: a scrollable ViewGroup that creates and binds one row per
// adapter item (no recycling) whenever the adapter is set or notifies, lays the rows out as its Linear or Grid
// layout manager says, applies the item decorations' offsets and drawing, and scrolls by drag or by position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final State mState = new State();
    private final int mTouchSlop;
    private boolean mRebuilding, mRebuildAgain, mDragging;
    private float mLastX, mLastY;
    private int mContentSize;
    private int mPendingScrollPosition = NO_POSITION;
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(mObserver);
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = ((LayoutParams) child.getLayoutParams()).mViewHolder;
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    /** scrollToPosition */
    public void l1(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    /** smoothScrollToPosition */
    public void t1(int position) {
        l1(position);
    }

    private void rebuild() {
        if (mRebuilding) {
            mRebuildAgain = true;
            return;
        }
        mRebuilding = true;
        do {
            mRebuildAgain = false;
            removeAllViews();
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
                holder.mPosition = i;
                mAdapter.onBindViewHolder(holder, i);
                ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
                LayoutParams lp = p == null ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        : p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
                lp.mViewHolder = holder;
                if (holder.itemView.getParent() instanceof ViewGroup) ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                addView(holder.itemView, lp);
            }
        } while (mRebuildAgain);
        mRebuilding = false;
        requestLayout();
        invalidate();
    }

    private boolean vertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).mOrientation == VERTICAL;
    }

    private int spanCount() {
        return mLayout instanceof GridLayoutManager ? ((GridLayoutManager) mLayout).mSpanCount : 1;
    }

    private static int childSpec(int avail, int size) {
        if (size >= 0) return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (avail < 0) return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(avail, size == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /** Measures (layout == false) or places the rows; returns the content length along the scrolling axis. */
    private int arrange(int width, int height, boolean layout) {
        boolean vertical = vertical();
        int spans = spanCount();
        int cross = (vertical ? width - getPaddingLeft() - getPaddingRight() : height - getPaddingTop() - getPaddingBottom());
        int along = vertical ? getPaddingTop() : getPaddingLeft();
        int lineSize = 0, span = 0, crossMax = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int size = 1;
            if (span + size > spans) {
                along += lineSize;
                lineSize = 0;
                span = 0;
            }
            Rect insets = lp.mDecorInsets;
            insets.set(0, 0, 0, 0);
            for (ItemDecoration decor : mDecorations) {
                Rect r = new Rect();
                decor.getItemOffsets(r, child, this, mState);
                insets.left += r.left;
                insets.top += r.top;
                insets.right += r.right;
                insets.bottom += r.bottom;
            }
            int cell = cross < 0 ? -1 : cross * size / spans;
            int cellStart = cross < 0 ? 0 : cross * span / spans;
            int h = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
            int v = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            if (!layout) {
                if (vertical) {
                    child.measure(childSpec(cell < 0 ? -1 : Math.max(0, cell - h), lp.width), childSpec(-1, lp.height));
                } else {
                    child.measure(childSpec(-1, lp.width), childSpec(cell < 0 ? -1 : Math.max(0, cell - v), lp.height));
                }
            }
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (layout) {
                int left = vertical ? getPaddingLeft() + cellStart : along;
                int top = vertical ? along : getPaddingTop() + cellStart;
                left += insets.left + lp.leftMargin;
                top += insets.top + lp.topMargin;
                child.layout(left, top, left + cw, top + ch);
            }
            lineSize = Math.max(lineSize, vertical ? ch + v : cw + h);
            crossMax = Math.max(crossMax, (vertical ? cw + h : ch + v) * spans / size);
            span += size;
        }
        along += lineSize + (vertical ? getPaddingBottom() : getPaddingRight());
        mContentSize = along;
        return layout ? along : crossMax;
    }

    private static int resolve(int spec, int content) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(size, content);
            default:
                return content;
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int w = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? -1 : MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? -1 : MeasureSpec.getSize(heightSpec);
        int crossContent = arrange(vertical ? w : -1, vertical ? -1 : h, false);
        int alongContent = mContentSize;
        if (vertical) {
            setMeasuredDimension(resolve(widthSpec, crossContent + getPaddingLeft() + getPaddingRight()), resolve(heightSpec, alongContent));
        } else {
            setMeasuredDimension(resolve(widthSpec, alongContent), resolve(heightSpec, crossContent + getPaddingTop() + getPaddingBottom()));
        }
        if (w < 0 || h < 0) {
            arrange(getMeasuredWidth(), getMeasuredHeight(), false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        arrange(r - l, b - t, true);
        if (mPendingScrollPosition != NO_POSITION && getChildCount() > 0) {
            View child = getChildAt(Math.max(0, Math.min(mPendingScrollPosition, getChildCount() - 1)));
            mPendingScrollPosition = NO_POSITION;
            if (vertical()) {
                int y = getScrollY();
                if (child.getBottom() > y + getHeight()) y = child.getBottom() - getHeight() + getPaddingBottom();
                if (child.getTop() < y) y = child.getTop() - getPaddingTop();
                scrollTo(0, y);
            } else {
                int x = getScrollX();
                if (child.getRight() > x + getWidth()) x = child.getRight() - getWidth() + getPaddingRight();
                if (child.getLeft() < x) x = child.getLeft() - getPaddingLeft();
                scrollTo(x, 0);
            }
        }
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        int max = Math.max(0, mContentSize - (vertical() ? getHeight() : getWidth()));
        if (vertical()) super.scrollTo(0, Math.max(0, Math.min(y, max)));
        else super.scrollTo(Math.max(0, Math.min(x, max)), 0);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? mContentSize : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : mContentSize;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) decor.onDraw(c, this, mState);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
            mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float d = vertical() ? ev.getY() - mLastY : ev.getX() - mLastX;
            mDragging = Math.abs(d) > mTouchSlop;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int dx = (int) (mLastX - ev.getX()), dy = (int) (mLastY - ev.getY());
            scrollTo(getScrollX() + dx, getScrollY() + dy);
            mLastX = ev.getX();
            mLastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
            mLastY = ev.getY();
        }
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder mViewHolder;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
