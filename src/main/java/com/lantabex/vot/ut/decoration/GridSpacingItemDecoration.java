package com.lantabex.vot.ut.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格条目之间的间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private boolean hasHeader;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean hasHeader) {
        this(spanCount, spacing, includeEdge);
        this.hasHeader = hasHeader;
    }

    /**
     * spanCount must be non-zero because it is used as a divisor. With includeEdge, spanCount 3
     * and spacing 30, the columns get left/right 30/10, 20/20 and 10/30, so every gap, edges
     * included, is 30. Without includeEdge they get 0/20, 10/10 and 20/0.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        if (hasHeader) {
            // The header gets no offsets. Later items are renumbered from 0 so the first row after
            // the header is treated as the top row.
            if (position == 0) return;
            position -= 1;
        }
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
