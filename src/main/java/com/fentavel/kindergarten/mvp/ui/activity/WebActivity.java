/*
 * Shows one of two fixed web pages, chosen by the int extra "type". Type 1 loads the privacy
 * policy page and type 2 the user agreement page, each with its own top bar title.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

/**
 * 用户协议，隐私政策
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays -1 when no type extra is given. In that case neither branch runs, so the web view
     * stays blank and no title is set.
     */
    private int pageType = -1;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        super.initData();
        pageType = getIntent().getIntExtra("type", -1);
        // The left button only finishes this activity, which returns to whatever screen started
        // it.
        topBar.addLeftImageButton(R.mipmap.back, R.id.btn_left).setOnClickListener(view -> finish());

        if (pageType == 1) {
            webView.loadUrl("http://kindergarten.example:10250/app/user/agreement");
            topBar.setTitle("隐私政策");
        }
        if (pageType == 2) {
            topBar.setTitle("用户协议");
            webView.loadUrl("http://kindergarten.example:10250/app/user/contarct");
        }
    }

    @Override
    public void initView() {

    }
}
