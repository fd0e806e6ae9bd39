/*
 * Builds the help-center settings screen. It sets a fixed version label and restores two reminder
 * switches from SharedPreferences, and each switch writes its state back as soon as it is toggled.
 * Every other row opens a page through ARouter or UserUtil: change password, bind mail, customer
 * service, and two Html5Activity pages for the user agreement and the privacy policy.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.util.SpUtils;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.UserUtil;

@Route(path = "/activity/HelpCenterActivity")
public class HpCenAty extends BaseAty {

    @BindView(R.id.acHpCenAty_TvVersion)
    public TextView mTvVersion;

    @BindView(R.id.change_pwd)
    public TextView change_pwd;

    @BindView(R.id.bdMail_tv)
    public TextView bindMail;

    @BindView(R.id.acHpCenAty_TopBar)
    public QMUITopBar mTopBar;

    @BindView(R.id.voice_remind)
    public Switch voice_remind;

    @BindView(R.id.vibra_remind)
    public Switch vibra_remind;

    @BindView(R.id.service)
    public TextView service;

    @BindView(R.id.hp_cen_user_name_tv)
    public TextView userTv;

    @BindView(R.id.yinsi)
    public TextView yinsiTv;

    @Override
    public int getLayoutId() {
        return R.layout.aty_hp_cen;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The version label is a fixed string, not read from the package info.
        mTvVersion.setText("V1.1.9");
        mTopBar.addLeftImageButton(R.drawable.icon_back, R.id.top_bar).setOnClickListener(v -> onBackClick(v));
        mTopBar.setTitle(R.string.title_help_center).setTextSize(18);

        // Both reminders default to on when nothing has been stored yet.
        voice_remind.setChecked(SpUtils.getBoolean("voice_remind",true));
        vibra_remind.setChecked(SpUtils.getBoolean("vibra_remind",true));

        change_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/ChangePasswordActivity").navigation();
            }
        });

        // The listeners are attached after setChecked, so restoring the saved state does not
        // trigger a write back.
        voice_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved under the same key it was read from, so the state survives
                // a restart.
                SpUtils.putBoolean("voice_remind",isChecked);
            }
        });

        bindMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/BindMailActivity").navigation();
            }
        });

        vibra_remind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putBoolean("vibra_remind",isChecked);
            }
        });

        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same customer service page as the service link on the purchase screen.
                UserUtil.toServicePage();
            }
        });

        userTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is passed through transitionContent before being sent to Html5Activity
                // together with the page url.
                ARouter.getInstance().build("/activity/Html5Activity")
                        .withString("title", ConvertLanguageUtil.getInstance().transitionContent("用户协议"))
                        .withString("url","http://app.example/clause/llxieyi.html")
                        .navigation();
            }
        });

        yinsiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy page uses the same Html5Activity route as the agreement and differs
                // only in its title and url.
                ARouter.getInstance().build("/activity/Html5Activity")
                        .withString("title",ConvertLanguageUtil.getInstance().transitionContent("隐私政策"))
                        .withString("url","http://app.example/clause/llyinshi.html")
                        .navigation();
            }
        });
    }
}
