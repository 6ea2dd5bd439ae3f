/*
 * Shows one album's photos, passed in the intent under "data", in a three-column grid. Tapping a
 * photo opens LargeImageActivity with the album and the tapped index under request code 1002. When
 * that screen returns result code 1003 with a "pos" extra, the photo at that index is removed from
 * the grid. All data shown here comes from the intent extra.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.mvp.view.AlbumDetailView;
import com.fentavel.kindergarten.presenter.EmptyPresenter;
import com.fentavel.kindergarten.adapter.AlbumPhotoAdapter;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;

/**
 * 相册详情
 */
public class AlbumDetailsActivity extends BaseActivity<EmptyPresenter> implements AlbumDetailView {

    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.album_details_recycler_view)
    RecyclerView recyclerView;

    private AlbumPhotoAdapter adapter;

    private AlbumBean albumBean;

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        albumBean = getIntent().getParcelableExtra("data");
        // Without album data, the screen shows an error toast and closes.
        if (albumBean == null) {
            showToast("数据有误");

            finish();
        } else {

            topBar.setTitle(albumBean.getTheKey());

            topBar.addLeftImageButton(R.mipmap.back, R.id.top_bar_back_view).setOnClickListener(v -> finish());

            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new AlbumPhotoAdapter();
            adapter.setHasStableIds(true);
            recyclerView.setAdapter(adapter);

            adapter.setNewData(albumBean.getTheData());

            adapter.setOnItemClickListener((adapter1, view1, position) -> {
                Intent intent = new Intent(AlbumDetailsActivity.this, LargeImageActivity.class);

                intent.putExtra("data", albumBean);
                intent.putExtra("index", position);

                // Request code 1002 is what onActivityResult checks to recognise results from this
                // launch.
                startActivityForResult(intent, 1002);

            });

        }

        recyclerView.addOnScrollListener(new AlbumDetailsScrollListener(this));

    }

    @Override
    public void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_details;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1003 signals a deletion; "pos" is the index to drop, and -1 (extra missing)
        // changes nothing.
        if (requestCode == 1002 && resultCode == 1003) {

            int deletePos = data.getIntExtra("pos", -1);
            if (deletePos != -1) {
                adapter.remove(deletePos);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
