/*
 * Shows the app's agreement screen, with a back button in the top bar and two links that each open
 * WebActivity with a different "type" extra. It uses no presenter.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class AgreementActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBar topBar;

    @BindView(R.id.privacyView)
    TextView privacyView;

    @BindView(R.id.agreementView)
    TextView agreementView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("APP协议");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> {
            finish();
        });
        // Privacy link: opens WebActivity with type 1.
        privacyView.setOnClickListener(view -> {
            Intent intent = new Intent(AgreementActivity.this,WebActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        });
        // Agreement link: opens WebActivity with type 2.
        agreementView.setOnClickListener(view -> {
            Intent intent = new Intent(AgreementActivity.this,WebActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);

        });
    }

    @Override
    public void initView() {

    }

    /**
     * Returning null means this screen has no presenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }
}
