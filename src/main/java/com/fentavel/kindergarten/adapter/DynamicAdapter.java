/*
 * Binds each feed entry to the item_dynamic row according to its type. The row shows fixed album
 * text, a notice's title, date and content, or an empty-feed message for any other type.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.DynamicBean;

/**
 * The home feed: type 1 an album update, type 2 a notice, type 3 the placeholder row that
 * HomeFragment adds to an empty list.
 */
public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    public DynamicAdapter() {
        super(R.layout.item_dynamic);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // Every branch sets all three views, because a recycled row would otherwise keep text from
        // an earlier item.
        switch (item.getType()) {
            case 1:
                helper.setText(R.id.item_dynamic_title, "相册")
                        .setText(R.id.item_dynamic_time, "")
                        .setText(R.id.item_dynamic_content, "相册上传了新照片");
                break;
            case 2:
                // Type 2 requires getNotice to return a non-null notice.
                DynamicBean.NoticeBean notice = item.getNotice();
                helper.setText(R.id.item_dynamic_title, notice.getTitle())
                        .setText(R.id.item_dynamic_time, notice.getCreateDate())
                        .setText(R.id.item_dynamic_content, notice.getContent());
                break;
            // Every type other than 1 and 2 lands here, not just type 3.
            default:
                helper.setText(R.id.item_dynamic_title, "")
                        .setText(R.id.item_dynamic_time, "")
                        .setText(R.id.item_dynamic_content, "暂无动态");
                break;
        }
    }

    /**
     * HomeFragment turns stable ids on, so each row needs its own id.
     */
    @Override
    public long getItemId(int position) {
        // Using the position as the id ties the id to the row's place rather than its item, so
        // inserting above a row changes that row's id.
        return position;
    }
}
