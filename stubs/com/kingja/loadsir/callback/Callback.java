// Stand-in for the LoadSir library's Callback: one load state (loading, empty, error ...) given by its
// layout (onCreateView); j runs each time its view is shown, onDetach when it is hidden, onReloadEvent on a click
// (true = handled, no reload).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public abstract int onCreateView();

    public void j(Context context, View view) {
    }

    public void onDetach() {
    }

    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
