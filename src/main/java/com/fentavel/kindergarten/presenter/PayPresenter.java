package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.contract.PayView;

import logging.core.Logger;

public class PayPresenter extends BasePresenter<PayView> {

    /**
     * Fetches the price; PriceObserver receives the result.
     */
    public void getPrice(){
        Logger.tag("PayPresenter").debug("getPrice");
        subscribeResult(model.getPrice(),new PriceObserver(this,view));

    }

    /**
     * The Ali and Wx orders use different model calls and different observers, so each flow
     * handles its own result. devicePassId and priceId are passed on unchanged.
     */
    public void createAliOrder(int devicePassId,int priceId){
        Logger.tag("PayUtils").debug("doCreateAliOrder"+"--"+devicePassId+"--"+priceId);
        subscribeResult(model.createOrder(devicePassId,priceId),new AliOrderObserver(this,view,true));
    }

    public void createWxOrder(int devicePassId,int priceId){

            Logger.tag("PayUtils").debug("doCreateWxOrder"+"--"+devicePassId+"--"+priceId);
            subscribeResult(model.createWxOrder(devicePassId,priceId),new WxOrderObserver(this,view,true));


    }

}
