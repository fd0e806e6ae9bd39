package com.lantabex.vot.wit.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.wit.MsImV;

import java.util.Locale;

/**
 * Dialog that shows a gift's image and count, with a button that hands the gift to askListener.
 */
public class AskGiftDg extends BaseDgFr {
    public AskClickLister askListener;

    public interface AskClickLister {
        void onAskClick(GiftInfo info);
    }

    @BindView(R.id.tv_tips) public TextView mTvTips;
    @BindView(R.id.iv_chat_content) public MsImV mIvChatContent;
    @BindView(R.id.tv_count) public TextView mTvCount;
    @BindView(R.id.tv_describe) public TextView mTvDescribe;
    @BindView(R.id.ask_for) public QMUIRoundButton mAskFor;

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
            // Leaves 32 dp on each side. For example, a 1080 px screen at density 3 gives 1080 -
            // 192 = 888 px.
            lp.width= UiUtil.getScreenWidth() - UiUtil.dp2px(64.0F);
            window.setAttributes(lp);
        }

    }

    @Override
    public void initView() {
        Bundle bundle=getArguments();
        // Without arguments the views are left unfilled and the button gets no listener.
        if(bundle==null){
            return;
        }
        GiftInfo info =bundle.getParcelable("giftInfo");
        // A missing gift also leaves the button without a listener.
        if(info!=null){
            HXImageLoader.loadImage(mIvChatContent,info.url,UiUtil.dp2px(65.0F),UiUtil.dp2px(65.0F));
            // For example, count 3 shows "x3".
            mTvCount.setText(String.format(Locale.getDefault(),"x%d",info.count));
            RxViewUtil.debounceClickListener(mAskFor, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // askListener must be set before the button is tapped, because it is not
                    // checked for null here.
                    askListener.onAskClick(info);
                }
            });

        }

    }
    /**
     * Static accessor for the listener field.
     */
    public static AskClickLister getAskListener(AskGiftDg dg){
        return dg.askListener;
    }

    public void setAskListener(AskClickLister newAskListener){
        askListener=newAskListener;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_ask_gift, container, false);
    }

}
