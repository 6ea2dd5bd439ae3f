/*
 * Feeds a list-style popup one text row per ClassBean, reusing recycled rows and refilling only
 * the name.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * Class names for the drop-down class pickers. Rows keep the order of the list, so a picked
 * position indexes the caller's list.
 */
class ClassPopupAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held as given, not copied, so a caller that changes it must call notifyDataSetChanged for
     * the rows to follow.
     */
    private final List<ClassBean> classes;

    ClassPopupAdapter(Context context, List<ClassBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public ClassBean getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent without attaching, so the row gets the popup's layout
            // params. A recycled row skips inflation and only has its text reset.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_class_popup, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_class_name)).setText(getItem(position).getName());
        return convertView;
    }
}
