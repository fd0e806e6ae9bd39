/*
 * Shows another user's profile: initView loads the user's details from NetService, then fills the
 * header, banner and toolbar, builds the TalkPresenter and sets up two tabbed fragments. Taps all
 * arrive in onClick, which opens chat, greets, sends a gift, toggles following or starts the
 * online-state check. userInfo is the shared state set by that first response, and the handlers
 * read and change it. The online-state path runs onSeeOnlineStateClick, then requestCanSendMsg,
 * then loadOnlineState, which shows the result and disables the button until onResume enables it
 * again.
 */
package com.lantabex.vot.elem.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.framework.mvp.MVPMessage;
import com.jalvavan.util.ActivityUtils;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.StatusBarUtil;
import com.jalvavan.util.TimeUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.tencent.imsdk.TIMMessage;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.SendHelloMsg;
import com.lantabex.vot.elem.cht.TalkPresenter;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.ImageInfo;
import com.lantabex.vot.elem.cht.info.SayHiInfo;
import com.lantabex.vot.elem.im.info.ImMsgInfo;
import com.lantabex.vot.elem.im.info.OnlineStatusInfo;
import com.lantabex.vot.elem.main.FragmentListAdapter;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.info.CanSendMsgInfo;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BannerImageLoader;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.dialog.ImageDg;
import com.lantabex.vot.wit.dialog.SendGiftDg;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 其他人的主页
 */
@Route(path = "/activity/OtherPeopleHomePageActivity")
public class OthCetAty extends BaseAty implements View.OnClickListener, IView {

    /**
     * Filled by ARouter injection with the NetService provider and the userId and type extras.
     * userId selects whose profile loads; type is only forwarded to the basics-info fragment.
     */
    @Autowired
    public NetService netService;
    @Autowired
    public String userId;
    @Autowired
    public int type;

    /**
     * Built from the loaded profile inside the detail response, so it is null until that response
     * arrives.
     */
    public TalkPresenter chatHelper;
    /**
     * Replaced on every showMoreSheet call; onActivityResult forwards results only to the most
     * recent sheet.
     */
    public SheetFragmentDg sheetDialog;
    /**
     * Profile of the viewed user, set by the getUserDetail response. The click handlers,
     * showMoreSheet and loadOnlineState read and change it, so they rely on that response having
     * arrived.
     */
    public UserInfo userInfo;
    public BannerImageLoader imageLoader;

    @Override
    public int getLayoutId() {
        return R.layout.otherpelole_home_page_act;
    }

