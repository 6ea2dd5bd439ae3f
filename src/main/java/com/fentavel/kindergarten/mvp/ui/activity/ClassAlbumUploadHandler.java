/*
 * Receives one message per finished image upload and decides when the whole batch is done. It
 * reads the activity's shared uploadCount, imagePaths and uploadedPaths, then either submits the
 * batch to the presenter with selectedClassIds or reports failure.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;

import logging.core.Logger;

/**
 * Counts finished images and submits the batch. Every message it counts must come to this one
 * instance.
 */
class ClassAlbumUploadHandler extends Handler {
    final ClassAlbumActivity activity ;

    /**
     * Created with no Looper, the handler is tied to the thread that builds it, and all counting
     * happens in handleMessage on that thread.
     */
    ClassAlbumUploadHandler(ClassAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // One message per finished image; once all are counted, submit them.
            case 22:
                activity.uploadCount++;
                Logger.tag("AddPictureActivity").debug("size==" + activity.uploadCount);
                // The check is for equality, so the upload fires once, when the count reaches the
                // number of picked paths. Messages after that do not fire it again. A failed upload
                // adds no key, and then the batch is reported as failed instead.
                if (activity.uploadCount == activity.imagePaths.size()) {
                    // Example: with 3 picked paths and 2 uploaded, the third message brings the
                    // count to 3, and 2 is less than 3, so the failure path runs and nothing is
                    // submitted.
                    if (activity.uploadedPaths.size() < activity.imagePaths.size()) {
                        activity.showToast("上传失败");
                        activity.onUploadFailed();
                        break;
                    }
                    activity.showLoading();
                    activity.presenter.uploadImages(activity.selectedClassIds, activity.uploadedPaths);
                    Logger.tag("AddPictureActivity").debug("上传到后台");
                }
                break;
        }
    }
}
