// Stand-in for the BaseRecyclerViewAdapterHelper library's BaseViewHolder: a row holder that finds views by id.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getView(int id) {
        return itemView.findViewById(id);
    }
}
