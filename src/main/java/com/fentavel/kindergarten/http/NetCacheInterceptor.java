/*
 * Retries a failed GET once with FORCE_CACHE so a stored response can stand in while offline;
 * other methods and cache misses rethrow the original IOException.
 */
package com.fentavel.kindergarten.http;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the network fails, a GET is answered from the HTTP cache that RetrofitServiceManager sets
 * up, if it holds a copy; otherwise the failure goes on.
 */
public class NetCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);
        } catch (IOException e) {
            if (!"GET".equals(request.method())) throw e;
            // FORCE_CACHE makes OkHttp answer only from cache; with no usable copy it returns a
            // 504 without touching the network.
            Response cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build());
            if (cached.code() == 504) {
                // Closed before rethrowing so the unused 504 response releases its resources.
                cached.close();
                throw e;
            }
            return cached;
        }
    }
}
