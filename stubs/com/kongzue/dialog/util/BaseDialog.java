// Stand-in for the kongzue dialog library's BaseDialog: a real android.app.AlertDialog, shown from the
// main looper after the caller's setter chain (as the library shows it), closed by g().
package com.kongzue.dialog.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseDialog {
    protected final AppCompatActivity context;
    protected AlertDialog dialog;
    protected boolean cancelable = true;
    private boolean dismissed;

    protected BaseDialog(AppCompatActivity context) {
        this.context = context;
    }

    protected abstract AlertDialog create();

    protected void showLater() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!dismissed && !context.isFinishing()) {
                dialog = create();
                dialog.setCancelable(cancelable);
                dialog.show();
            }
        });
    }

    public void g() {
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
