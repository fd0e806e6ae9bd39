// Stand-in for androidx.fragment's DialogFragment: a Fragment shown through a real android.app.Dialog that holds
// its view (k2 show, X1 dismiss, Z1 getDialog, i2/setStyle); the dialog shows on start and goes with the view.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogFragment extends Fragment {
    public static final int STYLE_NORMAL = 0, STYLE_NO_FRAME = 2, STYLE_NO_INPUT = 3;

    int mStyle = STYLE_NORMAL;
    int mTheme = 0;
    Dialog mDialog;
    boolean mViewDestroyed, mDismissed = true;

    public DialogFragment() {
    }

    public void i2(int style, int theme) {
        mStyle = style;
        if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) mTheme = android.R.style.Theme_Panel;
        if (theme != 0) mTheme = theme;
    }

    public void setStyle(int style, int theme) {
        i2(style, theme);
    }

    /** show(FragmentManager, String) */
    public void k2(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    /** dismiss() */
    public void X1() {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) mDialog.dismiss();
        if (mFragmentManager != null) mFragmentManager.beginTransaction().remove(this).commit();
    }

    /** getDialog() */
    public Dialog Z1() {
        return mDialog;
    }

    public Dialog getDialog() {
        return Z1();
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(l(), mTheme);
    }

    @Override
    LayoutInflater layoutInflater() {
        mViewDestroyed = false;
        mDialog = onCreateDialog(null);
        if (mStyle == STYLE_NO_INPUT) {
            mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        if (mStyle != STYLE_NORMAL) mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return LayoutInflater.from(mDialog.getContext());
    }

    @Override
    public void o0(Bundle savedInstanceState) {
        super.o0(savedInstanceState);
        View view = getView();
        if (view != null) mDialog.setContentView(view);
        mDialog.setOwnerActivity(l());
        mDialog.setOnDismissListener(d -> {
            if (!mViewDestroyed) X1();
        });
    }

    @Override
    public void R0() {
        super.R0();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void S0() {
        super.S0();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void B0() {
        super.B0();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
