/*
 * Backs the school and baby selection screen: it lists schools and babies and switches the current
 * one by id, with each request using its own observer. No state is kept between calls, and ids go
 * to the model as given.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.ISelectClassView;

import logging.core.Logger;

public class SelectPresenter extends BasePresenter<ISelectClassView> {
    public void getSchool(){
        subscribeResult(model.getSchool(),new SchoolsObserver(this,view));
    }
    public void changeSchool(int id){ Logger.tag("SelectPresenter").debug("changeSchool");
        subscribeResult(model.changeSchool(id),new ChangeSchoolObserver(this,view));
    }
    public void getBabyList(){
        subscribeResult(model.getBabyList(),new BabyListObserver(this,view));
    }
    public void changeBaby(int id){
        subscribeResult(model.changeBaby(id),new ChangeBabyObserver(this,view));
    }
}
