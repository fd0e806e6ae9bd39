/*
 * Shows the user's conversation list in a refreshable list fragment. requestData reloads
 * ConversationPresenter's conversation set and passes a copy to loadConversations, which works
 * only for users that ComUtil reports as special. For those users it asks NetService for the
 * online status of up to 500 partners and shows the sorted result. EventBus events also drive the
 * list: "conversation_list_refresh" rebuilds it on an IO thread, copying State and logintime over
 * from the rows already shown, and "conversation_read_refresh" redraws the one matching row.
 * Tapping a row opens ChatActivity, and a long press asks whether to delete that conversation.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lantabex.vot.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvavan.framework.adapter.util.ItemSupplier;
import com.jalvavan.framework.adapter.util.SimpleItemSupplier;
import com.jalvavan.framework.base.RefreshListFragment;
import com.jalvavan.framework.callback.EmptyCallback;
import com.jalvavan.framework.callback.LoadingCallback;
import com.jalvavan.util.LayoutManagerUtil;
import com.tencent.imsdk.TIMConversationType;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.itm.ItConversation;
import com.lantabex.vot.elem.im.info.BaseConversationInfo;
import com.lantabex.vot.elem.im.info.DefaultConversationInfo;
import com.lantabex.vot.elem.im.info.OnlineStatusInfo;
import com.lantabex.vot.elem.im.preter.ConversationPresenter;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ParseMsg;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.decoration.LinearLayoutColorDivider;
import com.lantabex.vot.wit.ListEmptyV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConversationFr extends RefreshListFragment {

    /**
     * Filled by ARouter's Autowired injection and used only by loadConversations.
     */
    @Autowired
    public NetService netService;

    /**
     * Stays false until the first online-status request finishes, whether it succeeds or fails.
     * While it is false, each list refresh event starts a status request.
     */
    public boolean loaded = false;
    @BindView(R.id.topbar)
    public QMUITopBar mTopBar;
    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Holds the list last received, which may be replaced either by the refresh event or by the
     * status response; conversationReadRefresh finds rows by their index in it.
     */
    public List<BaseConversationInfo> conversations;
    public UserInfo userInfo;

    /**
     * Passes on onItemLongClick's false, so the long click is reported as not consumed.
     */
    public View.OnLongClickListener longClickListener = v -> onItemLongClick(v);

    private void onReloadClick(View v) {
        loadService.showCallback(LoadingCallback.class);
        loadData(false);
    }


    /**
     * The method returns false after showing the dialog.
     */
    private boolean onItemLongClick(View view) {
        // The item view's tag must hold a DefaultConversationInfo; any other tag type throws
        // ClassCastException.
        showDeleteDialog((DefaultConversationInfo) view.getTag());
        return false;
    }

    @Subscriber(tag = "conversation_read_refresh")
    private void conversationReadRefresh(String id) {
        // The event id is the current uid joined directly to the identify. For example, uid "12"
        // and identify "34" match id "1234". Only the first match is redrawn.
        for (int i = 0; i < conversations.size(); i++) {
            BaseConversationInfo conversation = conversations.get(i);
            if (TextUtils.equals(id, userInfo.uid + conversation.getIdentify())) {
                adapterWrapper.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscriber(tag = "conversation_list_refresh")
    private void conversationRefresh(String msg) {
        refreshing = true;
        Set<BaseConversationInfo> set = ConversationPresenter.getInstance(this).getUserConversations();
        conversations = new ArrayList<>(set);
        // just emits the list at once, and observeOn moves the merge and sort to an IO thread. The
        // result comes back to the main thread before the UI is touched.
        Observable.just(conversations).observeOn(Schedulers.io())
                .map(new Function<List<BaseConversationInfo>, List<BaseConversationInfo>>() {
                    @Override
                    public List<BaseConversationInfo> apply(List<BaseConversationInfo> conversationInfos) throws Exception {
                        // carry state and login time over from the items already shown
                        if (items.size() > 0) {
                            CopyOnWriteArrayList<BaseConversationInfo> olist = new CopyOnWriteArrayList<>();
                            olist.addAll(items);
                            CopyOnWriteArrayList<BaseConversationInfo> newConversations = new CopyOnWriteArrayList<>(conversationInfos);
                            for (BaseConversationInfo oc : olist) {
                                for (BaseConversationInfo newc : newConversations) {
                                    DefaultConversationInfo nc = (DefaultConversationInfo) newc;
                                    DefaultConversationInfo mc = (DefaultConversationInfo) oc;
                                    if (mc != null && nc != null) {
                                        if (TextUtils.equals(nc.getIdentify(), mc.getIdentify())) {
                                            nc.State = mc.State;
                                            nc.logintime = mc.logintime;
                                        }
                                    }
                                }
                            }
                            // newConversations holds the same elements, so refilling the list in
                            // place keeps it the same object as the conversations field.
                            conversationInfos.clear();
                            conversationInfos.addAll(newConversations);
                        }
                        // Sorts in place using BaseConversationInfo's natural order, so the
                        // conversations field ends up sorted as well.
                        Collections.sort(conversationInfos);
                        return conversationInfos;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<BaseConversationInfo>>() {
            @Override
            public void accept(List<BaseConversationInfo> conversationInfos) throws Exception {
                onDataReceived(conversationInfos);
                // Checks the field, which is the list just received unless something else replaced
                // it in the meantime.
                if (conversations.size() == 0) {
                    loadService.showCallback(EmptyCallback.class);
                } else {
                    loadService.showSuccess();
                }
                // Asks for online status only until one status request has completed.
                if (!loaded) {
                    loadConversations(conversationInfos);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    public final void showDeleteDialog(DefaultConversationInfo conInfo) {
        // The confirm button deletes the C2C conversation with this identify through the
        // presenter.
        MessageDialog.W((AppCompatActivity) getActivity(), R.string.operate_tip, R.string.delete_conversation_msg, R.string.delete, R.string.cancel).S(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                ConversationPresenter.getInstance(ConversationFr.this).deleteConversation(TIMConversationType.C2C, conInfo.getIdentify());
                return false;
            }
        });
    }

    /**
     * The row's tag must be a DefaultConversationInfo. photoUrl becomes "" when the user has no
     * head, and userInfoTalk is always passed as null.
     */
    public View.OnClickListener clickListener = view -> {
        DefaultConversationInfo conInfo = (DefaultConversationInfo) view.getTag();
        UserInfo otherSideUserInfo = conInfo.getUserBean();
        ARouter.getInstance().build("/activity/ChatActivity")
                .withString("userName", otherSideUserInfo.nickname)
                .withString("userId", otherSideUserInfo.uid)
                .withString("photoUrl", otherSideUserInfo.head == null ? "" : otherSideUserInfo.head.url)
                .withParcelable("userInfo", otherSideUserInfo)
                .withParcelable("userInfoTalk", null)
                .navigation();
    };

    public final void loadConversations(List<BaseConversationInfo> conversations) {
        // Users that ComUtil does not report as special, and empty lists, return here without any
        // request, so the list stays as it was.
        if (!ComUtil.getInstance().isSpecial(userInfo)) {
            return;
        }
        if (conversations.size() <= 0) {
            return;
        }
        // at most 500 uids, joined by '|'
        StringBuilder uids = new StringBuilder();
        // Caps the query at the first 500 conversations. The last uid gets no separator, so uids
        // 7, 8 and 9 give "7|8|9", and 620 conversations send only 500 uids.
        int querySize = conversations.size() > 500 ? 500 : conversations.size();
        for (int i = 0; i < querySize; i++) {
            if (i == querySize - 1) {
                uids.append(conversations.get(i).getUserBean().uid);
            } else {
                uids.append(conversations.get(i).getUserBean().uid).append("|");
            }
        }
        // bindUntilEvent drops the response once the fragment is destroyed. ParseMsg combines the
        // status response with the list passed to this method.
        netService.getOnlineStatus(uids.toString())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .map(new Function<OnlineStatusInfo, List<BaseConversationInfo>>() {
                    @Override
                    public List<BaseConversationInfo> apply(OnlineStatusInfo statusInfo) throws Exception {
                        return ParseMsg.getInstance().convertConversationInfo(statusInfo, conversations);
                    }
                }).subscribe(new BaseObserver<List<BaseConversationInfo>>() {
            @Override
            public void onNext(List<BaseConversationInfo> conversationInfos) {
                // Set on success and on error alike, so a failed request is not retried by refresh
                // events, although requestData still calls this method.
                loaded = true;
                ConversationFr.this.conversations = conversationInfos;
                // Sorts the parsed result before it is shown, the same way the refresh path does.
                Collections.sort(ConversationFr.this.conversations);
                refreshing = true;
                onDataReceived(ConversationFr.this.conversations);
                if (ConversationFr.this.conversations.size() == 0) {
                    loadService.showCallback(EmptyCallback.class);
                    loadService.setCallBack(EmptyCallback.class, new Transport() {
                        @Override
                        public void order(Context context, View view) {
                        }
                    });
                } else {
                    loadService.showSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                loaded = true;
            }
        });
    }

    @Override
    public void P1(boolean b) {
        super.P1(b);
    }

    @Override
    public void initView() {
        mRecycleView.addItemDecoration(new LinearLayoutColorDivider(getActivity(), R.color.color_f5f5f5, R.dimen.dp_1, 1));
        // With no logged-in user, this returns before loadService is registered and before any
        // top-bar buttons are added.
        userInfo = UserUtil.getInstance().getUserBean();
        if (userInfo == null) {
            return;
        }
        mTopBar.addRightImageButton(R.drawable.icon_service_s, R.id.topbar).setOnClickListener((v) -> {
            UserUtil.toServicePage();
        });
        // Only users with user_type 3 get the search button.
        if (userInfo.user_type == 3) {
            mTopBar.b(R.string.search, R.id.topbar).setOnClickListener((v) -> {
                ARouter.getInstance().build("/activity/SearchActivity").navigation();
            });
        }
        // A reload click shows the loading state and calls loadData(false). The empty view shows
        // both of its buttons with their labels.
        loadService = LoadSir.getDefault().register(mSmartRefreshLayout, (view) -> {
            onReloadClick(view);
        }).setCallBack(EmptyCallback.class, (context, view) -> {
            TextView toHome = view.findViewById(R.id.tv_to_home);
            TextView refresh = view.findViewById(R.id.tv_refresh);
            toHome.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.VISIBLE);
            toHome.setText(R.string.go_home);
            refresh.setText(R.string.go_refresh);
            // The home button posts the "go_home" event; the refresh button reloads the list.
            toHome.setOnClickListener((v) -> {
                EventBus.getDefault().post("", "go_home");
            });
            refresh.setOnClickListener((v) -> {
                // Calls requestData, so it has the same special-user rule as loadConversations.
                requestData(true);
            });
        });
        mTopBar.setTitle(getString(R.string.conversation)).setTextSize(18);
        if (mSmartRefreshLayout != null) {
            // Load-more is turned off, so the list can only be refreshed as a whole.
            mSmartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Runs loadData(false) on every visibility change, both when shown and when hidden.
        super.onVisibilityChanged(visible);
        loadData(false);
    }

    @Override
    public ItemSupplier<DefaultConversationInfo> createItemSupplier() {
        // There is a single item type: every row is an ItConversation that shares the same click
        // and long-click listeners.
        return new SimpleItemSupplier<DefaultConversationInfo>() {
            @Override
            public AdapterItem<DefaultConversationInfo> createItem(int type) {
                return new ItConversation(clickListener, longClickListener);
            }
        };
    }

    @Override
    public View getFooterView() {
        ListEmptyV footView = new ListEmptyV(requireContext());
        footView.setImage(R.drawable.empty);
        return footView;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return LayoutManagerUtil.create(requireContext());
    }

    @Override
    public void requestData(boolean isRefresh) {
        // isRefresh is not used. Without a user nothing is loaded, and the copied set is shown
        // only if loadConversations gets past its early returns.
        if (userInfo == null) {
            return;
        }
        ConversationPresenter presenter = ConversationPresenter.getInstance(this);
        presenter.reloadConversations();
        Set<BaseConversationInfo> conversations = presenter.getUserConversations();
        loadConversations(new ArrayList<>(conversations));
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation;
    }

}
