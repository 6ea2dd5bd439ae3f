/*
 * Builds, once per process, an OkHttp client with timeouts, retry, three interceptors and a disk
 * cache. It then builds a Retrofit instance on that client with RxJava2 call adapters and Gson
 * conversion, and exposes the generated ApiService. getService creates the manager lazily, and the
 * constructor fills the static apiService as a side effect of initRetrofit.
 */
package com.fentavel.kindergarten.http;

import com.fentavel.kindergarten.common.AppConstants;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceManager {
    private static ApiService apiService;
    private static RetrofitServiceManager manager;

    private Retrofit retrofit;
    private OkHttpClient mOkHttpClient;

    private static final int DEFAULT_TIME_OUT = 5;//超时时间 5s
    private static final int DEFAULT_READ_TIME_OUT = 10;

    private RetrofitServiceManager() {
        // initOkHttp must run first, because initRetrofit passes mOkHttpClient to the Retrofit
        // builder.
        initOkHttp();
        initRetrofit();
    }

    /**
     * Synchronized so two threads can't both build clients. It checks apiService rather than
     * manager, so if construction throws, the field stays null and the next call tries again.
     */
    public static synchronized ApiService getService() {
        if (null == apiService) {
            manager = new RetrofitServiceManager();
        }
        return apiService;
    }

    private void initOkHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS)//连接超时时间
                .readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)//读操作超时时间
                .writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS)//写操作超时时间
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpLogInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new NetCacheInterceptor());
        setCacheFile(builder);
        mOkHttpClient = builder.build();
    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder().baseUrl(Api.getBaseUrl())
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    private void setCacheFile(OkHttpClient.Builder builder) {
        // 10485760 bytes is 10 × 1024 × 1024, the cache's maximum size under HTTP_CACHE_DIR.
        File baseDir = new File(AppConstants.HTTP_CACHE_DIR);
        // 10 MB
        Cache cache = new Cache(baseDir, 10485760);
        builder.cache(cache);
    }
}
