/*
 * Runs a one-to-one chat screen with the user named by its launch extras: a scrolling message
 * list, an input panel, voice recording, gifts and optional translation of outgoing text. initView
 * fills the peer fields, wires the top bar and builds TalkPresenter, the input panel and the
 * adapter over messageList. The presenter reports back through onMessage with integer codes, while
 * EventBus subscriber methods handle taps, long presses, removals, revokes and return gifts.
 * messageList is shared by all of these and kept oldest first: older pages go in at index 0 and
 * new messages are appended. Each change to it is followed by an adapter notify call.
 */
package com.lantabex.vot.elem.cht;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.log.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.jalvavan.framework.adapter.HXCommonAdapter;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.framework.mvp.IView;
import com.jalvavan.framework.mvp.MVPMessage;
import com.jalvavan.util.EmptyUtils;
import com.jalvavan.util.LayoutManagerUtil;
import com.jalvavan.util.ProcessUtils;
import com.jalvavan.util.SpUtils;
import com.jalvavan.util.ToastUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.LocationInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.elem.im.event.RefreshEvent;
import com.lantabex.vot.elem.im.info.BaseMsgInfo;
import com.lantabex.vot.elem.im.info.ChatContentInfo;
import com.lantabex.vot.elem.im.info.ImMsgInfo;
import com.lantabex.vot.elem.main.bs.BaseAty;
import com.lantabex.vot.elem.mine.SheetChatDg;
import com.lantabex.vot.info.PrivilegeInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.CheMsgUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.ConvertLanguageUtil;
import com.lantabex.vot.ut.MediaUtil;
import com.lantabex.vot.ut.RecordUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.ut.decoration.LinearLayoutColorDivider;
import com.lantabex.vot.wit.dialog.AskGiftDg;
import com.lantabex.vot.wit.dialog.ImageDg;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.yangp.ypwaveview.YPWaveView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@Route(path = "/activity/ChatActivity")
public class ChatAty extends BaseAty implements IView {

    /**
     * Static, so it can be read without an instance; initView sets it to the peer id of the chat
     * screen most recently initialised.
     */
    public static String currentUserId;

    @Autowired
    public String userName;

    @Autowired
    public String userId;

    @Autowired
    public String photoUrl;

    /**
     * initView reads remark from this without a null check, so the launcher has to supply it
     * through injection or the "userInfo" extra.
     */
    @Autowired
    public UserInfo userInfo;

    @BindView(R.id.top_bar)
    public QMUITopBar mTopBar;

    @BindView(R.id.rcy_msg)
    public RecyclerView mRecycleView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Recording overlay, shown and hidden by onMessage codes 3 and 4, with its tip text set by
     * code 5.
     */
    @BindView(R.id.voice_send)
    public VoSdV mVoiceSending;

    @BindView(R.id.chat_input_panel)
    public ChItLt mInputPanel;

    @BindView(R.id.aty_chat_water)
    public YPWaveView mWaveView;

    @BindView(R.id.aty_chat_gift)
    public ImageView mIvGift;

    @BindView(R.id.aty_chat_bg)
    public ImageView bgIv;

    /**
     * Used for the gift-total request and the translation download; only injection assigns it.
     */
    @Autowired
    public NetService netService;

    /**
     * Null until initView passes the sign-in check or onResume creates it; most onMessage branches
     * use it without a check.
     */
    public TalkPresenter talkPresenter;
    public LinearLayoutManager layoutManager;
    public HXCommonAdapter<BaseMsgInfo> adapter;
    /**
     * Same list instance the adapter renders, so every mutation here needs a matching notify call
     * or the view and data disagree.
     */
    public List<BaseMsgInfo> messageList = new LinkedList<>();

