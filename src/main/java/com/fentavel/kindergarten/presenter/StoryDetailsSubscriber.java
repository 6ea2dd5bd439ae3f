/*
 * Receives the raw story-details body, reads it fully into a string, logs it and hands it to the
 * view's showDetails.
 */
package com.fentavel.kindergarten.presenter;


import logging.core.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Implements Observer directly, so none of RxObserver's handling applies. On error the view, while
 * attached, shows RxObserver's generic network error text.
 */
class StoryDetailsSubscriber implements Observer<ResponseBody> {

    StoryDetailsSubscriber(StoryDetailsPresenter presenter) {
        this.presenter = presenter;
    }
    final StoryDetailsPresenter presenter;

        /**
         * The Disposable is not stored, so this subscriber cannot cancel the request.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ResponseBody body) {

            try {
                // string() reads the whole body at once, and an OkHttp body can be read this way
                // only once. A read IOException is printed, and the view then receives nothing.
                String s=    body.string();
                Logger.tag("StoryDetailsPresenter").debug("onNext--"+s);
                presenter.view.showDetails(s);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onError(Throwable e) {
            Logger.tag("StoryDetailsPresenter").debug("doError");
            if (presenter.view != null) presenter.view.showToast("网络连接错误");
        }

        @Override
        public void onComplete() {

        }
}
