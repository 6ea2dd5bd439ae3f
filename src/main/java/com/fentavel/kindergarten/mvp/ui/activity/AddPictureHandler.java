package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;

import logging.core.Logger;

 class AddPictureHandler extends Handler {
  final AddPictureActivity activity;

  AddPictureHandler(AddPictureActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
   super.handleMessage(message);
   // Each message 22 counts one finished image. The presenter call fires once, when the count
   // exactly equals imagePaths.size(). Messages run one at a time on this handler's looper. The
   // loader shown by the submit press stays up; a failed upload added no key and closes it.
   if (message.what == 22) {
    activity.uploadCount = activity.uploadCount + 1;
    Logger.tag("AddPictureActivity").debug("size==" + activity.uploadCount);
    if (activity.uploadCount == activity.imagePaths.size()) {
     if (activity.uploadedPaths.size() < activity.imagePaths.size()) {
      activity.hideLoading();
      activity.showToast("上传失败");
      return;
     }
     activity.presenter.uploadImages(activity.albumId, activity.uploadedPaths);
     Logger.tag("AddPictureActivity").debug("上传到后台");
    }
   }
  }
 }
