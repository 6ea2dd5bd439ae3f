/*
 * Lists the user's children for a picker, with a check icon on the selected row. setItems replaces
 * the whole list and setSelectedPosition moves the mark, and both redraw every row. Until a
 * position is set, rendering itself picks the first status 1 row drawn and writes its id into
 * AppConstants.selectedBabyId.
 */
package com.fentavel.kindergarten.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.common.AppConstants;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;

import java.util.ArrayList;
import java.util.List;

public class BabyListAdapter extends BaseAdapter {
    private List<BabyBean> items = new ArrayList<>();
    /**
     * -1 means nothing chosen yet, which makes getView look for a status 1 child.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int i) {
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen; a
     * null list throws.
     */
    public void setItems(List<BabyBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) return items.size();
        return 0;
    }

    @Override
    public BabyBean getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row returns the same layout id, so ids do not tell rows apart.
        return R.layout.item_child_info;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses the recycled row view the list hands back and inflates only when there is none.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_info, viewGroup, false);
        }
        BabyBean item = getItem(i);
        TextView tvName = view.findViewById(R.id.tv_child_name);
        TextView tvClass = view.findViewById(R.id.tv_class);
        TextView tvSchool = view.findViewById(R.id.tv_school);
        ImageView imgChoose = view.findViewById(R.id.img_choose);

        tvClass.setText(String.format("班级： %s", item.getClassid().getName()));
        tvSchool.setText(String.format("学校： %s", item.getSchoolName()));
        tvName.setText(String.format("姓名： %s", item.getName()));
        // Without an explicit selection, the first child with status 1 becomes selected
        if (selectedPosition == -1) {
            if (item.getStatus() == 1) {
                selectedPosition = i;
                // The pick is also stored in AppConstants.selectedBabyId. It happens only while rows
                // render, so it is made by whichever row with status 1 is drawn first.
                AppConstants.selectedBabyId = item.getId();
            }
        }
        if (selectedPosition == i) {
            imgChoose.setVisibility(View.VISIBLE);
        } else {
            imgChoose.setVisibility(View.INVISIBLE);
        }
        return view;
    }

}
