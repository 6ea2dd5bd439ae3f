/*
 * OkHttp interceptor that times each call around chain.proceed and logs one debug line per
 * answered request.
 */
package com.fentavel.kindergarten.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's method and URL with the answer's status and time taken.
 */
public class HttpLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Dividing nanoTime by 1000000 truncates, e.g. 2900000 ns logs as 2 ms; if proceed throws,
        // nothing is logged.
        Log.d("Http", request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
