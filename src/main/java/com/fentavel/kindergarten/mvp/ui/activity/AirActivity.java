package com.fentavel.kindergarten.mvp.ui.activity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

/**
 * Screen that only sets up a title bar with a back button. createPresenter returns null.
 */
public class AirActivity  extends BaseActivity {
    @BindView(2131296309)
    QMUITopBar topBar;
    @Override
    protected int getLayoutId() {
        return 2131492898;
    }

    @Override
    public void initView() {

    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.a("空气质量");
        topBar.a(2131624005, 2131296368).setOnClickListener(v -> {
            finish();
        });

    }
}
