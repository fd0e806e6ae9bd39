/*
 * Shows the signed-in user's profile page: avatar, name, gender icon, age, area, and a set of
 * entries that open other screens or start purchases. Data starts from the user cached in
 * UserUtil. fetchUserInfo asks NetService for fresh details, stores them back in that cache with
 * the old token kept, and redraws through bindUserInfo. First setup, pull-to-refresh and the
 * "uploadHeader" and "upload_album_pic" events all run that fetch, while onResume redraws from the
 * cache alone. With no cached user, initView returns early and wires no listeners at all.
 */
package com.lantabex.vot.elem.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvavan.framework.base.BaseMVPFragment;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.info.CommonUserInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MeFr extends BaseMVPFragment implements View.OnClickListener {

    /**
     * Filled by ARouter's injector rather than by this class. initView calls fetchUserInfo, which
     * uses it, so it must be set before initView runs; the sign-out dialog uses it too.
     */
    @Autowired
    public NetService netService;

    /**
     * The view fields below are assigned by MeFr_ViewBinding from fragment_mine and set back to
     * null on unbind. Each id must exist in that layout, or binding throws.
     */
    @BindView(R.id.iv_header)
    public ImageView mIvHeader;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.info_ry)
    public View info_ry;
    @BindView(R.id.areaTv)
    public TextView areaTv;
    @BindView(R.id.tv_name)
    public TextView mTvName;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    // 会员认证
    @BindView(R.id.ll_member)
    public View mLlMember;
    // 钻石认证
    @BindView(R.id.ll_diamond)
    public View mLlDiamond;
    // 相册照片
    @BindView(R.id.ll_pic)
    public View mLlPic;
    // 我的关注
    @BindView(R.id.ll_attention)
    public View mLlAttention;
    // 我的积分
    @BindView(R.id.ll_jifen)
    public View mLlJifen;
    // 我的礼物
    @BindView(R.id.ll_gift)
    public View mLlGift;
    // 任务赚钱
    @BindView(R.id.ll_task)
    public View ll_task;
    // 黑名单
    @BindView(R.id.ll_blacklist)
    public View mLlBlacklist;
    // 帮助中心
    @BindView(R.id.ll_help)
    public View mLlHelp;
    // 退出登录
    @BindView(R.id.ll_sibn_out)
    public View mLlSignOut;

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Snapshot of the cached user, taken in initView and again in onResume. onClick reads its uid
     * for purchases. fetchUserInfo updates the cache but not this field, so it can lag behind
     * until the next onResume.
     */
    public UserInfo userInfo;

    /**
     * Updates only the name, reading it from the cached user rather than from the event's string.
     * With no cached user it does nothing.
     */
    @Subscriber(tag = "modification_info")
    private void modificationInfo(String url) {
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        if (userBean == null) {
            return;
        }
        mTvName.setText(ConvertLanguageUtil.getInstance().transitionContent(userBean.nickname));
    }

    /**
     * A header upload reloads the whole profile from the server instead of using the url it is
     * passed.
     */
    @Subscriber(tag = "uploadHeader")
    private void upLoadHeader(String url) {
        fetchUserInfo();
    }

    /**
     * Same as upLoadHeader: a new album picture triggers a full profile reload.
     */
    @Subscriber(tag = "upload_album_pic")
    private void uploadAlbum(String url) {
        fetchUserInfo();
    }

    /**
     * Returns true so the base fragment treats this as an EventBus subscriber, which the three
     * tagged handlers above depend on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Redraws from the cache only, with no network call, so changes cached elsewhere appear when
     * the page returns. userInfo is overwritten even when the cache holds null.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        userInfo = userBean;
        if (userBean == null) {
            return;
        }
        bindUserInfo(userBean);
    }

    @Override
    public void initView() {
        userInfo = UserUtil.getInstance().getUserBean();
        // Without a cached user, the method returns before any refresh handler or click listener
        // is set, so the page stays inert.
        if (userInfo == null) {
            return;
        }
        // Only pull-down refresh is enabled, and each pull reloads the profile.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchUserInfo();
            }
        });
        // The fetch is asynchronous. bindUserInfo first draws the cached copy at once, and the
        // server reply redraws it when it arrives.
        fetchUserInfo();
        bindUserInfo(userInfo);
        // Every entry shares the onClick below, which picks its action by view id.
        RxViewUtil.setOnClickListener(mIvHeader, this);
        RxViewUtil.setOnClickListener(info_ry, this);
        RxViewUtil.setOnClickListener(mLlMember, this);
        RxViewUtil.setOnClickListener(mLlDiamond, this);
        RxViewUtil.setOnClickListener(mLlPic, this);
        RxViewUtil.setOnClickListener(mLlSignOut, this);
        RxViewUtil.setOnClickListener(mLlAttention, this);
        RxViewUtil.setOnClickListener(mLlBlacklist, this);
        RxViewUtil.setOnClickListener(ll_task, this);
        RxViewUtil.setOnClickListener(mLlGift, this);

        RxViewUtil.setOnClickListener(mLlHelp, this);
        RxViewUtil.setOnClickListener(mLlJifen, this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    /**
     * Draws one UserInfo into the header views; head must be non-null because head.url is read
     * directly. gender 1 selects the boy icon and any other value selects the lady icon. The jifen
     * entry shows only when gender is not 1 and user_type is 3. For example, gender 2 with
     * user_type 3 shows it, while gender 1 with user_type 3 hides it.
     */
    public final void bindUserInfo(UserInfo userInfo) {
        // Glide crops the avatar to a circle and shows headerdv both while loading and when the
        // load fails.
        Glide.with(mIvHeader).load(userInfo.head.url).transform(new CircleCrop()).placeholder(R.mipmap.headerdv).error(R.mipmap.headerdv).into(mIvHeader);
        mTvName.setText(ConvertLanguageUtil.getInstance().transitionContent(userInfo.nickname));
        ivGender.setImageResource(userInfo.gender == 1 ? R.mipmap.boy_information : R.mipmap.lady_information);

        // CheMsgUtil first turns the age value into a display name under the "age" key, and the
        // language conversion is applied after that.
        tvAge.setText(ConvertLanguageUtil.getInstance()
                .transitionContent(CheMsgUtil.getInstance().getContentName("age", userInfo.age)));
        mLlJifen.setVisibility(userInfo.gender != 1 && userInfo.user_type == 3 ?
                View.VISIBLE : View.GONE);
        areaTv.setText(userInfo.area);
    }

    /**
     * Does nothing without a cached user. The subscription is bound to the fragment's DESTROY
     * event, so a reply that arrives after destruction is dropped instead of touching released
     * views.
     */
    public final void fetchUserInfo() {
        UserInfo userBean = UserUtil.getInstance().getUserBean();
        if (userBean != null) {
            netService.getUserDetail(userBean.uid)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new BaseObserver<CommonUserInfo>() {
                        @Override
                        public void onNext(CommonUserInfo o) {
                            // The detail reply's user receives the cached token before it is
                            // stored, so the session token in UserUtil survives the refresh.
                            o.user.token = userBean.token;
                            UserUtil.getInstance().setUserBean(o.user);
                            bindUserInfo(o.user);
                            refreshLayout.finishRefresh();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both success and error stop the refresh spinner. Without this call,
                            // a failed pull would leave the spinner running.
                            super.onError(e);
                            refreshLayout.finishRefresh();
                        }
                    });

        }

    }

    /**
     * Chooses the action from the clicked view's id. An id with no case does nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The header image and the info row both open the edit screen with request code 0x6e,
            // so its result is delivered back to the hosting activity.
            case R.id.iv_header:
            case R.id.info_ry:
                // 基本信息
                ARouter.getInstance()
                        .build("/activity/UpDataInfoActivity").navigation(getActivity(), 0x6e);
                break;
            // Purchase type 1 is used here and type 2 for diamond below. The last string labels
            // where the purchase started. userInfo is read without a null check because these
            // listeners are wired only after initView found a user.
            case R.id.ll_member:
                // 会员
                BuyUtil.getInstance().getBuyWay(1, bindUntilEvent(FragmentEvent.DESTROY),
                                userInfo.uid,
                                "我的-会员认证");
                break;
            case R.id.ll_diamond:
                // 钻石认证
                BuyUtil.getInstance().getBuyWay(2, bindUntilEvent(FragmentEvent.DESTROY),
                        userInfo.uid,
                        "我的-钻石认证");
                break;
            case R.id.ll_pic:
                // 我的照片
                ARouter.getInstance()
                        .build("/activity/MyPhotoAlbumActivity").navigation();
                break;
            case R.id.ll_task:
                ARouter.getInstance()
                        .build("/activity/TaskMoneyActivity").navigation();
                break;
            // Asks for confirmation first. Only a successful logout call posts true under the
            // "logout" tag, and whichever subscriber handles that tag performs the actual exit.
            case R.id.ll_sibn_out: {
                MessageDialog.W((AppCompatActivity) getActivity(), R.string.warm_tip, R.string.sign_out_msg, R.string.txt_ok, R.string.cancel)
                        .S(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View view) {
                                netService.logout()
                                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                                        .subscribe(new BaseObserver<Object>() {
                                            @Override
                                            public void onNext(Object o) {
                                                EventBus.getDefault().post(true, "logout");
                                            }
                                        });
                                return false;
                            }
                        });

                break;
            }

            case R.id.ll_attention:
                // 我的关注
                ARouter.getInstance()
                        .build("/activity/MyAttentionActivity").navigation();
                break;

            case R.id.ll_blacklist:
                // 黑名单
                ARouter.getInstance()
                        .build("/activity/BlackListActivity").navigation();
                break;
            case R.id.ll_gift:
                // 我的礼物
                ARouter.getInstance()
                        .build("/activity/MineGiftActivity").navigation();
                break;
            case R.id.ll_help:
                // 帮助中心
                ARouter.getInstance()
                        .build("/activity/HelpCenterActivity").navigation();
                break;
            // This entry is reachable only when bindUserInfo made it visible.
            case R.id.ll_jifen:
                // 我的魅力值
                ARouter.getInstance()
                        .build("/activity/CharmValueActivity").navigation();
                break;
        }
    }
}
