// Stand-in for QMUI's QMUIEmptyView: a title and a detail line shown when a list has nothing.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIEmptyView extends LinearLayout {

    private final TextView titleView;
    private final TextView detailView;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.DKGRAY);
        detailView = new TextView(context);
        detailView.setTextSize(14);
        detailView.setTextColor(Color.GRAY);
        addView(titleView);
        addView(detailView);
        titleView.setVisibility(GONE);
        detailView.setVisibility(GONE);
    }

    /** Shows the view with the title and detail; a null text hides its line. */
    public void show(String title, String detail) {
        titleView.setText(title);
        titleView.setVisibility(title != null ? VISIBLE : GONE);
        detailView.setText(detail);
        detailView.setVisibility(detail != null ? VISIBLE : GONE);
        setVisibility(View.VISIBLE);
    }
}
