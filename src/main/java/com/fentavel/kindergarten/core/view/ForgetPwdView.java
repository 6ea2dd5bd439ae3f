/*
 * Three outcomes for the forgot-password flow: code sent, code not sent, and password reset done.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Forgot-password screen.
 */
public interface ForgetPwdView extends ContextMvpView {

    void onSendCodeSuccess();

    void onCodeSendFailed();

    void onResetSuccess();
}
