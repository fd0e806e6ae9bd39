/*
 * Task screen that shows each task's state and reward count and lets the user act on it. onResume
 * calls loadTaskInfo, whose two NetService requests fill the task rows and the cooperation card.
 * onClick opens the profile editor route, the sign-in dialog, a mood input dialog, the service
 * page or a purchase flow. signIn and postMood both post "uploadHeader" on EventBus once their
 * request succeeds, and signIn also reloads the task info. The sign row and cooperation card are
 * hidden in initView and shown again only when the server replies allow it.
 */
package com.lantabex.vot.elem.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.InputDialog;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.elem.mine.info.ShowBuss;
import com.lantabex.vot.elem.mine.info.TaskInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * @program: VOT
 * @description: 任务赚取购买钻石的页面
 **/
@Route(path = "/activity/TaskMoneyActivity")
public class TMoneyAty extends BaseAty implements View.OnClickListener {
    @BindView(R.id.topbar_title)
    public QMUITopBar mTopBar;
    @BindView(R.id.signCount)
    public TextView signCount;
    @BindView(R.id.infoCount)
    public TextView infoCount;
    @BindView(R.id.moodCount)
    public TextView moodCount;
    @BindView(R.id.prefect_title)
    public TextView perfectInfo;
    @BindView(R.id.daySign)
    public TextView daySign;
    @BindView(R.id.signLy)
    public View signLy;
    @BindView(R.id.addMood)
    public TextView addMood;
    @BindView(R.id.coop_title)
    public TextView coop_title;
    @BindView(R.id.coop_desc)
    public TextView coop_desc;
    @BindView(R.id.coop_sub)
    public TextView coop_sub;
    @BindView(R.id.cooperate_ly)
    public View cooperate_ly;
    @BindView(R.id.mLlMember)
    public View mLlMember;
    @BindView(R.id.mLlDiamond)
    public View mLlDiamond;

