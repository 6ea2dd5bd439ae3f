/*
 * Stores the context it is built with and a cancelable flag.
 */
package com.dratelor.ivbaby.view;

import android.content.Context;

public class MessageDialogBuilder {
    private Context context;

    /**
     * Starts as not cancelable.
     */
    private boolean cancelable = false;


    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

}
