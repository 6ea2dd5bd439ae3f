/*
 * Keeps a single eagerly created instance; the private constructor stops any other code from
 * creating another.
 */
package com.dratelor.ivbaby.jni;

/**
 * 传给底层用于回调的容器
 */
public class CallbackHolder {

    private static CallbackHolder instance = new CallbackHolder();

    private CallbackHolder() {
    }

}
