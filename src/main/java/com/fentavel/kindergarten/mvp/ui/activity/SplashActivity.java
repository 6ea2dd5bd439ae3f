/*
 * Entry screen that waits about two seconds and then decides where to go. On the very first open
 * it shows a privacy dialog whose agree button records consent. Whether from the timer or from
 * consent, the same three-way choice then opens the welcome, main or login screen and finishes the
 * splash. The timer subscription is kept so that onDestroy can stop it.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dratelor.ivbaby.util.DensityUtil;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.common.UserManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends BaseActivity {

    /**
     * Created in showPrivacyDialog and dismissed by the agree button before the splash finishes.
     */
    private Dialog dialog;

    /** The two-second wait, disposed when the splash is destroyed so a closed splash routes nowhere. */
    private Disposable timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // interval emits 0 and 1 one second apart, and take(2) completes after the second value.
        // So the completion callback runs about two seconds in. The mapped values (4 and 3) are
        // ignored, and so are errors.
        timer = Observable.interval(1,TimeUnit.SECONDS)
                .take(2).flatMap(aLong -> Observable.just(4-aLong.intValue()))
                .subscribe(integer -> {

                    }, throwable -> {

                    }, () -> {
                    // interval emits on an RxJava background scheduler, so the dialog is posted to
                    // the UI thread.
                    if(UserManager.getInstance().isFirstOpen(this)){
                        runOnUiThread(this::showPrivacyDialog);
                    }else {
                        // Routing order: a first login goes to WelcomeActivity; otherwise a
                        // logged-in user goes to MainActivity and everyone else to LoginActivity.
                        startActivity(UserManager.getInstance().isFirstLogin(getContext())?new Intent(this,WelcomeActivity.class):(UserManager.getInstance().isLoggedIn()?new Intent(this,MainActivity.class):new Intent(this,LoginActivity.class)));
                        finish();
                    }

                });
    }

    /**
     * Builds and shows the consent dialog. Only the agree button moves past it.
     */
    private void showPrivacyDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy,null);

        TextView contentView = view.findViewById(R.id.content_view);
        TextView privacyView = view.findViewById(R.id.privacy_view);
        TextView unAgreeView = view.findViewById(R.id.btn_un_agree);
        TextView agreeView = view.findViewById(R.id.btn_agree);
        String content = "您在使用星禾园产品服务前,请认真阅读并充分理解《用户协议》及《隐私政策》相关条款以便我们要收集您的个人信息。\n您点击\"拒绝”,将无法正常使用星禾园的产品服务;您点击\"同意\"，视为您同意《用户协议》及《隐私政策》全部内容";

        contentView.setText(content);

        // Refusing only shows a toast. The dialog stays open, and a touch outside it does not
        // close it.
        unAgreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("请认真阅读并同意《用户协议》及《隐私政策》");
            }
        });

        // Consent is recorded before routing, so later launches skip the dialog. The routing
        // repeats the same three-way choice as the timer path.
        agreeView.setOnClickListener(v -> {
            UserManager.getInstance().markFirstOpenDone(SplashActivity.this);
            startActivity(UserManager.getInstance().isFirstLogin(getContext())?new Intent(SplashActivity.this,WelcomeActivity.class):(UserManager.getInstance().isLoggedIn()?new Intent(SplashActivity.this,MainActivity.class):new Intent(SplashActivity.this,LoginActivity.class)));
            dialog.dismiss();
            finish();
        });

        // The span offsets count characters. 5 to 10 covers the first bracketed title without its
        // closing bracket, and 12 to 17 covers the second title the same way. Changing the text
        // means recounting these offsets.
        SpannableString spannableString = new SpannableString("请认真阅读《用户协议》及《隐私政策》");
        // Without LinkMovementMethod the clickable spans would not react to taps.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new SplashAgreementSpan(this), 5, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new SplashPrivacySpan(this), 12, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyView.setText(spannableString);

        dialog = new Dialog(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_transparent)));
        // The dialog is two thirds of the screen width: for example, a 1080 px wide screen gives
        // 720 px. Its height follows the content.
        lp.width = 2*DensityUtil.getScreenWidth()/3;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the pending timer so that a destroyed splash never routes or shows the dialog.
        // timer is set in initData, which is assumed to run before this.
        timer.dispose();
        super.onDestroy();
    }

    /**
     * Lets the UserManager calls use this activity as their Context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
