// Stand-in for TakePhoto's context holder (org.devio.takephoto.model.d_2): an Activity or a Fragment.
package org.devio.takephoto.model;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class d_2 {

    private final Activity activity;
    private final Fragment fragment;

    private d_2(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static d_2 a(Activity activity) {
        return new d_2(activity, null);
    }

    public static d_2 a(Fragment fragment) {
        return new d_2(null, fragment);
    }

    public Activity a() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /** The fragment, or null when wrapping an Activity. */
    public Fragment b() {
        return fragment;
    }
}
