package com.lantabex.vot.wit.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.android.log.LogUtils;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.framework.mvp.MVPMessage;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.GiftBoV;
import com.lantabex.vot.elem.cht.TalkPresenter;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.info.ParamInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheDtUtils;
import com.lantabex.vot.ut.CheMsgUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog that shows the gift keyboard for the user passed as the "userInfo" argument.
 */
public class SendGiftDg extends BaseDgFr implements IView {
    @BindView(R.id.gift_keyboard)
    public GiftBoV mGiftKeyboard;

    public UserInfo userInfo;
    public TalkPresenter printer;

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = UiUtil.getScreenWidth();
            // Full screen width with a fixed 350dp height, anchored to the bottom.
            params.height = UiUtil.dp2px(350);
            window.setAttributes(params);
        }

    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        userInfo = bundle.getParcelable("userInfo");
        // Any failure in setup, including a missing "userInfo" argument, ends here. It shows a
        // toast and is logged, and the dialog stays open.
        try {
            printer = new TalkPresenter((AppCompatActivity) getActivity(), this, this,userInfo.nickname,  userInfo, "发送礼物弹窗");
            loadGiftList();
            mGiftKeyboard.configure(printer, 1);
        } catch (Exception e) {
            ToastUtils.showShortResId(R.string.gift_init_failed);
            LogUtils.logException(e);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_send_gift, container, false);
    }

    public final void loadGiftList() {
        // When the parameters hold no gift list, the keyboard gets no pages.
        ParamInfo.GiftlistInfo giftlistInfo = CheMsgUtil.getInstance().getParameter().giftlist;
        if (giftlistInfo != null) {
            showGifts(CheDtUtils.getGiftList(giftlistInfo.giftlist));
        }
    }

    // Selects the first gift and fills the gift pager
    public final void showGifts(List<GiftInfo> keys) {

        if (keys != null && keys.size() > 0) {
            // Exactly one gift ends up selected: the first one. Flags left over from earlier use
            // are cleared.
            for (int i = 0; i < keys.size(); i++) {
                if (i == 0) {
                    keys.get(i).is_selected = true;
                } else {
                    keys.get(i).is_selected = false;
                }
            }
            // Copied into a new ArrayList for setupPager.
            ArrayList<KeyboardInfo> data = new ArrayList<>(keys);
            mGiftKeyboard.setupPager(8, 4, data, null, userInfo.uid, bindUntilEvent(FragmentEvent.DESTROY));
        }
    }

    @Override
    public void onMessage(MVPMessage message) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.DialogBottom);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // printer is null when initView returned early or its setup threw.
        if(printer != null)
            printer.onDestroy();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
