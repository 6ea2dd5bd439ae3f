// Stand-in for cirno-poi's VerifyEditText: a numeric field for a six-digit verification code.
package com.github.cirno_poi.verifyedittextlibrary;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerifyEditText extends LinearLayout {

    private static final int CODE_LENGTH = 6;
    private final EditText input;

    public VerifyEditText(Context context) {
        this(context, null);
    }

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setGravity(Gravity.CENTER);
        input.setLetterSpacing(0.5f);
        input.setTextSize(22);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** True once every digit of the code is entered. */
    public boolean isInputComplete() {
        return input.length() == CODE_LENGTH;
    }

    public String getContent() {
        return input.getText().toString();
    }
}
