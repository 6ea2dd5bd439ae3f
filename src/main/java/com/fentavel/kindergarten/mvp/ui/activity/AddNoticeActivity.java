/*
 * Collects a notice's title, body, audience and up to nine images, then hands them to the preview
 * screen as Intent extras. Picking runs through TakePhoto: getTakePhoto builds it lazily behind a
 * permission proxy, and the lifecycle overrides forward saved state and activity results to it.
 * invoke and onRequestPermissionsResult hold and resume a pick that waits on a permission, and
 * takeSuccess appends the chosen paths to imagePaths. The adapter shows that same list, so both
 * picks and removals change what is sent.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.SelectableImageAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.LubanOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.permission.PermissionManager;

/**
 * A principal writes a notice: title, content, who receives it and images. Nothing is sent from
 * here; NoticePreviewActivity shows the notice, uploads the images and publishes, then finishes
 * this screen.
 */
public class AddNoticeActivity extends BaseActivity implements TakePhoto.TakeResultListener, org.devio.takephoto.permission.InvokeListener {
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.notice_title)
    EditText titleView;
    @BindView(R.id.notice_content)
    EditText contentView;
    @BindView(R.id.notice_type_group)
    RadioGroup typeGroup;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_add)
    ImageView addView;
    @BindView(R.id.preView)
    TextView previewView;

    private SelectableImageAdapter adapter;
    private TakePhoto takePhoto;//图片选择器
    private org.devio.takephoto.model.InvokeParam pendingPermissionParam;

    /**
     * Local paths of the picked images, in picking order; the adapter shows this list itself.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_notice;
    }

    /**
     * No presenter is built; nothing on this screen calls one.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("发布通知");
        // The back button just calls finish, dropping whatever was typed.
        topBar.addLeftImageButton(R.mipmap.ic_back_black, R.id.back).setOnClickListener(view -> finish());
        titleView.addTextChangedListener(new AddNoticeTitleWatcher(this));

        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new SelectableImageAdapter(true);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(imagePaths);
        // A child click inside a thumbnail removes that entry. Since the adapter holds imagePaths
        // itself, the list shrinks too and frees one of the nine slots.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> adapter1.remove(position));

        addView.setOnClickListener(view -> {
            // Asks for as many images as slots remain out of 9.
            if (imagePaths.size() >= 9) {
                showToast("最多选择9张图片");
            } else {
                // Example: with 6 images already picked, the picker is asked for at most 3, so the
                // total cannot pass 9.
                getTakePhoto().onPickMultiple(9 - imagePaths.size());
            }
        });

        previewView.setOnClickListener(view -> {
            String title = titleView.getText().toString().trim();
            String content = contentView.getText().toString().trim();
            // The title is checked before the content, so with both empty only the title prompt
            // shows. Both values are sent trimmed.
            if (title.isEmpty()) {
                showToast("请输入通知标题");
                return;
            }
            if (content.isEmpty()) {
                showToast("请输入通知内容");
                return;
            }
            Intent intent = new Intent(this, NoticePreviewActivity.class);
            intent.putExtra("noticeTitle", title);
            intent.putExtra("noticeContent", content);
            intent.putExtra("noticeType", getNoticeType());
            // The list may be empty; a notice without images still goes to preview.
            intent.putStringArrayListExtra("noticeImages", imagePaths);
            startActivity(intent);
        });
    }

    /**
     * The "noticeType" NoticePreviewActivity reads: 3 parents, 5 teachers, 9 everyone (principals
     * are always included).
     */
    private int getNoticeType() {
        // With no button checked, getCheckedRadioButtonId returns -1, which matches neither id, so
        // the result falls through to 9.
        int checked = typeGroup.getCheckedRadioButtonId();
        if (checked == R.id.type_parent) {
            return 3;
        }
        if (checked == R.id.type_teacher) {
            return 5;
        }
        return 9;
    }

    /**
     * Created once behind the permission layer, with the same compression as the other picking
     * screens.
     */
    private TakePhoto getTakePhoto() {
        // Building once matters: the add button and the lifecycle forwards below must all reach
        // the same instance, or saved state and results would land on a picker that never started
        // the pick.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) org.devio.takephoto.permission.TakePhotoInvocationHandler.of(this).bind(new org.devio.takephoto.app.TakePhotoImpl(this, this));
            LubanOptions.Builder option = new LubanOptions.Builder();
            option.setMaxWidth(1920);
            option.setMaxHeight(1080);
            option.setMaxSize(100000);
            takePhoto.onEnableCompress(CompressConfig.ofLuban(option.create()), true);
        }
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(org.devio.takephoto.model.InvokeParam invokeParam) {
        // Checks the permission the intercepted picker call needs. WAIT means a request is now
        // pending, so the call is stored for onRequestPermissionsResult to resume; any other
        // result is returned for the proxy to act on at once.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.pendingPermissionParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The picker is created and given the saved bundle before super.onCreate, so its restored
        // state is in place before the base class's setup runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // TakePhoto must see the result first, because it turns a pick result into takeSuccess or
        // takeFail.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The stored call is handed back, so a granted permission lets the pending pick continue.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingPermissionParam, this);
    }

    @Override
    public void takeSuccess(org.devio.takephoto.model.TResult result) {
        ArrayList<TImage> images = result.getImages();
        // New paths go after earlier picks, in the order the picker returns them.
        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(images.get(i).getOriginalPath());
        }
        // notifyDataSetChanged is posted to the UI thread, so the refresh happens there whichever
        // thread delivers the result.
        runOnUiThread(() -> adapter.notifyDataSetChanged());
    }

    @Override
    public void takeFail(org.devio.takephoto.model.TResult result, String msg) {

    }
}
