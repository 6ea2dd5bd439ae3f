/*
 * Declares a fragment whose only state is bound references to a video texture view, a cover image,
 * a loading layout, a full-screen button image and the frame holding them.
 * TestFragment_ViewBinding assigns and clears these fields.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.base.MvpPresenter;

public class TestFragment extends BaseFragment {

    @BindView(R.id.video_view)
    PLVideoTextureView videoView;


    @BindView(R.id.cover_view)
    ImageView coverView;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;

    @BindView(R.id.iv_video_full_screen_btn)
    ImageView iv_video_full_screen_btn;
    @BindView(R.id.video_lay) FrameLayout video_lay;

    @Override
    protected MvpPresenter createPresenter() {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
