/*
 * Builds its three children in code, in the order minus, value, plus, so no layout file is needed.
 * Clicks on the outer two replace the stored value and refresh the middle text through show, which
 * keeps the field and the label in step.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- n +" counter; n starts at 1 and never goes below 1.
 */
public class AddSubView extends LinearLayout {
    private int value = 1;
    private final TextView valueView;

    public AddSubView(Context context) {
        this(context, null);
    }

    public AddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView subView = button("-");
        valueView = button(String.valueOf(value));
        TextView addView = button("+");
        // Example: at 1 a minus tap gives max(1, 0) = 1, so the count stays at 1.
        subView.setOnClickListener(v -> show(Math.max(1, value - 1)));
        // Nothing caps the upper end, so repeated taps can grow the value without limit.
        addView.setOnClickListener(v -> show(value + 1));
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        // 8dp converted to pixels, for example 16 px at density 2, with half that above and below.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(text);
        addView(view);
        return view;
    }

    private void show(int value) {
        this.value = value;
        valueView.setText(String.valueOf(value));
    }
}
