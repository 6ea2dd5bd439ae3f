/*
 * Fills the home grid with each entry's name and icon and overlays two flags: a dot that only
 * layout position 1 can show, and a label only on the entry named 实时视频. The flags are public
 * fields, but only the setters also redraw the grid, so changing them through the setters is what
 * makes the change appear.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.HomeBean;

import logging.core.Logger;

public class HomeAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    // 是否显示红点
    public boolean showDot = false;

    // 是否在实时视频项显示标记
    public boolean showLiveBadge = false;

    public HomeAdapter() {
        super(R.layout.item_grid_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.tv_home_name, item.getName())
                .setImageResource(R.id.iv_home_img, item.getImgId());
        // Only layout position 1 shows the dot, while showDot is set. Every other position passes
        // false for the dot.
        if (helper.getLayoutPosition() == 1) {
            Logger.tag("HomeFragment").debug("通知item");
            if (showDot) {
                Logger.tag("HomeFragment").debug("显示红点");
            }
            // Visibility is set on every bind, not only when true, so a recycled cell never keeps
            // a dot from an earlier position.
            helper.setVisible(R.id.dot_icon, showDot);
        } else {
            helper.setVisible(R.id.dot_icon, false);
        }

        // In this adapter's helper, setGone(id, true) makes the view visible, so the label shows
        // only on that entry while showLiveBadge is on and is removed from every other cell.
        if (item.getName().equals("实时视频") && showLiveBadge) {
            helper.setGone(R.id.msgLabel, true);
        } else {
            helper.setGone(R.id.msgLabel, false);
        }
    }

    public void setShowLiveBadge(boolean showLiveBadge) {
        this.showLiveBadge = showLiveBadge;
        notifyDataSetChanged();
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
        notifyDataSetChanged();
    }
}
