/*
 * Shows each notice image URL in a cell of the album list layout, logging the URL and then passing
 * it with the cell's image view to the shared image loader.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.NoticeUrlBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

import logging.core.Logger;

public class NoticeDetailAdapter extends BaseQuickAdapter<NoticeUrlBean, BaseViewHolder> {

    public NoticeDetailAdapter() {
        super(R.layout.item_album_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeUrlBean item) {
        Logger.tag("NoticeDetailsActivity").debug("url--" + item.getUrl());
        ImageManager.getInstance().loadUrlInView(item.getUrl(), helper.getView(R.id.iv_album_list));
    }
}
