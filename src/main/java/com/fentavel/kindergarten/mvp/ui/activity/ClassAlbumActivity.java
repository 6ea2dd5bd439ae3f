/*
 * Shows class albums in a three-column grid and publishes photos to chosen classes. The presenter
 * reloads albums on every resume and after an upload succeeds, and loads classes once in initData;
 * a non-empty class list builds the class dialog. Publishing runs from the publish button to the
 * class dialog (at least one class ticked), then the bottom sheet, then camera or gallery through
 * TakePhoto, whose result reaches takeSuccess and starts the uploads. onUploadSuccess and
 * onUploadFailed both reset the shared upload state. TakePhoto depends on the overrides at the end
 * forwarding onCreate, activity results, permission results and saved state to it.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.dratelor.ivbaby.util.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.ui.view.ClassAlbumView;
import com.fentavel.kindergarten.mvp.model.bean.ClassAlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.presenter.ClassAlbumPresenter;
import com.fentavel.kindergarten.adapter.ClassAlbumAdapter;
import com.fentavel.kindergarten.utils.UploadTaskManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import logging.core.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.permission.PermissionManager;

/**
 * 班级相册
 */
public class ClassAlbumActivity extends BaseActivity<ClassAlbumPresenter> implements ClassAlbumView, TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.publishView)
    RoundedImageView publishView;

    private ClassAlbumAdapter adapter;
    /**
     * Reset to 0, together with both path lists, in onUploadSuccess and onUploadFailed.
     */
    int uploadCount = 0;
    /**
     * Collects the key returned by each successful upload. It is emptied together with imagePaths
     * after every upload success or failure.
     */
    List<String> uploadedPaths = new ArrayList<>();
    /**
     * Local paths of picked images, newest first; its size sets how many more the gallery may
     * return, out of nine.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    private Dialog classDialog;
    /**
     * Ids ticked in the class dialog; neither the ok button nor the upload callbacks clear it, so
     * ticks carry over between showings.
     */
    List<Integer> selectedClassIds = new ArrayList<>();
    /**
     * The TakePhoto call held while a permission request is pending, stored by invoke and handed
     * back in onRequestPermissionsResult.
     */
    private org.devio.takephoto.model.InvokeParam pendingPermission;
    /**
     * Created by the first getTakePhoto call, which onCreate makes before super.onCreate.
     */
    private TakePhoto takePhoto;
    /**
     * Built on the first confirmed class selection and reused afterwards.
     */
    private BottomSheetDialog sheetDialog;

    /**
     * Receives the what = 22 message that each upload callback posts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new ClassAlbumUploadHandler(this);

    /**
     * Builds the photo-source sheet with camera, gallery and cancel; every choice dismisses the
     * sheet after acting.
     */
    private void createBottomSheet() {
        sheetDialog = new BottomSheetDialog(getContext());
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_photo, null);
        TextView shotView = view.findViewById(R.id.shotView);
        TextView albumView = view.findViewById(R.id.albumView);
        TextView cancleView = view.findViewById(R.id.cancleView);

        shotView.setOnClickListener(v -> {
            // The capture target is a timestamped jpg whose folder createImageUri creates if
            // needed.
            if (createImageUri() == null) {
                Logger.tag("UserFragment").debug("getFileUrl==null");
            } else {
                Logger.tag("UserFragment").debug(createImageUri().toString());
                //不剪裁
                getTakePhoto().onPickFromCapture(createImageUri());
            }
            sheetDialog.dismiss();
        });

        albumView.setOnClickListener(v -> {
            //不剪裁 多选
            getTakePhoto().onPickMultiple(9-imagePaths.size());
            sheetDialog.dismiss();
        });
        cancleView.setOnClickListener(v -> sheetDialog.dismiss());
        sheetDialog.setContentView(view);
    }

    /**
     * Returns the one TakePhoto, wrapped by TakePhotoInvocationHandler with this activity as the
     * InvokeListener, so each pick call first passes through invoke for a permission check.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        //设置压缩规则
        LubanOptions.Builder builder = new LubanOptions.Builder();
        builder.setMaxWidth(1920);
        builder.setMaxHeight(1080);
        builder.setMaxSize(100000);
        CompressConfig compressConfig = CompressConfig.ofLuban(builder.create());
        takePhoto.onEnableCompress(compressConfig, true);
        return takePhoto;
    }

    /**
     * Starts one upload per path without waiting for the previous one. Each callback sends what =
     * 22 and appends its key, so uploadPics grows by one entry per file uploaded; a failed upload
     * adds none.
     */
    private void uploadImages(List<String> pics, List<String> uploadPics) {
        for (int i = 0; i < pics.size(); i++) {
            UploadTaskManager.getInstance().uploadFile(pics.get(i), (key, info, res) -> {
                Logger.tag("AddPictureActivity").debug(key);
                Message message = Message.obtain();
                message.what = 22;
                handler.sendMessage(message);
                if (info.isOK()) uploadPics.add(key);
            });
        }
    }

    @Override
    protected ClassAlbumPresenter createPresenter() {
        return new ClassAlbumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_album;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();

        topBar.setTitle("班级相册");
        topBar.addLeftImageButton(R.drawable.icon_back, R.id.btn_back).setOnClickListener(v -> finish());
        // The right button opens the school album; onResume reloads the class albums on return.
        topBar.addRightTextButton("学校相册",R.id.btn_right).setOnClickListener(v -> {
            startActivity(new Intent(this,SchoolAlbumActivity.class));
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new ClassAlbumAdapter();
        adapter.setHasStableIds(true);

        adapter.bindToRecyclerView(recyclerView);

        // 单击
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(ClassAlbumActivity.this, AlbumActivity.class);
            // Passes the tapped album's classId to AlbumActivity under the key classId.
            intent.putExtra("classId",adapter.getItem(position).getClassId());
            startActivity(intent);
        });

        publishView.setOnClickListener(v -> {
            // Until onClassesLoaded builds the dialog, or if the class list was empty, the publish
            // button does nothing.
            if (classDialog != null) classDialog.show();
        });
        // getClasses feeds the class dialog; the albums themselves load in onResume.
        presenter.getClasses();
        recyclerView.addOnScrollListener(new ClassAlbumScrollListener(this));
    }

    /**
     * 获取文件保存位置
     *
     * @return Uri
     */
    @SuppressLint("SdCardPath")
    public Uri createImageUri() {
        // Each call builds a new name from the current milliseconds, as ygjx/<millis>.jpg under
        // the external storage root, and creates the ygjx folder if absent; the file itself is not
        // created here.
        File fileUri = new File(Environment.getExternalStorageDirectory(),
                "/ygjx/" + System.currentTimeMillis() + ".jpg");
        File fileUriParent = fileUri.getParentFile();
        if (!fileUriParent.exists()) {
            fileUriParent.mkdirs();
        }
        return Uri.fromFile(fileUri);
    }

    /**
     * 权限判断
     *
     * @param invokeParam invokeParam
     * @return TPermissionType
     */
    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // Returning WAIT makes TakePhoto hold the call; the param is kept so
        // onRequestPermissionsResult can resume it once the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingPermission = invokeParam;
        }
        return type;
    }

    @Override
    public void onAlbumsLoaded(ClassAlbumBean bean) {
        // Replaces the whole grid with the loaded list.
        adapter.setNewData(bean.getList());
    }

    @Override
    public void onClassesLoaded(List<ClassBean> list) {
        // An empty list builds no dialog and leaves classDialog null.
        if (list.size() > 0) createClassDialog(list);
    }

    /**
     * 拍照、相册成功
     *
     * @param result 结果
     */
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        // Each image is inserted at index 0, so picks A then B end up as [B, A, older paths]. Only
        // the new images are then uploaded; the older paths' uploads were started by their picks.
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(0, images.get(i).getOriginalPath());
        }
        uploadImages(imagePaths.subList(0, images.size()), uploadedPaths);
    }

    /**
     * 拍照、相册失败
     *
     * @param result 结果
     */
    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUploadSuccess() {
        hideLoading();
        // Clearing the paths and keys lets the next gallery pick return nine again; the album
        // reload then shows the new post.
        imagePaths.clear();
        uploadedPaths.clear();
        uploadCount = 0;
        showToast("上传成功");
        this.presenter.getClassAlbums();
    }

    @Override
    public void onUploadFailed() {
        // Same reset as on success, without a toast or an album reload.
        hideLoading();
        imagePaths.clear();
        uploadedPaths.clear();
        uploadCount = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // TakePhoto handles the result first, so camera and gallery returns reach takeSuccess or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取TakePhoto实例
        getTakePhoto().onCreate(savedInstanceState);
        // super.onCreate runs only after TakePhoto has been created and handed the saved state.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome and the call saved by invoke back to TakePhoto so it can
        // act on the paused call.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermission,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Albums reload each time the activity returns to the foreground.
        this.presenter.getClassAlbums();

    }

    /**
     * Builds a dialog of class tags plus one extra entry at the top, and wires tag toggling and
     * the ok button.
     */
    private void createClassDialog(List<ClassBean> classes) {
        // Copies the list so inserting the extra entry leaves the caller's list unchanged, while
        // tag positions still match classBeans indices.
        List<ClassBean> classBeans = new ArrayList<>(classes);
        ClassBean classBean = new ClassBean();
        classBean.setName("校园相册");
        classBean.setId(1);
        // The extra entry with id 1 takes index 0, so every loaded class shifts one place: the
        // first loaded class is tag 1.
        classBeans.add(0, classBean);
        classDialog = new Dialog(this);
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.dialog_class_select, null);
        TagFlowLayout tagFlowLayout = dialogView.findViewById(R.id.tagFlowLayout);
        TextView okView = dialogView.findViewById(R.id.okView);

        ClassTagAdapter adapter = new ClassTagAdapter(this, classBeans);

        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            ClassBean item = classBeans.get(position);
            if (view.isSelected()) {
                view.setSelected(false);
                // The Integer cast selects remove(Object): removing id 5 drops the value 5, not
                // the element at index 5.
                selectedClassIds.remove((Integer) item.getId());
            } else {
                view.setSelected(true);
                selectedClassIds.add(item.getId());
            }
            // Returning true marks the tag click as handled.
            return true;
        });
        okView.setOnClickListener(v -> {
            // Requires at least one ticked class; the sheet is built on first need, and the dialog
            // closes once the sheet shows.
            if (selectedClassIds.size() == 0) {
                showToast("请选择可见范围");
            } else {
                if (sheetDialog == null) createBottomSheet();
                sheetDialog.show();
                classDialog.dismiss();
            }
        });
        classDialog.setContentView(dialogView);
        classDialog.setCanceledOnTouchOutside(true);
        Window window = classDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Transparent window background, with 300 by 225 dp turned into pixels by DensityUtil,
        // centred horizontally.
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.trans)));
        lp.width = DensityUtil.dp2px(300.0F);
        lp.height = DensityUtil.dp2px(225.0F);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * 保存数据
     *
     * @param outState outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into outState so onCreate can hand it back after the activity
        // is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
