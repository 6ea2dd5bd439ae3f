/*
 * Plays one live video in a PLVideoView, decides whether playback is allowed, and covers the video
 * with a message when it is not. onCreate reads the newInstance arguments. lazyLoad then calls
 * refreshViews, which sets the tips, the pay button and the orientation toggles from the user's
 * role and the video's charge, status and time fields, and finally calls initPlayer. The shared
 * canPlay flag gates start and pause on visibility changes and also gates the full-screen button.
 * onResume and onConfigurationChanged size the video box for the current orientation and keep the
 * configuration field that the toggles read.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dratelor.ivbaby.util.DensityUtil;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;
import com.fentavel.kindergarten.mvp.ui.activity.PayActivity;
import com.fentavel.kindergarten.utils.TimeUtils;

import logging.core.Logger;

import java.util.Objects;

public class PlVideoFragment extends BaseFragment {
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,};
    @BindView(R.id.coverLayout)
    FrameLayout coverLayout;
    @BindView(R.id.video_view)
    PLVideoView mVideoView;
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.openView)
    TextView openView;
    @BindView(R.id.backLayout)
    CardView backLayout;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.cover_text)
    TextView coverText;
    @BindView(R.id.duration_text)
    TextView durationText;
    @BindView(R.id.tip_image)
    ImageView tipImage;
    @BindView(R.id.specialLayout)
    FrameLayout specialLayout;
    @BindView(R.id.tip_text)
    TextView tipText;
    @BindView(R.id.video_lay)
    FrameLayout video_lay;
    @BindView(R.id.iv_video_full_screen_btn)
    ImageView iv_video_full_screen_btn;
    /**
     * Read from the "param1" argument in onCreate; refreshViews and initPlayer call its getters
     * without a null check, so newInstance must receive a non-null info.
     */
    private VideoListBean videoInfo;
    private int playMode;
    /**
     * Starts true. refreshViews recomputes it from the role and the video's charge and time
     * fields, and initPlayer can only turn it off, when the URL is missing.
     */
    private boolean canPlay = true;
    private ActivityBean activityInfo;
    private String streamUrl = "rtmp://203.0.113.10:443/webcast/demolive-pc";
    /**
     * Measured in adjustLayoutForScreen and swapped in onConfigurationChanged so that screenWidth
     * holds the shorter side in portrait and the longer side in landscape.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Holds only the current orientation and is null until onResume or onConfigurationChanged sets
     * it; the full-screen and back handlers read it to request the opposite orientation.
     */
    private Configuration configuration;
    private String logTag = VideoFragment.class.getSimpleName();


    /**
     * Stores the three values under "param1" to "param3" in the arguments bundle, which onCreate
     * reads back.
     */
    public static PlVideoFragment newInstance(VideoListBean info, int playModel, ActivityBean activityBean) {
        PlVideoFragment fragment = new PlVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", info);
        args.putInt("param2", playModel);
        args.putParcelable("param3", activityBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_pl;
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Starts or pauses only when canPlay is true, so a video blocked by refreshViews stays
        // stopped when the fragment becomes visible.
        if (visible) {
            if (mVideoView != null && canPlay) {
                mVideoView.start();
            }
        } else {
            if (mVideoView != null && canPlay) {
                mVideoView.pause();
            }
        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshViews();
    }

    private void initPlayer() {
        screenWidth = DensityUtil.getScreenWidth();
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2);
        // 连接超时时间，单位ms
        options.setInteger("timeout", 5000);
        // 最大打开重试次数
        options.setInteger("open-retry-times", 2);
        options.setInteger("live-streaming", 1);
        mVideoView.setDisplayAspectRatio(1);
        mVideoView.setAVOptions(options);
        // Every error shows the cover. Code -4 sets the offline text and returns true. Code -3
        // only logs and returns false, leaving the cover text unchanged. Code -5 and all other
        // codes set the offline text and return false.
        mVideoView.setOnErrorListener(errorCode -> {
            coverLayout.setVisibility(View.VISIBLE);
            Logger.tag(logTag).debug("Error happened, errorCode = " + errorCode);
            if (errorCode != -5) {
                if (errorCode == -4) {
                    coverText.setText("设备不在线");
                    return true;
                }
                if (errorCode == -3) {
                    Log.e(logTag, "IO Error!");
                    return false;
                }
            }
            coverText.setText("设备不在线");
            return false;
        });
        mVideoView.setOnPreparedListener(
                value -> Logger.tag(logTag).debug("setOnPreparedListener = " + value));
        mVideoView.setCoverView(coverLayout);

        // The "".equals comparison runs first and is null-safe, so both an empty and a null URL
        // reach this branch, which turns canPlay off and shows the cover.
        if ("".equals(videoInfo.getUrl()) || videoInfo.getUrl() == null) {
            canPlay = false;
            coverLayout.setVisibility(View.VISIBLE);
            String cover = "设备不在线啊aa";
            coverText.setText(cover);
            coverText.setText(cover);
            Toast.makeText(getActivity(), "1111111adafadfa1", Toast.LENGTH_LONG).show();
        }
        // The path is set even when the URL was empty or null; in that case canPlay keeps
        // onVisibilityChanged from starting playback.
        mVideoView.setVideoPath(videoInfo.getUrl());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only when the activity handles configuration changes itself;
        // otherwise the fragment is recreated and onResume redoes the layout. A null mVideoView
        // means the views are not bound, so nothing is touched.
        if (mVideoView == null) {
            return;
        }
        this.configuration = newConfig;
        // The cast requires video_lay's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) video_lay.getLayoutParams();
        configuration.orientation = newConfig.orientation;
        // In portrait the stored sizes are swapped if needed so that screenWidth is the shorter
        // side, and the video gets a 4:3 box of that width. For example, width 1081 gives a height
        // of 3243 / 4 = 810 after integer division. In landscape the box fills the parent.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenHeight < screenWidth) {
                int t = screenHeight;
                screenHeight = screenWidth;
                screenWidth = t;
            }
            linearParams.height = screenWidth * 3 / 4;
            linearParams.width = screenWidth;
            video_lay.setLayoutParams(linearParams);
            iv_video_full_screen_btn.setImageResource(R.drawable.video_con_full_new_1);
        } else {
            if (screenHeight > screenWidth) {
                int t = screenHeight;
                screenHeight = screenWidth;
                screenWidth = t;
            }
            linearParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            video_lay.setLayoutParams(linearParams);
            iv_video_full_screen_btn.setImageResource(R.drawable.icon_video_landcon_full);
        }
    }

    private void refreshViews() {
        // With no activityInfo, the special banner keeps whatever visibility the layout gave it.
        if (activityInfo != null) {
            if (activityInfo.hasActivities()) {
                specialLayout.setVisibility(View.VISIBLE);
                tipText.setText(activityInfo.getActivities().getRemark());
            } else {
                specialLayout.setVisibility(View.GONE);
            }
        }
        // UserManager must already hold a user, because getUser() is dereferenced directly here
        // and below.
        if (playMode == 1 || UserManager.getInstance().getUser().getRole_id() == 4) {
            tipImage.setImageResource(R.mipmap.video_tip_coupon);
        } else {
            tipImage.setImageResource(R.mipmap.video_tip_free);
        }

        // For role 3 the pay button and period text are shown. charge 1 blocks playback behind a
        // cover whose text depends on status 0 or 1; other statuses leave the text unchanged. Any
        // other charge makes playback depend on the current time slot.
        if (UserManager.getInstance().getUser().getRole_id() == 3) {
            openView.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            if (videoInfo.getCharge() == 1) {
                canPlay = false;
                openView.setText("开通视频");
                coverLayout.setVisibility(View.VISIBLE);
                if (videoInfo.getStatus() == 0) {
                    coverText.setText("未开通过视频");
                } else if (videoInfo.getStatus() == 1) {
                    coverText.setText("视频已过期");
                }
            } else {
                coverLayout.setVisibility(View.GONE);
                openView.setText("立即续费");
                int current = TimeUtils.getCurrentIndex();
                // A null device-time list means there is no time restriction. Otherwise the list
                // needs an entry at TimeUtils.getCurrentIndex(), and the current time must fall
                // inside that entry's range.
                if (videoInfo.getDeviceTime() == null) {
                    coverLayout.setVisibility(View.GONE);
                    canPlay = true;
                } else {
                    VideoListBean.DeviceTimeBean timeBean = videoInfo.getDeviceTime().get(current);
                    String end = timeBean.getEndTime();
                    if (TimeUtils.isInTimeRange(timeBean.getStartTime(), end)) {
                        canPlay = true;
                        coverLayout.setVisibility(View.GONE);
                    } else {
                        coverLayout.setVisibility(View.VISIBLE);
                        coverText.setText("未开开通时间");
                        canPlay = false;
                    }
                }
            }
        } else {
            // Every other role may play and sees neither the pay button nor the period text.
            canPlay = true;
            coverLayout.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            openView.setVisibility(View.GONE);
        }
        // Runs after the role checks and overrides openView's visibility: 0 hides it, 1 shows it,
        // and any other value keeps the choice made above.
        switch (videoInfo.getIsOnLinePay()) {
            case 0:
                openView.setVisibility(View.GONE);
                break;
            case 1:
                openView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backLayout.getLayoutParams();
        // Pushes the back button below the status bar with 10 extra pixels.
        layoutParams.topMargin = ImmersionBar.getStatusBarHeight(this) + 10;
        backLayout.setLayoutParams(layoutParams);
        durationText.setText(String.format("开通时间： %s至%s", videoInfo.getStartTime(), videoInfo.getDueTime()));
        openView.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("devicePassId", videoInfo.getDevicePassId());
            startActivity(intent);
        });
        // Does nothing while playback is blocked; otherwise it requests the orientation opposite
        // to the one held in configuration.
        iv_video_full_screen_btn.setOnClickListener(view -> {
            if (canPlay) {
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
        // Runs after canPlay is settled above, so a missing URL can still block playback but can
        // never unblock it.
        initPlayer();
        // Unlike the full-screen button, this toggles orientation even when playback is blocked.
        backLayout.setOnClickListener(view -> {
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, videoInfo and activityInfo stay null and playMode stays 0.
        if (getArguments() != null) {
            videoInfo = getArguments().getParcelable("param1");
            playMode = getArguments().getInt("param2");
            activityInfo = getArguments().getParcelable("param3");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the sizes and orientation on every resume, then shows the back button only in
        // landscape.
        adjustLayoutForScreen();
        if (configuration != null) {
            backLayout.setVisibility(configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Infers orientation from which side of the display is longer, not from the resources, and
     * equal sides count as landscape. A fresh Configuration carrying only that orientation
     * replaces the field. For example, 1080 x 1920 is portrait and gives a 1080 x 810 video box.
     */
    private void adjustLayoutForScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) video_lay.getLayoutParams();
        // 控件的宽强制设成屏幕宽度
        configuration = new Configuration();
        if (screenHeight > screenWidth) {
            configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
            linearParams.height = screenWidth * 3 / 4;
            linearParams.width = screenWidth;
            video_lay.setLayoutParams(linearParams);
            iv_video_full_screen_btn.setImageResource(R.drawable.video_con_full_new_1);
        } else {
            configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
            linearParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
            linearParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            video_lay.setLayoutParams(linearParams);
            iv_video_full_screen_btn.setImageResource(R.drawable.icon_video_landcon_full);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            // Pauses regardless of canPlay; the stream itself is ended only in onDestroy through
            // stopPlayback.
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
