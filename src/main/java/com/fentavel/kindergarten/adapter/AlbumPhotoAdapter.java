/*
 * Shows one album photo per grid cell, loading the item's picture address into the cell's image
 * view through the shared ImageManager.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class AlbumPhotoAdapter extends BaseQuickAdapter<AlbumBean.TheDataBean, BaseViewHolder> {

    public AlbumPhotoAdapter() {
        super(R.layout.item_imageview);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean.TheDataBean item) {
        ImageManager.getInstance().loadUrlInView(item.getPictureUrl(), helper.getView(R.id.imageView));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
