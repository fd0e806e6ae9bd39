/*
 * Bottom-anchored menu dialog for one other user, offering message deletion, report, and block or
 * unblock. showSheet opens it with only a userId. initView reads the arguments, labels the items,
 * hides items one and three and caches the signed-in user, and onClick runs the chosen action.
 * Deletion removes stored MsgContInfo records and posts "removeMessage", reporting opens a
 * ReportDg as a child dialog, and blocking calls NetService and publishes the new state as a
 * boolean under the EventBus tag "black".
 */
package com.lantabex.vot.elem.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.App;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo_;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.dialog.ReportDg;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

/**
 * @program: VOT
 * @description: 聊天页面出现的弹窗
 **/

@Route(path = "/fragment/SheetChatDialog")
public class SheetChatDg extends BaseDgFr implements View.OnClickListener {
    @BindView(R.id.itemOne)
    public TextView mItemOne;
    @BindView(R.id.itemTwo)
    public TextView mItemTwo;
    @BindView(R.id.itemThree)
    public TextView mItemThree;
    @BindView(R.id.tv_dimiss)
    public TextView mTvDimiss;
    @BindView(R.id.viewline)
    public View mViewLine;
    @Autowired
    public NetService netService;

    public String remark;  //对方位置过来的备注
    /**
     * A code of 1 means the other user is already blocked: blacklisted starts true and item three
     * gets txt_new_clear; a missing "code" argument reads as 0.
     */
    public int code;  //本人是否将对方加入了黑名单
    public UserInfo userInfo;
    public ReportDg reportDialog;
    public String userId;
    /**
     * Chooses the next item-three request: false sends blockUser, true sends removeBlacklist.
     */
    public boolean blacklisted = false;
    public static void showSheet(FragmentManager fragmentManager,String id) {
        //功能：显示弹出框
        SheetChatDg fragment = new SheetChatDg();
        Bundle data = new Bundle();
        // Only userId is passed, so after initView remark is null, code is 0 and blacklisted stays
        // false.
        data.putString("userId", id);
        fragment.setArguments(data);
        fragment.show(fragmentManager, "SheetFragmentDialog");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the window to the bottom edge at full width with height wrapping the content;
        // skipped if the dialog has no window.
        Window win = getDialog().getWindow();
        if (win != null) {
            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            win.setAttributes(params);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments the method stops here: no labels, no click listeners, and userInfo
        // stays null.
        if (bundle == null) {
            return;
        }
        mItemThree.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        userId = bundle.getString("userId");
        remark = bundle.getString("remark");
        code = bundle.getInt("code");
        mItemOne.setText(requireContext().getString(R.string.remark));
        mItemTwo.setText(R.string.report);
        if (code == 1) {  //表明对方在聊天室已经被自己拉黑了
            mItemThree.setText(R.string.txt_new_clear);
            blacklisted = true;
        } else {
            mItemThree.setText(R.string.DisBlacklisted);
        }
        // Both were labelled and item three was made visible above, but they end hidden; of the
        // three items only item two can still show.
        mItemOne.setVisibility(View.GONE);
        mItemThree.setVisibility(View.GONE);
        RxViewUtil.debounceClickListener(mItemOne, this);
        RxViewUtil.debounceClickListener(mItemTwo, this);
        RxViewUtil.debounceClickListener(mItemThree, this);
        RxViewUtil.debounceClickListener(mTvDimiss, this);
        // Cached once; delete, report and block clicks return early while it is null, and dismiss
        // does not check it.
        userInfo = UserUtil.getInstance().getUserBean();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemOne:
                if (userInfo == null) {
                    return;
                }
                // Removes every stored MsgContInfo whose answerId is the current uid followed by
                // userId, e.g. uid "12" and userId "34" match answerId "1234".
                App.getInstance().getBoxStore().boxFor(MsgContInfo.class).query().equal(MsgContInfo_.answerId, userInfo.uid + userId).build()
                        .remove();
                // The tag carries the event; the payload is an empty string.
                EventBus.getDefault().post("", "removeMessage");
                dismiss();
                break;
            case R.id.itemTwo:
                if (userInfo == null) {
                    return;
                }
                // A new ReportDg for each click, kept so onActivityResult can forward results to
                // it; it lives in this dialog's child fragment manager.
                reportDialog = new ReportDg();
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                reportDialog.setArguments(bundle);
                reportDialog.show(getChildFragmentManager(), "ReportDialogFragment");
                break;
            case R.id.itemThree:
                if (userInfo == null) {
                    return;
                }
                // The request is sent and the label changes at once, before any reply; only onNext
                // updates the local list, posts on "black" and dismisses.
                if (!blacklisted) {
                    // Binding to DESTROY ends the subscription if the dialog is destroyed first,
                    // so the callbacks are not delivered after that.
                    netService.blockUser(userId)
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onNext(Object response) {
                                    ComUtil.getInstance().addBlackList(userId);
                                    EventBus.getDefault().post(true, "black"); //拉黑
                                    dismiss();
                                }
                            });
                    mItemThree.setText(R.string.txt_new_clear);
                } else {
                    netService.removeBlacklist(userId)
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(new BaseObserver<Object>() {
                                @Override
                                public void onNext(Object response) {
                                    ComUtil.getInstance().deleteBlackList(userId);
                                    EventBus.getDefault().post(false, "black"); //将人从黑名单删除
                                    dismiss();
                                }
                            });
                    mItemThree.setText(R.string.DisBlacklisted);
                }
                // Flipped right after sending, without waiting for the reply, so a second tap
                // before the response sends the opposite request.
                blacklisted = !blacklisted;
                break;
            case R.id.tv_dimiss:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the report dialog from the latest item-two click.
        reportDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }
}
