package com.fentavel.kindergarten.utils;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.fentavel.kindergarten.http.ApiService;
import com.fentavel.kindergarten.http.RetrofitServiceManager;
import com.fentavel.kindergarten.http.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Fields are package-private so UploadTokenObserver can read them when the token arrives.
 */
public class UploadTask {
    UpCompletionHandler completionHandler;
    File file;
    UploadManager uploadManager;
    String key;
    private ApiService apiService;

    public UploadTask(File file, String key, UploadManager uploadManager, UpCompletionHandler completionHandler) {
        this.file = file;
        this.key = key;
        this.uploadManager = uploadManager;
        this.completionHandler = completionHandler;
        apiService = RetrofitServiceManager.getService();
    }

    /**
     * The token request runs on the io scheduler and the upload starts on the main thread.
     * completionHandler also runs, with a failed answer, if no token arrives.
     */
    public void upload() {
        apiService.getUploadToken()
                .compose(RxUtil.handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadTokenObserver(this));
    }

}
