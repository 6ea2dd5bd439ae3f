package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.feature.view.AlbumView2;

import java.util.List;

public class MyPicturePresenter extends BasePresenter<AlbumView2> {

    public void loadMyPicture(int childId) {
        subscribeResult(apiService.getMyPicture(childId), new MyPictureObserver(this, view));
    }


    /**
     * Sends both lists in one request, unchanged. Success and failure each reach the view through
     * MyPictureUploadObserver.
     */
    public void uploadImages(List<Integer> childIds, List<String> images_base64) {
        subscribeResult(apiService.uploadImages(childIds, images_base64), new
                MyPictureUploadObserver(this, view));
    }

    public void loadClasses() {
        subscribeResult(apiService.getClasses(), new ClassListObserver3(this, view));
    }

}
