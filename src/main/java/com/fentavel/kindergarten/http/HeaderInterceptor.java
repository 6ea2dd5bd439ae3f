/*
 * OkHttp interceptor that, when a user is logged in, copies the outgoing request and adds token
 * and platform_type headers from the current user before sending it on.
 */
package com.fentavel.kindergarten.http;

import com.fentavel.kindergarten.common.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        // Logged-out requests go on unchanged.
        if (UserManager.getInstance().isLoggedIn()){
            request.addHeader("token", UserManager.getInstance().getUser().getToken());
            request.addHeader("platform_type", String.valueOf(UserManager.getInstance().getUser().getRole_id()));
        }

        return chain.proceed(request.build());
    }
}
