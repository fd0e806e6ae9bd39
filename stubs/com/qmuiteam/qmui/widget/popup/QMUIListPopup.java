// Stand-in for the QMUI library's QMUIListPopup: a PopupWindow with a list of the adapter's rows,
// shown at the anchor view.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup extends PopupWindow {
    private final Context context;
    private final ListAdapter adapter;
    private int direction, animStyle;

    public QMUIListPopup(Context context, int direction, ListAdapter adapter) {
        super(context);
        this.context = context;
        this.direction = direction;
        this.adapter = adapter;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        setWidth(width);
        setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
