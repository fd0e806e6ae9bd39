// Stand-in for the kale CommonAdapter library's CommonRcvAdapter: a RecyclerView adapter that asks
// createItem for one AdapterItem per row type (E gives a model's type), inflates its layout and binds each row.
package kale.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.RcvAdapterItem> {

    private final List<T> data;
    private final List<Object> types = new ArrayList<>();

    public CommonRcvAdapter(List<T> data) {
        this.data = data;
    }

    /** The row type of a model; all rows share one type unless overridden. */
    public Object E(T model) {
        return -1;
    }

    public abstract AdapterItem createItem(Object type);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = E(data.get(position));
        if (!types.contains(type)) types.add(type);
        return types.indexOf(type);
    }

    @Override
    public RcvAdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterItem item = createItem(types.get(viewType));
        View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        item.bindViews(view);
        item.c();
        return new RcvAdapterItem(view, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RcvAdapterItem holder, int position) {
        holder.item.handleData(data.get(position), position);
    }

    public static class RcvAdapterItem extends RecyclerView.ViewHolder {
        final AdapterItem item;

        RcvAdapterItem(View itemView, AdapterItem item) {
            super(itemView);
            this.item = item;
        }
    }
}
