/*
 * Bottom-anchored menu dialog for one other user with remark editing, report, and block or unblock
 * actions. initView reads userId, remark and code from the arguments, hides item one, labels item
 * three by the block state and caches the signed-in user; onClick then dispatches on view id. A
 * new remark is not saved here but posted on EventBus under "mRemark". Reports go through a child
 * ReportDg, and block changes go through NetService and are posted as a boolean under "black".
 */
package com.lantabex.vot.elem.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.BaseObserver;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.main.bs.BaseDgFr;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.UserUtil;
import com.lantabex.vot.wit.dialog.ReportDg;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

/**
 * 类描述：聊天主界面，顶部的菜单弹窗
 */
@Route(path = "/fragment/SheetFragmentDialog")
public class SheetFragmentDg extends BaseDgFr implements View.OnClickListener {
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

    /**
     * Current remark from the arguments; an edited remark is posted only when it differs from this
     * value.
     */
    public String remark;
    public UserInfo userInfo;
    public ReportDg reportDialog;
    public String userId;
    /**
     * 1 means already blocked: blacklisted starts true and item three shows txt_new_clear; with no
     * "code" argument getInt returns 0.
     */
    public int code;
    /**
     * Picks the next item-three request: false blocks, true unblocks.
     */
    public boolean blacklisted = false;

    @Override
    public void onStart() {
        super.onStart();
        // Places the window at the bottom, stretched to full width, with height sized to its
        // content; nothing changes if there is no window.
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
        // Applied in onCreate because setStyle must come before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetStyle);
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // No arguments means no labels, no listeners and a null userInfo, so none of the items
        // react.
        if (bundle == null) {
            return;
        }
        mItemThree.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        userId = bundle.getString("userId");
        remark = bundle.getString("remark");
        code = bundle.getInt("code");
        mItemOne.setText(R.string.set_remark);
        // Item one gets its label but is hidden, so its remark editor only opens if the item is
        // made visible again.
        mItemOne.setVisibility(View.GONE);
        mItemTwo.setText(R.string.report);

        if (code == 1) {
            mItemThree.setText(R.string.txt_new_clear);
            blacklisted = true;
        } else {
            mItemThree.setText(R.string.DisBlacklisted);
        }
        RxViewUtil.debounceClickListener(mItemOne, this);
        RxViewUtil.debounceClickListener(mItemTwo, this);
        RxViewUtil.debounceClickListener(mItemThree, this);
        RxViewUtil.debounceClickListener(mTvDimiss, this);
        // Report and block return early while this is null; the remark item and dismiss don't
        // check it.
        userInfo = UserUtil.getInstance().getUserBean();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.itemOne:
                // The value of getActivity() must be an AppCompatActivity, or this cast throws.
                InputDialog.C0((AppCompatActivity) getActivity(),
                        R.string.change_remark, R.string.hint_input_remark,
                        R.string.txt_ok, R.string.txt_cancel)
                        .w0(new InputInfo().f(10))
                        .A0(new OnInputDialogButtonClickListener() {

                            @Override
                            public boolean a(BaseDialog baseDialog, View v, String inputStr) {
                                // Whitespace-only input does nothing. Otherwise the trimmed text
                                // is posted only if it differs from remark: with remark "Ann",
                                // input " Ann " posts nothing, and baseDialog.g() is called in
                                // both cases.
                                if (!TextUtils.isEmpty(inputStr.trim())) {
                                    if (!TextUtils.equals(remark, inputStr.trim())) {
                                        EventBus.getDefault().post(inputStr.trim(), "mRemark");
                                    }
                                    baseDialog.g();
                                }

                                // false is returned on every path, whatever the input.
                                return false;
                            }
                        });
                break;
            case R.id.itemTwo:
                if (userInfo == null) {
                    return;
                }
                // Fresh ReportDg for each click; the field keeps the latest one for
                // onActivityResult.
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
                // Label and flag switch as soon as the request is sent; the local list update, the
                // "black" post and the dismiss wait for onNext.
                if (!blacklisted) {
                    // Bound to DESTROY so no callback arrives after the dialog is destroyed.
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
                // Toggled before the reply arrives, so a second tap sends the opposite request.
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
        // Forwards to the report dialog created by the most recent item-two click, if there was one.
        if (reportDialog != null) {
            reportDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter; requests go straight through NetService.
        return null;
    }
}
