/*
 * Final registration step: takes the phone number and a type from the launch intent, checks that
 * the password is 6 to 18 characters, and passes all three to the presenter. On success it opens
 * MainActivity, closes every tracked SecurityCodeActivity, VerifyPhoneActivity and LoginActivity,
 * then finishes itself.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.RegisterView;
import com.fentavel.kindergarten.presenter.RegisterPresenter;
import com.fentavel.kindergarten.common.ActivityTracker;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.btn_register)
    Button registerBtn;
    @BindView(R.id.et_pwd)
    EditText pwdView;
    @BindView(R.id.ctl_toolbar)
    QMUITopBar topBar;

    /**
     * -1 is both the default here and the getIntExtra fallback, so a launch without a "type" extra
     * sends -1 to the presenter.
     */
    private int type = -1;
    /**
     * Null when the intent carries no "phone" extra; it goes to the presenter unchecked.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initData() {
        super.initData();
        topBar.addLeftImageButton(R.mipmap.ic_left, R.id.topbar_back).setOnClickListener(view -> finish());

        Intent intent = getIntent();
        type = intent.getIntExtra("type", -1);
        phone = intent.getStringExtra("phone");
        registerBtn.setOnClickListener(view -> register());
    }

    public void register() {
        // Empty input is checked first so that it gets its own prompt instead of the length
        // message.
        if (pwdView.getText().toString().isEmpty()) {
            showToast("请输入密码");
            return;
        }
        // Both bounds are inclusive: 6 and 18 characters pass, while 5 and 19 fail. Nothing is
        // trimmed, so spaces count toward the length.
        boolean tooShort = pwdView.getText().toString().length() < 6;
        boolean tooLong = pwdView.getText().toString().length() > 18;
        // The non-short-circuit | gives the same result as || here, because both flags are already
        // computed.
        if (tooShort | tooLong) {
            showToast("请输入6到18位的密码");
            return;
        }
        presenter.register(phone, pwdView.getText().toString(), type);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onRegisterFailed() {

    }

    @Override
    public void onRegisterSuccess() {
        // MainActivity is started before the earlier screens and this one are finished.
        startActivity(new Intent(this, MainActivity.class));
        ActivityTracker.getInstance().finishActivitiesOf(SecurityCodeActivity.class);
        ActivityTracker.getInstance().finishActivitiesOf(VerifyPhoneActivity.class);
        ActivityTracker.getInstance().finishActivitiesOf(LoginActivity.class);
        finish();
    }
}
