/*
 * Sends and checks a security code for an account. Each call subscribes the model's result to an
 * observer that reports to ISecurityCodeView.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.contract.ISecurityCodeView;

public class CodePresenter extends BasePresenter<ISecurityCodeView> {
    public void sendCode(String account) {
        subscribeResult(model.sendCode(account), new CodeSendObserver(this, view));
    }

    public void verifyCode(String account, String code) {
        // The account and the code are forwarded unchanged.
        subscribeResult(model.verifyCode(account, code), new CodeVerifyObserver(this, view));
    }
}
