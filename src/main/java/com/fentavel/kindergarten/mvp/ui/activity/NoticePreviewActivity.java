/*
 * Shows a notice preview built from Intent extras, then publishes it after uploading any attached
 * images. initData reads the title, content, type and image paths, fills the views and maps the
 * type to a list of audience codes. A publish tap either publishes at once or starts one upload
 * per image through UploadTaskManager. Each upload callback posts a message to
 * NoticeUploadHandler. That handler reads uploadCount, keys, images, types, title and content
 * straight from this activity's package-private fields and calls the presenter once the batch is
 * done. onPublishSuccess closes the compose screens and this preview.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.common.ActivityTracker;
import com.fentavel.kindergarten.ui.view.NoticeView;
import com.fentavel.kindergarten.presenter.PublishNoticePresenter;
import com.fentavel.kindergarten.adapter.SelectableImageAdapter;
import com.fentavel.kindergarten.utils.TimeUtils;
import com.fentavel.kindergarten.utils.UploadTaskManager;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class NoticePreviewActivity extends BaseActivity<PublishNoticePresenter> implements NoticeView {
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.publishView)
    TextView publishView;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.detailsView)
    TextView detailsView;
    @BindView(R.id.backView)
    TextView backView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SelectableImageAdapter imageAdapter;

    /**
     * Audience codes sent with the notice, filled once in initData from noticeType and not changed
     * after that.
     */
    List<Integer> types=new ArrayList<>();
    String title;
    String content;
    ArrayList<String> images;

    /**
     * Number of finished uploads in the current batch, whether they succeeded or failed.
     * NoticeUploadHandler increments it and compares it with images.size().
     */
    int uploadCount=0;

    /**
     * Upload keys of the images that uploaded successfully. The same list instance is filled by
     * uploadImages and then passed to publishNotice.
     */
    List<String> keys=new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new NoticeUploadHandler(this);
    @Override
    protected PublishNoticePresenter createPresenter() {
        return new PublishNoticePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_preview_notice;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("发布通知");
        topBar.addLeftImageButton(R.mipmap.ic_back_black,R.id.back).setOnClickListener(view -> finish());
        Intent intent = getIntent();
        title = intent.getStringExtra("noticeTitle");
        titleView.setText(title);
        content = intent.getStringExtra("noticeContent");
        detailsView.setText(content);
        // With the default of -1, or any value other than 3, 5 or 9, no case matches and types
        // stays empty.
        int type = intent.getIntExtra("noticeType", -1);
        images = intent.getStringArrayListExtra("noticeImages");
        // Worked cases: 3 gives [3, 4], 5 gives [4, 5], and 9 falls through into case 5, giving
        // [3, 4, 5].
        switch (type){
            case 3:
                types.add(3);
                types.add(4);
                break;
            case 9:
                types.add(3);
                // type 9 also gets 4 and 5
            case 5:
                types.add(4);
                types.add(5);
                break;
        }

        publishView.setOnClickListener(view -> {
            // With no images, keys is still empty and the notice is published at once.
            // The loader covers the screen while the images upload, so a second tap cannot start
            // another batch.
            if (images!=null&&images.size()>0){
                showLoading();
                uploadImages(images,keys);
            }else {
                presenter.publishNotice(content,title,types,keys);
            }

        });

        timeView.setText(TimeUtils.getCurrentTime());

        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        backView.setOnClickListener(view -> finish());
        imageAdapter = new SelectableImageAdapter(false);
        imageAdapter.bindToRecyclerView(recyclerView);
        // The image extra may be absent, so the adapter is only filled when a list arrived.
        if (images!=null){
            imageAdapter.setNewData(images);
        }

    }
    /**
     * Each finished upload sends what=22 to the handler and records its key if it succeeded. The
     * handler publishes once the count matches the number of images and every key is there.
     */
    private void uploadImages(List<String> paths,List<String> keys) {
        // Resetting both before the loop keeps results from an earlier failed batch from counting
        // towards this one.
        uploadCount = 0;
        keys.clear();
        for (int i = 0; i < paths.size(); i++) {
            UploadTaskManager.getInstance()
                    .uploadFile(paths.get(i), (key, info, response) -> {
                        Logger.tag("AddPictureActivity").debug(key);
                        Message message = Message.obtain();
                        message.what=22;
                        handler.sendMessage(message);
                        // Keys are appended in the order the callbacks arrive, and only for
                        // successful uploads, so a failure leaves keys shorter than images.
                        if (info.isOK()) keys.add(key);

                    });
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onPublishSuccess() {
        // Closes the compose screen that opened this preview, so the user does not return to it
        // after publishing.
        ActivityTracker.getInstance().finishActivitiesOf(AddNoticeActivity.class);
        finish();
    }
}