    public RecordUtil audioRecorder = new RecordUtil();
    /**
     * Set by onMessage code 5 while recording and read, then reset to false, by code 4.
     */
    public boolean isVoiceCancelled;
    /**
     * Rebuilt by showMessagePopup on each long press of one's own message.
     */
    public QMUIListPopup actionPopup;
    /**
     * Raised in onResume and cleared in onPause; an incoming gift request opens its dialog only
     * while this is true.
     */
    public boolean isResumed = false;
    /**
     * Signed-in user, read in initView; it stays null when nobody is signed in.
     */
    public UserInfo selfInfo;

    @SuppressWarnings("unused")
    @Subscriber(tag = "imOnClick")
    private void imOnClick(Object[] object) {
        BaseMsgInfo msgInfo = (BaseMsgInfo) object[0];
        View view = (View) object[1];
        switch (msgInfo.getChatMessageBean().msgType) {
            case "image":
                ArrayList<BaseMsgInfo> imageVideoMessages = getImageVideoMessages();
                int index = imageVideoMessages.indexOf(msgInfo);
                ImageDg.showImages(this, imageVideoMessages, index, 0);

                break;

            case "location":
                LocationInfo locationInfo = msgInfo.getChatMessageBean().messageBody.location;
                ARouter.getInstance().build("/activity/CheckLocationActivity")
                        .withDouble("latitude", locationInfo.latitude)
                        .withDouble("longitude", locationInfo.longitude).navigation();
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "imOnLongClick")
    private void imOnLongClick(Object[] object) {
        BaseMsgInfo msgInfo = (BaseMsgInfo) object[0];
        if (msgInfo.isSelf()) {
            ChatContentInfo messageBean = msgInfo.getChatMessageBean();
            showMessagePopup(msgInfo);
            View view = (View) object[1];
            switch (messageBean.msgType) {
                case "face":
                case "image":
                case "video":
                case "location":
                    actionPopup.setAnimStyle(3);
                    actionPopup.setPreferredDirection(0);
                    actionPopup.show(view);
                    break;
            }
        }
    }

    /**
     * Keeps list order, so the index of a message here is its position in the image viewer. For
     * example, [text, image A, video B] gives [A, B], and tapping B opens the viewer at index 1.
     */
    public final ArrayList<BaseMsgInfo> getImageVideoMessages() {
        ArrayList<BaseMsgInfo> list = new ArrayList<>();
        for (BaseMsgInfo info : messageList) {
            if (TextUtils.equals(info.getChatMessageBean().msgType, "image") ||
                    TextUtils.equals(info.getChatMessageBean().msgType, "video")) {
                list.add(info);
            }
        }
        return list;
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "removeMessage")
    private void removeMessage(String conversationId) {
        talkPresenter.clearLocalMessages();
        messageList.clear();
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "messageRemove")
    private void messageRemove(String id) {
        Iterator<BaseMsgInfo> iter = messageList.iterator();
        while (iter.hasNext()) {
            BaseMsgInfo entry = iter.next();
            if (TextUtils.equals(entry.getChatMessageBean().id, id)) {
                iter.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "withdraw_message")
    private void withdrawMessage(BaseMsgInfo bean) {
        TIMMessage msg = bean.getTIMMessage();
        talkPresenter.revokeMessage(msg);
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "giveReturnGift")
    private void giveReturnGift(GiftInfo giftInfo) {
        mInputPanel.switchMode(ChItLt.InputMode.GIFT);
        mInputPanel.setSendGiftDemand(giftInfo);
    }

    /**
     * Starts the purchase flow with code 2, the peer's uid and a source label, then closes the
     * dialog; returning false is the listener's result to the dialog library.
     */
    private boolean onBuyGiftClick(BaseDialog dialog, View view) {
        BuyUtil.getInstance().getBuyWay(2, bindUntilEvent(ActivityEvent.DESTROY), userInfo.uid, "聊天页-索要礼物-svip");
        dialog.g();
        return false;
    }

    /**
     * A count of zero or less returns without dismissing the request dialog. Otherwise the total
     * cost is price times count, e.g. price 10 and count 3 costs 30: gold 30 sends the gift, gold
     * 29 opens the low-balance dialog. Clearing demand makes the sent gift a real gift rather than
     * another request. The request dialog is dismissed in both branches.
     */
    private void handleGiftRequest(AskGiftDg dialog, GiftInfo availableGift) {
        if (availableGift.count <= 0) {
            return;
        }
        if (selfInfo.gold >= availableGift.price * availableGift.count) {
            availableGift.demand = false;
            talkPresenter.sendGift(getString(R.string.mes_gift), availableGift);
        } else {
            MessageDialog.V(this, R.string.warm_tip, R.string.action_money_insu, R.string.action_ok)
                    .S((dialog1, v) -> onBuyGiftClick(dialog1, v))
                    .R((dialog1, v) -> {
                        ARouter.getInstance().build("/activity/TaskMoneyActivity").navigation();
                        dialog1.g();
                        return false;
                    });
        }
        dialog.dismiss();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPartnerClick(View view) {
        if (userInfo != null) {
            SheetChatDg.showSheet(getSupportFragmentManager(), userInfo.uid);
        }
    }

    /**
     * Toggles the gift panel. When opening it, inputMode is reset to NONE so the switch starts
     * from NONE whatever mode was recorded last, and the null demand clears any preset left by
     * giveReturnGift.
     */
    private void onGiftButtonClick(View view) {
        if (mInputPanel.isPanelVisible()) {
            mInputPanel.switchMode(ChItLt.InputMode.NONE);
        } else {
            mInputPanel.inputMode = ChItLt.InputMode.NONE;
            mInputPanel.switchMode(ChItLt.InputMode.GIFT);
            mInputPanel.setSendGiftDemand(null);
        }
    }

    /**
     * Pull-down fetches older history. The anchor is the oldest shown message at index 0, or null
     * when the list is empty. The indicator is finished at once, and the batch arrives later
     * through onMessage code 15.
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh();
        talkPresenter.loadMessages(messageList.size() > 0 ? messageList.get(0).getTIMMessage() : null);
    }

    /**
     * A negative position means the last item, e.g. with 20 messages, -1 scrolls to 19. The null
     * check covers calls made after the views are gone.
     */
    public void scrollToPosition(int position) {
        if (mRecycleView == null) {
            return;
        }

        if (position < 0) {
            mRecycleView.t1(messageList.size() - 1);
        } else {
            mRecycleView.t1(position);
        }
    }

    /**
     * An empty batch changes nothing. When messages were already shown, it scrolls to the newest
     * of the inserted ones, just above the old first item. For example, 20 shown plus 15 older
     * gives 35 items and scrolls to 14. On a first load, with an empty list, it calls l1 with that
     * same index instead.
     */
    public void prependMessages(List<BaseMsgInfo> messages) {
        if (messages.isEmpty()) {
            return;
        }

        int count = messageList.size();
        messageList.addAll(0, messages);
        adapter.notifyItemRangeInserted(0, messages.size());
        if (count > 0) {
            scrollToPosition(messages.size() - 1);
        } else {
            mRecycleView.l1(messages.size() - 1);
        }
    }

    public void showToast(String message) {
        ToastUtils.showShortMessage(message);
    }

    /**
     * Shows total gift value between the two users as the wave's fill, tied to the activity until
     * DESTROY. With max 1000, a total of 1500 is clamped to 1000, a total of 300 shows 300 of
     * 1000, and a total of 0 hides the wave. The null check covers responses that arrive after the
     * views are gone.
     */
    public void refreshGiftTotal() {
        netService.getChatDetail(userInfo.uid, selfInfo.uid).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<JSONObject>() {
            @Override
            public void onNext(JSONObject json) {
                Integer max = json.getInteger("max");
                int total = Integer.parseInt(json.getString("totalprice"));
                if (mWaveView != null) {
                    if (total > max) {
                        mWaveView.setMax(max);
                        mWaveView.setProgress(max);
                        mWaveView.setVisibility(View.VISIBLE);
                    } else {
                        mWaveView.setMax(max);
                        mWaveView.setProgress(total);
                        mWaveView.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets the @Subscriber methods receive posts; talkPresenter and adapter
        // are null until set further down.
        EventBus.getDefault().register(this);

        Intent intent = this.getIntent();
        String intentName = intent.getStringExtra("userName");
        String intentId = intent.getStringExtra("userId");
        String intentUrl = intent.getStringExtra("photoUrl");
        Glide.with(this).load(R.drawable.bg_chat_gift).into(mIvGift);
        mWaveView.setVisibility(View.GONE);
        UserInfo intentUserInfo = intent.getParcelableExtra("userInfo");

        // An extra replaces the routed value only when non-empty, and "redShow" is posted with
        // false only when a user name came in.
        if (!TextUtils.isEmpty(intentName)) {
            userName = intentName;
            //进入聊天
            EventBus.getDefault().post(false, "redShow");
        }
        if (!TextUtils.isEmpty(intentId)) {
            userId = intentId;
        }
        if (!TextUtils.isEmpty(intentUrl)) {
            photoUrl = intentUrl;
        }
        if (intentUserInfo != null) {
            userInfo = intentUserInfo;
        }
        currentUserId = userId;

        RxViewUtil.debounceClickListener(mTopBar.addLeftImageButton(R.drawable.icon_back_bule, R.id.iv_top_icon), v -> onBackClick(v));

        // With a remark the title is remark(nickname), e.g. remark "Ann" and nickname "ann88" give
        // "Ann(ann88)"; otherwise it falls back to userName.
        String uName = !TextUtils.isEmpty(userInfo.remark) ? userInfo.remark + "(" + userInfo.nickname + ")" : userName;

        TextView tvTitle = mTopBar.setTitle(ConvertLanguageUtil.getInstance().transitionContent(uName));
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(getResources().getColor(R.color.college_item_name));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the peer's profile with userId as read when tapped.
                ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity").withString("userId", userId).navigation();
            }
        });

        mTopBar.addRightImageButton(R.drawable.ic_topbar_info_blue, R.id.iv_top_icon).setOnClickListener(v -> onPartnerClick(v));

        // Without a signed-in user this returns early, leaving talkPresenter, the input panel and the
        // adapter uninitialised.
        if ((selfInfo = UserUtil.getInstance().getUserBean()) == null) {
            return;
        }

        RxViewUtil.debounceClickListener(mIvGift, v -> onGiftButtonClick(v));

        // The presenter is built before the input panel because init hands it to the panel.
        talkPresenter = new TalkPresenter(this, this, this, userName, userInfo, "聊天页");
        mInputPanel.init(this, 1, getSupportFragmentManager(), talkPresenter, userId, bindUntilEvent(ActivityEvent.DESTROY));

        // Load-more is switched off; the pull-down refresh gesture is what loads older messages
        // here.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> onLoadMore(refreshlayout));

        layoutManager = LayoutManagerUtil.getLinearLayoutManager(this);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new LinearLayoutColorDivider(this, R.color.lineColor, R.dimen.d1, 1));

        // The adapter wraps messageList itself, which is why list changes elsewhere are paired
        // with notify calls.
        adapter = new HXCommonAdapter<>(messageList, new ChatItemSupplier(this, userInfo, bindUntilEvent(ActivityEvent.DESTROY)));
        mRecycleView.setAdapter(adapter);

        // Called after selfInfo is known, because the request needs its uid.
        refreshGiftTotal();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).j0(R.id.ll_top_bar).statusBarDarkFont(true).keyboardEnable(true).init();
    }

    @Override
    public IPresenter createPresenter() {
        // No framework presenter; talkPresenter is created and held by this activity instead.
        return null;
    }

    public int getItemCount() {
        // Uses the adapter, which is null when initView returned early.
        return adapter.getItemCount();
    }

    /**
     * Builds a popup with one withdraw item. Pressing it withdraws the message when vipgrade is
     * above 1 or the user counts as special, and otherwise offers membership. Inside this method
     * the local ArrayAdapter named adapter hides the message adapter field.
     */
    public final void showMessagePopup(BaseMsgInfo b) {
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.mes_withdraw));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.popup_list_item, data);

        actionPopup = new QMUIListPopup(this, 2, adapter);
        actionPopup.create(QMUIDisplayHelper.dp2px(this, 200), QMUIDisplayHelper.dp2px(this, 200),
                (parent, view, pos, id) -> {
                    if (pos == 0) {
                        if (selfInfo.vipgrade > 1 || ComUtil.getInstance().isSpecial(selfInfo)) {
                            // 撤回
                            withdrawMessage(b);
                        } else {
                            // 开通会员
                            showWithdrawDialog();
                        }
                        actionPopup.dismiss();
                    }
                });
    }

