/*
 * Outcomes the sign-up presenter reports on the SMS code step: code sent or not, then verify
 * passed (go to register) or failed.
 */
package com.fentavel.kindergarten.contract;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * SMS code screen of the sign-up.
 */
public interface ISecurityCodeView extends ContextMvpView {

    void onCodeSent();

    void onCodeError();

    void gotoRegister();

    void onVerifyFail();
}
