/*
 * Loading helper for views; both static methods have empty bodies and do nothing.
 */
package com.fentavel.kindergarten.base;

/**
 * <br/>类描述:loading 显示 隐藏逻辑
 * <br/>功能详细描述:
 *
 */

public final class LoadingHelper {

    public static void showLoading(MvpView view) {
    }

    public static void hideLoading(MvpView view) {
    }

}
