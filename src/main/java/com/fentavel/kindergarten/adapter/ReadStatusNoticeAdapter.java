/*
 * Renders notice rows and marks each one read or unread by checking it against read records loaded
 * from the local LitePal database. Records of type 2 are loaded once in the constructor and again
 * in update, which also redraws, so marks change only after update is called. Each bind builds a
 * probe record from type 2 and the notice id and asks whether the cached list contains it.
 */
package com.fentavel.kindergarten.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.mvp.model.bean.SqlDynamicBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

import java.util.List;

import logging.core.Logger;

import org.litepal.LitePal;

public class ReadStatusNoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    /**
     * Cached read records of type 2; the probe is a new object, so a match depends on
     * SqlDynamicBean's equals treating a record with the same type and content id as equal.
     */
    private List<SqlDynamicBean> readRecords;

    public ReadStatusNoticeAdapter() {
        super(R.layout.item_notice_list);
        readRecords = LitePal.where("type = 2").find(SqlDynamicBean.class);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        Logger.tag("NoticeListActivity").debug("convert");
        helper.setText(R.id.tv_notice_title, item.getTitle());
        if (item.getCreateDate() != null) helper.setText(R.id.tv_create_date, item.getCreateDate().substring(5));
        // A missing user leaves the poster line empty; role id 2 omits the teacher title after the
        // name.
        helper.setText(R.id.tv_notice_content, item.getContent())
                .setText(R.id.tv_notice_dynamic, item.getUser() == null ? ""
                        : item.getUser().getRole_id() == 2
                        ? item.getUser().getName() + "发布新通知啦！"
                        : item.getUser().getName() + "老师发布新通知啦！");
        TextView toggleView = helper.getView(R.id.iv_notice_dot);
        NoticeBean.UserBean userBean = item.getUser();
        if (userBean != null) {
            // Role 2 posters get a bundled default header image instead of a URL; with no user at
            // all the avatar view is not touched.
            if (userBean.getRole_id() == 2) {
                helper.setImageResource(R.id.iv_notice_user, R.mipmap.default_header_administrator);
            } else {
                ImageManager.getInstance()
                    .loadUrlInView(item.getUser().getHeadPortrait(), helper.getView(R.id.iv_notice_user));
            }
        }
        SqlDynamicBean dynamicBean = new SqlDynamicBean();
        dynamicBean.setType(2);
        dynamicBean.setContentId(item.getId());
        // A read row shows 已读 with the muted oval and text color; an unread row shows 未读 with
        // orange text and the plain oval, and both branches set all three properties so a recycled
        // row keeps nothing stale.
        if (readRecords.contains(dynamicBean)) {
            helper.setText(R.id.iv_notice_dot, "已读");
            toggleView.setBackgroundResource(R.drawable.shape_round_corner_background_oval_unreaded);
            toggleView.setTextColor(ContextCompat.getColor(mContext, R.color.normal_button_text_color));
        } else {
            toggleView.setTextColor(ContextCompat.getColor(mContext, R.color.settings_orange_color));
            helper.setText(R.id.iv_notice_dot, "未读");
            toggleView.setBackgroundResource(R.drawable.shape_round_corner_background_oval);
        }
    }

    public void update() {
        // Reloads the records from the database before redrawing, so reads stored elsewhere since
        // the last load become visible.
        readRecords = LitePal.where("type = 2").find(SqlDynamicBean.class);
        notifyDataSetChanged();
    }
}
