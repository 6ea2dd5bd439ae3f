/*
 * Shows the air quality screen; the only wiring is the title and a back button that closes it.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class AirActivity  extends BaseActivity {
    @BindView(R.id.air_top_bar)
    QMUITopBar topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_air;
    }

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
        topBar.setTitle("空气质量");
        // The back button closes this screen.
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> {
            finish();
        });

    }
}
