package com.fentavel.kindergarten.http;

public class Api {
    public static String getBaseUrl(){
        // The trailing slash is needed so Retrofit resolves the relative endpoint paths under
        // /api/.
        return "https://app.api.kindergarten.example/api/";//正式服务器
    }

    public static String getBaseChatUrl(){
        // A bare host, with no scheme or path, unlike getBaseUrl.
        return "203.0.113.10";//聊天室服务器
    }
}
