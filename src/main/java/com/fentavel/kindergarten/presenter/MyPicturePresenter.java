/*
 * Backs the my-pictures screen with three repository calls, each subscribed through
 * subscribeResult: the pictures for a class id, an image upload to a set of classes, and the class
 * list. Every call builds a new observer that holds this presenter and the view attached at that
 * moment.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.feature.view.MyPictureView;

import java.util.List;

public class MyPicturePresenter extends BasePresenter<MyPictureView> {

    public void loadMyPicture(int classId) {
        subscribeResult(repository.getMyPicture(classId), new MyPictureObserver(this, view));
    }


    /**
     * Sends both lists in one request, unchanged. Success and failure each reach the view through
     * MyPictureUploadObserver.
     */
    public void uploadImages(List<Integer> classIds, List<String> images) {
        subscribeResult(repository.uploadImages(classIds, images), new
                MyPictureUploadObserver(this, view));
    }

    public void loadClasses() {
        subscribeResult(repository.getClasses(), new MyPictureClassListObserver(this, view));
    }

}
