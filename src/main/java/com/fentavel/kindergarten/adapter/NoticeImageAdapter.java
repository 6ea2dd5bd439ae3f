/*
 * Loads each notice image URL into a cell of the notice detail layout, which is the same layout
 * and image id the album picture adapter uses.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.NoticeUrlBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class NoticeImageAdapter extends BaseQuickAdapter<NoticeUrlBean, BaseViewHolder> {

    public NoticeImageAdapter() {
        super(R.layout.item_notice_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeUrlBean item) {
        ImageManager.getInstance().loadUrlInView(item.getUrl(), helper.getView(R.id.iv_album_picture));
    }
}