    @BindView(R.id.ll_bottom)
    public LinearLayout mLlBottom;
    @BindView(R.id.bnn_photo)
    public Banner mBanner;
    @BindView(R.id.tool_bar)
    public QMUITopBar mToolbar;
    @BindView(R.id.tabSegment)
    public QMUITabSegment mTabSegment;
    @BindView(R.id.vp_pager)
    public ViewPager mVpPager;
    @BindView(R.id.iv_send)
    public View mIvSend;
    @BindView(R.id.iv_send_hi)
    public ImageView mIvSendHi;
    @BindView(R.id.ly_say_hi)
    public View mlySayHi;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.tv_monologue)
    public TextView mTvMonologue;
    @BindView(R.id.tv_age)
    public TextView mTvAge;
    @BindView(R.id.tv_place)
    public TextView mTvPlace;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.iv_gift)
    public View mIvGift;
    @BindView(R.id.iv_attention)
    public ImageView mIvAttention;
    @BindView(R.id.tv_attention)
    public TextView mTvAttention;
    @BindView(R.id.ll_attention)
    public LinearLayout mLlAttention;
    @BindView(R.id.see_online_state)
    public TextView seeOnlineState;
    @BindView(R.id.tv_online_state)
    public TextView tvOnlineState;
    @BindView(R.id.tv_line)
    public TextView tvLine;

    /**
     * Mirrors a "black" event into userInfo.isblack as 1 or 0, so the next more sheet gets the
     * current block state as its code argument.
     */
    @Subscriber(tag = "black")
    private void black(boolean isBlack) {
        if (isBlack) {
            userInfo.isblack = 1;
        } else {
            userInfo.isblack = 0;
        }
    }

    /**
     * Configures the banner, starts the profile request and wires the click listeners right away;
     * all filling of profile views waits for the response.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        imageLoader = new BannerImageLoader(UiUtil.getScreenWidth(), UiUtil.dp2px(320.0F));
        mBanner.setImageLoader(imageLoader);
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        // The loading indicator is closed only at the end of onNext, after every view has been
        // filled.
        showLoading();
        // bindUntilEvent(DESTROY) drops the response if the page is destroyed first, so onNext
        // never fills views of a finished page.
        netService.getUserDetail(userId).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<CommonUserInfo>() {
            @Override
            public void onNext(CommonUserInfo userBean) {
                userInfo = userBean.user;
                // The cast needs photos to be an ArrayList at runtime, because setBannerImages and
                // the image preview take that type.
                setBannerImages((ArrayList<ImageInfo>) userInfo.photos);
                chatHelper = new TalkPresenter(OthCetAty.this, OthCetAty.this,
                        OthCetAty.this, userInfo.nickname, userInfo, "聊天页");
                // With a remark the name becomes remark(nickname): remark Ann and nickname Lee
                // give Ann(Lee). With an empty or null remark it is just the nickname, and the
                // toolbar title uses the same text.
                String str = "";
                if (!TextUtils.isEmpty(userInfo.remark)) {
                    str = userInfo.remark + "(" + userInfo.nickname + ")";
                } else {
                    str = userInfo.nickname;
                }
                mTvName.setText(ConvertLanguageUtil.getInstance().transitionContent(str));
                mTvMonologue.setText(ConvertLanguageUtil.getInstance().transitionContent(userInfo.mood));
                mTvPlace.setText(ConvertLanguageUtil.getInstance().transitionContent(userInfo.area));
                // Gender 1 shows icon_nan; any other value shows icon_nv.
                ivGender.setImageResource(userInfo.gender == 1 ? R.drawable.icon_nan : R.drawable.icon_nv);
                mTvAge.setText(ConvertLanguageUtil.getInstance().transitionContent(CheMsgUtil.getInstance().getContentName("age",userInfo.age)));
                mToolbar.setTitle(ConvertLanguageUtil.getInstance().transitionContent(str)).setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.font_white_1));

                //设置toolbar
                mToolbar.addLeftImageButton(R.drawable.icon_return, R.id.tool_bar).setOnClickListener(v -> onBackClick(v));//返回键
                mToolbar.addRightImageButton(R.drawable.common_more, R.id.tool_bar).setOnClickListener(v -> showMoreSheet(v));// 更多信息

                // Both fragments get the loaded userInfo as a parcelable; only the basics fragment
                // also gets type.
                Fragment basicsInfoFragment = (Fragment) ARouter.getInstance().build("/fragment/BasicsInfoFragment")
                        .withParcelable("userInfo", userInfo).withInt("type", type).navigation();
                Fragment albumFragment = (Fragment) ARouter.getInstance().build("/fragment/AlbumFragment")
                        .withParcelable("userInfo", userInfo).navigation();
                // The list order must match the tabs added in setupTabSegment: page 0 is basics
                // info, page 1 is the album.
                List<Fragment> fragments = new ArrayList<>();
                fragments.add(basicsInfoFragment);
                fragments.add(albumFragment);
                FragmentListAdapter mFragmentAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
                mVpPager.setAdapter(mFragmentAdapter);
                setupTabSegment(mTabSegment);
                // issayhello 1 shows the greeted icon; onClick uses the same flag to refuse a
                // second greeting.
                if (userInfo.issayhello == 1) {
                    mIvSendHi.setImageResource(R.drawable.icon_greeted);
                } else {
                    mIvSendHi.setImageResource(R.drawable.btn_ctrl_wave_bg_sl);
                }
                // isfollow 1 shows the followed text, color and icon; the ll_attention case in
                // onClick sets the same three views when it toggles.
                if (userInfo.isfollow == 1) {
                    mTvAttention.setText(R.string.attentioned);
                    mTvAttention.setTextColor(getResources().getColor(R.color.gray_light_deep));
                    mIvAttention.setImageResource(R.drawable.icon_follow);
                } else {
                    mTvAttention.setText(R.string.addAttention);
                    mTvAttention.setTextColor(getResources().getColor(R.color.color_gray));
                    mIvAttention.setImageResource(R.drawable.icon_unfollow);
                }
                dismissLoading();
            }
        });
        // Taps are debounced and all land in onClick, and they are active before the profile
        // request finishes.
        RxViewUtil.debounceClickListener(mIvSend, this);
        RxViewUtil.debounceClickListener(mlySayHi, this);
        RxViewUtil.debounceClickListener(mIvGift, this);
        RxViewUtil.debounceClickListener(mLlAttention, this);
        RxViewUtil.debounceClickListener(seeOnlineState, this);
        // On one's own profile the bottom bar is hidden; with no stored user it stays visible.
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        if (userBean != null && TextUtils.equals(userId, userBean.uid)) {
            mLlBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (!ActivityUtils.isActivityDestroyed(this)) {
                StatusBarUtil.setColor(this, ContextCompat.getColor(this, android.R.color.transparent));
            }
        }
    }

    //设置点击返回键
    private void onBackClick(View view) {
        finish();
    }

    //弹出更多操作的底部弹框
    private void showMoreSheet(View view) {
        // Each new sheet gets the target id, the remark and the isblack value under code, so it
        // starts from the block state last set by black.
        sheetDialog = new SheetFragmentDg();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("remark", userInfo.remark);
        bundle.putInt("code",userInfo.isblack);
        sheetDialog.setArguments(bundle);
        sheetDialog.show(getSupportFragmentManager(), "SheetFragmentDialog");
    }

    //用来获取是否可以发消息还有剩余多少金额
    public final void requestCanSendMsg() {
        // getOnlineUsers(10) answers whether the online state may be viewed and how much gold is
        // left. cansendmsg 1 leads to loadOnlineState, and every response also writes leftgold
        // into the stored user.
        netService.getOnlineUsers(10)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<CanSendMsgInfo>() {
            @Override
            public void onNext(CanSendMsgInfo canMsgInfo) {
                if (canMsgInfo.cansendmsg == 1) {
                    loadOnlineState();
                }
                // The stored user is read, changed and written back through setUserBean, so the
                // new balance is what the next gold check in onSeeOnlineStateClick sees.
                UserInfo finalBean = UserUtil.getInstance().getUserBean();
                finalBean.gold = canMsgInfo.leftgold;
                UserUtil.getInstance().setUserBean(finalBean);
            }
        });
    }

    /*
     * 查看在线状态: 金币足够时首次弹出提示框, 之后直接请求; 金币不足时弹出购买提示
     * */
    public final void onSeeOnlineStateClick() {
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        // No stored user means nobody is signed in, so the tap is ignored, as on the chat button.
        if (userBean == null) {
            return;
        }
        // The check is strictly greater than 10: gold 11 goes on, while gold 10 or less gets the
        // purchase prompt.
        if (userBean.gold > 10) {
            // The flag is saved before the dialog opens, so the explanation appears only on the
            // first tap with enough gold. Its confirm button runs requestCanSendMsg, and every
            // later tap calls it directly.
            if (!SpUtils.getBoolean("online_state", false)) {
                SpUtils.putBoolean("online_state", true);
                MessageDialog.show(this, R.string.OnlineStateDialogTitle, R.string.OnlineStateDialogMsg, R.string.okText).S((dialog, v) -> onOnlineStateDialogConfirm(dialog,v));
            } else {
                requestCanSendMsg();
            }
        } else {
            // The purchase path starts BuyUtil with the source tag check_online_state and makes no
            // state request.
            MessageDialog.show(this, R.string.OnlineStateDialogTitle, R.string.OnlineStateDialogMsg2, R.string.okText).S((dialog, v) -> {
                BuyUtil.getInstance().getBuyWay(2, null, "", "check_online_state");
                dialog.g();
                return false;
            });
        }

    }

    /**
     * Confirm action of the first-time dialog; it starts the same request that later taps make
     * directly.
     */
    private boolean onOnlineStateDialogConfirm(BaseDialog baseDialog, View view) {
        requestCanSendMsg();
        baseDialog.g();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // sheetDialog is null until showMoreSheet has run at least once; then there is nothing to forward to.
        if (sheetDialog != null) {
            sheetDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The iv_send, ly_say_hi and ll_attention cases dereference userInfo, so they need the
        // profile response to have arrived.
        switch (v.getId()) {
            case R.id.iv_send:
                // Chat opens only for a signed-in user and receives the name, id, head image URL
                // and the full profile.
                if (UserUtil.getInstance().getUserBean() == null) {
                    return;
                }
                // 去聊天页
                ARouter.getInstance().build("/activity/ChatActivity")
                        .withString("userName", userInfo.nickname)
                        .withString("userId", userInfo.uid)
                        .withString("photoUrl", userInfo.head.url)
                        .withParcelable("userInfo", userInfo)
                        .navigation();
                break;
            case R.id.ly_say_hi:
                // A greeting is sent only once: after a success issayhello becomes 1, and any
                // later tap only shows the already_send toast.
                if (userInfo.issayhello != 1) {
                    // If SendHelloMsg shows its upgrade dialog, the tap stops here and no greeting
                    // request is made.
                    if (SendHelloMsg.getInstance().showUpgradeDialogIfNeeded(this)) {
                        return;
                    }
                    netService.sendSayHi(userInfo.uid).subscribe(new BaseObserver<SayHiInfo>() {
                        @Override
                        public void onNext(SayHiInfo response) {
                            mIvSendHi.setImageResource(R.drawable.icon_greeted);
                            // The server's hellomsg text is passed to SendHelloMsg, and the
                            // say_hi_refresh event then carries the uid to other listeners.
                            SendHelloMsg.getInstance().sayHi(OthCetAty.this,OthCetAty.this,OthCetAty.this,userInfo,response.hellomsg,OthCetAty.this);
                            userInfo.issayhello = 1;
                            EventBus.getDefault().post(userInfo.uid, "say_hi_refresh");
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });
                    // This break leaves before the toast, so the toast runs only when issayhello
                    // was already 1.
                    break;
                }
                ToastUtils.showShortResId(R.string.already_send);
                break;
            case R.id.iv_gift:
                SendGiftDg giftDialog = new SendGiftDg();
                Bundle bundle = new Bundle();
                bundle.putParcelable("userInfo", userInfo);
                giftDialog.setArguments(bundle);
                giftDialog.show(getSupportFragmentManager(), "SendGiftDialog");
                break;
            case R.id.ll_attention:
                // The flag and the three views flip at once rather than in onNext, whose body is
                // empty. isfollow 1 calls confirmFriend and shows the add state; otherwise
                // followUser is called and the followed state is shown.
                if (userInfo.isfollow == 1) {
                    netService.confirmFriend(userInfo.uid).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String aBoolean) {

                        }
                    });
                    userInfo.isfollow = 0;
                    mTvAttention.setText(R.string.addAttention);
                    mTvAttention.setTextColor(getResources().getColor(R.color.color_gray));
                    mIvAttention.setImageResource(R.drawable.icon_unfollow);
                } else {
                    netService.followUser(userInfo.uid).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<String>() {
                        @Override
                        public void onNext(String aBoolean) {

                        }
                    });
                    userInfo.isfollow = 1;
                    mTvAttention.setText(R.string.attentioned);
                    mTvAttention.setTextColor(getResources().getColor(R.color.gray_light_deep));
                    mIvAttention.setImageResource(R.drawable.icon_follow);
                }
                break;
            case R.id.see_online_state:
                onSeeOnlineStateClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume enables the online-state button again and restores its gray color, undoing
        // the disabled state that loadOnlineState sets, so coming back to the page allows another
        // check.
        seeOnlineState.setEnabled(true);
        seeOnlineState.setTextColor(getResources().getColor(R.color.color_gray));
    }

    /**
     * Autoplay is off; tapping an image opens the preview on the same list at the tapped position.
     */
    public final void setBannerImages(ArrayList<ImageInfo> images) {
        mBanner.setImages(images);
        mBanner.isAutoPlay(false);
        mBanner.setOnBannerListener(position -> showImagePreview(images, position));
        mBanner.start();
    }

    private void showImagePreview(ArrayList<ImageInfo> images, int position) {
        ImageDg.showImages(this, images, position, 0);
    }

    /*
     * IM接收消息的回调
     * */
    @Override
    public void onMessage(MVPMessage message) {
        // Only what 9 is handled, and its obj must be a TIMMessage. A gift parsed from it is
        // posted as show_svga_anim unless its demand flag is true; a null obj or a missing gift
        // does nothing.
        if (message.what == 9) { //礼物回来
            GiftInfo giftBean;
            Object obj = message.obj;
            if (obj != null) {
                TIMMessage message1 = (TIMMessage) obj;
                ImMsgInfo chatMessageListBean = new ImMsgInfo(message1);
                giftBean = chatMessageListBean.getChatMessageBean().messageBody.gift;
                if (giftBean != null && !giftBean.demand) {
                    EventBus.getDefault().post(giftBean,"show_svga_anim");
                }
            }
        }
    }

    /**
     * Uses only the first state entry. Online gives the online dot and text; any other state gives
     * the offline dot with the last login time. In both cases the button is then disabled.
     */
    public void loadOnlineState() {
        netService.getOnlineStatus(userInfo.uid).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<OnlineStatusInfo>() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onNext(OnlineStatusInfo onlineStatusBean) {
                if (EmptyUtils.isNotEmpty(onlineStatusBean) && EmptyUtils.isNotEmpty(onlineStatusBean.state)) {
                    OnlineStatusInfo.StateConfigBean stateConfigBean = onlineStatusBean.state.get(0);
                    if (TextUtils.equals("Online", stateConfigBean.State)) {
                        tvOnlineState.setBackgroundResource(R.drawable.dian_online);
                        tvOnlineState.setVisibility(View.VISIBLE);
                        tvLine.setText(R.string.online);
                    } else {
                        // A logintime of 0 becomes a random second within the last five days.
                        // 5*24*60*60*1000 is 432,000,000 ms, which fits in an int, so a clock of
                        // 2,000,000,000,000 ms gives 1,999,568,000 plus 0 to 431,999 seconds.
                        if (0 == stateConfigBean.logintime) {
                            Random random = new Random();
                            long simulate = (System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000) / 1000L + random.nextInt(5 * 24 * 60 * 60);
                            stateConfigBean.logintime = simulate;
                        }
                        tvOnlineState.setVisibility(View.VISIBLE);
                        // logintime is in seconds and is scaled by 1000 to milliseconds for
                        // TimeUtils.formatTime.
                        tvLine.setText(String.format(ContextUtils.getContext().getString(R.string.other_line_str), TimeUtils.formatTime(stateConfigBean.logintime * 1000L, 3)));
                        tvOnlineState.setBackgroundResource(R.drawable.dian_offline);
                    }
                    seeOnlineState.setEnabled(false);
                    seeOnlineState.setTextColor(getResources().getColor(R.color.gray_light));
                } else {
                    /*加在线状态数据*/
                    Random random = new Random();
                    // An empty response or empty state list gets the same random time and the
                    // offline dot, but the button stays enabled, so the user can check again
                    // without leaving the page.
                    long simulate = (System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000) / 1000L + random.nextInt(5 * 24 * 60 * 60);
                    tvOnlineState.setBackgroundResource(R.drawable.dian_offline);
                    tvOnlineState.setVisibility(View.VISIBLE);
                    tvLine.setText(String.format(ContextUtils.getContext().getString(R.string.other_line_str), TimeUtils.formatTime(simulate * 1000L, 3)));
                }
            }
        });
    }


    public final void setupTabSegment(QMUITabSegment tabSegment) {
        //tab指示器颜色
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.gray_light_deep));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.font_black_1));
        // Tabs are added in the same order as the fragment list built in initView.
        QMUITabSegment.Tab basicsInfo = new QMUITabSegment.Tab(getString(R.string.chat_basics_info));
        tabSegment.addTab(basicsInfo);
        QMUITabSegment.Tab album = new QMUITabSegment.Tab(getString(R.string.text_album));
        tabSegment.addTab(album);
        //设置指示器位置
        tabSegment.setIndicatorPosition(false);
        //指示器是否显示
        tabSegment.setHasIndicator(true);
        // false keeps the two tabs added here instead of taking titles from the adapter.
        tabSegment.setupWithViewPager(mVpPager, false);
    }

}