    /**
     * Confirming starts the purchase flow with code 1, the user's own uid and a withdraw-specific
     * source label, then closes the dialog.
     */
    public final void showWithdrawDialog() {
        MessageDialog.W(this, R.string.warm_tip, R.string.need_svip_tip, R.string.txt_ok, R.string.cancel)
                .S(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        BuyUtil.getInstance().getBuyWay(1, bindUntilEvent(ActivityEvent.DESTROY), selfInfo.uid, "聊天页-撤回功能-svip");
                        baseDialog.g();
                        return false;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101) {
            Log.i("CJT", "picture");
            String imagePath = data.getStringExtra("path");
            talkPresenter.uploadMedia(imagePath, "", "1", 0);
        }
        if (resultCode == 102) {
            Log.i("CJT", "video");
            String videoUrl = data.getStringExtra("path");
            String imageUrl = data.getStringExtra("url");

            // The "url" extra goes in the first slot and the "path" extra in the second, which is
            // the reverse of the picture branch, where the path goes first.
            talkPresenter.uploadMedia(imageUrl, videoUrl, "3", 0);
        }
        if (resultCode == 103) {
            ToastUtils.showShortResId(R.string.capture_failed);
        }
        if (requestCode == 106) {
            mInputPanel.setStartedBoolean(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open panel and only leaves the screen when none is visible.
        if (mInputPanel.isPanelVisible()) {
            mInputPanel.hidePanels();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selfInfo != null && userInfo != null) {
            // Posts the two uids combined into one value, and only when both users are known.
            EventBus.getDefault().post(selfInfo.uid + userInfo.uid, "conversation_read_refresh");
        }
        if (this.talkPresenter != null) {
            this.talkPresenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the flag stops later gift-request dialogs from appearing while the screen is in
        // the background.
        isResumed = false;
        MediaUtil.getInstance().stop();

        if (talkPresenter != null) {
            talkPresenter.markRead();

            // Empty input saves a null draft, which drops any stored one; otherwise the text is
            // saved as a text message for onMessage code 14 to restore.
            if (TextUtils.isEmpty(mInputPanel.getText())) {
                talkPresenter.saveDraft(null);
            } else {
                TIMMessage draft = talkPresenter.buildTextMessage(mInputPanel.getText().toString());
                talkPresenter.saveDraft(draft);
            }
        }

        RefreshEvent.getInstance().onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Covers the case where talkPresenter was never created or initView returned early.
        if (talkPresenter == null) {
            talkPresenter = new TalkPresenter(this, this, this, userName, userInfo, "聊天页");
        }
    }

    @OnTouch(R.id.rcy_msg)
    public boolean onTouch(View v, MotionEvent event) {
        mInputPanel.switchMode(ChItLt.InputMode.NONE);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a panel is open, the touch only closes it and is consumed; otherwise it is handled
        // normally.
        if (mInputPanel.isPanelVisible()) {
            mInputPanel.hidePanels();
        } else {
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void onMessage(MVPMessage m) {
        switch (m.what) {
            case 13:
                MsgContInfo cardLinkInfo = (MsgContInfo) m.obj;
                mInputPanel.switchMode(ChItLt.InputMode.GIFT);
                mInputPanel.selectGiftFromMessage(cardLinkInfo, 1);
                break;
            case 11:
                TIMMessageLocator msgLocator = (TIMMessageLocator) m.obj;

                // Refreshes the whole list once for each entry whose message matches the locator.
                for (BaseMsgInfo msgInfo : messageList) {
                    if (msgInfo.getTIMMessage().checkEquals(msgLocator)) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 10:
                TIMMessage message = (TIMMessage) m.obj;
                long id = message.getMsgUniqueId();
                int pos = 0;
                // pos counts every entry, so it stays equal to the adapter position, and each
                // entry with that unique id is redrawn.
                for (BaseMsgInfo msgInfo : messageList) {
                    TIMMessage msg = msgInfo.getTIMMessage();
                    if (msg.getMsgUniqueId() == id) {
                        adapter.notifyItemChanged(pos);
                    }
                    pos++;
                }
                break;
            case 15:
                List<BaseMsgInfo> messages = (List<BaseMsgInfo>) m.obj;
                prependMessages(messages);
                break;
            case 1:
                // Trimmed input that is empty shows a toast and clears the field without sending.
                String content = mInputPanel.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortResId(R.string.edit_content_empty);
                    mInputPanel.setText("");
                    break;
                } else {
                    PrivilegeInfo priInfo = UserUtil.getInstance().getPrivilege();
                    if (priInfo != null && priInfo.tuijian == 1) {
                        content = ConvertLanguageUtil.getInstance().changeComplex(content);
                    }
                    // 屏蔽关键词过滤
                    String spec_letter = CheMsgUtil.getInstance().getFiltration(content);
                    String tag_msg = content;
                    // String.replace masks every occurrence of the matched word, e.g. "a bad bad
                    // b" with "bad" becomes "a *** *** b".
                    if (!TextUtils.isEmpty(spec_letter)) {
                        tag_msg = tag_msg.replace(spec_letter, "***");
                    }
                    // 替换字符
                    tag_msg = CheMsgUtil.getInstance().getFiltId(tag_msg);
                    // Type 0 sends without translating; types 1 to 5 pick a target language, and
                    // any other value keeps "en".
                    String f_lng = "en";
                    if (ComUtil.getInstance().isSpecial(selfInfo)) {
                        int type = SpUtils.getInt("languageTypes", 0);
                        if (type == 0) {
                            talkPresenter.sendText(tag_msg);
                        } else {
                            switch (type) {
                                case 1:
                                    f_lng = "zh-cn";
                                    break;
                                case 2:
                                    f_lng = "en";
                                    break;
                                case 3:
                                    f_lng = "ja";
                                    break;
                                case 4:
                                    f_lng = "ko";
                                    break;
                                case 5:
                                    f_lng = "es";
                                    break;
                            }
                            String translateUrl = ComUtil.getInstance().getTranslateUrl("auto", f_lng, tag_msg);
                            final String filtered = tag_msg;

                            // The send happens when the download returns, after the input has
                            // already been cleared below.
                            netService.downloadUrl(translateUrl).subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onNext(final Object json) {
                                    // The translated text is read from [0][0][0] of the nested
                                    // array. On any failure it logs, shows a toast and sends the
                                    // filtered text untranslated.
                                    try {
                                        JSONArray jsonArr1 = (JSONArray) json;
                                        JSONArray jsonArr2 = (JSONArray) jsonArr1.get(0);
                                        JSONArray jsonArr3 = jsonArr2.getJSONArray(0);
                                        String msg_body = jsonArr3.getString(0);
                                        talkPresenter.sendText(msg_body);
                                    } catch (Exception e) {
                                        LogUtils.error(e);
                                        ToastUtils.showShortResId(R.string.translate_ercode);
                                        talkPresenter.sendText(filtered);
                                    }
                                }
                            });
                        }
                    } else {
                        talkPresenter.sendText(tag_msg);
                    }
                }

                // Clears the input straight after a send is started, whether or not a translation
                // is still pending.
                if (mInputPanel != null) {
                    mInputPanel.setText("");
                }
                break;
            case 3:
                mVoiceSending.setVisibility(View.VISIBLE);
                mVoiceSending.startTimer();
                audioRecorder.startRecord();
                break;
            // 开始发送语音
            case 4:
                mVoiceSending.resetTimer();
                mVoiceSending.setVisibility(View.GONE);
                audioRecorder.stopRecording();

                // A cancelled recording deletes its file and resets the flag for the next one. A
                // recording with an interval under 1 shows a toast and is not sent. Otherwise the
                // file is uploaded with type "2" and its interval.
                if (isVoiceCancelled) {
                    isVoiceCancelled = false;

                    File file = new File(audioRecorder.getFilePath());
                    if (file.exists()) {
                        file.delete();
                    }
                } else if (audioRecorder.getTimeInterval() < 1) {
                    showToast(getString(R.string.mes_lenth_long));
                } else {
                    talkPresenter.uploadMedia(audioRecorder.getFilePath(), "", "2", audioRecorder.getTimeInterval());
                }

                break;
            // 准备取消语音发送
            case 5:
                // m.obj must be a Boolean here; true shows the release-to-cancel tip in red.
                isVoiceCancelled = (boolean) m.obj;

                if (isVoiceCancelled) {
                    mVoiceSending.setTipText(R.string.voice_loosen_to_cancel);
                    mVoiceSending.setTipColor(R.color.holo_red_dark);
                } else {
                    mVoiceSending.setTipText(R.string.voice_up_to_cancel);
                    mVoiceSending.setTipColor(R.color.text_color_deep_gray);
                }

                break;
            case 9:
                TIMMessage msg = (TIMMessage) m.obj;

                // A null message only forces a full redraw.
                if (msg == null) {
                    adapter.notifyDataSetChanged();
                } else {
                    BaseMsgInfo msgInfo = new ImMsgInfo(msg);

                    ChatContentInfo bean = msgInfo.getChatMessageBean();
                    if (bean == null) {
                        // A message without content returns from onMessage entirely, so nothing is
                        // added.
                        return;
                    }

                    // The first message is compared with null and each later one with the current
                    // last message, which decides whether setHasTime marks it with a time.
                    if (EmptyUtils.isEmpty(messageList)) {
                        msgInfo.setHasTime(null);
                    } else {
                        msgInfo.setHasTime(messageList.get(messageList.size() - 1).getTIMMessage());
                    }

                    messageList.add(msgInfo);
                    adapter.notifyItemInserted(messageList.size() - 1);
                    talkPresenter.markRead();
                    scrollToPosition(-1);

                    GiftInfo giftInfo = msgInfo.getChatMessageBean().messageBody.gift;

                    // A real gift plays an animation and refreshes the gift total. An incoming
                    // request opens the ask dialog only in the app's main process while the screen
                    // is resumed.
                    if (giftInfo != null && !giftInfo.demand) {
                        EventBus.getDefault().post(giftInfo, "show_svga_anim");
                        refreshGiftTotal();
                    }

                    if (!msgInfo.isSelf() && giftInfo != null && giftInfo.demand) {
                        if (TextUtils.equals("com.lantabex.vot", ProcessUtils.getProcessName()) && isResumed) {
                            final AskGiftDg dialog = new AskGiftDg();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("giftInfo", giftInfo);

                            dialog.setArguments(bundle);
                            dialog.show(getSupportFragmentManager(), "askGiftDialog");
                            dialog.setAskListener(availableGift ->
                                    handleGiftRequest(dialog, availableGift));
                        }
                    }
                }

                break;
            case 12:
                // adapter is null when initView returned before creating it.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 14:
                TIMMessageDraft draft = (TIMMessageDraft) m.obj;

                // Restores the saved draft only when its first element is text; other drafts are
                // left out of the input.
                if (EmptyUtils.isNotEmpty(draft.getElems()) && draft.getElems().get(0).getType() == TIMElemType.Text) {
                    TIMTextElem elem = (TIMTextElem) draft.getElems().get(0);
                    mInputPanel.setText(elem.getText());
                }

                break;
        }

    }
}
