/*
 * Process-wide registry of file uploads to Qiniu storage, keyed by message id. upload starts an
 * UploadTask for the local path in a message's body unless that message id is already registered;
 * remove drops the entry so the same id can be uploaded again. uploadFile starts an upload that is
 * never registered and has no duplicate check. All uploads share one UploadManager, built once
 * with the singleton.
 */
package com.fentavel.kindergarten.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.fentavel.kindergarten.mvp.model.bean.AppMessage;

import logging.core.Logger;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UploadTaskManager {
    private static UploadTaskManager instance;

    /**
     * An id stays registered until remove is called with it.
     */
    private Map<String, UploadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Qiniu's own zone detection, or the upload host ("host:port", plain http) in the system
     * property kindergarten.upload.host.
     */
    private UploadManager uploadManager = System.getProperty("kindergarten.upload.host") == null ? new UploadManager()
            : new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{
            System.getProperty("kindergarten.upload.host")})).useHttps(false).build());

    private UploadTaskManager() {
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized UploadTaskManager getInstance() {
        Logger.tag("UploadTaskManager").debug("UploadTaskManager");
        if (instance == null) {
            instance = new UploadTaskManager();
        }
        return instance;
    }

    public void upload(AppMessage appMessage, UpCompletionHandler callBack) {
        Logger.tag("UploadTaskManager").debug("upload");
        String localPath = appMessage.getBody();
        String msgId = appMessage.getHead().getMsgId();
        final File file = new File(localPath);
        // A repeat call for a registered id returns without starting anything and without calling
        // callBack.
        if (tasks.containsKey(msgId)) {
            return;
        }
        Logger.tag("UploadTaskManager").debug("建立task");
        UploadTask task = new UploadTask(file, file.getName(), uploadManager, callBack);
        tasks.put(appMessage.getHead().getMsgId(), task);
        task.upload();
    }

    public void remove(String msgId) {
        Logger.tag("UploadTaskManager").debug("remove");
        // Ids rejected by StringUtils.isNotEmpty are ignored and leave the map unchanged.
        if (StringUtils.isNotEmpty(msgId)) {
            tasks.remove(msgId);
        }
    }

    public void uploadFile(String uri, UpCompletionHandler callBack) {
        final File file = new File(uri);
       new UploadTask(file, file.getName(), uploadManager, callBack).upload();
    }
}
