package com.lantabex.vot.wit.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseDgFr;

/**
 * Centered, frameless dialog with a fixed layout and no presenter.
 */
public class WithdrawDg extends BaseDgFr {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if(null != window){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            // Width is the screen width minus dp2px(76). For example, if dp2px(76) gives 228 on a
            // 1080-pixel screen, the width is 852.
            layoutParams.width = UiUtil.getScreenWidth() - UiUtil.dp2px(76);
            // The height is fixed rather than wrapped, so content taller than 110dp is cut off.
            layoutParams.height = UiUtil.dp2px(110);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_withdraw,container,false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogBottom);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
