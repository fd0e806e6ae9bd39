// Stand-in for the LoadSir library's Callback: one load state (loading, empty, error ...) given by its
// layout (l); j runs each time its view is shown, m when it is hidden, n on a click (true = handled, no reload).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    public abstract int l();

    public void j(Context context, View view) {
    }

    public void m() {
    }

    public boolean n(Context context, View view) {
        return false;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
