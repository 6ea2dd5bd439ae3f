/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.fentavel.kindergarten.http;

/**
 * 网络错误
 */
public class HostServiceException extends Exception {
    public HostServiceException(String message){
        super(message);
    }
}
