package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;

import logging.core.Logger;

 class AlbumUploadHandler extends Handler {
  final AlbumActivity activity;

  AlbumUploadHandler(AlbumActivity activity) {
   super();
   this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
   super.handleMessage(message);
   // Each message 22 counts one finished image. The presenter call fires once, when the count
   // exactly equals selectedPaths.size(). Messages run one at a time on this handler's looper.
   // A failed upload adds no key, and then the batch is reported as failed instead.
   if (message.what == 22) {
    activity.uploadCount = activity.uploadCount + 1;
    Logger.tag("AddPictureActivity").debug("size==" + activity.uploadCount);
    if (activity.uploadCount == activity.selectedPaths.size()) {
     if (activity.uploadedUrls.size() < activity.selectedPaths.size()) {
      activity.showToast("上传失败");
      activity.onUploadFail();
      return;
     }
     activity.showLoading();
     activity.presenter.uploadImages(activity.selectedClassIds, activity.uploadedUrls);
     Logger.tag("AddPictureActivity").debug("上传到后台");
    }
   }
  }
 }
