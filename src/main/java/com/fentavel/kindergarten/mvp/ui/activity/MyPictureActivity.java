/*
 * Lists the current user's pictures for the album id from the "albumsId" extra in a three-column
 * grid, and uploads new pictures. The presenter's class list reaches showClasses, which builds the
 * visibility dialog. The publish button opens that dialog, and its confirm button needs at least
 * one selected class before it opens the camera/gallery sheet. TakePhoto passes picked images to
 * takeSuccess, which prepends their paths to localPaths and starts one upload per new path; each
 * upload callback posts message 22 to the handler and stores successful keys in uploadedUrls.
 * onUploadSuccess and onUploadFail reset the paths, the keys and uploadCount. TakePhoto must also
 * receive onCreate, onSaveInstanceState and onActivityResult.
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
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.dratelor.ivbaby.util.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.AlbumPhotoAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.feature.view.MyPictureView;
import com.fentavel.kindergarten.presenter.MyPicturePresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.utils.TipViewFactory;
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
 * Shows the user's own pictures for one album and uploads new ones. The flow is: pick visible
 * classes, then camera or gallery, then upload the newly picked local paths.
 */
public class MyPictureActivity extends BaseActivity<MyPicturePresenter> implements MyPictureView, TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AlbumPhotoAdapter pictureAdapter;
    @BindView(R.id.publishView)
    RoundedImageView publishView;
    private Dialog classDialog;
    private BottomSheetDialog sheetDialog;
    /**
     * Album id read from the "albumsId" extra. It is -1 when the extra is missing and is passed
     * unchanged to every loadMyPicture call.
     */
    private int classId = -1;
    /**
     * Reset to 0, together with the path and key lists, whenever an upload round ends in
     * onUploadSuccess or onUploadFail.
     */
    int uploadCount = 0;

    private TakePhoto takePhoto;
    private org.devio.takephoto.model.InvokeParam invokeParam;
    // 已经上传的图片
    List<String> uploadedUrls = new ArrayList<>();
    // 上传图片的本地路径
    ArrayList<String> localPaths = new ArrayList<>();
    // 选中的班级id
    List<Integer> selectedClassIds = new ArrayList<>();

    /**
     * Receives one message with what 22 from each upload callback in uploadImages, whether or not
     * that upload succeeded.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new MyPictureUploadHandler(this);

    @Override
    public void showLoading4() {

    }



    /**
     * Each of the three buttons dismisses the sheet after it acts. The sheet is created once and
     * shown again on later confirms.
     */
    private void createPickerSheet() {
        sheetDialog = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_picker, null);
        TextView tvCamera = view.findViewById(R.id.text_img_camera);
        TextView tvGallery = view.findViewById(R.id.text_img_gallery);
        TextView tvCancel = view.findViewById(R.id.cancel);

        tvCamera.setOnClickListener(v -> {
            // Each call to createImageUri builds a new path from the current time, so the logged
            // Uri and the one handed to the camera are separate calls.
            if (createImageUri() == null) {
                Logger.tag("UserFragment").debug("getFileUrl==null");
            } else {
                Logger.tag("UserFragment").debug(createImageUri().toString());
                getTakePhoto().onPickFromCapture(createImageUri());
            }
            sheetDialog.dismiss();
        });

        tvGallery.setOnClickListener(v -> {
            // Caps a gallery pick so that pending and new paths together stay at nine. With 2
            // paths still in localPaths the gallery allows 7 more; after an upload round clears
            // the list it allows 9.
            getTakePhoto().onPickMultiple(9 - localPaths.size());
            sheetDialog.dismiss();

        });

        tvCancel.setOnClickListener(v -> sheetDialog.dismiss());

        sheetDialog.setContentView(view);
    }

    /**
     * Creates TakePhoto lazily, wrapped by TakePhotoInvocationHandler so that calls needing
     * permission go through invoke first. The Luban compression settings (at most 1920 by 1080,
     * max size 100000) are rebuilt and applied again on every call, so every caller of this getter
     * gets them.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }
        LubanOptions.Builder builder = new LubanOptions.Builder();
        builder.setMaxWidth(1920);
        builder.setMaxHeight(1080);
        builder.setMaxSize(100000);
        CompressConfig config = CompressConfig.ofLuban(builder.create());
        takePhoto.onEnableCompress(config, true);

        return takePhoto;
    }

    /**
     * Starts one upload per path. Callbacks are independent, so keys reach uploadedUrls in
     * completion order, not path order. Message 22 is posted for each callback, and a failed
     * upload adds no key.
     */
    private void uploadImages(List<String> localPaths, final List<String> uploadedUrls) {
        for (int i = 0; i < localPaths.size(); i++) {
            UploadTaskManager.getInstance().uploadFile(localPaths.get(i), (key, info, response) -> {
                Logger.tag("AddPictureActivity").debug(key);

                Message obtain = Message.obtain();
                obtain.what = 22;
                handler.sendMessage(obtain);

                // The message for this callback is sent before its key is appended, and a key is
                // added only when info reports success.
                if (info.isOK()) uploadedUrls.add(key);
            });

        }
    }


    /**
     * Each tag tap toggles that view's selected state and adds or removes the class id in
     * selectedClassIds. The dialog window is 300 by 225 dp, centred horizontally, over a
     * transparent background.
     */
    private void createClassDialog(List<ClassBean> classBeans) {
        // The list is copied, so inserting the extra entry leaves the caller's list unchanged.
        ArrayList<ClassBean> temp = new ArrayList<>(classBeans);
        // Users with role id 4 also get an entry named "校园相册" with id 1 at position 0. Tag
        // positions therefore index into temp, not into classBeans.
        if (UserManager.getInstance().getUser().getRole_id() == 4) {
            ClassBean classBean = new ClassBean();
            classBean.setName("校园相册");
            classBean.setId(1);
            temp.add(0, classBean);
        }

        classDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_picture_class, null);
        TagFlowLayout flowLayout = view.findViewById(R.id.tagLayout);
        TextView tvSubmit = view.findViewById(R.id.confirmView);

        MyPictureTagAdapter adapterClass = new MyPictureTagAdapter(this, temp);
        flowLayout.setAdapter(adapterClass);
        flowLayout.setOnTagClickListener((view1, position, parent1) -> {
            ClassBean classBean1 = temp.get(position);
            if (view1.isSelected()) {
                view1.setSelected(false);
                // Integer.valueOf makes this remove the id by value; remove(int) would remove the
                // element at that index instead.
                selectedClassIds.remove(Integer.valueOf(classBean1.getId()));
            } else {
                view1.setSelected(true);
                selectedClassIds.add(Integer.valueOf(classBean1.getId()));
            }
            return true;
        });

        // 点击确定
        tvSubmit.setOnClickListener(v -> {
            // Neither upload result callback clears selectedClassIds, so selections from an
            // earlier round still count here.
            if (selectedClassIds.size() == 0) {
                showToast("请选择可见范围");
            } else {
                // The sheet is built on the first confirm only and reused after that.
                if (sheetDialog == null) {
                    createPickerSheet();
                }
                sheetDialog.show();
                classDialog.dismiss();
            }
        });

        classDialog.setContentView(view);

        classDialog.setCanceledOnTouchOutside(true);
        Window window = classDialog.getWindow();
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_bg_transparent)));
        lp.width = DensityUtil.dp2px(300f);
        lp.height = DensityUtil.dp2px(225f);
        lp.gravity = Gravity.CENTER_HORIZONTAL;

        window.setAttributes(lp);

    }

    @Override
    protected MyPicturePresenter createPresenter() {
        return new MyPicturePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_picture;
    }

    @Override
    protected void initData() {
        super.initData();

        topBar.setTitle("我上传的");
        // With no extra the id stays -1, and that value still goes to the presenter below.
        classId = getIntent().getIntExtra("albumsId", -1);
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        presenter.loadMyPicture(classId);
        pictureAdapter = new AlbumPhotoAdapter();
        pictureAdapter.setHasStableIds(true);
        pictureAdapter.bindToRecyclerView(recyclerView);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, LargeImageActivity.class);
            // Passes the whole current list, the tapped position and "isMy" true to
            // LargeImageActivity. If that activity returns result code 1003 for request 1002,
            // onActivityResult reloads the grid.
            intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) pictureAdapter.getData());
            intent.putExtra("isMy", true);
            intent.putExtra("index", position);
            startActivityForResult(intent, 1002);
        });

        pictureAdapter.setEmptyView(TipViewFactory.createTipView(this, "还没有照片哦！快上传一些吧~", R.mipmap.ic_no_photo, 0, null));

        // The class list comes back through showClasses. Until a non-empty list has built
        // classDialog, tapping publishView does nothing.
        presenter.loadClasses();
        publishView.setOnClickListener(view -> {
            if (classDialog != null) {
                classDialog.show();
            }
        });

    }

    /**
     * Names each file after the current millisecond under the ygjx folder on external storage and
     * creates the folder if it is missing. Two calls therefore normally give different Uris.
     */
    public Uri createImageUri() {
        // 获取sdcard的目录
        // 创建文件夹
        File file = new File(Environment.getExternalStorageDirectory(), "/ygjx/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return Uri.fromFile(file);

    }

    // 检查权限，需要等待授权时先保存本次调用参数
    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }


    @Override
    public void showClasses(List<ClassBean> classBeans) {
        // An empty class list builds no dialog, so the publish button stays without effect.
        if (classBeans.size() > 0) {
            createClassDialog(classBeans);
        }

    }

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        // Each picked path is inserted at index 0, so the new paths come first in reverse pick
        // order. With localPaths [a] and picks x, y the list becomes [y, x, a], and subList(0, 2)
        // is [y, x], exactly the new paths.
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            localPaths.add(0, images.get(i).getOriginalPath());
        }

        // subList is a view over localPaths; uploadImages reads every path from it within its own
        // loop.
        uploadImages(localPaths.subList(0, images.size()), uploadedUrls);

    }

    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }



    @Override
    public void initView() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onUploadSuccess() {
        // Ends an upload round: clearing the paths and keys lets the next gallery pick allow nine
        // again, and the grid is then reloaded.
        hideLoading();
        localPaths.clear();
        uploadedUrls.clear();
        uploadCount = 0;
        showToast("上传成功");
        presenter.loadMyPicture(classId);
    }

    @Override
    public void onUploadFail() {
        // Same reset as on success but with no toast or reload, so the failed round's paths are
        // dropped rather than kept for another try.
        hideLoading();
        localPaths.clear();
        uploadedUrls.clear();
        uploadCount = 0;
    }

    @Override
    public void showAlbums(List<AlbumBean.TheDataBean> albums) {
        pictureAdapter.setNewData(albums);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // TakePhoto gets camera and gallery results before super runs and delivers picks to
        // takeSuccess or takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // 1002 is the request used when opening LargeImageActivity; a result of 1003 from it
        // reloads the grid.
        if (requestCode == 1002 && resultCode == 1003) {
            presenter.loadMyPicture(classId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto is created and restores its saved state before super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto's state is saved with the activity's, so a pick in progress can continue after
        // the activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


}
