// Stand-in for the jaaksi pickerview library's BasePicker: a bottom Dialog holding the top bar and one
// wheel per column; the top bar's buttons cancel or confirm.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePicker {
    public interface Interceptor {
        void intercept(PickerView pickerView);
    }

    /** onConfirm returning true lets the picker close and report the selection. */
    public interface OnPickerChooseListener {
        boolean onConfirm();

        void onCancel();
    }

    final Context context;
    final Interceptor interceptor;
    final FrameLayout topBarContainer;
    final LinearLayout pickerRow;
    final Dialog dialog;
    final List<PickerView> pickerViews = new ArrayList<>();
    OnPickerChooseListener chooseListener;

    protected BasePicker(Context context, Interceptor interceptor) {
        this.context = context;
        this.interceptor = interceptor;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        topBarContainer = new FrameLayout(context);
        root.addView(topBarContainer);
        pickerRow = new LinearLayout(context);
        root.addView(pickerRow);
        dialog = new Dialog(context);
        dialog.setContentView(root);
    }

    protected PickerView addPicker(int tag) {
        PickerView view = new PickerView(context);
        view.setTag(tag);
        pickerRow.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pickerViews.add(view);
        if (interceptor != null) {
            interceptor.intercept(view);
        }
        return view;
    }

    /** Reports the selection to the picker's own listener. */
    protected abstract void onSelected();

    public Dialog e() {
        return dialog;
    }

    public ViewGroup g() {
        return topBarContainer;
    }

    public void p(ITopBar topBar) {
        topBarContainer.removeAllViews();
        topBarContainer.addView(topBar.getTopBarView());
        topBar.getBtnCancel().setOnClickListener(v -> {
            j();
            if (chooseListener != null) chooseListener.onCancel();
        });
        topBar.getBtnConfirm().setOnClickListener(v -> {
            if (chooseListener == null || chooseListener.onConfirm()) {
                j();
                onSelected();
            }
        });
    }

    public void m(OnPickerChooseListener listener) {
        chooseListener = listener;
    }

    public void q() {
        dialog.show();
    }

    public void j() {
        dialog.dismiss();
    }
}
