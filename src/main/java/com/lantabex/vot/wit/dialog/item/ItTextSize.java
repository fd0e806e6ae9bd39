package com.lantabex.vot.wit.dialog.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvavan.framework.adapter.item.SimpleItem;
import com.jalvavan.util.rx.RxViewUtil;
import com.lantabex.vot.R;

/**
 * Grid cell for one text size. The view tag holds the Integer that the dialog's click listener
 * reads.
 */
public class ItTextSize extends SimpleItem<Integer> {

    @BindView(R.id.mTvTextSize)
    public TextView mTvTextSize;

    public View.OnClickListener clickListener;

    public int selectedSize;

    public ItTextSize(View.OnClickListener itemClickListener, int s) {
        clickListener = itemClickListener;
        selectedSize = s;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_text_size;
    }

    @Override
    public void setViews() {
        super.setViews();
        RxViewUtil.setClickListener(view,clickListener);
    }

    @Override
    public void handleData(Integer data, int position) {
        view.setTag(data);
        mTvTextSize.setText(String.valueOf(data));
        // Recycled views keep their old background, so it is cleared before the highlight check.
        mTvTextSize.setBackground(null);
        // Unboxes data, so a null item would throw. Values compare as ints.
        if(data == selectedSize){
            mTvTextSize.setBackgroundResource(R.color.color_eeeeee);
        }
    }
}
