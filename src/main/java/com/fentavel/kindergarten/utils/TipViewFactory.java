/*
 * Inflates the home tip layout and fills in its text, icon and icon click listener.
 */
package com.fentavel.kindergarten.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavel.kindergarten.R;

public class TipViewFactory {
    public static View createTipView(Context context, String tips, int iconId, int visibility, View.OnClickListener clickListener) {
        View contentView = LayoutInflater
                .from(context).inflate(R.layout.view_home_tips,null);
        ImageView icon = contentView.findViewById(R.id.icon);
        TextView textView = contentView.findViewById(R.id.text);
        // An empty tips string keeps the layout's own text; iconId 0 keeps the layout's own image;
        // the click listener goes on the icon only. The visibility argument is not read.
        if (!tips.isEmpty()) {
            textView.setText(tips);
        }
        if (iconId != 0) {
            icon.setImageResource(iconId);
        }
        if (clickListener != null) {
            icon.setOnClickListener(clickListener);
        }
        return contentView;
    }
}
