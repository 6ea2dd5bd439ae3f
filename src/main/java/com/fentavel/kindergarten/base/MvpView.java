package com.fentavel.kindergarten.base;

import android.support.annotation.NonNull;

/**
 * <br/>类描述:所有View必须实现的接口
 * <br/>功能详细描述:
 *
 */

public interface MvpView {

    /**
     * 显示提示
     *
     * @param message 吐司内容
     */
    void showToast(@NonNull String message);

    /**
     * 加载loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();


}
