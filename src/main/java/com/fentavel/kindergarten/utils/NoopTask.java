/*
 * A Runnable whose run method does nothing when executed.
 */
package com.fentavel.kindergarten.utils;

final class NoopTask implements Runnable {
    @Override
    public void run() {
    }
}
