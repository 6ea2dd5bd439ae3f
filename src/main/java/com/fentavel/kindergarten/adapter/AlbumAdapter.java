/*
 * Binds each album group to a row showing its key as a time label above a nested three-column grid
 * of previews. Each bind builds a new AlbumPreviewAdapter for the group's photos. Tapping a
 * preview photo or its count label opens AlbumDetailsActivity with the whole group passed as the
 * "data" extra.
 */
package com.fentavel.kindergarten.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumDetailsActivity;

public class AlbumAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {

    public AlbumAdapter() {
        super(R.layout.item_bigram);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        helper.setText(R.id.tv_album_time, item.getTheKey());
        RecyclerView recyclerView = helper.getView(R.id.rv_photo_list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // A new inner adapter on every bind, so a recycled row never keeps the previous group's
        // photos or click handler.
        AlbumPreviewAdapter adapter = new AlbumPreviewAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(item.getTheData());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(mContext, AlbumDetailsActivity.class);
            intent.putExtra("data", item);
            mContext.startActivity(intent);
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
