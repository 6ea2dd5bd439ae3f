package com.fentavel.kindergarten.utils;

import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Starts the file upload once a token arrives, using the task's file, key and completion handler.
 * A failed token request goes to the completion handler as a failed upload.
 */
class UploadTokenObserver implements Observer<String> {

  final UploadTask uploader;

  UploadTokenObserver(UploadTask uploader) {
    this.uploader = uploader;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(String token) {
    uploader.uploadManager.put(uploader.file, uploader.key, token, uploader.completionHandler, null);
  }

  @Override public void onError(Throwable e) {
    uploader.completionHandler.complete(uploader.key, ResponseInfo.invalidToken(e.getMessage()), null);
  }

  @Override public void onComplete() {

  }
}
