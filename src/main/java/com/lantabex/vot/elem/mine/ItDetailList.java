/*
 * Renders one account history entry from an OrderInfo. info.type, and for type 4 also info.status,
 * decide the label, the sign, colour and size of the amount, and whether the status line and the
 * gift icon show. Types 3 and 5 and every unlisted type add money with a plus sign. Types 4 and 6
 * draw money with a minus sign. The row only sets its tag and has no click listener of its own,
 * and mIvLeft is bound but never changed here.
 */
package com.lantabex.vot.elem.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.imageloader.HXImageLoader;
import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.TimeUtils;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.mine.info.OrderInfo;
import com.lantabex.vot.wit.MsImV;

public class ItDetailList extends SimpleItem<OrderInfo> {

    /**
     * 类型
     */
    @BindView(R.id.idlv_itdglv_type)
    public TextView mTvType;

    /**
     * 礼物图片
     */
    @BindView(R.id.idlv_itdglv_iv_gift)
    public MsImV mIvGift;

    /**
     * 礼物数量
     */
    @BindView(R.id.idlv_tv_gift_show)
    public TextView mTvGiftCount;

    /**
     * 时间
     */
    @BindView(R.id.idlv_itdglv_time)
    public TextView mTvTime;

    /**
     * 状态
     */
    @BindView(R.id.idlv_itdglv_status)
    public TextView mTvStatus;

    /**
     * 金额
     */
    @BindView(R.id.idlv_itdglv_money)
    public TextView mTvMoneyCount;

    /**
     * 左边icon
     */
    @BindView(R.id.idlv_itdglv_iv_left)
    public ImageView mIvLeft;

    @Override
    public void bindData(OrderInfo info, int i) {
        view.setTag(info);
        // The gift views are hidden first, so on a reused view only a type 3 row shows them.
        mIvGift.setVisibility(View.GONE);
        mTvGiftCount.setVisibility(View.GONE);
        // info.time is read as seconds and scaled by 1000 to milliseconds, so "1000" gives
        // 1000000. A null or non-numeric string throws from parseLong.
        mTvTime.setText(TimeUtils.formatTime(Long.parseLong(info.time) * 1000));
        if (info.type == 3) {//消费
            mTvType.setText(String.format(ContextUtils.getContext().getString(R.string.txt_interaction_send), info.nickname));
            mIvGift.setVisibility(View.VISIBLE);
            mTvGiftCount.setVisibility(View.VISIBLE);
            // The gift icon is requested at 16 by 18 dp in pixels, and the count shows as x
            // followed by the number, for example x5.
            HXImageLoader.loadImage(mIvGift, info.gift_img, UiUtil.dp2px(16), UiUtil.dp2px(18));
            mTvGiftCount.setText(String.format("x%s", info.count));

            mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.yellow));
            mTvMoneyCount.setText(String.format("+%s", info.add_money));
            mTvMoneyCount.setTextSize(14);

            mTvStatus.setVisibility(View.GONE);
        } else if (info.type == 4) {//提现
            mTvType.setText(R.string.txt_words_of_cash_withdrawal);

            // Statuses other than 1, 2 and 3 set only the type label. Status 1 is the only branch
            // that makes the amount visible.
            if (info.status == 1) {
                mTvMoneyCount.setVisibility(View.VISIBLE);
                mTvStatus.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.lightblue));
                mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.tab_color));

                mTvMoneyCount.setText(String.format("-%s", info.draw_money));
                mTvMoneyCount.setTextSize(12);
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(R.string.txt_put_in_review);

            } else if (info.status == 2) {
                mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.green_light));
                mTvMoneyCount.setText(String.format("-%s", info.draw_money));
                mTvMoneyCount.setTextSize(14);
                mTvStatus.setVisibility(View.GONE);

            } else if (info.status == 3) {
                // Status 3 shows the status line in red with the failure text and keeps the amount
                // at the smaller 12sp, like status 1.
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.red_light));
                mTvStatus.setTextSize(14);
                mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.tab_color));
                mTvMoneyCount.setText(String.format("-%s", info.draw_money));
                mTvMoneyCount.setTextSize(12);
                mTvStatus.setText(R.string.txt_excute_fail);

            }


        } else if (info.type == 5) {
            // Type 5 is styled like a recharge, with a plus sign and a yellow amount, but has its
            // own label.
            mTvType.setText(R.string.balance_of_foreign_exchange);

            mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.yellow));
            mTvMoneyCount.setText(String.format("+%s", info.add_money));
            mTvMoneyCount.setTextSize(14);
            mTvStatus.setVisibility(View.GONE);
        } else if (info.type == 6) {//提现
            mTvType.setText(R.string.txt_cash_withdrawal);

            mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.green_light));
            mTvMoneyCount.setText(String.format("-%s", info.draw_money));
            mTvMoneyCount.setTextSize(14);
            mTvStatus.setVisibility(View.GONE);
        } else {//充值
            // Every type not handled above lands here, unexpected values included, and is shown as
            // a recharge.
            mTvType.setText(R.string.press_charge);

            mTvMoneyCount.setTextColor(ContextCompat.getColor(ContextUtils.getContext(), R.color.yellow));
            mTvMoneyCount.setText(String.format("+%s", info.add_money));
            mTvMoneyCount.setTextSize(14);
            mTvStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_deatail_list;
    }
}
