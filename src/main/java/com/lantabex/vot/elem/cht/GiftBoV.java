/*
 * Lets the user pick a gift from a paged grid, set a quantity and either send it or request it.
 * setupPager builds the pager, the page dots and the starting selection; it must run before clicks
 * or setSelectGift, because they read the pager, the list and the selection. configure or
 * setSendOrDemand choose the button's mode. Sending checks the user's gold against price times
 * count, passes the gift to the presenter and lowers the shown balance, or opens a dialog when
 * gold is short. Requesting skips the gold check and posts a vanishGift event.
 */
package com.lantabex.vot.elem.cht;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalvavan.util.ActivityUtils;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.cht.info.GiftInfo;
import com.lantabex.vot.elem.cht.info.KeyboardInfo;
import com.lantabex.vot.info.UserInfo;
import com.lantabex.vot.ut.BuyUtil;
import com.lantabex.vot.ut.ComUtil;
import com.lantabex.vot.ut.UserUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

import org.simple.eventbus.EventBus;

public class GiftBoV extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.frag_gift_pager)
    public ViewPager mFragGiftPager;
    @BindView(R.id.send)
    public Button mSend;
    public CommonPagerAdapter pagerAdapter;
    public List<KeyboardInfo> gifts;

    @BindView(R.id.act_live_gift_pad)
    public LinearLayout mActLiveGiftPad;
    @BindView(R.id.rl_key_board)
    public RelativeLayout mRlKeyBoard;
    @BindView(R.id.indicator)
    public QMUITabSegment mIndicator;
    @BindView(R.id.tv_subtract)
    public TextView mTvSubtract;
    @BindView(R.id.tv_count)
    public TextView mTvCount;
    @BindView(R.id.add)
    public TextView mAdd;
    @BindView(R.id.tv_gold_count)
    public TextView mTvGoldCount;
    @BindView(R.id.tv_bug)
    public TextView mTvBug;

    public TalkPresenter sender;
    public GiftInfo selectedGift;
    /**
     * The minus button keeps this at 1 or more, and it goes back to 1 whenever a new gift is
     * picked.
     */
    public int count = 1;

    public GiftBoV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftBoV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(getContext(), R.layout.layout_chat_gift, this);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);

        // Each of these views sends its clicks to onClick, which switches on the view id.
        RxViewUtil.debounceClickListener(mSend, this);
        RxViewUtil.debounceClickListener(mTvBug, this);
        RxViewUtil.debounceClickListener(mRlKeyBoard, this);
        mAdd.setOnClickListener(this);
        mTvSubtract.setOnClickListener(this);
    }

    /**
     * Adds one dot tab per page, all drawn with the same drawable, then links the segment to the
     * pager so the current page drives the selected tab.
     */
    public final void setupIndicator(int count) {
        mIndicator.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.grayNormal));
        mIndicator.setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.grayDark));
        mIndicator.setMode(0);
        mIndicator.setIndicatorPosition(false);
        mIndicator.setHasIndicator(false);
        for (int i = 0; i < count; i++) {
           mIndicator.addTab(new QMUITabSegment.Tab(
                    ContextCompat.getDrawable(getContext(), R.drawable.shape_point_selected),
                    ContextCompat.getDrawable(getContext(), R.drawable.shape_point_selected),
                    "", true));
        }
        mIndicator.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
        mIndicator.setupWithViewPager(mFragGiftPager, false);
    }


    public void setupPager(int dataCount, int spanCount, List<KeyboardInfo> list, OnCommonSelectedListener faceListener, String source, ObservableTransformer buyTransformer) {
        this.source = source;
        this.buyTransformer = buyTransformer;
        gifts = list;
        // dataCount is the number of gifts per page and spanCount the number of columns on each
        // page.
        pagerAdapter = new CommonPagerAdapter(getContext(), dataCount, spanCount);
        pagerAdapter.setItems(list);
        mFragGiftPager.setAdapter(pagerAdapter);

        // Every entry is cast to GiftInfo, so the list must hold only gifts. The last entry
        // flagged as selected becomes the starting selection.
        for (int i = 0; i < gifts.size(); i++) {
            GiftInfo gift = (GiftInfo) gifts.get(i);
            if (gift.is_selected)
                selectedGift = gift;
        }

        // The pager has already updated the flags; this only records the pick and resets the
        // quantity to 1.
        pagerAdapter.setListener(new OnCommonSelectedListener() {
            @Override
            public void onSelect(KeyboardInfo entity, int category) {
                if (entity instanceof GiftInfo) {
                    selectedGift = (GiftInfo) entity;
                    count = 1;
                    mTvCount.setText(String.valueOf(count));
                }
            }
        });

        UserInfo user = UserUtil.getInstance().getUserBean();
        // With no logged-in user, the balance text and the page dots are left unset.
        if (user == null) return;
        mTvGoldCount.setText(String.valueOf(user.gold));

        setupIndicator(pagerAdapter.getCount());
    }

    public void configure(TalkPresenter sender, int sendType) {
        this.sender = sender;
        this.sendType = sendType;
        // sendType 1 means send; any other value makes the button request the gift.
        if (sendType == 1) mSend.setText(R.string.send);
        else mSend.setText(R.string.request);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Keeps the quantity at 1 or above: from 1 the decrement gives 0, and both the count
            // and the text go back to 1.
            case R.id.tv_subtract:
                count--;
                mTvCount.setText(count + "");
                if (count <= 1) {
                    count = 1;
                    mTvCount.setText("1");
                }
                break;
            case R.id.add:
                count++;
                mTvCount.setText(count + "");
                break;
            case R.id.tv_bug:
                UserInfo info = UserUtil.getInstance().getUserBean();
                if (info == null) return;
                // Passes the user's uid and the transformer from setupPager to BuyUtil; with no
                // user it does nothing.
                BuyUtil.getInstance().getBuyWay(2, buyTransformer, info.uid, "\u793c\u7269\u5f39\u7a97-\u70b9\u51fb\u8d2d\u4e70");
                break;
            case R.id.send:
                // Sending or requesting needs a selected gift. selectedGift stays null if none was
                // flagged or chosen.
                if (selectedGift == null) return;
                if (sendType == 1) {
                    UserInfo user = UserUtil.getInstance().getUserBean();
                    if (user == null) return;
                    if (count <= 0) return;
                    // For example, price 10 and count 3 need at least 30 gold. Users for whom
                    // ComUtil.isSpecial returns true pass whatever their balance.
                    if (user.gold >= selectedGift.price * count || ComUtil.getInstance().isSpecial(user)) {
                        // Count and demand are written onto the shared gift object, so the
                        // presenter reads them from it.
                        selectedGift.count = count;
                        selectedGift.demand = false;
                        sender.sendGift(getContext().getString(R.string.lbl_gift_sent), selectedGift);

                        // Only the shown balance drops here; user.gold itself is not changed in
                        // this code.
                        mTvGoldCount.setText(String.valueOf(user.gold - selectedGift.price * count));
                    } else {
                        // Not enough gold: the dialog's two button handlers lead to the BuyUtil
                        // purchase path and to the task activity route.
                        MessageDialog.show((AppCompatActivity) ActivityUtils.getTopActivity(), R.string.warm_tip, R.string.gold_not_enough, R.string.go_to_buy).S(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                BuyUtil.getInstance().getBuyWay(2, buyTransformer, user.uid, "\u793c\u7269\u5f39\u7a97--\u9001\u793c\u7269");
                                baseDialog.g();
                                return false;
                            }
                        }).R(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                ARouter.getInstance().build("/activity/TaskMoneyActivity").navigation();
                                baseDialog.g();
                                return false;
                            }
                        });
                    }
                } else {
                    // Requests skip the user and gold checks; the gift goes out flagged as a
                    // demand.
                    selectedGift.demand = true;
                    selectedGift.count = count;
                    sender.sendGift(getContext().getString(R.string.lbl_gift_sent), selectedGift);
                    EventBus.getDefault().post("","vanishGift");
                }

                break;
        }
    }


    public int sendType;

    /**
     * Flags the entry whose id matches and unflags all others, takes the passed gift's count for
     * the stepper, moves the pager to the page holding that gift, then rebuilds the pages.
     */
    public void setSelectGift(GiftInfo gift) {
        int position = 0;
        // A gift that is not in the list leaves nothing selected, so send does not take an earlier one.
        selectedGift = null;
        for (int i = 0; i < gifts.size(); i++) {
            GiftInfo info = (GiftInfo) gifts.get(i);
            if (TextUtils.equals(info.id, gift.id)) {
                info.is_selected = true;
                selectedGift = gift;
                position = i;
                count = selectedGift.count;
                mTvCount.setText(String.valueOf(count));
            } else {
                info.is_selected = false;
            }
        }
        // pages hold 8 gifts each
        int pageCount = (int) Math.ceil((position + 1) * 1.0 / 8);
        if (pageCount == 0)
            pageCount = 1;
        mFragGiftPager.setCurrentItem(pageCount - 1);
        // Rebuilding every page makes the new flags visible.
        pagerAdapter.notifyDataSetChanged();
    }

    public String source;
    /**
     * Set by setupPager and passed to BuyUtil on both purchase paths.
     */
    public ObservableTransformer buyTransformer;

    /**
     * Same button setup as configure, without changing the presenter.
     */
    public void setSendOrDemand(int sendType) {
        this.sendType = sendType;
        if (sendType == 1) mSend.setText(R.string.send);
        else mSend.setText(R.string.request);
    }

    /**
     * Sets only the presenter; it shares its name with the send-type overload.
     */
    public void setSendOrDemand(TalkPresenter sender) {
        this.sender = sender;
    }
}
