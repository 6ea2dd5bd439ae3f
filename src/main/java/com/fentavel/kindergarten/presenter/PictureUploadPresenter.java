package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.view.AddPictureView;

import java.util.List;

public class PictureUploadPresenter extends BasePresenter<AddPictureView> {
    /**
     * albumId and the image paths go to the model as given. Success only closes
     * AddPictureView's loader.
     */
    public void uploadImages(int albumId, List<String> imagePath) {
        subscribeResult(model.uploadImages(albumId, imagePath), new PictureUploadObserver(this, view));
    }
}
