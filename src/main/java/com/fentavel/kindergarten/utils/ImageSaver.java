/*
 * Saves a network image into the device album. save stores the context and path in static fields,
 * shows a progress dialog and starts ImageSaveTask on a new thread; that task downloads the image,
 * calls writeToAlbum, sets resultMessage and messages ImageSaveHandler, which dismisses the dialog
 * and shows the message. All three share these static fields, so a save started while another runs
 * replaces the shared path, bitmap and dialog.
 */
package com.fentavel.kindergarten.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * 保存图片的工具类
 */
public class ImageSaver {
    private static Context context;
    static String imagePath;
    static Bitmap bitmap;
    static String resultMessage = "失败";
    static ProgressDialog progressDialog;

    private static Runnable saveTask = new ImageSaveTask();

    @SuppressLint("HandlerLeak")
    static Handler handler = new ImageSaveHandler();

    /** A full address is saved as it is loaded; a bare one gets the plain scheme, as ImageManager.loadUrl gives it. */
    public static void save(Context context, String imagePath) {
        if (imagePath != null && !imagePath.startsWith("http")) {
            imagePath = "http://" + imagePath;
        }
        ImageSaver.context = context;
        ImageSaver.imagePath = imagePath;

        // ProgressDialog.show needs a context able to host a dialog window; the true argument
        // makes the dialog indeterminate.
        progressDialog = ProgressDialog.show(
                ImageSaver.context,
                "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveTask).start();
    }

    /**
     * 将图片插入到系统图库
     *
     * @param bitmap 用于保存的位图信息
     */
    public static void writeToAlbum(Bitmap bitmap) throws IOException {
        // writeToAlbum uses the context stored by save for its media-scan broadcast, so save must
        // have run first. Images go to DCIM/Camera on primary external storage, with any missing
        // folders created.
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // Random UUID names keep saves from overwriting each other.
        File imageFile = new File(
                Environment.getExternalStorageDirectory().getPath()
                        + "/DCIM/Camera/" + UUID.randomUUID().toString()+".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(imageFile));
        try {
            // JPEG at quality 80 out of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
            // Nothing written (no bitmap): no empty file is left in the album.
            if (imageFile.length() == 0) imageFile.delete();
        }

        // 通知图库更新
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        // The scan broadcast asks the media scanner to index the new file so gallery apps list it.
        context.sendBroadcast(mediaScanIntent);
    }
}
