/*
 * Gives the button white text and a StateListDrawable background. Each state gets a solid rounded
 * shape built by shape: grey when disabled, dark blue while pressed, blue otherwise.
 */
package com.fentavel.kindergarten.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose rounded background shows its state: blue, darker when pressed, grey when
 * disabled.
 */
public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match. The disabled entry comes
        // first so a disabled button that is pressed stays grey, and the empty-state entry comes
        // last as the fallback.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(0xFFBDBDBD));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(0xFF1565C0));
        background.addState(new int[]{}, shape(0xFF2196F3));
        setBackground(background);
        setTextColor(Color.WHITE);
    }

    private GradientDrawable shape(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // 8 dp corners converted to pixels: at density 3 the radius is 24 px.
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        return shape;
    }
}
