/*
 * Password recovery screen: the countdown view requests a verification code for the entered phone,
 * and the confirm button sends the phone, the new password and the code to
 * ForgetPwdPresenter.forgetPwd. Both actions check the input locally first and show a toast
 * instead of calling the presenter when a check fails. onResetSuccess only shows a toast and
 * leaves the screen open.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.ForgetPwdPresenter;
import com.fentavel.kindergarten.core.view.ForgetPwdView;
import com.fentavel.kindergarten.utils.PhoneValidator;
import com.fentavel.kindergarten.widget.CountdownView;

import logging.core.Logger;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView {
  @BindView(R.id.top_bar) QMUITopBar topBar;
  @BindView(R.id.phone_text) EditText phoneView;
  @BindView(R.id.code_text) EditText codeView;
  @BindView(R.id.pwd_text2) EditText pwdView;
  @BindView(R.id.count_down_view) CountdownView countdownView;
  @BindView(R.id.confirm_btn) TextView confirmView;

  @Override protected int getLayoutId() {
    return R.layout.activity_forgetpwd;
  }

  @Override protected ForgetPwdPresenter createPresenter() {
    return new ForgetPwdPresenter();
  }

  @Override protected void initData() {
    super.initData();
    topBar.setTitle("找回密码");
    topBar.addLeftImageButton(R.mipmap.left_arrow, R.id.topbar_left_button).setOnClickListener(view -> {
      finish();
    });
    // The countdown starts only after a non-empty phone passes PhoneValidator and the send request
    // has gone out; every failed check ends in the single showToast below instead.
    countdownView.setOnClickListener(view -> {
      String errorStr;
      if (phoneView.getText().toString().isEmpty()) {
        errorStr = "请输入手机号";
      } else if (!PhoneValidator.isValid(phoneView.getText())) {
        errorStr = "请输入正确的手机号";
      } else {
        Logger.tag("RegisterPresenter").debug("发送验证码");
        presenter.sendCode(phoneView.getText().toString());
        countdownView.start();
        return;
      }
      showToast(errorStr);
    });
    // The checks run in order and stop at the first failure, so an empty code is reported before a
    // short password, and the phone format is checked last.
    confirmView.setOnClickListener(view -> {
      if (phoneView.getText().toString().isEmpty()) {
        showToast("请填写手机号");
        return;
      }
      if (codeView.getText().toString().isEmpty()) {
        showToast("请填写验证码");
        return;
      }
      // Length is counted in chars: "12345" (5) is refused and "123456" passes.
      if (pwdView.getText().toString().length() < 6) {
        showToast("密码不可小于6位");
        return;
      }
      if (pwdView.getText().toString().isEmpty()) {
        showToast("请填写密码");
        return;
      }
      if (!PhoneValidator.isValid(phoneView.getText())) {
        showToast("请输入正确的手机号");
        return;
      }
      // The arguments go in the order phone, password, code.
      presenter.forgetPwd(phoneView.getText().toString(), pwdView.getText().toString(),
                          codeView.getText().toString());
    });
  }

  @Override public void initView() {

  }

  @Override public void onSendCodeSuccess() {

  }

  @Override public void onCodeSendFailed() {

  }

  @Override public void onResetSuccess() {
    showToast("找回密码成功");
  }
}
