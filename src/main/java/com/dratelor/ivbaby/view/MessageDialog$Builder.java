package com.dratelor.ivbaby.view;

import android.content.Context;

public class MessageDialog$Builder {
    private Context context;

    /**
     * Starts as not cancelable.
     */
    private boolean cancelable = false;


    public MessageDialog$Builder(Context context) {
        this.context = context;
    }

}
