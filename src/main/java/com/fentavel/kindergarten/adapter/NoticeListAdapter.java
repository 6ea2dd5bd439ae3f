/*
 * Renders one notice row with title, content, shortened creation date, the poster's avatar and a
 * line announcing the poster, and always hides the unread marker. The row needs a non-null user,
 * since avatar and poster line read from it without a check.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    public NoticeListAdapter() {
        super(R.layout.item_notice_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_notice_title, item.getTitle())
                .setText(R.id.tv_create_date, item.getCreateDate())
                .setText(R.id.tv_notice_content, item.getContent());
        // The date is first set in full and then, when non-null, replaced by the text from index 5
        // on; a yyyy-MM-dd value keeps only MM-dd and whatever follows.
        if (item.getCreateDate() != null) helper.setText(R.id.tv_create_date, item.getCreateDate().substring(5));
        ImageManager.getInstance().loadUrlInView(item.getUser().getHeadPortrait(), helper.getView(R.id.iv_notice_user));
        // Role id 2 puts the plain name before the message; any other role has the teacher title
        // added after the name.
        helper.setText(R.id.tv_notice_dynamic, item.getUser().getRole_id() == 2
                ? item.getUser().getName() + "发布新通知啦！"
                : item.getUser().getName() + "老师发布新通知啦！");
        helper.setVisible(R.id.iv_notice_dot, false);
    }
}
