/*
 * Shows the water screen layout under a titled top bar whose back button finishes the activity; no
 * presenter is used, so createPresenter returns null.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class WaterActivity extends BaseActivity {
    @BindView(R.id.water_top_bar)
    QMUITopBar topBar;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_water;
    }

    @Override
    protected void initData() {
        // Runs the base setup first, then titles the bar and adds a back button that closes the
        // screen.
        super.initData();
        topBar.setTitle("直饮水检测");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener((view)->finish());
    }

    @Override
    public void initView() {

    }
}
