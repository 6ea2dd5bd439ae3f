/*
 * Backs the class-album screen with three independent requests, each routed to its own observer:
 * uploading images, loading albums and loading classes. No order between them is enforced here,
 * and the only thing they share is the view held by the presenter.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.ui.view.ClassAlbumView;

import logging.core.Logger;

import java.util.List;

public class ClassAlbumPresenter extends BasePresenter<ClassAlbumView> {

    /**
     * classIds is a list, so one upload can target several classes.
     */
    public void uploadImages(List<Integer> classIds, List<String> path){
        subscribeResult(model.uploadImages(classIds,path),new UploadImagesObserver(this,view));
    }


    public void getClassAlbums(){
        subscribeResult(model.getClassAlbums(),new ClassAlbumObserver(this,view));
    }

    public  void getClasses(){
        Logger.tag("ClassAlbumPresenter").debug("getClasses");
        subscribeResult(model.getClasses(),new ClassAlbumClassesObserver(this,view));
    }
}
