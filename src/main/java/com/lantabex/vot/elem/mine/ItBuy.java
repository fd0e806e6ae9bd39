/*
 * A recharge option card in a two-column grid. It shows the price and a days text, and marks
 * itself selected from RechargeInfo.isChecked. Clicks on the card go through a debounced wrapper
 * to the listener passed in, which can read the option from the view tag. initViews computes the
 * card width once, and each bindData resizes check_view from it.
 */
package com.lantabex.vot.elem.mine;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.UiUtil;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.mine.info.RechargeInfo;

public class ItBuy extends SimpleItem<RechargeInfo> {
    @BindView(R.id.itbuy_tv_money)
    public TextView mTvMoney;

    @BindView(R.id.itbuy_tv_days)
    public TextView mTvDays;

    @BindView(R.id.check_view)
    public View check_view;

    public int itemWidth;
    public View.OnClickListener clickListener;

    public ItBuy(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void initViews() {
        super.initViews();
        RxViewUtil.debounceClickListener(view,clickListener);
        // Screen width minus two 26dp margins, halved, minus 13dp. On a 1080px screen at density 3
        // that is (1080 - 156) / 2 - 39 = 423px.
        itemWidth = (UiUtil.getScreenWidth(ContextUtils.getContext()) - UiUtil.dip2px(ContextUtils.getContext(),26) * 2)/2 - UiUtil.dip2px(ContextUtils.getContext(),13);
    }

    @Override
    public void bindData(RechargeInfo info, int i) {
        view.setTag(info);

        // The check view is always half as tall as it is wide, for example 423 by 211 pixels,
        // since integer division drops the half pixel.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(itemWidth, itemWidth / 2);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = UiUtil.dip2px(ContextUtils.getContext(), 13);
        check_view.setLayoutParams(params);
        check_view.setSelected(info.isChecked);
        mTvMoney.setText(info.price + "");
        mTvDays.setText(String.format(ContextUtils.getContext().getString(R.string.balance_calculation), info.days + ""));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.itbuy;
    }
}
