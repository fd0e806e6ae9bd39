package com.lantabex.vot.ut.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 用颜色分割 ItemDecoration
 */
public class LinearLayoutColorDivider extends RecyclerView.ItemDecoration {

    public final int mOrientation;

    public final Drawable mDivider;
    public final int                   mSize;

    /**
     * color is a color resource id and size is a dimension resource id, converted here to whole
     * pixels. Any orientation other than HORIZONTAL is treated as vertical.
     */
    public LinearLayoutColorDivider(Context context, int color,int size, int orientation) {
        mDivider = new ColorDrawable( ContextCompat.getColor(context, color));
        mSize = context.getResources().getDimensionPixelSize(size);
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is reserved only after each item (right or bottom), so the last item also gets a
        // trailing divider.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mSize, 0);
        } else {
            outRect.set(0, 0, 0, mSize);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Each divider fills the space reserved in getItemOffsets. It starts past the child's end
        // margin and spans the parent's padded height or width. Only currently attached children
        // are drawn.
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mSize;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        } else {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mSize;
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