    @Autowired
    public NetService netService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_money;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTopBar.setTitle(R.string.task_get).setTextSize(18);
        // The back button gets id topbar and simply finishes the activity.
        mTopBar.addLeftImageButton(R.drawable.tab_back, R.id.topbar).setOnClickListener( v ->  {
            onBackClicked(v);
        });
        RxViewUtil.debounceClickListener(perfectInfo, this);
        RxViewUtil.debounceClickListener(daySign, this);
        RxViewUtil.debounceClickListener(addMood, this);
        // Starts hidden; loadTaskInfo shows it again when the reply has is_show equal to 1.
        signLy.setVisibility(View.GONE);//去除签到功能
        RxViewUtil.debounceClickListener(cooperate_ly, this);
        RxViewUtil.debounceClickListener(mLlMember, this);
        RxViewUtil.debounceClickListener(mLlDiamond, this);
        // Stays hidden until the settings reply enables it.
        cooperate_ly.setVisibility(View.GONE);
    }

    //定义一个方法onBackClicked
    private void onBackClicked(View v ) {
        finish();
    }

    public final void loadTaskInfo() {
        // Both requests run in parallel after one showLoading, and each of their onNext and
        // onError callbacks calls dismissLoading.
        showLoading();
        netService.getTaskInfo().subscribe(new BaseObserver<TaskInfo>(){
            @Override
            public void onNext(TaskInfo info) {
                // is_ok "1" shows task_done and disables the row button, "0" shows task_go and
                // enables it, and any other value shows task_go but disables it.
                signLy.setVisibility(info.is_show == 1 ? View.VISIBLE : View.GONE);
                perfectInfo.setText(info.increase.is_ok.equals("1") ? R.string.task_done:R.string.task_go);
                daySign.setText(info.is_clockin.is_ok.equals("1") ? R.string.task_done:R.string.task_go);
                addMood.setText(info.mood_reward.is_ok.equals("1") ? R.string.task_done:R.string.task_go);

                perfectInfo.setEnabled(info.increase.is_ok.equals("0"));
                daySign.setEnabled(info.is_clockin.is_ok.equals("0"));
                addMood.setEnabled(info.mood_reward.is_ok.equals("0"));

                // Reward counts get a plus sign, e.g. count 5 shows "+5".
                infoCount.setText("+" + info.increase.count);
                signCount.setText("+" + info.is_clockin.count);
                moodCount.setText("+" + info.mood_reward.count);
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoading();
            }
        });

        netService.getShowSettings().subscribe(new BaseObserver<ShowBuss>() {
            @Override
            public void onNext(ShowBuss info) {
                // Shown only when onoff is 1 and the signed-in user's gender is not 1; the three
                // texts are filled either way.
                cooperate_ly.setVisibility(info.onoff == 1 && UserUtil.getInstance().getUserBean().gender !=1 ? View.VISIBLE : View.GONE);
                coop_title.setText(info.title);
                coop_desc.setText(info.desc);
                coop_sub.setText(info.sub);
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoading();
            }
        });
    }

    /**
     * Tapping tv_sign starts signIn and then calls dialog.g() at once, without waiting for
     * the request.
     */
    public final void showSignDialog() {
        // Binds only the tv_sign click inside the inflated dialog_sign layout.
        CustomDialog.s(this, R.layout.dialog_sign, new CustomDialog.OnBindView() {
            @Override
            public void a(CustomDialog dialog, View v) {

                v.findViewById(R.id.tv_sign).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        signIn();
                        dialog.g();
                    }
                });
            }
        }).u(false).v();
    }

    public final void signIn() {
        // Success shows a toast, reloads the whole task list and posts "uploadHeader"; there is no
        // onError override, so failures go to BaseObserver's handling.
        netService.getChatUsers().subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject result) {
                ToastUtils.showShortResId(R.string.tips_task_success);
                loadTaskInfo();
                EventBus.getDefault().post("", "uploadHeader");
            }
        });
    }

    public final void postMood(String mood) {
        showLoading();
        // The map holds only the mood key, so only that field is sent to updateMyInfo.
        Map<String, Object> map = new HashMap<>();
        map.put("mood",mood);
        // Bound to DESTROY; both callbacks hide the loading shown above, and success also posts
        // "uploadHeader".
        netService.updateMyInfo(map).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<Object>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoading();
            }

            @Override
            public void onNext(Object response) {
                ToastUtils.showShortResId(R.string.save_success);
                EventBus.getDefault().post("", "uploadHeader");
                dismissLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prefect_title:
                // Opens the profile editor route; the task rows refresh when this screen resumes.
                ARouter.getInstance().build( "/activity/UpDataInfoActivity").navigation();
                break;
            case R.id.daySign://签到
                    // Sign-in goes through the confirmation dialog rather than calling signIn
                    // directly.
                    showSignDialog();
                break;
            case R.id.addMood://每日心情
                InputDialog
                        .D0(this, getString(R.string.hint_new_mood), getString(R.string.change_text), getString(R.string.txt_ok), getString(R.string.txt_cancel))
                        .v0(getString(R.string.mood_txt_desc))
                        .w0(new InputInfo().f(80).g(true))
                        .A0(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean a(BaseDialog baseDialog, View v, String inputStr) {

                                // Length is checked after trimming, so "  ab " or five spaces
                                // show the hint, return true and post nothing.
                                if(inputStr.trim().length() < 5) {
                                    ToastUtils.showShortResId(R.string.mood_txt_desc);
                                    return true;
                                }
                                // The trimmed text is what gets saved, e.g. "  good day " is sent
                                // as "good day".
                                postMood(inputStr.trim());
                                return false;
                            }
                        });
                break;
            case R.id.cooperate_ly:
                UserUtil.toServicePage();
                break;
            case R.id.mLlMember:
                // Passes 1, a DESTROY-bound transformer, the current uid and a fixed description
                // string; the diamond case differs only in passing 2 and its own string.
                BuyUtil.getInstance().getBuyWay(1,bindUntilEvent(ActivityEvent.DESTROY), UserUtil.getInstance().getUserBean().uid, "\u8cfa\u5e63-\u4f1a\u5458\u8ba4\u8bc1");
                break;
            case R.id.mLlDiamond:
                BuyUtil.getInstance().getBuyWay(2,bindUntilEvent(ActivityEvent.DESTROY), UserUtil.getInstance().getUserBean().uid, "\u8cfa\u5e63-\u94bb\u77f3\u8ba4\u8bc1");
                break;
            default: break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the task states current after returning from another
        // screen.
        loadTaskInfo();
    }
}
