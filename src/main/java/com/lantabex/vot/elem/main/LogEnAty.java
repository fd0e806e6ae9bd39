package com.lantabex.vot.elem.main;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseAty;

/**
 * 登录入口：密码登录或注册新账号
 */
@Route(path = "/activity/LoginActivity")
public class LogEnAty extends BaseAty {
    @BindView(R.id.btn_entry_login)
    public Button mBtnLogin;
    @BindView(R.id.btn_entry_register)
    public Button mBtnRegister;

    @Override
    public int getLayoutId() {
        return R.layout.aty_log_entry;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        RxViewUtil.debounceClickListener(mBtnLogin, v -> open("/activity/PwdLoginActivity"));
        RxViewUtil.debounceClickListener(mBtnRegister, v -> open("/activity/RegisterActivity"));
    }

    private void open(String path) {
        ARouter.getInstance().build(path).navigation();
        finish();
    }
}
