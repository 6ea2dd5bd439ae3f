package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Passes phone, code and access straight to model.resister, with needShowDialog true.
     */
    public void register(String phone,String code,int access){
        subscribeResult(model.resister(phone,code,access),new RegisterObserver(this,view,true));
    }

}
