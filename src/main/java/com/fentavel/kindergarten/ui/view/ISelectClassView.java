/*
 * Two lists to display, babies and schools, each delivered through its own callback.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;

import java.util.List;

/**
 * Baby / school switch screen.
 */
public interface ISelectClassView extends ContextMvpView {

    void showBabies(List<BabyBean> list);

    void showSchools(List<SchoolBean> list);
}
