/*
 * Contract between a presenter and its view: attach to start, detach to release.
 */
package com.fentavel.kindergarten.base;

/**
 * <br/>类描述:
 * <br/>功能详细描述:
 *
 */

public interface MvpPresenter<T extends MvpView> {

    void attachView(T view);

    void detachView();
}
