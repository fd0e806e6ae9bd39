/*
 * Screen where the user enters an email address and binds it to the account. The save button trims
 * the input and rejects an empty or malformed address with a toast. Otherwise it calls bindEmail
 * on the injected network service, and only after that call emits does it show success and close.
 * The back button simply finishes.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.ToastUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.EmptyObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 邮件绑定界面
 */

@Route(path = "/activity/BindMailActivity")
public class BEmailAty extends BaseAty {

    @BindView(R.id.mTopBar)
    public QMUITopBar mTopBar;

    @BindView(R.id.et)
    public EditText et;

    @BindView(R.id.save)
    public TextView save;


    @Autowired
    public NetService netService;

    /**
     * 邮箱验证
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        mTopBar.addLeftImageButton(R.drawable.back, R.id.mTopBar).setOnClickListener(this::onBackClick);
        mTopBar.setTitle(R.string.email_bind).setTextSize(18);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mail = et.getText().toString().trim();
                // The input is trimmed first, so whitespace-only text counts as empty.
                if (EmptyUtils.isEmpty(mail)) {
                    ToastUtils.showShortResId(R.string.mail_empty);
                    return;
                }
                if (!isEmailValid(mail)) {
                    ToastUtils.showShortResId(R.string.mail_error);
                    return;
                }
                // The success toast and finish both happen in onNext, so the screen stays open
                // unless the request emits a value.
                netService.bindEmail(mail).subscribe(new EmptyObserver() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        ToastUtils.showShortResId(R.string.mail_binding_success);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    private void onBackClick(View v) {
        finish();
    }
}
