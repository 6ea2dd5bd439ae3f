/*
 * Publishes a notice from a title, a description, the selected group ids and a path list, all
 * passed to the model unchanged, with needShowDialog set true.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.NoticeView;

import java.util.List;

public class PublishNoticePresenter extends BasePresenter<NoticeView> {

    public void publishNotice(String title,String desc,List<Integer> groupSelectedIds,List<String> path){
        subscribeResult(model.publishNotice(title,desc,groupSelectedIds,path),new PublishNoticeObserver(this,view,true));
    }


}
