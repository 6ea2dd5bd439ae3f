/*
 * Backs a school list with a single check mark. setItems replaces the contents and
 * setSelectedPosition moves the mark, and both redraw the list. While no selection is set, drawing
 * a school whose status is 1 makes that index the selection, so the default is chosen as a side
 * effect of getView.
 */
package com.fentavel.kindergarten.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

public class SchoolSelectAdapter extends BaseAdapter {

    private List<SchoolBean> items = new ArrayList<>();
    /**
     * -1 means nothing chosen yet; getView may replace it during drawing.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        Logger.tag("SelectPresenter").debug("selectId"+position);
        notifyDataSetChanged();
    }

    /**
     * The list is copied into the adapter's own list, so later changes to data do not affect the
     * rows.
     */
    public void setItems(List<SchoolBean> data) {
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public SchoolBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the layout resource id as its id, so ids do not tell rows apart.
        return R.layout.item_school_select;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext())
                                           .inflate(R.layout.item_school_select, viewGroup, false);
        }
        SchoolBean item = getItem(i);
        TextView tvSchoolName = convertView.findViewById(R.id.tv_school_name);
        ImageView status = convertView.findViewById(R.id.iv_school_status);
        // 未指定选中项时，默认选中状态为 1 的学校
        if (selectedPosition == -1 && item.getStatus() == 1) {
            // Once set, selectedPosition is no longer -1, so only the first status-1 row drawn
            // becomes the default.
            selectedPosition = i;
        }
        // Visibility is set in both cases because convertView may be a reused row that still shows
        // the mark.
        if (selectedPosition == i) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.INVISIBLE);
        }
        Logger.tag("SelectPresenter").debug("position--" + i+"--selectId--" + selectedPosition);
        tvSchoolName.setText(item.getName());

        return convertView;
    }
}
