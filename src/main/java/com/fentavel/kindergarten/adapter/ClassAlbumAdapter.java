/*
 * Shows each class album as a tile with its cover image, its name and its photo count followed by
 * 张, e.g. a count of 12 shows "12张".
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ClassAlbumBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class ClassAlbumAdapter extends BaseQuickAdapter<ClassAlbumBean.ListBean, BaseViewHolder> {

    public ClassAlbumAdapter() {
        super(R.layout.item_class_album);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAlbumBean.ListBean item) {
        ImageManager.getInstance().loadUrlInView(item.getPurl(), helper.getView(R.id.iv_album_cover));
        helper.setText(R.id.tv_album_name, item.getAlbumName());
        helper.setText(R.id.tv_count, item.getPcount() + "张");
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids are stable only while the list order stays
        // the same.
        return position;
    }
}
