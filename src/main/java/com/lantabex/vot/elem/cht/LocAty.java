package com.lantabex.vot.elem.cht;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseAty;

/**
 * 查看聊天中发来的位置：显示传入的经纬度
 */
@Route(path = "/activity/CheckLocationActivity")
public class LocAty extends BaseAty {
    @BindView(R.id.tv_latitude)
    public TextView mTvLatitude;
    @BindView(R.id.tv_longitude)
    public TextView mTvLongitude;

    @Override
    public int getLayoutId() {
        return R.layout.aty_location;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvLatitude.setText(getString(R.string.entry_latitude, String.valueOf(getIntent().getDoubleExtra("latitude", 0))));
        mTvLongitude.setText(getString(R.string.entry_longitude, String.valueOf(getIntent().getDoubleExtra("longitude", 0))));
    }
}
