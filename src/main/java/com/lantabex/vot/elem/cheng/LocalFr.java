/*
 * Shows a paged, refreshable list of users fetched from NetService.searchUsers, with a top-bar
 * button that switches the list between editMode 1 and 2 and then starts a refresh. Each page
 * request goes from requestData into loadUsers, which hands the result to onDataReceived and then
 * picks the empty, success or error screen. Event-bus subscribers mark greeted users in the shared
 * items list, start a refresh on a home refresh event, and send say-hi requests through
 * SendHelloMsg after checking account age and balance. Tapping a row opens that user's profile
 * page.
 */
package com.lantabex.vot.elem.cheng;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.framework.callback.EmptyCallback;
import com.jalvavan.framework.callback.ErrorCallback;
import com.jalvavan.framework.callback.LoadingCallback;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.framework.mvp.MVPMessage;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.TimeUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.SendHelloMsg;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.info.UserListInfo;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.decoration.LinearLayoutColorDivider;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

public class LocalFr extends RefreshListFragment implements IView {
    @BindView(R.id.top_bar)
    public QMUITopBar mTopBar;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;
    public Button topBarButton;
    /**
     * 列表类型：1 或 2，由标题栏按钮切换
     */
    public int editMode = 1;
    /**
     * Filled from the ARouter NetService provider by the generated injector; loadUsers uses it on
     * every request.
     */
    @Autowired
    public NetService netService;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onMessage(MVPMessage message) {

    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Marks every entry whose uid equals sayHiId as greeted (issayhello = 1) and redraws the
     * adapter once for each match. The items list must hold only UserInfo objects, or the cast
     * fails. TextUtils.equals treats two nulls as equal, so a null id matches entries whose uid is
     * null.
     */
    @Subscriber(tag = "say_hi_refresh")
    private void sayHiRefresh(String sayHiId) {
        for (int i = 0; i < items.size(); i++) {
            UserInfo userInfo = (UserInfo) items.get(i);
            if (TextUtils.equals(sayHiId, userInfo.uid)) {
                userInfo.issayhello = 1;
                adapterWrapper.notifyDataSetChanged();
            }
        }
    }

    /**
     * Starts an automatic refresh whenever a home_refresh event is posted; the message text is not
     * used.
     */
    @Subscriber(tag = "home_refresh")
    public void refreshData(String msg) {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Expects objects[0] to be the target UserInfo and objects[1] a String; arrays with fewer than
     * two entries are ignored.
     */
    @Subscriber(tag = "cityHi")
    private void nearByHi(Object[] objects) {
        if (objects.length > 1) {
            UserInfo userInfo = UserUtil.getInstance().getUserBean();
            // regtime is read as seconds and scaled to milliseconds, so it must parse as a long or
            // parseLong throws; for example "100" becomes 100000 ms.
            long oldTimeStamp = Long.parseLong(userInfo.regtime) * 1000L;
            long nowTimeStamp = TimeUtils.getNowMills();
            // The limit is 86,400,000 ms: a user registered 25 hours ago is over it, and one
            // registered 23 hours ago is not.
            boolean isOverOneDay = nowTimeStamp - oldTimeStamp > (24 * 60 * 60 * 1000);
            if (isOverOneDay) {
                // After the first day, sending needs vip above 0 or gold of at least 4, and
                // otherwise only a toast is shown; within the first day the hello is sent with no
                // such check.
                if (userInfo.vip > 0 || userInfo.gold > 3)
                    SendHelloMsg.getInstance().sayHi((AppCompatActivity) getActivity(), this, this, (UserInfo) objects[0], (String) objects[1], requireContext());
                else
                    ToastUtils.show(R.string.cgxy);
            } else
                SendHelloMsg.getInstance().sayHi((AppCompatActivity) getActivity(), this, this, (UserInfo) objects[0], (String) objects[1], requireContext());
        }
    }

    @Override
    public void initView() {
        mTopBar.setTitle(getString(R.string.app_name));
        // The label follows editMode, R.string.edit while it is 1 and R.string.shendt otherwise,
        // matching the texts the click handler sets.
        topBarButton = mTopBar.f(editMode == 1 ? R.string.edit : R.string.shendt, R.id.top_bar);
        topBarButton.setTextColor(requireContext().getResources().getColor(R.color._FF9600));
        RxViewUtil.debounceClickListener(topBarButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going from mode 1 to 2 needs a current user with a non-empty area. Without one,
                // the profile edit screen opens with request code 110, a toast explains why, and
                // both the mode and the list stay as they were.
                if (editMode == 1) {
                    UserInfo userBean = UserUtil.getInstance().getUserBean();
                    if (userBean != null && EmptyUtils.isNotEmpty(userBean.area)) {
                        editMode = 2;
                        topBarButton.setText(R.string.shendt);
                    } else {
                        ARouter.getInstance().build("/activity/UpDataInfoActivity").navigation(getActivity(), 110);
                        ToastUtils.show(R.string.xrsxxwz);
                        return;
                    }
                } else {
                    editMode = 1;
                    topBarButton.setText(R.string.edit);
                }
                // Reached only after the mode has changed. loadUsers reads editMode on each
                // request, so requests made after this refresh use the new mode.
                finishRefresh();
            }
        });
        recyclerView.addItemDecoration(new LinearLayoutColorDivider(requireContext(), R.color._E5, R.dimen.dp_0_5, 1));
        loadData(false);
    }

    public void finishRefresh() {
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onReload(View v) {
        // A retry from the LoadSir screen shows the loading state first, then loads again.
        loadService.showCallback(LoadingCallback.class);
        loadData(false);
    }

    @Override
    public ItemSupplier createItemSupplier() {
        return new SimpleItemSupplier() {
            @Override
            public AdapterItem createItem(int type) {
                return new ItLocal(itemClickListener, requireContext());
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
        loadUsers();
    }

    public final void loadUsers() {
        // Each request sends editMode, the current page and a pipe-separated list of user fields;
        // the subscription is dropped when the fragment is destroyed.
        netService.searchUsers(editMode, page,
                "uid|head|nickname|vip|gold|issayhello|age|work|area|height|isonline|mood|vipgrade|gender|isgold|grade_wealth|charm_grade")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BaseObserver<UserListInfo>() {
                    @Override
                    public void onNext(UserListInfo info) {
                        onDataReceived(info.userlist);
                        // The state is chosen after onDataReceived, so it reflects the list with
                        // this page included.
                        if (items.size() == 0)
                            loadService.showCallback(EmptyCallback.class);
                        else loadService.showSuccess();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed page also goes through onDataReceived, with null, before
                        // ErrorCallback is set.
                        onDataReceived(null);
                        loadService.showCallback(ErrorCallback.class);
                        dismissLoading();
                    }
                });
    }

    /**
     * Each row view's tag must be that row's UserInfo; the profile page opens with its uid and
     * type 1.
     */
    public View.OnClickListener itemClickListener = (View v) -> {
        UserInfo userInfo = (UserInfo) v.getTag();
        ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity").withString("userId", userInfo.uid)
                .withInt("type", 1)
                .navigation();
    };
}
