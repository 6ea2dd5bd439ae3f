/*
 * Runs the verification-code step for a phone number. initData reads the phone and type extras,
 * asks the presenter to send a code to that phone and starts the countdown. The verify and resend
 * buttons both go to handleClick. Resend only works while the countdown is stopped, so no second
 * code can be requested during the wait. The presenter answers through the view callbacks, and
 * gotoRegister forwards the same phone and type to RegisterActivity.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.contract.ISecurityCodeView;
import com.fentavel.kindergarten.presenter.CodePresenter;
import com.fentavel.kindergarten.widget.CountdownView;

public class SecurityCodeActivity extends BaseActivity<CodePresenter> implements ISecurityCodeView {
    @BindView(R.id.code_view)
    VerifyEditText codeView;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    /**
     * Copied from the launching intent in initData and sent on unchanged by gotoRegister.
     */
    private String phone;
    /**
     * Holds -1 when the launching intent carries no "type" extra.
     */
    private int type;



    /**
     *
     * @return 当前acitivity中布局对应的layout
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_code;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    /**
     * 创建presenter
     *
     * @return 当前activity中的presenter
     */
    @Override
    protected CodePresenter createPresenter() {
        return new CodePresenter();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        super.initData();
        // The back arrow only closes this screen; no result is returned to the caller.
        topBar.addLeftImageButton(R.drawable.ic_back,R.id.left).setOnClickListener(view -> finish());
        Intent intent = getIntent();
        type = intent.getIntExtra("type",-1);
        phone = intent.getStringExtra("phone");
        // A code is requested as soon as the screen opens, before the user presses anything, and
        // the countdown starts together with it.
        presenter.sendCode(phone);

        // The countdown shows bare numbers with no time unit and starts from empty text.
        countdownView.setShowTimeUnit(false);
        countdownView.setText("");
        countdownView.start();
    }
    /**
     * 验证码已发送
     */
    @Override
    public void onCodeSent() {

    }

    @OnClick({R.id.btn_verify,R.id.btn_resend})
    public void handleClick(View view){
       switch (view.getId()){
           case R.id.btn_verify:
               // The code goes to the presenter only when codeView.isInputComplete() returns true; otherwise the
               // user is prompted to enter it.
               if( codeView.isInputComplete()){
                   // 校验验证码
                   presenter.verifyCode(phone,codeView.getContent());
               }else {
                  showToast("请输入验证码");
               }
               break;
           case R.id.btn_resend:
               // While the countdown is running the user only gets a wait toast and no request
               // goes out. Once it has stopped, it is restarted first and then a new code is
               // requested, which locks resend again for a full countdown.
               if(!countdownView.isRunning()){
                   countdownView.start();
                   presenter.sendCode(phone);
               }else {
                  showToast("请等待");
               }
               break;
           default:
               break;
       }
    }


    @Override
    public void onCodeError() {

    }

    /**
     * Hands the verified phone and the original type to the registration screen; this activity
     * stays on the back stack.
     */
    @Override
    public void gotoRegister() {
        Intent intent = new Intent(this,RegisterActivity.class);
        intent.putExtra("phone",this.phone);
        intent.putExtra("type",this.type);
        startActivity(intent);
    }

    @Override
    public void onVerifyFail() {

    }
}
