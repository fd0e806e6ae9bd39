/*
 * Bottom-anchored, full-width action sheet for a conversation with one other user, whose id
 * arrives in the "userId" argument. initView shows the third item and the divider, sets the first
 * two labels and attaches debounced click handlers only when arguments exist, so without them no
 * action responds. A click opens the user's homepage through ARouter, deletes the stored
 * conversation messages and announces it on EventBus, starts a purchase flow through BuyUtil, or
 * just dismisses. The signed-in user is read once in initView and reused by the delete action.
 */
package com.lantabex.vot.elem.cht;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalvavan.framework.base.BaseMVPDialogFragment;
import com.jalvavan.framework.mvp.IPresenter;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.App;
import com.lantabex.vot.R;
import com.lantabex.vot.conn.provider.NetService;
import com.lantabex.vot.elem.cht.info.MsgContInfo;
import com.lantabex.vot.elem.cht.info.MsgContInfo_;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.UserUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.simple.eventbus.EventBus;

public class ImSheetFragmentDg extends BaseMVPDialogFragment implements View.OnClickListener {

    @BindView(R.id.item_one)
    public TextView mItemOne;
    @BindView(R.id.item_two)
    public TextView mItemTwo;
    @BindView(R.id.tv_dimiss)
    public TextView mTvDimiss;
    @BindView(R.id.item_three)
    public TextView mItemThree;
    @BindView(R.id.view_line)
    public View mViewLine;

    @Autowired
    public NetService netService;
    /**
     * Id of the other user, copied from the arguments; stays null when no arguments were passed.
     */
    public String userId;
    public UserInfo userInfo;
    public boolean isLoaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume so the dialog window sits at the bottom edge, spans the screen
        // width and wraps its content height.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mItemThree.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            userId = bundle.getString("userId");
            mItemOne.setText(requireContext().getString(R.string.personal_homepage));
            mItemTwo.setText(requireContext().getString(R.string.delet_session));
            RxViewUtil.debounceClickListener(mItemOne, this);
            RxViewUtil.debounceClickListener(mItemTwo, this);
            RxViewUtil.debounceClickListener(mItemThree, this);
            RxViewUtil.debounceClickListener(mTvDimiss, this);
            userInfo = UserUtil.getInstance().getUserBean();
        }
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_one:
                ARouter.getInstance().build("/activity/OtherPeopleHomePageActivity")
                        .withString("userId", userId)
                        .navigation();
                dismiss();
                break;
            case R.id.item_two:
                // Without a signed-in user there is no key to delete by, so the tap is ignored and
                // the sheet stays open.
                if (userInfo == null) return;
                // Removes every stored MsgContInfo whose answerId equals the user's uid followed
                // by the other user's id; for example uid "12" and userId "34" match "1234".
                App.getInstance().getBoxStore().boxFor(MsgContInfo.class).query().
                        equal(MsgContInfo_.answerId, userInfo.uid + userId)
                        .build().remove();
                //通过EventBus通知会话已删除
                EventBus.getDefault().post("", "removeMessage");
                dismiss();
                break;
            //买买买
            case R.id.item_three:
                // Unlike the other actions this one leaves the sheet open.
                BuyUtil.getInstance().getBuyWay(1, bindUntilEvent(FragmentEvent.DESTROY),
                        userId, "帮她成为会员");
                break;
            case R.id.tv_dimiss:
                dismiss();
                break;
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dialog_item, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, combined with the given theme.
        setStyle(2, R.style.DialogStyleSize);
    }
}
