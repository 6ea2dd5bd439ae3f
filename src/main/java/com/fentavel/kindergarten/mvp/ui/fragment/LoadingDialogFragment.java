/*
 * Shows a loading dialog that has no title, a transparent window background and cannot be
 * cancelled.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fentavel.kindergarten.R;

public class LoadingDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's window gets its content, which
        // is why it is done here in onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getDecorView().setBackgroundColor(getContext().getResources().getColor(
                android.R.color.transparent));
        setCancelable(false);
        return inflater.inflate(R.layout.fragment_loading_layout, container, false);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds itself with commitAllowingStateLoss, so showing it after the host has saved its
        // state does not throw, though the dialog may be lost if that state is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
