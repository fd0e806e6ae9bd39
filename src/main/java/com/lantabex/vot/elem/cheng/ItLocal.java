/*
 * Shows one user of a list in item_near_user and lets the viewer greet them. initViews injects
 * netService, fixes the avatar size and sets the row click listener. bindData fills the views for
 * each user and rebinds the greet handler. sayHello sends the greeting, then posts it on EventBus
 * and sets the user's flag. UserInfo.issayhello is the shared state: bindData reads it to pick the
 * icon and enabled state, and sayHello sets it to 1, so a later rebind shows the user as greeted.
 */
package com.lantabex.vot.elem.cheng;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.SendHelloMsg;
import com.lantabex.vot.elem.cht.info.SayHiInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.wit.MsImV;

import org.simple.eventbus.EventBus;

public class ItLocal extends SimpleItem<UserInfo> {
    public View.OnClickListener clickListener;

    public Context context;

    /**
     * Used by the anonymous observer in sayHello to reach the outer item's context.
     */
    public static Context getContext(ItLocal it) {
        return it.context;
    }

    /**
     * context supplies the colors in bindData and sayHello. clickListener handles taps on the
     * whole row.
     */
    public ItLocal(View.OnClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_near_user;
    }

    @BindView(R.id.iv_header)
    public MsImV mIvHeader;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_age)
    public TextView mTvAge;
    @BindView(R.id.iv_vip)
    public ImageView mIvVip;
    @BindView(R.id.iv_diamond)
    public ImageView mIvDiamond;
    @BindView(R.id.iv_hi)
    public ImageView mIvHi;
    @BindView(R.id.sayhi_tv)
    public TextView mSayHi;
    @BindView(R.id.ll_right)
    public LinearLayout mLlRight;
    @BindView(R.id.tv_online_state)
    public TextView mTvOnlineState;
    @BindView(R.id.tv_line)
    public TextView mTvLine;
    @BindView(R.id.ll_online)
    public LinearLayout mLlOnline;

    @BindView(R.id.vip_ly)
    public LinearLayout vip_ly;


    @BindView(R.id.iv_gender)
    public ImageView ivGender;

    @BindView(R.id.tv_area)
    public TextView tvArea;

    @BindView(R.id.mood)
    public TextView mood;


    @Autowired
    public NetService netService;

    /**
     * Pixel size from 140dp, used as both width and height for every avatar load.
     */
    public int imageSize;

    @Override
    public void initViews() {
        super.initViews();

        // Must run before any greeting is sent, since sayHello calls netService.
        ARouter.getInstance().inject(this);
        imageSize = UiUtil.dpToPx(140.0F);

        // bindData stores the user as the row's tag, so this listener can read which user was
        // tapped.
        RxViewUtil.debounceClickListener(view, clickListener);
    }


    @Override
    public void bindData(final UserInfo data, int position) {
        // A null user returns early, leaving the views as they were.
        if (data == null) {
            return;
        }

        view.setTag(data);

        mTvName.setText(ConvertLanguageUtil.getInstance().transitionContent(data.nickname));


        // The remote avatar is used only when head exists, its id is not "1" and its status is 1.
        // For example, status 0 falls back to the default icon.
        if (data.head != null && !TextUtils.equals("1", data.head.id) &&
                data.head.status == 1) {
            HXImageLoader.loadImage(mIvHeader, data.head.url, imageSize, imageSize);

        } else {
            HXImageLoader.loadResourceImage(mIvHeader, R.drawable.ic_default_icon, imageSize, imageSize);

        }

        // The VIP layout is hidden for every user in this item.
        vip_ly.setVisibility(View.GONE);

        mood.setText(ConvertLanguageUtil.getInstance().transitionContent(data.mood));

        // Gender 1 shows the male icon; any other value, including 0, shows the female icon.
        ivGender.setImageResource(data.gender == 1 ? R.drawable.icon_gender_male
                : R.drawable.icon_gender_female);
        // issayhello 0 means not yet greeted: a highlighted icon and an enabled button. Any other
        // value greys the button out and disables it.
        if (data.issayhello == 0) {
            mIvHi.setImageResource(R.drawable.iv_presence_hi);
            mSayHi.setTextColor(context.getResources().getColor(R.color.color_fee94b));
            mLlRight.setEnabled(true);
        } else {
            mIvHi.setImageResource(R.drawable.iv_absence_hi);
            mSayHi.setTextColor(context.getResources().getColor(R.color.color_a8a8ab));
            mLlRight.setEnabled(false);

        }

        tvArea.setText(ConvertLanguageUtil.getInstance().transitionContent(data.area));

        mTvAge.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("age", data.age)));


        ComUtil.setImageState(data, mIvVip, mIvDiamond);

        // The handler is rebound for each user so the lambda captures the current data rather than
        // a previous one.
        RxViewUtil.debounceClickListener(mLlRight, view -> sayHello(data, view));

    }

    private void sayHello(final UserInfo user, final View view) {
        // Users already greeted do nothing here.
        if (user.issayhello == 0) {
            // When this returns true no request is sent.
            if (SendHelloMsg.getInstance().showUpgradeDialogIfNeeded(context)) {
                return;
            }

            netService.sendSayHi(user.uid)
                    .subscribe(new BaseObserver<SayHiInfo>() {
                        @Override
                        public void onNext(SayHiInfo info) {

                            // The payload is an Object array of the user and then the hello
                            // message, posted under the "cityHi" tag. Subscribers must unpack it
                            // in that order.
                            EventBus.getDefault().post(new Object[]{user,info.hellomsg}, "cityHi");

                            // Only the icon and color change here. Setting the flag makes the next
                            // bindData also disable the button.
                            mIvHi.setImageResource(R.drawable.iv_absence_hi);
                            mSayHi.setTextColor(ItLocal.getContext(ItLocal.this).getResources().getColor(R.color.color_a8a8ab));
                            user.issayhello = 1;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the flag stays 0, so the row remains greetable and a
                            // later tap retries.
                            super.onError(e);
                        }
                    });
        }
    }

}
