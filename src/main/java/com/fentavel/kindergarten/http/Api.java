/*
 * Returns the API base URL and the chat host, each read from a system property with a built-in
 * default.
 */
package com.fentavel.kindergarten.http;

public class Api {
    public static String getBaseUrl(){
        return System.getProperty("kindergarten.api.url", "https://app.api.kindergarten.example/api/");//正式服务器
    }

    public static String getBaseChatUrl(){
        return System.getProperty("kindergarten.chat.host", "203.0.113.10");//聊天室服务器
    }
}
