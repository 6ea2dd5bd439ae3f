/*
 * Shows a loading dialog fragment and later finds and dismisses it through the shared
 * "LOADING_UTILS" tag, so both calls must use the same FragmentManager.
 */
package com.fentavel.kindergarten.utils;

import android.support.v4.app.FragmentManager;

import com.fentavel.kindergarten.mvp.ui.fragment.LoadingDialogFragment;

public class LoadingUtils {

  public static void dismissLoading(FragmentManager fragmentManager) {
    LoadingDialogFragment fragment = (LoadingDialogFragment) fragmentManager.findFragmentByTag("LOADING_UTILS");
    // A fragment that is no longer attached to an activity is left alone.
    if (fragment != null && fragment.getActivity() != null) {
        fragment.dismiss();
    }
  }

  public static void showLoading(FragmentManager fragmentManager) {
    LoadingDialogFragment fragment = new LoadingDialogFragment();
    fragment.show(fragmentManager, "LOADING_UTILS");
  }
}
