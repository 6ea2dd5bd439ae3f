package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * Passes phone, pwd and type straight to model.register, with needShowDialog true.
     */
    public void register(String phone,String pwd,int type){
        subscribeResult(model.register(phone,pwd,type),new RegisterObserver(this,view,true));
    }

}
