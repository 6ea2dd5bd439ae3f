// Stand-in for gyf's ImmersionBar (status bar colour, dark icons, fitting, title bar padding, heights).
package com.gyf.immersionbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    /** Title bars already padded (a view tag would need an app resource id as its key). */
    private static final java.util.Set<View> PADDED = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private final Activity activity;
    private boolean fitsSystemWindows;
    private boolean keyboardEnable;
    private boolean darkFont;
    private int statusBarColorRes;
    private View titleBar;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /** Starts a setting for the activity. */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Starts a setting for the fragment's activity. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Status bar height in px. */
    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Fragment fragment) {
        return getStatusBarHeight(fragment.getActivity());
    }

    /** Hides the status bar of the window. */
    public static void hideStatusBar(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Lets the content sit below the status bar instead of under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Resizes the window for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    /** Dark status bar icons. */
    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Status bar colour, a colour resource. */
    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    /** A view at the top that gets padded by the status bar height. */
    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    /** Applies the setting. */
    public void init() {
        Window window = activity.getWindow();
        // With no colour set, the status bar keeps the window's own colour and the content stays
        // below it, unlike ImmersionBar, which by default makes the status bar transparent and
        // lets the content reach under it.
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            root.requestApplyInsets();
        }
        if (titleBar != null && PADDED.add(titleBar)) {
            // padded once only, however often the setting is applied
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + getStatusBarHeight(activity),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
