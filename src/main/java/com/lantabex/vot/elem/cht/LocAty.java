package com.lantabex.vot.elem.cht;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalvavan.util.UiUtil;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseAty;

/**
 * 查看聊天中发来的位置：显示传入的经纬度
 */
@Route(path = "/activity/CheckLocationActivity")
public class LocAty extends BaseAty {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(UiUtil.dp2px(24), 0, UiUtil.dp2px(24), 0);

        TextView title = new TextView(this);
        title.setText(R.string.entry_location_title);
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiUtil.dp2px(48)));

        root.addView(line(getString(R.string.entry_latitude, String.valueOf(getIntent().getDoubleExtra("latitude", 0)))));
        root.addView(line(getString(R.string.entry_longitude, String.valueOf(getIntent().getDoubleExtra("longitude", 0)))));
        setContentView(root);
    }

    private TextView line(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(16);
        view.setPadding(0, UiUtil.dp2px(8), 0, 0);
        return view;
    }
}
