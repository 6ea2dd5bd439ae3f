// Stand-in for QMUI's QMUIListPopup: a list in a popup window under an anchor view.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup {

    private final Context context;
    private final ListAdapter adapter;
    private PopupWindow window;

    /** direction: where the popup opens relative to its anchor; it always drops below here. */
    public QMUIListPopup(Context context, int direction, ListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /** Builds the popup list with the given size in px and item listener. */
    public void create(int width, int height, AdapterView.OnItemClickListener listener) {
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        window = new PopupWindow(list, width, height, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
    }

    public void show(View parent, View anchor) {
        window.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
