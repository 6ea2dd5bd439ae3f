// Stand-in for ycupdatelib's update dialog (com.ycbjie.ycupdatelib.UpdateFragment): shows the
// release notes and, on "update", downloads the APK with the system DownloadManager into folder AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH.
package com.ycbjie.ycupdatelib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class UpdateFragment {

    /**
     * @param force   true leaves no way to cancel
     * @param url     APK address
     * @param apkName file name, without ".apk"
     * @param desc    release notes shown in the dialog
     * @param pkg     the app's package, shown as the download's title
     */
    public static void showFragment(Activity activity, boolean force, String url, String apkName, String desc, String pkg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        File folder = new File(activity.getExternalFilesDir(null), AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage((desc == null ? "" : desc) + "\n\n下载目录：" + folder.getPath())
                .setCancelable(!force)
                .setPositiveButton("更新", (dialog, which) -> download(activity, url, apkName, pkg));
        if (!force) {
            builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private static void download(Activity activity, String url, String apkName, String pkg) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(pkg)
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(activity, AppUpdateUtils.APP_UPDATE_DOWN_APK_PATH, apkName + ".apk");
        // This only queues the file with DownloadManager and nothing here opens the installer
        // afterwards, unlike ycupdatelib's own dialog, which downloads and then starts the install
        // itself.
        manager.enqueue(request);
        Toast.makeText(activity, "正在下载新版本", Toast.LENGTH_SHORT).show();
    }
}
