/*
 * Shows one user in item_near_user like ItLocal, adding an online or last-active line. The
 * greeting is handed off over EventBus instead of being sent from here. The constructor's position
 * is posted with the user so a subscriber can locate the row; -1 means none, and then only the
 * user is posted. bindData reads issayhello and sayHello sets it to 1 before posting, so a rebind
 * shows the user as greeted.
 */
package com.lantabex.vot.elem.cheng;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.TimeUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.wit.MsImV;

import org.simple.eventbus.EventBus;

/**
 * 用户列表Item
 */
public class ItemSp extends SimpleItem<UserInfo> {
    public View.OnClickListener clickListener;

    public Context context;

    /**
     * The position stored here is the value later posted with the greeting; it is separate from
     * bindData's position parameter.
     */
    public ItemSp(View.OnClickListener clickListener, Context context, int position) {
        this.clickListener = clickListener;
        this.position = position;
        this.context = context;
    }

    /**
     * Field initializers run before the constructor body, so the constructor's value replaces this
     * -1.
     */
    public int position = -1;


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


    @BindView(R.id.iv_gender)
    public ImageView ivGender;

    @BindView(R.id.tv_area)
    public TextView tvArea;

    @BindView(R.id.mood)
    public TextView mood;


    public int imageSize;

    @Override
    public void initViews() {
        super.initViews();

        ARouter.getInstance().inject(this);
        // Pixel size from 140dp, used for both avatar dimensions.
        imageSize = UiUtil.dpToPx(140.0F);

        // bindData sets the row's tag to the user, so this listener can read which user was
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
        // The remote avatar is used only when head exists, its id is not "1" and its status is 1;
        // otherwise the default icon is shown.
        if (data.head != null && !TextUtils.equals("1", data.head.id) &&
                data.head.status == 1) {
            HXImageLoader.loadImage(mIvHeader, data.head.url, imageSize, imageSize);
        } else {
            HXImageLoader.loadResourceImage(mIvHeader, R.drawable.ic_default_icon, imageSize, imageSize);
        }

        // The mood is shown as is, without the ConvertLanguageUtil pass that ItLocal applies.
        mood.setText(data.mood);

        // Gender 1 shows the male icon; every other value shows the female icon.
        ivGender.setImageResource(data.gender == 1 ? R.drawable.icon_gender_male
                : R.drawable.icon_gender_female);
        // issayhello 0 gives a highlighted, enabled button; any other value greys it out and
        // disables it.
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

        // The handler is rebound on every bind so it captures the current user.
        RxViewUtil.debounceClickListener(mLlRight, view -> sayHello(data, view));


        // The online row is made visible on every bind.
        mLlOnline.setVisibility(View.VISIBLE);

        // Only the exact text "online" gives the green dot. Any other value, null included, shows
        // the grey dot and an active-time line.
        if (TextUtils.equals("online", data.txstate)) {
            mTvOnlineState.setBackgroundResource(R.drawable.icon_oval_green);
            mTvLine.setText(R.string.online);
        } else {
            mTvOnlineState.setBackgroundResource(R.drawable.icon_oval_gray);
            // logintime is in seconds and is multiplied by 1000L to get milliseconds. The long
            // arithmetic avoids int overflow: 1,700,000,000 × 1000 is far beyond the int range.
            mTvLine.setText(String.format(ContextUtils.getContext().getString(R.string.active_string), TimeUtils.formatTime(data.logintime * 1000L, 3)));
        }

    }


    // Marks the user as greeted and leaves sending the message to the subscriber of "sendHelloMessage"
    private void sayHello(final UserInfo user, final View view) {
        // Only the first tap for an ungreeted user posts an event.
        if (user.issayhello == 0) {

            // The flag is set before posting, so a second tap cannot post again.
            user.issayhello = 1;

            // With position 4 the payload is Object[]{user, 4}; with -1 it is the user alone.
            // Subscribers to "sendHelloMessage" must handle both shapes.
            if (position != -1) {
                EventBus.getDefault().post(new Object[]{user, position}, "sendHelloMessage");
            } else
                EventBus.getDefault().post(user, "sendHelloMessage");

        }

        // The icon and color turn grey on every tap. The enabled state changes only at the next
        // bindData.
        mIvHi.setImageResource(R.drawable.iv_absence_hi);
        mSayHi.setTextColor(context.getResources().getColor(R.color.color_a8a8ab));
    }

}
