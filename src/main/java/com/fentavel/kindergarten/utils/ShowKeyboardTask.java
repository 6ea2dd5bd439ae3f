/*
 * Asks the input method manager to show the keyboard for the bound text field; it is posted so it
 * runs after focus was requested.
 */
package com.fentavel.kindergarten.utils;

class ShowKeyboardTask implements Runnable {
    final InputBarHelper helper;

    ShowKeyboardTask(InputBarHelper helper) {
        this.helper = helper;
    }

    public void run() {
        helper.inputMethodManager.showSoftInput(this.helper.inputText, 0);
    }
}
