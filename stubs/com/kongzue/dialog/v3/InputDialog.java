// Stand-in for the kongzue dialog library's InputDialog (v3): a MessageDialog with a text field whose
// text the OK listener gets.
package com.kongzue.dialog.v3;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog extends MessageDialog {
    private String inputText = "", hintText = "";
    private InputInfo inputInfo;
    private OnInputDialogButtonClickListener inputListener;
    private EditText editText;

    protected InputDialog(AppCompatActivity context) {
        super(context);
    }

    public static InputDialog C0(AppCompatActivity context, int title, int message, int ok, int cancel) {
        return D0(context, context.getString(title), context.getString(message), context.getString(ok), context.getString(cancel));
    }

    public static InputDialog D0(AppCompatActivity context, String title, String message, String ok, String cancel) {
        InputDialog d = new InputDialog(context);
        d.title = title;
        d.message = message;
        d.okText = ok;
        d.cancelText = cancel;
        d.Y();
        return d;
    }

    public InputDialog x0(String inputText) {
        this.inputText = inputText;
        return this;
    }

    public InputDialog v0(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public InputDialog w0(InputInfo inputInfo) {
        this.inputInfo = inputInfo;
        return this;
    }

    public InputDialog A0(OnInputDialogButtonClickListener listener) {
        inputListener = listener;
        return this;
    }

    @Override
    protected AlertDialog.Builder builder() {
        editText = new EditText(context);
        editText.setText(inputText);
        editText.setHint(hintText);
        if (inputInfo != null) {
            editText.setSingleLine(!inputInfo.multipleLines);
            if (inputInfo.maxLength > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.maxLength)});
            }
        }
        return super.builder().setView(editText);
    }

    @Override
    protected boolean onOk(View v) {
        return inputListener != null && inputListener.a(this, v, editText.getText().toString());
    }
}
