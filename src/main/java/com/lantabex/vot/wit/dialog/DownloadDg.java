package com.lantabex.vot.wit.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseDgFr;

/**
 * Progress dialog that the user cannot dismiss, so it has to be closed from code.
 */
public class DownloadDg extends BaseDgFr {

    @BindView(R.id.circle_progress_bar) public QMUIProgressBar mCircleProgressBar;

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME,R.style.DialogCenter);
    }
    @Override public void onResume() {
        super.onResume();

        Window window=getDialog().getWindow();
        if(window!=null){
            WindowManager.LayoutParams lp=window.getAttributes();
            lp.gravity= Gravity.CENTER;
            // Leaves 50 dp on each side. For example, a 1080 px screen at density 3 gives 1080 -
            // 300 = 780 px.
            lp.width=UiUtil.getScreenWidth() - UiUtil.dp2px(100.0F);
            window.setAttributes(lp);
        }

    }

    @Override
    public void initView() {
        mCircleProgressBar.setProgress(0);
        mCircleProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String a(QMUIProgressBar progressBar, int value, int maxValue) {
                // Percent rounded down: value 37 of max 120 gives 3700 / 120 = 30%. A max of 0
                // throws ArithmeticException. value * 100 overflows int above about 21 million.
                return value * 100 /maxValue + "%";
            }
        });
        // Blocks dismissal by cancel calls and by taps outside the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consuming the back key keeps the dialog open. Other keys pass on unhandled.
                if(i== KeyEvent.KEYCODE_BACK){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_download, container, false);
    }




}
