/*
 * Base RxJava observer for requests tied to a view: when isLoading is set, it shows the view's
 * loading indicator on subscribe and hides it on completion or error. Each item goes to the
 * subclass's doNext. An error first calls the view's initView, then shows a toast chosen by
 * exception type, then runs the doError hook. A null view skips every view call.
 */
package com.fentavel.kindergarten.http;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.fentavel.kindergarten.base.ContextMvpView;

import logging.core.Logger;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 抽象的观察者
 * 该类主要进行失败回调和显示加载Dialog与隐藏
 */
public abstract class RxObserver<T> implements Observer<T> {

    private Disposable disposable;
    private ContextMvpView mView;
    private boolean isLoading;

    public RxObserver(ContextMvpView view) {
        this(view, false);
    }

    public RxObserver(ContextMvpView mView, boolean isLoading) {
        this.mView = mView;
        this.isLoading = isLoading;
    }

    /**
     * Maps 500, 404, 403 and 307 to their own messages; any other status, e.g. 502, gets the
     * generic network connection error text.
     */
    private String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = "网络连接错误";
        }
        return msg;
    }

    private void responseError(Throwable e) {
        Logger.tag("Catch-Error").debug(e.getMessage());
        // The default is the exception's own message; the first matching type below replaces it,
        // and HostServiceException keeps its own message.
        String errorMsg = e.getMessage();
        if (e instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (e instanceof HostServiceException) {
            errorMsg = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (e instanceof HttpException) {
            errorMsg = convertStatusCode((HttpException) e);
        } else if (e instanceof JsonParseException
                || e instanceof ParseException
                || e instanceof JSONException
                || e instanceof JsonIOException) {
            errorMsg = "数据解析错误";
        }
        if (mView != null) mView.showToast(errorMsg);
    }

    /**
     * Empty hook that runs after the toast on every error; subclasses override it for extra
     * handling.
     */
    public void doError() {

    }

    public abstract void doNext(T t);

    @Override
    public void onComplete() {
        if (isLoading) {
            if (mView != null) mView.hideLoading();
        }
        // Uses the Disposable stored in onSubscribe, which the Observer contract calls before
        // onComplete.
        if (!disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void onError(Throwable e) {
        if (isLoading) {
            if (mView != null) mView.hideLoading();
        }
        if (mView != null) mView.initView();
        responseError(e);
        doError();
    }

    @Override
    public void onNext(T response) {
        doNext(response);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
        this.disposable = disposable;
        if (isLoading) {
            if (mView != null) mView.showLoading();
        }
    }
}
