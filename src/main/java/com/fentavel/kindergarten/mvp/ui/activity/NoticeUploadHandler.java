/*
 * Counts upload-finished messages (what == 22) for NoticePreviewActivity. When the count reaches
 * the number of images it hides the loader and either reports a failure or publishes the notice
 * with the collected keys.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.os.Handler;
import android.os.Message;

import logging.core.Logger;

class NoticeUploadHandler extends Handler {
  final NoticePreviewActivity activity;

  NoticeUploadHandler(NoticePreviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == 22){
      activity.uploadCount++;
      Logger.tag("NoticePreviewActivity").debug("size=="+activity.uploadCount);
      // publish once every image has been uploaded; a failed upload left its key out
      if (activity.uploadCount ==  activity.images.size()) {
        activity.hideLoading();
        // A failed upload adds no key, so any failure makes keys shorter than images. Example: 3
        // images and 1 failure leave 2 keys, so the notice is not published.
        if (activity.keys.size() < activity.images.size()) {
          activity.showToast("图片上传失败");
          return;
        }
        Logger.tag("NoticePreviewActivity").debug("key=="+activity.keys.get(0));
        Logger.tag("NoticePreviewActivity").debug("图片上传完成");
        activity.presenter.publishNotice(activity.content,activity.title,activity.types,activity.keys);
      }
    }
  }
}
