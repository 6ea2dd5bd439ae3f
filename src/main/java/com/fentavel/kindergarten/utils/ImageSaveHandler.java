/*
 * Runs on the handler's thread after a save ends: closes ImageSaver's progress dialog and shows
 * the message the worker recorded.
 */
package com.fentavel.kindergarten.utils;

import android.os.Handler;
import android.os.Message;

final class ImageSaveHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        ImageSaver.progressDialog.dismiss();
        com.coder.zzq.smartshow.toast.SmartToast.show(ImageSaver.resultMessage);
    }
}
