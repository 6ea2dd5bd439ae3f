/*
 * Loads the classes for the create-album screen and submits a new album built from the name and
 * class id that the view supplies.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.CreateAlbumView;

public class AlbumPresenter extends BasePresenter<CreateAlbumView> {


    public void addAlbum(){
        // Only a null name blocks the request with a fixed toast; an empty name still reaches the
        // model.
        if(view.getAlbumName()==null){
            view.showToast("请填写相册名字");
            return;
        }
        subscribeResult(model.addAlbum(view.getAlbumName(),view.getClassId()),new AddAlbumObserver(this,view,true));
    }
    public  void getClasses(){
        subscribeResult(model.getClasses(),new AlbumClassesObserver(this,view));
    }

}
