/*
 * Builds a PopupWindow around a ListView that shows the caller's adapter and sends each row tap
 * straight to the caller's listener. The popup spans the full width and is as tall as its rows.
 * Because it is focusable and outside-touchable, a touch elsewhere dismisses it.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A full-width list that drops down under a bar; a tap on a row goes to the listener, a tap
 * outside closes it.
 */
public class DropDownPopup extends PopupWindow {

    public DropDownPopup(Context context, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touch dismissal can take effect.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
