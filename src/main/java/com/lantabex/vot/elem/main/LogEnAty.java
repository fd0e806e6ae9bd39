package com.lantabex.vot.elem.main;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseAty;

/**
 * 登录入口：密码登录或注册新账号
 */
@Route(path = "/activity/LoginActivity")
public class LogEnAty extends BaseAty {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(UiUtil.dp2px(32), UiUtil.dp2px(96), UiUtil.dp2px(32), 0);

        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.ic_launcher);
        root.addView(logo, new LinearLayout.LayoutParams(UiUtil.dp2px(80), UiUtil.dp2px(80)));

        TextView name = new TextView(this);
        name.setText(R.string.app_name);
        name.setTextSize(22);
        name.setPadding(0, UiUtil.dp2px(12), 0, UiUtil.dp2px(48));
        root.addView(name);

        root.addView(button(R.string.entry_pwd_login, "/activity/PwdLoginActivity"));
        root.addView(button(R.string.entry_register, "/activity/RegisterActivity"));
        setContentView(root);
    }

    private Button button(int textId, String path) {
        Button button = new Button(this);
        button.setText(textId);
        button.setOnClickListener(v -> {
            ARouter.getInstance().build(path).navigation();
            finish();
        });
        return button;
    }
}
