/*
 * Lets the user choose images, shows them in a four-column grid and uploads each one through
 * UploadTaskManager when submit is pressed. initData sets up the top bar, grid, adapter and click
 * listeners. The TakePhoto picker is built lazily in getTakePhoto and hands picked images to
 * takeSuccess, which puts their paths at the front of imagePaths. Permission checks pass through
 * invoke, which holds a waiting request in pendingPermissionParam until onRequestPermissionsResult
 * resumes it. Each upload callback posts a message to handler and may add the returned key to
 * uploadedPaths; each submit resets that list and uploadCount first.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.SelectableImageAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.view.AddPictureView;
import com.fentavel.kindergarten.presenter.PictureUploadPresenter;
import com.fentavel.kindergarten.utils.UploadTaskManager;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.permission.PermissionManager;

/**
 * @description： 新增图片
 */

public class AddPictureActivity extends BaseActivity<PictureUploadPresenter> implements TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener, AddPictureView {

    /**
     * Filled by AddPictureActivity_ViewBinding from these layout ids, and set back to null by its
     * unbind.
     */
    @BindView(R.id.add_picture_top_bar)
    QMUITopBar topBar;

    @BindView(R.id.add_picture_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.add_picture_btn_submit)
    TextView btnSubmit;

    @BindView(R.id.img_add)
    ImageView addView;

    private SelectableImageAdapter adapter;

    private TakePhoto takePhoto;//图片选择器
    /**
     * Set only by invoke when a permission answer is still pending; onRequestPermissionsResult
     * passes it on so the held picker call can continue.
     */
    private org.devio.takephoto.model.InvokeParam pendingPermissionParam;

    /**
     * Local paths of the chosen images, newest pick first; given to the adapter in initData and
     * passed to uploadImages on submit.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Read from the launching intent's "albumId" extra, or -1 when the extra is absent.
     */
    int albumId;


    /**
     * Set to 0 at the start of every submit, before any upload callback can run.
     */
    int uploadCount = 0;

    /**
     * Keys returned by the uploads of the current batch, added from the upload callbacks.
     */
    List<String> uploadedPaths = new ArrayList<>();


    /**
     * Receives the message that each upload callback posts; it is built with this activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new AddPictureHandler(this);
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_picture;
    }

    @Override
    public void initView() {

    }

    @Override
    protected PictureUploadPresenter createPresenter() {
        return new PictureUploadPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        albumId = getIntent().getIntExtra("albumId",-1);
        topBar.setTitle("照片");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> {
            finish();
        });
        // Four tiles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Compression is set on the picker here, before the first pick.
        applyCompressConfig(getTakePhoto());
        adapter = new SelectableImageAdapter(true);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(imagePaths);



        // Clears the counter and collected keys first, so every press starts a fresh batch. The
        // loader covers the screen until the batch is answered, so no second press can mix in.
        // With no chosen images, no upload starts, no loader shows and the handler gets no message.
        btnSubmit.setOnClickListener(view -> {
            uploadedPaths.clear();
            uploadCount = 0;
            if (!imagePaths.isEmpty()) showLoading();
            uploadImages(imagePaths,uploadedPaths);

        });

        // Each gallery pick is capped at nine minus the paths already held; with 3 chosen, at most
        // 6 more can be picked.
        addView.setOnClickListener(view -> {
            getTakePhoto().onPickMultiple(9 - imagePaths.size());
        });


        // Tapping a tile removes the entry at that position through the adapter.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter1.remove(position);
        });

    }

    /**
     * Creates the picker once, wrapped by TakePhotoInvocationHandler so that its calls go through
     * invoke for permission checks. Every call applies Luban compression again, with a maximum of
     * 1920 by 1080 and a max size of 100000.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {

            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        LubanOptions.Builder option = new LubanOptions.Builder();
        option.setMaxWidth(1920);
        option.setMaxHeight(1080);
        option.setMaxSize(100000);
        CompressConfig config = CompressConfig.ofLuban(option.create());
        takePhoto.onEnableCompress(config, true);
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // Checks the permission needed by the picker method that is about to run. WAIT means the
        // system is asking the user, so the call is stored until the answer arrives.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingPermissionParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void showToast(@NonNull String msg) {
        super.showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwarded to the picker before super, so gallery results reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets the picker restore its own state from the saved bundle.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the picker's state together with the activity's state.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission outcome and the stored call back to PermissionManager, which
        // decides whether the picker call goes ahead.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermissionParam, this);
    }

    /**
     * Uses the same Luban limits as getTakePhoto.
     */
    public void applyCompressConfig(TakePhoto takePhoto) {
        LubanOptions.Builder option = new LubanOptions.Builder();
        option.setMaxWidth(1920);
        option.setMaxHeight(1080);
        option.setMaxSize(100000);
        CompressConfig config = CompressConfig.ofLuban(option.create());
        takePhoto.onEnableCompress(config, true);
    }

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            // Each path is inserted at index 0, so picking A then B gives [B, A, older paths...].
            imagePaths.add(0, images.get(i).getOriginalPath());
        }
        // The grid refresh is run through runOnUiThread.
        runOnUiThread(() -> {
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }

    /**
     * Starts one upload per path. Keys land in result in completion order, which need not match
     * path order; a failed upload adds none. The handler message is sent before the key is added.
     */
    private void uploadImages(List<String> imagePaths, List<String> result) {
        for (int i = 0; i < imagePaths.size(); i++) {
            UploadTaskManager.getInstance().uploadFile(imagePaths.get(i), (key, info, response) -> {
                Logger.tag("AddPictureActivity").debug(key);
                // Takes a message from the system pool instead of allocating a new one.
                Message m = Message.obtain();
                m.what = 22;
                handler.sendMessage(m);
                if (info.isOK()) result.add(key);

            });
        }
    }

}
