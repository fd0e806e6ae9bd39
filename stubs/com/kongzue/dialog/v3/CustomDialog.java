// Stand-in for the kongzue dialog library's CustomDialog (v3): a real AlertDialog showing the given
// layout, handed to OnBindView before it shows.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;

public class CustomDialog extends BaseDialog {
    private final int layoutId;
    private final OnBindView onBindView;

    public interface OnBindView {
        void a(CustomDialog dialog, View v);
    }

    protected CustomDialog(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        super(context);
        this.layoutId = layoutId;
        this.onBindView = onBindView;
    }

    public static CustomDialog s(AppCompatActivity context, int layoutId, OnBindView onBindView) {
        return new CustomDialog(context, layoutId, onBindView);
    }

    public CustomDialog u(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog v() {
        showLater();
        return this;
    }

    @Override
    protected AlertDialog create() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        if (onBindView != null) {
            onBindView.a(this, view);
        }
        return new AlertDialog.Builder(context).setView(view).create();
    }
}
