/*
 * Binds each album entry to one cell by passing its picture URL and the cell's image view to the
 * shared image loader, and shows no other field of the entry.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class AlbumPictureAdapter extends BaseQuickAdapter<AlbumBean.TheDataBean, BaseViewHolder> {

    public AlbumPictureAdapter() {
        super(R.layout.item_notice_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean.TheDataBean item) {
        ImageManager.getInstance().loadUrlInView(item.getPictureUrl(), helper.getView(R.id.iv_album_picture));
    }
}
