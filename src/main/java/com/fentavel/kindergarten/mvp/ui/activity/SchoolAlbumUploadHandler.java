/*
 * Counts per-image completion messages for SchoolAlbumActivity through its shared uploadCount,
 * selectedPaths and uploadedUrls. Once every selected image has reported, it either submits
 * uploadedUrls with visibleClassIds to the presenter or reports the batch as failed.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;

import logging.core.Logger;

/**
 * 相册图片上传Handler
 */
class SchoolAlbumUploadHandler extends Handler {
    /**
     * Counts finished uploads for SchoolAlbumActivity. Message 22 marks one image as done.
     */
    final SchoolAlbumActivity activity;

    /**
     * The Handler constructor with no Looper ties it to the creating thread's looper, so all
     * counting runs there.
     */
    SchoolAlbumUploadHandler(SchoolAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 22:
                activity.uploadCount++;
                Logger.tag("AddPictureActivity").debug("size==" + activity.uploadCount);
                // Submits only when the count reaches exactly selectedPaths.size(), so each
                // selected image must post 22 exactly once for the batch to be sent. A failed
                // upload adds no key, and then the batch is reported as failed instead.
                if (activity.uploadCount == activity.selectedPaths.size()) {
                    // Example: with 4 selected and 4 uploaded, the fourth message makes the count
                    // 4, and 4 is not below 4, so the batch goes to the presenter.
                    if (activity.uploadedUrls.size() < activity.selectedPaths.size()) {
                        activity.showToast("上传失败");
                        activity.onUploadFail();
                        break;
                    }
                    activity.hideLoading();
                    activity.presenter.uploadImages(activity.visibleClassIds, activity.uploadedUrls);
                    Logger.tag("AddPictureActivity").debug("上传到后台");
                }
                break;
            default:
                break;
        }
    }
}
