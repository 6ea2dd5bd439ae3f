/*
 * Told only whether registration succeeded or failed; no data comes back.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;

/**
 * Register screen.
 */
public interface RegisterView extends ContextMvpView {

    void onRegisterSuccess();

    void onRegisterFailed();
}
