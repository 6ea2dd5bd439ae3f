/*
 * Publishes a recipe for one meal. The launching intent supplies a publish time and a meal type
 * from 0 to 4, and the meal type picks the label and icon. The user types the recipe text and adds
 * images from a bottom sheet that offers the camera or the gallery; TakePhoto returns them to
 * takeSuccess, which puts their paths at the front of imagePaths. Save checks the text and the
 * meal type, then either sends the recipe through the presenter at once or uploads every image
 * first, posting to handler and collecting keys in uploadedPaths. onAddRecipeSuccess closes the
 * screen when the presenter reports success.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.CompactImagePickerAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.view.AddRecipeView;
import com.fentavel.kindergarten.presenter.AddRecipePresenter;
import com.fentavel.kindergarten.utils.UploadTaskManager;

import logging.core.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.PermissionManager;

public class AddRecipeActivity extends BaseActivity<AddRecipePresenter> implements AddRecipeView, TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {

    /**
     * Filled by AddRecipeActivity_ViewBinding from these layout ids.
     */
    @BindView(R.id.top_bar)
    QMUITopBar topBar;

    @BindView(R.id.meal_type)
    TextView typeView;

    @BindView(R.id.meal_details)
    EditText contentView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.save)
    TextView saveView;

    @BindView(R.id.recipeIcon)
    ImageView iconView;

    /**
     * Local paths of the chosen images, newest pick first; the adapter is built over this list.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set to 0 before each batch of uploads.
     */
    int uploadCount = 0;

    /**
     * Keys from successful uploads; cleared before each batch and passed to addRecipe.
     */
    List<String> uploadedPaths = new ArrayList<>();

    private CompactImagePickerAdapter adapter;
    private TakePhoto takePhoto;//图片选择器
    /**
     * Holds the picker call that is waiting for a permission answer; set in invoke and used in
     * onRequestPermissionsResult.
     */
    private org.devio.takephoto.model.InvokeParam pendingPermissionParam;
    /**
     * Built once by initPickerDialog and shown whenever a grid tile is tapped.
     */
    private BottomSheetDialog pickerDialog;

    /**
     * Receives the message that each successful upload posts.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new AddRecipeHandler(this);

    /**
     * 0 1 2 3 4 代表早餐 早加餐 午餐 下午加餐 晚餐
     */
    int mealType = -1;

    /**
     * Read from the "time" extra and passed to addRecipe unchanged.
     */
    String publishTime;

    @Override
    protected int getLayoutId() {

        return R.layout.activity_add_recipe;
    }

    @Override
    public void initView() {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    protected AddRecipePresenter createPresenter() {
        return new AddRecipePresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        publishTime = intent.getStringExtra("time");
        // Defaults to -1 when the extra is missing, and save then refuses with a toast.
        mealType = intent.getIntExtra("type", -1);
        // Compression is set on the picker before any image can be taken.
        applyCompressConfig(getTakePhoto());
        adapter = new CompactImagePickerAdapter(imagePaths);
        topBar.setTitle("发布食谱");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> {
            finish();
        });
        // Types 0 to 4 set the label and the icon. Any other value, including the -1 default,
        // leaves both as the layout has them.
        switch (mealType){
            case 0:
                typeView.setText("早餐");
                iconView.setImageResource(R.mipmap.meal_breakfast);
                break;
            case 1:
                typeView.setText("早餐加餐");
                iconView.setImageResource(R.mipmap.meal_breakfast_snack);
                break;
            case 2:
                typeView.setText("午餐");
                iconView.setImageResource(R.mipmap.meal_lunch);
                break;
            case 3:
                typeView.setText("午餐加餐");
                iconView.setImageResource(R.mipmap.meal_lunch_snack);
                break;
            case 4:
                typeView.setText("晚餐");
                iconView.setImageResource(R.mipmap.meal_dinner);

                break;
        }

        // The dialog is built before the tile listener is set, so the listener always finds it.
        initPickerDialog();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // A tap on any tile opens the same camera or gallery sheet, whatever the index.
        adapter.setListener(index -> {
            pickerDialog.show();
        });
        recyclerView.setAdapter(adapter);
        saveView.setOnClickListener(view -> {
            // Checks run in order: empty text gives a toast first, then a missing meal type;
            // saving goes on only when both are set.
            if (TextUtils.isEmpty(contentView.getText().toString())){
                showToast("请填写食谱");
            }else{
                if (mealType!=-1){
                    if (imagePaths.size()==0){
                        // With no images, the recipe is sent straight away and nothing is
                        // uploaded.
                        presenter.addRecipe(publishTime,contentView.getText().toString(),mealType,uploadedPaths);
                    }else{
                        // Resets the counter and keys so that this save starts a fresh batch.
                        uploadCount = 0;
                        uploadedPaths.clear();
                        uploadImages(imagePaths,uploadedPaths);
                    }
                }else{
                    showToast("请选择餐次");
                }
            }
        });

        // The watcher is given this activity.
        contentView.addTextChangedListener(new AddRecipeContentWatcher(this));

    }

    public Uri createImageUri() {
        // The file name is the current time in milliseconds under appdata on external storage; at
        // 1700 ms the file is appdata/1700.jpg. Missing parent folders are created first.
        File file = new File(Environment.getExternalStorageDirectory(), "/appdata/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // WAIT means the user is being asked, so the picker call is kept for
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingPermissionParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onAddRecipeSuccess() {
        // Shows a toast, then closes the screen.
        showToast("添加成功");
        finish();
    }

    /**
     * 初始化图片框
     */
    private void initPickerDialog() {

        // A bottom sheet with camera, gallery and cancel rows, each of which dismisses the sheet.
        pickerDialog = new BottomSheetDialog(this);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_photo_picker, null);

        TextView camera = contentView.findViewById(R.id.text_img_camera);
        TextView album = contentView.findViewById(R.id.text_img_gallery);
        TextView cancel = contentView.findViewById(R.id.cancel);
        camera.setOnClickListener(v -> {
            if (createImageUri() == null) {
                Logger.tag("UserFragment").debug("getFileUrl==null");
            } else {
                Logger.tag("UserFragment").debug(createImageUri().toString());
                // Captures into the file Uri that createImageUri returns.
                getTakePhoto().onPickFromCapture(createImageUri());
            }
            // The sheet closes whether or not a capture was started.
            pickerDialog.dismiss();
        });
        album.setOnClickListener(v -> {

            // Gallery picks are capped at four minus the paths already held; with 1 held, at most
            // 3 more can be picked.
            getTakePhoto().onPickMultiple(4 - imagePaths.size());
            pickerDialog.dismiss();
        });

        cancel.setOnClickListener(v -> {
            pickerDialog.dismiss();
        });

        pickerDialog.setContentView(contentView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the picker before super, so camera and gallery results reach takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super, restoring the picker's own saved state.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission outcome and the held call to PermissionManager so that the picker
        // call can continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermissionParam, this);
    }


    /**
     * Creates the permission-checked picker once; each call applies Luban compression of at most
     * 1920 by 1080 with a max size of 100000.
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

    /**
     * Same limits as getTakePhoto.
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
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            // Inserting at index 0 puts a pick of A then B in front as [B, A, ...].
            imagePaths.add(0, images.get(i).getOriginalPath());
        }
        // The adapter refresh is run through runOnUiThread.
        runOnUiThread(() -> {
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * One upload per path. Each completion logs under the tag "AddPictureActivity"; a successful one
     * sends what = 22 to the handler, then adds the key to result. A failed one shows a toast and is
     * not counted, so the recipe is not sent; saving again uploads every image again.
     */
    private void uploadImages(List<String> imagePaths, List<String> result) {
        for (int i = 0; i < imagePaths.size(); i++) {
            UploadTaskManager.getInstance().uploadFile(imagePaths.get(i), (key, info, response) -> {
                Logger.tag("AddPictureActivity").debug(key);
                if (!info.isOK()) {
                    showToast("图片上传失败");
                    return;
                }
                // Pooled message; it is sent before the key is added to result.
                Message m = Message.obtain();
                m.what = 22;
                handler.sendMessage(m);
                result.add(key);

            });
        }
    }

}
