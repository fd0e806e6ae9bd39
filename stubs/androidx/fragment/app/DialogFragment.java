// Stand-in for androidx.fragment's DialogFragment: a Fragment shown through a real android.app.Dialog that holds
// its view (show, dismiss, getDialog, setStyle); the dialog shows on start and goes with the view.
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

    public void setStyle(int style, int theme) {
        mStyle = style;
        if (style == STYLE_NO_FRAME || style == STYLE_NO_INPUT) mTheme = android.R.style.Theme_Panel;
        if (theme != 0) mTheme = theme;
    }

    public void show(FragmentManager manager, String tag) {
        mDismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (mDismissed) return;
        mDismissed = true;
        if (mDialog != null) mDialog.dismiss();
        if (mFragmentManager != null) mFragmentManager.beginTransaction().remove(this).commit();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), mTheme);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        if (view != null) mDialog.setContentView(view);
        mDialog.setOwnerActivity(getActivity());
        mDialog.setOnDismissListener(d -> {
            if (!mViewDestroyed) dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog != null) {
            mViewDestroyed = false;
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) mDialog.hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mViewDestroyed = true;
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
