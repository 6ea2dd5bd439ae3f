/*
 * One callback that delivers the server's answer to the version check to the main shell.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;

/**
 * Main shell: the update check.
 */
public interface MainView extends ContextMvpView {

    void onUpdateResult(UpdateBean bean);
}
