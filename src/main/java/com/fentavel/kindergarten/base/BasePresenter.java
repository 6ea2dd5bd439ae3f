/*
 * Default presenter that holds a view reference between attach and detach and runs requests off
 * the main thread, delivering results on it.
 */
package com.fentavel.kindergarten.base;

import com.fentavel.kindergarten.data.repository.AppRepository;
import com.fentavel.kindergarten.http.RxUtil;
import com.fentavel.kindergarten.mvp.model.AppModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <br/>类描述:
 * <br/>功能详细描述:
 *
 */

public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

    public T view;

    protected AppModel model;

    /** The same AppModel as model, seen through its repository interface. */
    protected AppRepository repository;

    @Override
    public void detachView() {
        // Only the view is cleared; callbacks arriving after detach see view as null.
        this.view = null;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
        // Each attach makes a new AppModel, stored as both model and repository.
        this.repository = this.model = new AppModel();
    }

    protected void subscribeResult(Observable observable, Observer subscriber) {
        // handleResult is composed first, then the work runs on the io scheduler and results reach
        // the subscriber on the Android main thread.
        observable
            .compose(RxUtil.handleResult())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(subscriber);
    }


}
