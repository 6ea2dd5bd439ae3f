/*
 * Lists the school album and lets role-4 users upload photos to it. initData loads the album,
 * hides the add button for other roles and requests classes; onClassesLoaded then builds a dialog
 * for choosing visibility. Confirming at least one class opens a bottom sheet that captures or
 * picks photos through TakePhoto, whose results arrive in takeSuccess and start one upload per new
 * path. Upload callbacks post to a handler and collect keys, and onUploadSuccess or onUploadFail
 * resets the shared upload fields. The lifecycle overrides forward state, activity results and
 * permission results to TakePhoto.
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
import android.support.v7.widget.LinearLayoutManager;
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
import com.fentavel.kindergarten.adapter.AlbumAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.mvp.view.AlbumView;
import com.fentavel.kindergarten.presenter.AlbumListPresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.utils.UploadTaskManager;
import com.fentavel.kindergarten.utils.TipViewFactory;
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
 * 添加图片，只有管理员能添加
 * 使用takephoto加载图片
 * 上传图片到七牛云，获取七牛云的图片路径
 */
public class SchoolAlbumActivity extends BaseActivity<AlbumListPresenter> implements AlbumView,
        TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.ctl_toolbar)
    QMUITopBar topBar;
    @BindView(R.id.album_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.at_add_picture)
    RoundedImageView publishView;

    /**
     * Created once in getTakePhoto and wrapped by TakePhotoInvocationHandler, so its calls go
     * through invoke for permission checks first.
     */
    private TakePhoto takePhoto;
    /**
     * Stored only when a permission check answers WAIT; onRequestPermissionsResult hands it back
     * so the paused call can go on.
     */
    private org.devio.takephoto.model.InvokeParam invokeParam;
    private AlbumAdapter adapter;
    /**
     * Set back to 0 together with both lists whenever the server reports success or failure.
     */
    int uploadCount = 0;
    /**
     * Keys of uploads that finished successfully, appended from upload callbacks.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * The newest picks are kept at the front; its size caps the next multi-pick at 9 minus that
     * size.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Class ids toggled in the visibility dialog; the dialog's confirm button refuses to go on
     * while this is empty.
     */
    List<Integer> visibleClassIds = new ArrayList<>();


    @SuppressLint("HandlerLeak")
    private Handler handler = new SchoolAlbumUploadHandler(this);
    private BottomSheetDialog bottomSheet;
    private Dialog dialog;

    /**
     * Built on the first confirm in the class dialog and shown again on later confirms.
     */
    private void createBottomSheet() {
        bottomSheet = new BottomSheetDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_dialog, null);
        TextView takePhotoView = view.findViewById(R.id.choose_take_photo);
        TextView pickAlbumView = view.findViewById(R.id.choose_open_album);
        TextView cancelView = view.findViewById(R.id.choose_cancel);
        takePhotoView.setOnClickListener(v -> {
            // createImageUri makes a new timestamped file name on each call.
            if (createImageUri() == null) {
                Logger.tag("UserFragment").debug("getFileUrl==null");
            } else {
                Logger.tag("UserFragment").debug(createImageUri().toString());
                getTakePhoto().onPickFromCapture(createImageUri());
            }
            bottomSheet.dismiss();
        });
        pickAlbumView.setOnClickListener(v -> {
            // With 3 paths already held, the picker allows up to 6 more.
            getTakePhoto().onPickMultiple(9 - selectedPaths.size());
            bottomSheet.dismiss();
        });
        cancelView.setOnClickListener(v -> {
            bottomSheet.dismiss();
        });
        bottomSheet.setContentView(view);
    }

    /**
     * The TakePhoto instance is created only once, but the Luban compression settings are applied
     * again on every call. They cap images at 1920 by 1080 and set a maximum size of 100000.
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
     * Starts one upload per path. Each completion posts message 22 to the handler and then appends
     * its key if the upload succeeded.
     */
    private void uploadImages(List<String> paths, List<String> uploadedUrls) {
        for (int i = 0; i < paths.size(); i++) {
            // Each callback posts message 22 before it checks the result, so the handler hears
            // about failed uploads too. The uploadedUrls parameter hides the field; takeSuccess
            // passes the field in.
            UploadTaskManager.getInstance().uploadFile(paths.get(i), (key, info, response) -> {
                Logger.tag("AddPictureActivity").debug(key);
                Message message = Message.obtain();
                message.what = 22;
                handler.sendMessage(message);
                if (info.isOK()) uploadedUrls.add(key);
            });
        }
    }

    /**
     * Copies the classes, so the caller's list stays unchanged, and puts a school-album entry with
     * id 1 at position 0. Tag positions therefore index this copy, not the list that was passed
     * in.
     */
    private void createClassDialog(List<ClassBean> classBeans) {
        List<ClassBean> classList = new ArrayList<>(classBeans);
        ClassBean classBean = new ClassBean();
        classBean.setName("学校相册");
        classBean.setId(1);
        classList.add(0, classBean);
        dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.class_select_dialog, null);
        TagFlowLayout classContainer = view.findViewById(R.id.flowlayout);
        TextView confirmView = view.findViewById(R.id.classes_conform);
        SchoolAlbumTagAdapter adapter = new SchoolAlbumTagAdapter(this, classList);
        classContainer.setAdapter(adapter);
        classContainer.setOnTagClickListener((view1, position, parent) -> {
            ClassBean item = classList.get(position);
            if (view1.isSelected()) {
                view1.setSelected(false);
                // Integer.valueOf makes remove delete the id by value; a plain int would call
                // remove(int) and delete by index instead.
                visibleClassIds.remove(Integer.valueOf(item.getId()));
            } else {
                view1.setSelected(true);
                visibleClassIds.add(item.getId());
            }
            // Returning true marks the tag click as handled here.
            return true;
        });
        confirmView.setOnClickListener(view1 -> {
            if (visibleClassIds.size() == 0) {
                showToast("请选择可见范围");
                return;
            }
            // The bottom sheet is created here on first use, so photo picking is set up only after
            // a visibility choice.
            if (bottomSheet == null)
                createBottomSheet();
            bottomSheet.show();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorTrans)));
        // The window is sized to 300 by 225 dp and centred horizontally.
        lp.width = DensityUtil.dp2px(300.0F);
        lp.height = DensityUtil.dp2px(225.0F);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the same bundle before the superclass saves.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_album;
    }

    @Override
    protected AlbumListPresenter createPresenter() {
        return new AlbumListPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("学校相册");
        topBar.addLeftImageButton(R.mipmap.ic_left, R.id.topbar_back).setOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only role id 4 keeps the add button.
        if (UserManager.getInstance().getUser().getRole_id() != 4)
            publishView.setVisibility(View.GONE);
        adapter = new AlbumAdapter();
        // Stable ids let the RecyclerView track items by id when setNewData replaces the list.
        adapter.setHasStableIds(true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(TipViewFactory.createTipView(this,"还没有照片哦！快上传一些吧~",R.mipmap.ic_no_picture,0,null));
        // The same argument is used for the reload after a successful upload.
        presenter.getAlbumList(1);
        publishView.setOnClickListener(view -> {
            // Before any classes have arrived the dialog is still null, so a tap does nothing.
            if (dialog != null)
                dialog.show();
        });
        recyclerView.addOnScrollListener(new SchoolAlbumScrollListener(this));
        presenter.getClasses();

    }


    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Names the file from the current time in milliseconds inside the "ygjx" folder under external
     * storage. It creates any missing parent folders but not the file, and returns a file URI.
     */
    public Uri createImageUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/ygjx/"
                + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public void onLoadError() {


    }

    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onClassesLoaded(List<ClassBean> classBeans) {
        // An empty list builds no dialog, so the add button stays inert.
        if (classBeans.size() > 0)
            createClassDialog(classBeans);
    }

    /**
     * 上传七牛图片
     *
     * @param result
     */
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        // Each new path is inserted at index 0, so this pick's paths end up first and in reverse
        // order. With [a] held and a pick of b and c, the list becomes [c, b, a], and subList(0,
        // 2) gives [c, b].
        ArrayList<TImage> images = result.getImages();

        for (int i = 0; i < images.size(); i++) {
            selectedPaths.add(0, images.get(i).getOriginalPath());
        }
        // Uploads only this pick's paths; an earlier pick's paths still pending were started by it.
        uploadImages(selectedPaths.subList(0, images.size()), uploadedUrls);

    }


    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * 上传到应用服务器成功
     */
    @Override
    public void onUploadSuccess() {
        // Clears all upload state for the next batch and reloads the album so the new photos show.
        selectedPaths.clear();
        uploadedUrls.clear();
        uploadCount = 0;
        showToast("上传成功");
        presenter.getAlbumList(1);

    }

    @Override
    public void onUploadFail() {
        // Resets the same state as a success, but shows no toast and does not reload.
        selectedPaths.clear();
        uploadedUrls.clear();
        uploadCount = 0;
    }

    @Override
    public void showAlbumList(List<AlbumBean> albumBeans) {
        adapter.setNewData(albumBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state from the same bundle, and this is done before
        // super.onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards capture and pick results so TakePhoto can call takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Turns the grant results into a TakePhoto permission type and resumes the call stored in
        // invokeParam.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), invokeParam, this);
    }
}
