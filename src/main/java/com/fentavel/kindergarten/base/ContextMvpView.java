package com.fentavel.kindergarten.base;

import android.content.Context;

/**
 * <br/>类描述:
 * <br/>功能详细描述:
 *
 */

public interface ContextMvpView extends MvpView {

    /**
     * BaseActivity is abstract, so its subclasses must provide initView and getContext.
     */
    void initView();

    Context getContext();

}
