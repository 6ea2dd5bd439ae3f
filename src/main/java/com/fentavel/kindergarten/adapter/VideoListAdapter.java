/*
 * Lists video channels by name, with an online or offline icon chosen by whether the item has a
 * url.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoListAdapter() {
        super(R.layout.item_video_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListBean item) {
        helper.setText(R.id.tv_number, item.getChannelName());
        // A null or empty url shows the offline icon and any other url shows online.
        if (item.getUrl() == null) {
            helper.getView(R.id.video_state).setBackgroundResource(R.mipmap.video_offline);
            return;
        }
        if (item.getUrl().isEmpty()) {
            helper.getView(R.id.video_state).setBackgroundResource(R.mipmap.video_offline);
            return;
        }
        // Any non-empty url counts as online; the icon is set as the view's background, not as its
        // image.
        helper.getView(R.id.video_state).setBackgroundResource(R.mipmap.video_online);
    }
}
