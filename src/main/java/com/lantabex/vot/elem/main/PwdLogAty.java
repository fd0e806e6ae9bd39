/*
 * Runs the password login screen. The top bar's back arrow and the system back key both open the
 * register route or the login route, depending on fromPage, and then close this screen. The login
 * button checks that both trimmed fields are filled, then sends the password, the account name and
 * the stored "GoogleToken" to NetService.login. On success it stores the user, saves the uid and
 * login time, opens the home route and finishes. The loading indicator shown before the request is
 * dismissed on both success and error.
 */
package com.lantabex.vot.elem.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.ut.AcctDbUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.UserUtil;

@Route(path = "/activity/PwdLoginActivity")
public class PwdLogAty extends BaseAty implements View.OnClickListener {

    @Autowired
    public NetService netService;

    @BindView(R.id.tb_account_login)
    public QMUITopBar mTopBar;
    @BindView(R.id.et_account_name)
    public EditText mEtAccountName;
    @BindView(R.id.et_account_psw)
    public EditText mEtAccountPsw;
    @BindView(R.id.btn_login)
    public TextView mLoginButton;
    /**
     * Filled from the "message" extra; nothing in this class reads it.
     */
    @Autowired
    public String message;
    @Autowired
    public String fromPage;


    @Override
    public int getLayoutId() {
        return R.layout.aty_pwd_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(getString(R.string.password_login)).setTextSize(18);
        // The arrow button reuses the top bar's id, and its click goes to the lambda, not to
        // onClick.
        mTopBar.addLeftImageButton(R.drawable.icon_left_arrow, R.id.tb_account_login).setOnClickListener(v -> {
            goBackToEntry(v);
        });
        // Taps on the login button reach onClick through RxViewUtil.
        RxViewUtil.debounceClickListener(mLoginButton, this);
    }

    private void goBackToEntry(View v) {
        // fromPage "register" opens RegisterActivity; null or any other value opens LoginActivity.
        if (fromPage != null && fromPage.equals("register")) {
            ARouter.getInstance()
                    .build("/activity/RegisterActivity")
                    .navigation();
        } else
            ARouter.getInstance()
                    .build("/activity/LoginActivity")
                    .navigation();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (fromPage != null && fromPage.equals("register")) {
            ARouter.getInstance()
                    .build("/activity/RegisterActivity")
                    .navigation();
        } else
            ARouter.getInstance()
                    .build("/activity/LoginActivity")
                    .navigation();
        // Calling super after the navigation closes this screen, as finish does in goBackToEntry.
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_login) {
            // Both fields are trimmed, so whitespace-only input counts as empty. The name is
            // checked first, so only one toast shows even when both fields are empty.
            String accountName = mEtAccountName.getText().toString().trim();
            String accountPsw = mEtAccountPsw.getText().toString().trim();
            if (TextUtils.isEmpty(accountName)) {
                ToastUtils.showShortResId(R.string.account_empty);
                return;
            }
            if (TextUtils.isEmpty(accountPsw)) {
                ToastUtils.showShortResId(R.string.password_empty);
                return;
            }

            showLoading();
            // The password is passed before the account name; if no token is stored, an empty
            // string is sent.
            netService.login(accountPsw, accountName, SpUtils.getString("GoogleToken", ""))
                    .subscribe(new BaseObserver<CommonUserInfo>() {
                        @Override
                        public void onNext(CommonUserInfo result) {
                            UserUtil.getInstance().setUserBean(result.user);
                            // Only users for which isSpecial returns true are saved to the account
                            // store.
                            if (ComUtil.getInstance().isSpecial(result.user))
                                AcctDbUtil.getInstance().putAccount(result.user);
                            SpUtils.putString("userName", result.user.uid);
                            SpUtils.putLong("loginTime", System.currentTimeMillis());
                            ARouter.getInstance().build("/activity/HomeActivity").navigation();
                            finish();
                            dismissLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super keeps BaseObserver's own error handling before the indicator
                            // is dismissed.
                            super.onError(e);
                            dismissLoading();
                        }
                    });
        }
    }


}
