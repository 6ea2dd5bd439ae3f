package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;

import logging.core.Logger;

/**
 * Counts upload-finished messages from MyPictureActivity and submits the uploaded URLs once the
 * uploadCount equals localPaths.size().
 */
class MyPictureUploadHandler extends Handler {
  final MyPictureActivity activity;

  MyPictureUploadHandler(MyPictureActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    // Other message codes are ignored.
    if (msg.what == 22){
      activity.uploadCount++;
      Logger.tag("AddPictureActivity").debug("size=="+activity.uploadCount);
      // submit once every local picture has been uploaded; a failed upload added no key
      if (activity.uploadCount ==  activity.localPaths.size()) {
        if (activity.uploadedUrls.size() < activity.localPaths.size()) {
          activity.showToast("上传失败");
          activity.onUploadFail();
          return;
        }
        activity.showLoading();
        activity.presenter.uploadImages(activity.selectedClassIds,activity.uploadedUrls);
        Logger.tag("AddPictureActivity").debug("上传到后台");
      }
    }
  }
}
