/*
 * Shows one image full screen with the status bar hidden. The URL from the "picUrl" extra is
 * loaded into the zoomable PhotoView, and the download icon hands the same URL to ImageSaver.
 * There is no presenter.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.utils.ImageSaver;
import com.fentavel.kindergarten.utils.image.ImageManager;
import com.fentavel.kindergarten.widget.photoview.PhotoView;

public class SingleImageActivity extends BaseActivity {

    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.download_view)
    ImageView downloadView;
    /**
     * Stays null when the launching intent has no "picUrl" extra.
     */
    String picUrl = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.hideStatusBar(getWindow());

        Intent intent = getIntent();
        picUrl = intent.getStringExtra("picUrl");

        // A missing or empty URL loads nothing and leaves the view blank. The download click below
        // is still registered and receives the same value.
        if (picUrl != null && !picUrl.isEmpty()) {
            ImageManager.getInstance().loadUrlInView(picUrl,photoView);
        }

        downloadView.setOnClickListener(view -> ImageSaver.save(this,picUrl));
    }
}
