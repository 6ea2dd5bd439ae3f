package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.view.AddPictureView;

import java.util.List;

public class PictureUploadPresenter extends BasePresenter<AddPictureView> {
    /**
     * schoolYear and the image paths go to the model as given. Success only closes
     * AddPictureView's loader.
     */
    public void uploadImages(int schoolYear, List<String> imagePath) {
        subscribeResult(model.uploadImages(schoolYear, imagePath), new PictureUploadObserver(this, view));
    }
}
