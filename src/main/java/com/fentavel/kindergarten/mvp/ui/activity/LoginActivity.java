/*
 * Collects a phone number, a password and a login role, validates them locally, and only then asks
 * LoginPresenter to log in. getPhone, getPassword and getType expose the input through LoginView.
 * onLoginSuccess opens MainActivity and closes this screen. The three role rows share one
 * UserTypeSelector, which keeps their icons mutually exclusive and records the role id. The
 * agreement checkbox must be ticked before any request is sent.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.LoginPresenter;
import com.fentavel.kindergarten.core.view.LoginView;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.utils.PhoneValidator;

import logging.core.Logger;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.et_phone)
    EditText phoneView;

    @BindView(R.id.et_pwd)
    EditText pwdView;

    @BindView(R.id.ll_president)
    LinearLayout presidentLayout;

    @BindView(R.id.ll_parent)
    LinearLayout parentLayout;

    @BindView(R.id.ll_teacher)
    LinearLayout teacherLayout;

    @BindView(R.id.img_president)
    ImageView presidentType;

    @BindView(R.id.img_parent)
    ImageView parentType;

    @BindView(R.id.img_teacher)
    ImageView teacherType;

    @BindView(R.id.checkbox)
    CheckBox checkBox;

    @BindView(R.id.txt_service)
    TextView serviceView;

    @BindView(R.id.text2)
    TextView privacyView;

    // -1 means no role selected yet
    private int selectedUserType = -1;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        UserTypeSelector selector = new UserTypeSelector();
        parentLayout.setOnClickListener(selector);
        presidentLayout.setOnClickListener(selector);
        teacherLayout.setOnClickListener(selector);
        // Both agreement links open WebActivity and differ only in the "type" extra: 2 for the
        // service text, 1 for privacy.
        serviceView.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        });
        privacyView.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });
        // Returning users get the agreement box pre-ticked. On a first login it keeps its layout
        // state, so the user must tick it.
        boolean isFirst = UserManager.getInstance().isFirstLogin(getContext());

        if(!isFirst) checkBox.setChecked(true);
    }

    @Override
    public void initView() {
        Logger.tag("LoginActivity").debug("网络请求失败");
    }


    /**
     * Handles taps on login, register and forgot-password. Each tap arrives through a debounced
     * listener.
     */
    @OnClick({R.id.btn_login, R.id.txt_register, R.id.txt_forget_pwd})
    public void btnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login:
                String message;
                // Checks run in this order and only the first failure is shown: empty phone,
                // invalid mobile number, empty password, wrong length, no role, unticked
                // agreement. For example, a valid phone with a 5-character password stops at the
                // length check, so a missing role is not reported yet.
                if(getPhone().isEmpty()) {
                    message = "请输入手机号";
                }else if(!PhoneValidator.isMobileNumber(getPhone())) {
                    message = "请输入正确的手机号";
                }else if(getPassword().isEmpty()) {
                    message = "请输入密码";
                }else if(getPassword().length() < 6 | getPassword().length() > 16 ) {
                    message = "请输入正确格式的密码";
                }else if(getType() == -1) {
                    message = "请选择登录身份";
                }else {

                    if(checkBox.isChecked()) {
                        // Returns at once so that no toast follows a request that was actually
                        // sent.
                        presenter.login();
                        return;
                    }else {
                        message = "请阅读隐私政策与服务协议";
                    }
                }
                showToast(message);
                return;

            case R.id.txt_register:
                intent = new Intent(this, VerifyPhoneActivity.class);
                startActivity(intent);
                break;

            case R.id.txt_forget_pwd:
                intent = new Intent(this, ForgetPwdActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }


    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    public int getType() {
        return selectedUserType;
    }

    @Override
    public String getPhone() {
        return phoneView.getText().toString();
    }

    @Override
    public String getPassword() {
        return pwdView.getText().toString();
    }

    @Override
    public void onLoginSuccess(User user) {
        Logger.tag("LoginActivity").debug("LoginView.login");

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Selects like a radio group: the tapped row's icon is selected, the other two are cleared,
     * and the matching role id is stored for getType.
     */
    private class UserTypeSelector implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_president:
                    presidentType.setSelected(true);
                    parentType.setSelected(false);
                    teacherType.setSelected(false);
                    selectedUserType = 4;
                    break;

                case R.id.ll_parent:
                    presidentType.setSelected(false);
                    parentType.setSelected(true);
                    teacherType.setSelected(false);
                    selectedUserType = 3;
                    break;

                case R.id.ll_teacher:
                    presidentType.setSelected(false);
                    parentType.setSelected(false);
                    teacherType.setSelected(true);
                    selectedUserType = 5;
                    break;

                default:
                    break;
            }
        }
    }
}
