// Stand-in for androidx.recyclerview's GridLayoutManager: tells the RecyclerView stand-in to lay its rows out in
// spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        mSpanCount = Math.max(1, spanCount);
    }
}
