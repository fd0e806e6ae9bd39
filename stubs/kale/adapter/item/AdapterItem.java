// Stand-in for the kale CommonAdapter library's AdapterItem: one list row, as the framework spells it:
// its layout, bindViews (binds the row's views), c (one-time view setup) and handleData (shows one model).
package kale.adapter.item;

import android.view.View;

public interface AdapterItem<T> {

    int getLayoutResId();

    void bindViews(View root);

    void c();

    void handleData(T t, int position);
}
