// Stand-in for the kale CommonAdapter library's RcvAdapterWrapper: wraps an adapter with an optional
// header row (setHeaderView) and an empty-list row (setEmptyView) shown while the wrapped adapter has no rows.
package kale.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"rawtypes", "unchecked"})
public class RcvAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = -100, TYPE_EMPTY = -101;

    private final RecyclerView.Adapter adapter;
    private View headerView, emptyView;

    public RcvAdapterWrapper(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.adapter = adapter;
    }

    /** Number of header rows before the wrapped adapter's rows. */
    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    /** Removes the empty-list row. */
    public void G() {
        emptyView = null;
    }

    /** Sets the row shown while the wrapped adapter is empty. */
    public void setEmptyView(View view, RecyclerView recyclerView) {
        emptyView = view;
        notifyDataSetChanged();
    }

    public void setHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    private boolean showsEmpty() {
        return emptyView != null && adapter.getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + adapter.getItemCount() + (showsEmpty() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) return TYPE_HEADER;
        if (showsEmpty()) return TYPE_EMPTY;
        return adapter.getItemViewType(position - getHeaderCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER && viewType != TYPE_EMPTY) return adapter.onCreateViewHolder(parent, viewType);
        View view = viewType == TYPE_HEADER ? headerView : emptyView;
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type != TYPE_HEADER && type != TYPE_EMPTY) adapter.onBindViewHolder(holder, position - getHeaderCount());
    }
}
