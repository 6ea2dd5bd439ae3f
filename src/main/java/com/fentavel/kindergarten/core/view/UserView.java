/*
 * Callbacks for the user tab: a new avatar URL, the current student and the update result;
 * getViewContext gives the presenter a context.
 */
package com.fentavel.kindergarten.core.view;

import android.content.Context;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.UpdateBean;
import com.fentavel.kindergarten.mvp.model.bean.User;

/**
 * User tab: avatars and the update check.
 */
public interface UserView extends ContextMvpView {

    Context getViewContext();

    void showAvatar(String url);

    void showStudent(User.StudentBean studentBean);

    void showUpdate(UpdateBean updateBean);
}
