/*
 * Shows a paged list of users for one type and product, fetched from
 * NetService.searchUsersWithProduct, with type and product taken from the fragment's arguments.
 * requestData loads each page and hands the result, or null on failure, to onDataReceived. A
 * sendHelloMessage event is handled only by an instance that is visible and whose type matches the
 * event. That instance sends the server's greeting, or "Hi!" if the request fails, through a new
 * TalkPresenter. Tapping a row opens either the user's profile or a web page.
 */
package com.lantabex.vot.elem.cheng;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.log.LogUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.framework.mvp.MVPMessage;
import com.jalvavan.util.LayoutManagerUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.SendHelloMsg;
import com.lantabex.vot.elem.cht.TalkPresenter;
import com.lantabex.vot.elem.cht.info.SayHiInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserListInfo;
import com.lantabex.vot.ut.decoration.LinearLayoutColorDivider;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

@Route(path = "/fragment/SpFragment")
public class SpFr extends RefreshListFragment implements IView {
    @Autowired
    public int type;

    @Autowired
    public String product;

    // 此处没用到
    @Autowired
    public String remark;

    @BindView(R.id.top_bar)
    public QMUITopBar mTopBar;

    @Autowired
    public NetService netService;

    /**
     * Holds the last value passed to P1 and gates sendHelloMessage; it stays false until P1 is
     * first called.
     */
    public boolean visibleToUser;

    @Override
    public void P1(boolean isVisibleToUser) {
        super.P1(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void onMessage(MVPMessage message) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Several instances can receive the same event, so the visibility flag and the type carried in
     * objects[1] choose the one that acts. objects[0] must be the target UserInfo and objects[1]
     * an Integer.
     */
    @Subscriber(tag = "sendHelloMessage")
    private void sendHelloMessage(Object[] objects) {
        if (visibleToUser) {
            // When SendHelloMsg shows an upgrade dialog, no hello is sent.
            if (SendHelloMsg.getInstance().showUpgradeDialogIfNeeded(requireContext()))
                return;

            if (objects.length > 1) {
                int sayType = (int) objects[1];
                if (sayType != type) return;

                UserInfo userInfo = (UserInfo) objects[0];
                netService.sendSayHi(userInfo.uid)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new BaseObserver<SayHiInfo>() {

                            @Override
                            public void onNext(SayHiInfo info) {
                                // The host activity is cast to both AppCompatActivity and
                                // LifecycleProvider; a failing cast or send is logged and not
                                // rethrown.
                                try {
                                    new TalkPresenter((AppCompatActivity) getActivity(), (LifecycleProvider) getActivity(), SpFr.this, userInfo.nickname, userInfo, "推广用户首页").sendText(info.hellomsg);
                                } catch (Exception e) {
                                    LogUtils.error(e);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                try {
                                    // On a failed request the fixed text "Hi!" is sent instead of
                                    // the server's greeting.
                                    new TalkPresenter((AppCompatActivity) getActivity(), (LifecycleProvider) getActivity(), SpFr.this, userInfo.nickname, userInfo, "推广用户首页").sendText("Hi!");
                                } catch (Exception e2) {
                                    LogUtils.error(e2);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void initView() {
        mTopBar.setTitle(getString(R.string.app_name));
        recyclerView.addItemDecoration(new LinearLayoutColorDivider(requireContext(), R.color._E5, R.dimen.dp_0_5, 1));
        loadData(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {
            @Override
            public AdapterItem createItem(int type) {
                // SpFr.this.type is the fragment's list type; the plain name type here would be
                // the view-type parameter.
                return new ItemSp(itemClickListener, requireContext(), SpFr.this.type);
            }
        };
    }

    @Override
    public View getFooterView() {
        ListEmptyV liEptyV = new ListEmptyV(requireContext());
        liEptyV.setImage(R.drawable.icon_empty);
        return liEptyV;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.create(requireContext());
    }

    @Override
    public void requestData(boolean recreate) {
        // Only the first page shows the loading indicator; later pages load without it.
        if (this.page == 1) showLoading();

        netService.searchUsersWithProduct(type, this.page,
                "uid|head|nickname|isaudio|isvideo|vip|vipgrade|gold|isphonenumber|issayhello|personalitylabel|liketype|age|work|area|txstate|logintime|gender|grade_wealth|charm_grade|mood",
                product)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<UserListInfo>() {
                    @Override
                    public void onNext(UserListInfo info) {
                        onDataReceived(info.userlist);
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                        // Loading is dismissed first, then onDataReceived is given null for the
                        // failed page.
                        onDataReceived(null);
                    }
                });
    }

    public View.OnClickListener itemClickListener = (View v) -> {
        UserInfo userInfo = (UserInfo) v.getTag();
        // A row with neither url nor imgsrc opens the profile. If either is non-empty, the web
        // page opens with url as it stands, which can be empty when only imgsrc is set.
        if (TextUtils.isEmpty(userInfo.url) && TextUtils.isEmpty(userInfo.imgsrc)) {
            ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity")
                    .withString("userId", userInfo.uid)
                    .navigation();
        } else
            ARouter.getInstance().build("/activity/Html5Activity")
                    .withString("url", userInfo.url)
                    .navigation();
    };
}
