/*
 * showPrices gives the goods to choose from; startPay and startWxPay each receive the order string
 * of their pay channel.
 */
package com.fentavel.kindergarten.core.contract;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.PriceBean;

import java.util.List;

/**
 * Pay screen: prices, and the Alipay / WeChat order to start.
 */
public interface PayView extends ContextMvpView {

    void showPrices(List<PriceBean> list);

    void startPay(String url);

    void startWxPay(String json);
}
