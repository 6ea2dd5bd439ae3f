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
     * handles its own result. type and payType are passed on unchanged.
     */
    public void createAliOrder(int type,int payType){
        Logger.tag("PayUtils").debug("doCreateAliOrder"+"--"+type+"--"+payType);
        subscribeResult(model.createOrder(type,payType),new PayCallbackObserver(this,view,true));
    }

    public void createWxOrder(int type,int payType){

            Logger.tag("PayUtils").debug("doCreateWxOrder"+"--"+type+"--"+payType);
            subscribeResult(model.createWxOrder(type,payType),new PayStatusObserver(this,view,true));


    }

}
