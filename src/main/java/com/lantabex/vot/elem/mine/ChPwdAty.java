/*
 * Lets the signed-in user change their password. initView reads the user from UserUtil, shows the
 * account id and stored password, and sends clicks on the eye icon and the modify button to
 * onClick. The eye toggles whether the new-password box hides its text. The modify button sends
 * the stored old password and the trimmed new one through the injected NetService, and only a
 * response value saves the new password and posts a logout event.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

@Route(path = "/activity/ChangePasswordActivity")
public class ChPwdAty extends BaseAty implements View.OnClickListener {
    @Autowired
    public NetService netService;

    @BindView(R.id.topBar)
    public QMUITopBar mTopBar;

    @BindView(R.id.et_ac)
    public TextView mEtAc;

    @BindView(R.id.et_or_pwd)
    public EditText mEtOrPwd;

    @BindView(R.id.tv_pass)
    public TextView mTvPass;

    @BindView(R.id.et_new_pwd)
    public EditText mEtNewPwd;

    @BindView(R.id.iv_open_eye)
    public ImageView mIvOpenEye;

    @BindView(R.id.modifyButton)
    public QMUIRoundButton mModifyButton;

    public UserInfo userInfo;
    /**
     * Tracks whether the new-password box shows plain text. It starts false, so the first tap on
     * the eye reveals the text.
     */
    public boolean passwordVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.aty_change_pwd;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(getString(R.string.change_password)).setTextSize(18);
        mTopBar.addLeftImageButton(R.drawable.icon_left_arrow, R.id.topBar).setOnClickListener(this::onBackClick);
        userInfo = UserUtil.getInstance().getUserBean();
        RxViewUtil.setOnClickListener(mIvOpenEye, this);
        RxViewUtil.setOnClickListener(mModifyButton, this);
        // With no user, the fields stay empty and the modify button later returns at once.
        if (userInfo != null) {
            mEtAc.setText(userInfo.uid);
            mEtOrPwd.setText(userInfo.password);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_open_eye:
                // Each tap flips the state: revealing sets the open-eye icon and plain text, and
                // hiding restores the mask and the closed-eye icon.
                if (!passwordVisible) {
                    mIvOpenEye.setImageResource(R.drawable.icon_open_eye);
                    mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordVisible = true;
                } else {
                    mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mIvOpenEye.setImageResource(R.drawable.icon_close_eye);
                    passwordVisible = false;
                }
                break;
            case R.id.modifyButton:
                if (userInfo == null) return;
                // Trimming makes input of only spaces count as empty, so no request is sent for
                // it.
                final String newPassword = mEtNewPwd.getText().toString().trim();
                if (!TextUtils.isEmpty(newPassword)) {
                    // The old password sent is the stored userInfo.password, and the text in
                    // mEtOrPwd is never read. bindUntilEvent ends the subscription at DESTROY.
                    netService.changePassword(userInfo.password, newPassword)
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onNext(Object obj) {
                                    // Runs only when the request emits a value. It saves the new
                                    // password under "userPsw" and posts true on the "logout" tag.
                                    SpUtils.putString("userPsw", newPassword);
                                    EventBus.getDefault().post(true, "logout");
                                }
                            });
                }
                break;
        }
    }
}
