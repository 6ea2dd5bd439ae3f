/*
 * Checks a phone number for the given type. PhoneVerifyObserver then moves the view on or reports
 * the failure.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.contract.VerifyPhoneView;

public class PhonePresenter extends BasePresenter<VerifyPhoneView> {
    public void verifyPhone(String phone, int type) {
        subscribeResult(model.verifyPhone(phone, type), new PhoneVerifyObserver(this, view));
    }
}
