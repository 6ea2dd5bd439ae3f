/*
 * Shows album pictures full screen in a horizontal pager and lets the user download or delete the
 * picture on screen. initData builds a horizontal RecyclerView with a PagerSnapHelper so each
 * swipe stops on one picture. It fills the adapter from the launching intent and sets the delete
 * button's visibility from the user's role. Delete goes through a confirmation dialog, built once,
 * to presenter.deleteImage. setResultAndFinish, a LargeImageView callback, returns the current
 * position to the caller. currentPos is the shared index that download, delete and the result all
 * read.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.LargeImagePresenter;
import com.fentavel.kindergarten.adapter.AlbumPictureAdapter;
import com.fentavel.kindergarten.core.view.LargeImageView;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.utils.ImageSaver;

import java.util.List;

public class LargeImageActivity extends BaseActivity<LargeImagePresenter> implements LargeImageView {


    @BindView(R.id.viewPager)
    RecyclerView recyclerView;
    @BindView(R.id.img_delete)
    ImageView deleteView;
    @BindView(R.id.img_download)
    ImageView downloadView;
    @BindView(R.id.tv_num)
    TextView numView;
    @BindView(R.id.tv_total)
    TextView totalView;
    @BindView(R.id.guide)
    FrameLayout guideView;

    private AlbumPictureAdapter adapter;
    private AlbumBean album;

    /**
     * Index of the picture that download, delete and the returned result act on. It starts at 0
     * and is package-visible rather than private.
     */
    int currentPos = 0;
    /**
     * Read from the "isMy" extra. It only matters for role 5, where it decides whether delete is
     * visible.
     */
    private boolean isMyAlbum = false;
    private Dialog dialog;
    /**
     * Picture list read from "datas". It is used only when no AlbumBean arrives under "data".
     */
    private List<AlbumBean.TheDataBean> albumList;
    /**
     * Position to scroll to after the data is set. It is 0 when the "index" extra is absent.
     */
    private int initialIndex = 0;


    @Override
    protected LargeImagePresenter createPresenter() {
        return new LargeImagePresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_large_image;
    }

    @Override
    protected void initData() {
        super.initData();
        ImmersionBar.hideStatusBar(getWindow());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AlbumPictureAdapter();

        Intent intent = getIntent();

        // The screen can be launched two ways: with an AlbumBean under "data", whose getTheData()
        // supplies the pictures, or with a bare list under "datas". The data block below prefers
        // the AlbumBean.
        album = intent.getParcelableExtra("data");
        albumList = intent.getParcelableArrayListExtra("datas");

        isMyAlbum = intent.getBooleanExtra("isMy", false);
        initialIndex = intent.getIntExtra("index", 0);

        SnapHelper pageSnapHelper = new PagerSnapHelper();
        // Tapping any picture closes the viewer without setting a result.
        adapter.setOnItemClickListener((adapter, view, position) -> finish());

        // One listener instance is registered for both child attach/detach events and scroll
        // events. It is handed this activity and the layout manager.
        LargeImagePageListener pageListener = new LargeImagePageListener(this, layoutManager);
        recyclerView.addOnChildAttachStateChangeListener(pageListener);
        recyclerView.addOnScrollListener(pageListener);

        // 3: parent, 4: president, 5: teacher
        switch (UserManager.getInstance().getUser().getRole_id()){
            case 3:
                deleteView.setVisibility(View.GONE);
                break;

            case 5:
                if(!isMyAlbum) {
                    deleteView.setVisibility(View.GONE);
                }else {
                    deleteView.setVisibility(View.VISIBLE);
                }
                break;

            case 4:
                deleteView.setVisibility(View.VISIBLE);
            default:
                break;
        }

        // The guide overlay stays up until it is tapped once. The tap records completion through
        // UserManager, so later launches start with it hidden.
        if(UserManager.getInstance().isFirstAlbum(getContext())){
            guideView.setVisibility(View.VISIBLE);
        }else {
            guideView.setVisibility(View.GONE);
        }

        guideView.setOnClickListener(v -> {
            UserManager.getInstance().markFirstAlbumDone(getContext());
            guideView.setVisibility(View.GONE);
        });


        // The snap helper makes a fling stop on exactly one picture, which turns the linear list
        // into a pager.
        pageSnapHelper.attachToRecyclerView(recyclerView);
        adapter.bindToRecyclerView(recyclerView);

        // The dialog is built on the first tap and reused afterwards. createDeleteDialog assigns
        // the field, so show() is never reached with a null dialog.
        deleteView.setOnClickListener(v -> {
            if(dialog == null) {
                createDeleteDialog();
            }
            dialog.show();
        });

        downloadView.setOnClickListener(v -> {
            // Saves whichever picture currentPos points to. For example, with currentPos 2 it
            // passes the third item's picture URL to ImageSaver.
            ImageSaver.save(this, adapter.getItem(currentPos).getPictureUrl());
        });

        // The total shown comes from the same list handed to the adapter, so an album with 12
        // pictures shows "12". If neither extra is present, a data-error toast appears and the
        // screen finishes.
        if(album != null) {

            adapter.setNewData(album.getTheData());
            totalView.setText(String.valueOf(album.getTheData().size()));
        }else {
            if(albumList != null){
                adapter.setNewData(albumList);
                totalView.setText(String.valueOf(albumList.size()));
            }else {
                showToast("数据错误");
                finish();
            }
        }
        // Jumps straight to the picture the caller chose, without smooth scrolling.
        recyclerView.scrollToPosition(initialIndex);
    }

    /**
     * Builds the confirmation dialog from delete_dialog_layout. Confirm sends the current
     * picture's id to the presenter and dismisses; cancel, or a touch outside, only dismisses.
     */
    private void createDeleteDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.delete_dialog_layout,null);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv_title);
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvTitle.setText("照片一旦删除将无法恢复，确认删除？");
        tvSure.setText("确认");
        tvCancel.setText("取消");
        tvSure.setOnClickListener(v -> {
            // The id is read when confirm is tapped, not when the dialog was built, so it always
            // follows the page currently showing.
            presenter.deleteImage(adapter.getItem(currentPos).getId());
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        dialog = new Dialog(this);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void initView() {

    }



    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("pos", currentPos);
        setResult(1003, intent);
        finish();

    }



}
