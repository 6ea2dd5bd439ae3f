/*
 * Fetches story details by id through a Retrofit client built on each call, without going through
 * the model or subscribeResult. The request runs on the io scheduler, and the response body is
 * delivered on the Android main thread to StoryDetailsSubscriber.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.IStoryDetailsView;
import com.fentavel.kindergarten.http.Api;
import com.fentavel.kindergarten.http.ApiService;

import logging.core.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StoryDetailsPresenter extends BasePresenter<IStoryDetailsView> {
    public void getStoryDetails(int id){
        Logger.tag("StoryDetailsPresenter").debug("id"+"--"+id);
        // Dedicated client so the raw response body reaches the subscriber
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.getBaseUrl())
                .addConverterFactory( GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService retrofitService = retrofit.create(ApiService.class);
        // subscribeOn moves the request off the caller's thread, and observeOn makes the
        // subscriber's callbacks, which touch the view, run on the main thread.
        retrofitService.getStoryDetails(id).subscribeOn(Schedulers. io())
                .observeOn(AndroidSchedulers. mainThread())
                .subscribe(new StoryDetailsSubscriber(this));
    }
}
