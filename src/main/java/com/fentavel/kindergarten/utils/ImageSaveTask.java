/*
 * Worker-thread body of a save: downloads ImageSaver.imagePath, decodes it into ImageSaver.bitmap,
 * writes that to the album, records a success or failure message, then messages ImageSaver.handler
 * so the dialog closes.
 */
package com.fentavel.kindergarten.utils;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class ImageSaveTask implements Runnable {
    @Override
    public void run() {
        try {
            // An empty or null path skips the download, so whatever bitmap the field already holds
            // is the one written.
            if (!TextUtils.isEmpty(ImageSaver.imagePath)) {
                try (InputStream inputStream = new URL(ImageSaver.imagePath)
                        .openStream()) {
                    ImageSaver.bitmap = BitmapFactory.decodeStream(inputStream);
                }
            }
            ImageSaver.writeToAlbum(ImageSaver.bitmap);
            ImageSaver.resultMessage = "图片保存成功！";
        } catch (IOException e) {
            ImageSaver.resultMessage = "图片保存失败！";
            e.printStackTrace();
        } catch (Exception e) {
            // For example no image could be decoded, so there was no bitmap to write.
            ImageSaver.resultMessage = "图片保存失败！";
            e.printStackTrace();
        }
        // Sent after both the success and the caught-failure outcomes, so the dialog is closed and
        // the message shown either way.
        ImageSaver.handler.sendMessage(ImageSaver.handler.obtainMessage());
    }
}
