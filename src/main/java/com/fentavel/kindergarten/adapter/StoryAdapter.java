/*
 * Renders a story cover and name, loading the cover only when its URL is present and adding an
 * http scheme when the URL lacks one.
 */
package com.fentavel.kindergarten.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.StoryBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

import logging.core.Logger;

public class StoryAdapter extends BaseQuickAdapter<StoryBean, BaseViewHolder> {
    public StoryAdapter() {
        super(R.layout.item_story);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryBean item) {
        String pUrl = item.getStoryPicurl();
        Logger.tag("StoryAdapter").debug("pUrl--"+pUrl);
            if (pUrl != null && !pUrl.isEmpty()) {
                if (!item.getStoryPicurl().startsWith("http")) {
                    pUrl = "http://" + pUrl;
                }
                ImageManager.getInstance().loadUrlInView(pUrl, helper.getView(R.id.iv_story_cover));
            }

        // An empty or null name leaves the name view as the layout or a reused row already set it.
        if (!TextUtils.isEmpty(item.getStoryName())) {
            helper.setText(R.id.tv_story_name, item.getStoryName());
        }
    }
}
