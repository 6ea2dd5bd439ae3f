/*
 * Shows one story's HTML content. initData reads the "storyId" extra and asks the presenter for
 * the details only when an id was given. The presenter returns the HTML through showDetails, which
 * renders it in a WebView.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.IStoryDetailsView;
import com.fentavel.kindergarten.presenter.StoryDetailsPresenter;

import logging.core.Logger;

public class StoryDetailsActivity extends BaseActivity<StoryDetailsPresenter> implements IStoryDetailsView {

    @BindView(R.id.story_details__top_bar)
    QMUITopBar topBar;
    @BindView(R.id.webView)
    WebView webView;
    private int storyId;

    /**
     * 当前acitivity中布局对应的layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_story_details;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("故事详情");

        topBar.addLeftImageButton(R.drawable.ic_back,R.id.left).setOnClickListener(v -> finish());

        // Defaults to -1 when the extra is missing. In that case no request is made and the page
        // stays empty.
        storyId = getIntent().getIntExtra("storyId",-1);
        if(storyId!=-1) presenter.getStoryDetails(storyId);

        // JavaScript is enabled before the presenter's answer can arrive, so scripts in the story
        // HTML run when it loads.
        webView.getSettings().setJavaScriptEnabled(true);
    }



    /**
     * @param details 详情
     */
    @Override
    public void showDetails(String details) {
        Logger.tag("StoryDetailsActivity").debug("details--"+details);

        // The HTML string is loaded directly with about:blank as its base URL, so relative links
        // in it do not resolve against any server.
        webView.loadDataWithBaseURL("about:blank", details, "text/html", "UTF-8",null);
    }

    /**
     * 创建presenter
     *
     * @return 当前activity中的presenter
     */
    @Override
    protected StoryDetailsPresenter createPresenter() {
        return new StoryDetailsPresenter();
    }
}
