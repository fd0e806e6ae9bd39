// Stand-in for the kongzue dialog library's MessageDialog (v3): title, message, OK and cancel buttons
// on a real AlertDialog; a button closes it unless its listener returns true.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnBackClickListener;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class MessageDialog extends BaseDialog {
    protected CharSequence title, message, okText = "確定", cancelText;
    private OnDialogButtonClickListener okListener, cancelListener;
    private OnBackClickListener backListener;

    protected MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog H(AppCompatActivity context) {
        return new MessageDialog(context);
    }

    public static MessageDialog U(AppCompatActivity context, int title, int message) {
        return H(context).T(title).N(message).Y();
    }

    public static MessageDialog V(AppCompatActivity context, int title, int message, int ok) {
        MessageDialog d = U(context, title, message);
        d.okText = context.getString(ok);
        return d;
    }

    public static MessageDialog W(AppCompatActivity context, int title, int message, int ok, int cancel) {
        MessageDialog d = V(context, title, message, ok);
        d.cancelText = context.getString(cancel);
        return d;
    }

    public static MessageDialog show(AppCompatActivity context, int title, int message, int ok) {
        return V(context, title, message, ok);
    }

    public static MessageDialog show(AppCompatActivity context, int title, int message, int ok, int cancel) {
        return W(context, title, message, ok, cancel);
    }

    public MessageDialog T(int title) {
        this.title = context.getString(title);
        return this;
    }

    public MessageDialog N(int message) {
        this.message = context.getString(message);
        return this;
    }

    public MessageDialog O(int ok, OnDialogButtonClickListener listener) {
        okText = context.getString(ok);
        return S(listener);
    }

    public MessageDialog K(int cancel, OnDialogButtonClickListener listener) {
        cancelText = context.getString(cancel);
        return R(listener);
    }

    public MessageDialog S(OnDialogButtonClickListener listener) {
        okListener = listener;
        return this;
    }

    public MessageDialog R(OnDialogButtonClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public MessageDialog Q(OnBackClickListener listener) {
        backListener = listener;
        return this;
    }

    public MessageDialog M(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MessageDialog Y() {
        showLater();
        return this;
    }

    /** Builder with title and message; subclasses add their views here. */
    protected AlertDialog.Builder builder() {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    protected boolean onOk(View v) {
        return okListener != null && okListener.onClick(this, v);
    }

    @Override
    protected AlertDialog create() {
        AlertDialog.Builder b = builder().setPositiveButton(okText, null);
        if (cancelText != null || cancelListener != null) {
            b.setNegativeButton(cancelText != null ? cancelText : "取消", null);
        }
        AlertDialog d = b.create();
        d.setOnKeyListener((di, code, ev) -> code == KeyEvent.KEYCODE_BACK && ev.getAction() == KeyEvent.ACTION_UP
                && backListener != null && backListener.a());
        d.setOnShowListener(di -> {
            d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (!onOk(v)) g();
            });
            View cancel = d.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (cancel != null) {
                cancel.setOnClickListener(v -> {
                    if (cancelListener == null || !cancelListener.onClick(this, v)) g();
                });
            }
        });
        return d;
    }
}
