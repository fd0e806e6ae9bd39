package com.lantabex.vot.elem.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantabex.vot.R;
import com.lantabex.vot.elem.main.bs.BaseAty;

/**
 * 网页：标题和地址由 title、url 传入
 */
@Route(path = "/activity/Html5Activity")
public class H5Aty extends BaseAty {
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.aty_h5;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText(getIntent().getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
