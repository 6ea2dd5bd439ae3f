/*
 * Receives one int through onSelected; each implementation decides what the value means.
 */
package com.fentavel.kindergarten.utils;

/**
 * 回调，用于传递一个整型值
 */
public interface IntCallback {
    void onSelected(int value);
}
