/*
 * Holds an ApiService obtained from RetrofitServiceManager.getService() at construction and
 * exposes it through the public service field.
 */
package com.fentavel.kindergarten.base;

import com.fentavel.kindergarten.http.ApiService;
import com.fentavel.kindergarten.http.RetrofitServiceManager;

/**
 * <br/>类描述:构造我们定义的 ApiService
 * <br/>功能详细描述:
 *
 */

public class ApiServiceHolder {

    public ApiService service;

    public ApiServiceHolder() {
        service = RetrofitServiceManager.getService();
    }
}
