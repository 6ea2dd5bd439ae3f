/*
 * Shows a class's photo albums as a list and lets staff roles publish new photos to chosen
 * classes. initData sets up the screen by the user's role. The presenter then delivers classes to
 * onClassesLoaded, which builds the class switcher popup and the visibility dialog, and delivers
 * album lists to showAlbumList. Publishing runs from the publish button to the visibility dialog
 * (filling selectedClassIds), then the picker sheet (camera or gallery through TakePhoto), then
 * takeSuccess and uploadPictures, whose callbacks post to the handler; onUploadSuccess and
 * onUploadFail reset the shared upload state. TakePhoto only works if the activity forwards its
 * creation, result, save and permission callbacks to it, which the overrides below do.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dratelor.ivbaby.util.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.mvp.view.AlbumView;
import com.fentavel.kindergarten.presenter.AlbumListPresenter;
import com.fentavel.kindergarten.adapter.AlbumAdapter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.utils.UploadTaskManager;
import com.fentavel.kindergarten.utils.TipViewFactory;
import com.fentavel.kindergarten.widget.DropDownPopup;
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

public class AlbumActivity extends BaseActivity<AlbumListPresenter> implements AlbumView, TakePhoto.TakeResultListener,
        org.devio.takephoto.permission.InvokeListener {

    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.album_view)
    TextView albumView;
    @BindView(R.id.bar_view)
    RelativeLayout barView;
    @BindView(R.id.pull_view)
    ImageView pullView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.my_upload_view)
    TextView myUploadView;
    @BindView(R.id.publish_view)
    RoundedImageView publishView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DropDownPopup dropDownPopup;

    @BindView(R.id.cover_view)
    View coverView;

    /**
     * True only for role 3; while true, tapping the title never opens the class switcher.
     */
    private boolean isParentView = false;

    private AlbumAdapter adapter;

    /**
     * Class whose albums are shown; -1 means none is chosen yet, and onResume loads nothing while
     * it stays -1.
     */
    private int classId = -1;

    private Dialog classDialog;

    /**
     * Built on the first confirm in the visibility dialog and reused on later confirms.
     */
    private BottomSheetDialog pickerSheet;

    /**
     * Wrapped in a permission-checking proxy on first use; reach it through getTakePhoto so the
     * compression settings are applied.
     */
    private TakePhoto takePhoto;

    int uploadCount = 0;
    /**
     * Holds the storage keys of successful uploads, appended from the upload callbacks.
     */
    List<String> uploadedUrls = new ArrayList<>();

    /**
     * Local paths picked so far, newest first; its size limits the next gallery pick, and both
     * upload-result methods clear it.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Filled by tapping tags in the visibility dialog: an id is added on select and removed by
     * value on deselect.
     */
    List<Integer> selectedClassIds = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new AlbumUploadHandler(this);

    /**
     * Saved when a permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    private org.devio.takephoto.model.InvokeParam invokeParam;

    /**
     * Builds the bottom sheet with camera, gallery and cancel actions; each action dismisses the
     * sheet after it runs.
     */
    private void createPickerSheet() {
        pickerSheet = new BottomSheetDialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout
                .dialog_take_photo, null);
        TextView takeView = contentView.findViewById(R.id.take_photo_view);
        TextView chooseView = contentView.findViewById(R.id.choose_from_gallery_view);
        TextView cancelView = contentView.findViewById(R.id.cancel_view);

        // Capture writes to a new timestamped file under "/ygjx/" on external storage; if no URI
        // can be made, nothing is captured.
        takeView.setOnClickListener(v -> {
            // 拍照

            if (createImageUri() == null) {
                Logger.tag("UserFragment").debug("getFileUrl==null");
            } else {
                Logger.tag("UserFragment").debug(createImageUri().toString());
                getTakePhoto().onPickFromCapture(createImageUri());
            }

            pickerSheet.dismiss();
        });

        chooseView.setOnClickListener(v -> {
            // 从相册选择
            getTakePhoto().onPickMultiple(9 - selectedPaths.size());
            pickerSheet.dismiss();
        });

        cancelView.setOnClickListener(v -> {

            pickerSheet.dismiss();
        });

        pickerSheet.setContentView(contentView);
    }

    /**
     * Creates the shared TakePhoto on first call; the Luban compression config, capped at
     * 1920x1080, is set again on every call.
     */
    private TakePhoto getTakePhoto(){

        if (takePhoto == null) {
            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this)
                    .bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
        }

        //自定义压缩
        CompressConfig config;
        LubanOptions.Builder builder = new LubanOptions.Builder();
        builder.setMaxWidth(1920);
        builder.setMaxHeight(1080);
        builder.setMaxSize(100000);
        config = CompressConfig.ofLuban(builder.create());
        takePhoto.onEnableCompress(config, true);

        return takePhoto;
    }

    /**
     * One upload per path. Each callback posts what=22 to the handler and then appends its key if
     * the upload succeeded, so uploadedUrls grows in callback order, which need not match the path
     * order.
     */
    private void uploadPictures(List<String> selectedPaths, List<String> uploadedUrls) {
        for (int i = 0; i < selectedPaths.size(); i++) {
            // Starts one upload per path without waiting, so the callbacks can arrive in any
            // order.
            UploadTaskManager.getInstance().uploadFile(selectedPaths.get(i), (key, info, response) -> {

                Logger.tag("AddPictureActivity").debug(key);

                Message msg = Message.obtain();
                msg.what = 22;
                handler.sendMessage(msg);

                if (info.isOK()) uploadedUrls.add(key);

            });
        }
    }

    /**
     * Builds the visibility dialog from a copy of the loaded classes, so inserting an extra entry
     * leaves the caller's list unchanged.
     */
    private void createClassDialog(List<ClassBean> classBeans) {
        List<ClassBean> tmp = new ArrayList<>(classBeans);
        User user = UserManager.getInstance().getUser();
        // Role 4 also gets an entry with id 1 at position 0, which shifts tag positions by one
        // against classBeans: [X, Y] becomes [entry, X, Y], and tapping position 1 picks X.
        if (user.getRole_id() == 4) {
            ClassBean classBean = new ClassBean();
            classBean.setName("校园相册");
            classBean.setId(1);

            tmp.add(0, classBean);
        }

        classDialog = new Dialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_album_class, null);
        TagFlowLayout tagFlowLayout = contentView.findViewById(R.id.tag_flow_layout);
        TextView confirmView = contentView.findViewById(R.id.confirm_view);

        tagFlowLayout.setAdapter(new AlbumTagAdapter(this, tmp));
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {

            ClassBean classBean = tmp.get(position);
            if (view.isSelected()) {
                // 已经被选中
                view.setSelected(false);
                // Integer.valueOf makes remove match the id by value; remove(int) would treat the
                // id as an index.
                selectedClassIds.remove(Integer.valueOf(classBean.getId()));
            } else {
                view.setSelected(true);
                selectedClassIds.add(classBean.getId());
            }

            return true;
        });

        confirmView.setOnClickListener(v -> {

            // Confirming needs at least one class, and then the dialog gives way to the photo
            // picker.
            if (selectedClassIds.size() == 0) {
                showToast("请选择可见范围");
                return;
            }

            if (pickerSheet == null) {
                createPickerSheet();
            }

            pickerSheet.show();

            classDialog.dismiss();

        });

        classDialog.setContentView(contentView);
        classDialog.setCanceledOnTouchOutside(true);
        Window window = classDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color
                .qmui_config_color_transparent)));
        // The dialog is fixed at 300x225 dp, centred horizontally on a transparent background.
        lp.width = DensityUtil.dp2px(300.0F);
        lp.height = DensityUtil.dp2px(225.0F);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);

    }

    /**
     * Builds the class switcher; picking a class sets classId and the title, then reloads that
     * class's albums.
     */
    private void createClassPopup(List<ClassBean> classes) {
        dropDownPopup = new DropDownPopup(this, new ClassPopupAdapter(this, classes), (parent, view, position, id) -> {

            ClassBean classBean = classes.get(position);
            classId = classBean.getId();

            Logger.tag("AlbumActivity").debug("classId==" + classId);

            titleView.setText(classBean.getName());

            presenter.getAlbumList(classId);

            dropDownPopup.dismiss();
        });

        // Runs on every dismissal, including taps outside, so the cover and arrow state reset
        // however the popup closes.
        dropDownPopup.setOnDismissListener(() -> {
            if (coverView.getVisibility() == View.VISIBLE) {
                coverView.setVisibility(View.GONE);
                pullView.setSelected(false);
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    protected AlbumListPresenter createPresenter() {
        return new AlbumListPresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        backView.setOnClickListener(v -> finish());

        adapter = new AlbumAdapter();
        adapter.setHasStableIds(true);

        myUploadView.setOnClickListener(v -> {
            Intent intent = new Intent(this, MyPictureActivity.class);
            intent.putExtra("albumsId", classId);
            startActivity(intent);
        });

        // The role decides what loads. Role 3 uses the intent's classId or the user's own class
        // and hides publishing. Role 4 takes classId from the intent and fetches classes. Role 5
        // fetches classes and later selects the first one. Any other role sets none of this, so
        // classId stays -1.
        User user = UserManager.getInstance().getUser();
        Intent data = getIntent();
        switch (user.getRole_id()) {
            case 3:
                pullView.setVisibility(View.GONE);
                publishView.setVisibility(View.GONE);

                // 只能查看自己班级的相册
                isParentView = true;

                classId = data.getIntExtra("classId", -1);
                // An extra of -1 means the intent named no class, so the user's own class is used.
                if (classId == -1)classId = user.getClassId();

                myUploadView.setVisibility(View.GONE);
                titleView.setText(user.getClassName());

                adapter.setEmptyView(TipViewFactory.createTipView(this,
                        "还没有照片哦！快让老师上传一些吧~", R.mipmap.cry_face, 0, null));

                break;
            case 4:
                // Stays -1 if the intent has no extra; onClassesLoaded then finds no matching
                // title and requests no albums.
                classId = data.getIntExtra("classId", -1);

                pullView.setVisibility(View.VISIBLE);
                publishView.setVisibility(View.VISIBLE);

                presenter.getClasses();

                adapter.setEmptyView(TipViewFactory.createTipView(this,
                        "还没有照片哦！快上传一些吧~", R.mipmap.cry_face, 0, null));

                isParentView = false;

                break;
            case 5:
                pullView.setVisibility(View.VISIBLE);
                publishView.setVisibility(View.VISIBLE);

                isParentView = false;
                presenter.getClasses();

                adapter.setEmptyView(TipViewFactory.createTipView(this,
                        "还没有照片哦！快上传一些吧~", R.mipmap.cry_face, 0, null));

                break;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new AlbumScrollListener(this));

        albumView.setOnClickListener(v -> {

            Intent intent = new Intent(this, SchoolAlbumActivity.class);
            startActivity(intent);

        });

        publishView.setOnClickListener(v -> {

            // 选择可见范围
            if (classDialog != null) {
                classDialog.show();
            }

        });

        titleView.setOnClickListener(v -> {
            // Only non-parent roles can switch classes. The popup also stays null until classes
            // load.
            if (!isParentView) {
                if (dropDownPopup != null) {
                    if (!dropDownPopup.isShowing()) {
                        pullView.setSelected(true);
                        dropDownPopup.showAsDropDown(barView);
                        coverView.setVisibility(View.VISIBLE);
                    } else dropDownPopup.dismiss();
                }
            }
        });

    }

    /**
     * Each call makes a new timestamped file name under "/ygjx/" on external storage and creates
     * that directory if it is missing.
     */
    public Uri createImageUri() {
        File tempFile = new File(Environment.getExternalStorageDirectory(),
                "/ygjx/" + System.currentTimeMillis() + ".jpg");
        if (!tempFile.getParentFile().exists()) {
            tempFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(tempFile);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void showAlbumList(List<AlbumBean> albums) {
        adapter.setNewData(albums);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Resets the picks, keys and counter, then reloads the current class so the new photos appear.
     */
    @Override
    public void onUploadSuccess() {
        hideLoading();
        selectedPaths.clear();
        uploadedUrls.clear();
        uploadCount = 0;

        showToast("上传成功");

        presenter.getAlbumList(classId);
    }

    /**
     * Does the same reset as success, with no toast and no reload.
     */
    @Override
    public void onUploadFail() {
        hideLoading();
        selectedPaths.clear();
        uploadedUrls.clear();
        uploadCount = 0;
    }

    /**
     * Empties the list so a failed load leaves no stale albums on screen.
     */
    @Override
    public void onLoadError() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // TakePhoto handles camera and gallery results before the base class sees them.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is built and given the saved state before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this,
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults),
                invokeParam,
                this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // initData requests no album list for roles 3 and 4, and onClassesLoaded requests none for
        // role 4, so for them loading happens here; it repeats on every resume while a class is
        // known.
        if (classId != -1)presenter.getAlbumList(classId);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // Checks the permission the pending TakePhoto method needs; WAIT means a permission
        // request is outstanding.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }

        return type;
    }

    @Override
    public void onClassesLoaded(List<ClassBean> classBeans) {
        // An empty class list leaves the popup and dialog unbuilt, so title taps and the publish
        // button do nothing.
        if (classBeans.size() > 0) {

            // 赋classId
            User user = UserManager.getInstance().getUser();
            // Role 4 keeps the classId from the intent and only looks up its name; other roles
            // select the first class and load its albums.
            if (user.getRole_id() == 4) {
                for (ClassBean classBean : classBeans) {
                    if (classId == classBean.getId()) {
                        titleView.setText(classBean.getName());
                        break;
                    }
                }

            } else {

                classId = classBeans.get(0).getId();

                titleView.setText(classBeans.get(0).getName());

                presenter.getAlbumList(classId);
            }

            createClassPopup(classBeans);
            createClassDialog(classBeans);

        }
    }

    /**
     * Each image is put at the front, so picks [A, B] turn a list [C] into [B, A, C]. Only the new
     * images are then uploaded; C's upload was started by its own pick.
     */
    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        ArrayList<TImage> tImages = result.getImages();
        for (int i = 0; i < tImages.size(); i++) {
            selectedPaths.add(0, tImages.get(i).getOriginalPath());
        }

        // The sublist covers only the newly added front entries, and it is read inside
        // uploadPictures' loop before selectedPaths changes again.
        uploadPictures(selectedPaths.subList(0, tImages.size()), uploadedUrls);

    }

    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }
}
