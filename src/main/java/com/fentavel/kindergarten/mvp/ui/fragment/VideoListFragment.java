/*
 * Declares a fragment holding one bound RecyclerView field; it returns layout id 0 and a null
 * presenter, and has no other behaviour of its own.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.base.MvpPresenter;

/**
 * 视频的展示
 */
public class VideoListFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

}
