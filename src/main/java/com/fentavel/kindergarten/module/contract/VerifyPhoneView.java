/*
 * Two outcomes of the phone check: go on to the SMS code step, or report failure.
 */
package com.fentavel.kindergarten.module.contract;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Phone check at the start of the sign-up.
 */
public interface VerifyPhoneView extends ContextMvpView {

    void navigateToSecurityCode();

    void onVerifyFail();
}
