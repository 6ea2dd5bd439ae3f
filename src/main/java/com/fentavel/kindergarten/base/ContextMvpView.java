package com.fentavel.kindergarten.base;

import android.content.Context;

/**
 * <br/>类描述:
 * <br/>功能详细描述:
 *
 */

public interface ContextMvpView extends MvpView {

    /**
     * BaseActivity is abstract, so its subclasses must provide initView; getContext is the activity.
     */
    void initView();

    Context getContext();

}
