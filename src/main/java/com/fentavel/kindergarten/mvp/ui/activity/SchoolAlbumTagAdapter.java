/*
 * Supplies one tag view per ClassBean to a flow layout, inflating each from the tag item layout
 * and labeling it with the class name, with the album activity supplying the context.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SchoolAlbumTagAdapter extends TagAdapter<ClassBean> {
    final SchoolAlbumActivity activity;

    SchoolAlbumTagAdapter(SchoolAlbumActivity activity, List datas) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, ClassBean bean) {
        // Inflates with attachToRoot false so the flow layout adds the returned view itself; the
        // cast requires the item layout's root to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(activity.getContext()).inflate(R.layout.item_school_album_tag,
                parent, false);
        tv.setText(bean.getName());
        return tv;
    }

}
