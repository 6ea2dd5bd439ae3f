/*
 * Two outcomes of a password change request reported to the screen.
 */
package com.fentavel.kindergarten.module.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Change-password screen.
 */
public interface ChangePwdView extends ContextMvpView {

    void onChangeSucceeded();

    void onChangeFailed();
}
