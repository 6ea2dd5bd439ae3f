/*
 * Shows one video stream, deciding whether it may play from the user's role, the video's charge
 * flag and a time window for the current weekday, and resizing the player between portrait and
 * landscape. newInstance packs the video, mode and activity data into arguments, onCreate reads
 * them back, and lazyLoad calls updateViews to set covers, labels, player texts and click handlers
 * from that data. The playable flag set there is read by onVisibilityChanged to start or pause
 * playback, and by the full-screen button. The configuration and screen-size fields are filled in
 * onResume by updateOrientationLayout and kept in step by onConfigurationChanged, and both
 * orientation buttons read configuration to request the opposite orientation.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.dratelor.ivbaby.util.DensityUtil;
import com.dratelor.ivbaby.view.IvPlayView;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;
import com.fentavel.kindergarten.mvp.ui.activity.PayActivity;
import com.fentavel.kindergarten.utils.TimeUtils;

import java.util.Objects;

/**
 * @Describe ----------------------视频展示的Fragment-----------------------
 */
public class VideoFragment extends BaseFragment {


    String TAG = VideoFragment.class.getSimpleName();

    /**
     * Last URL passed to playUrl; it is stored even when playback is skipped because the player is
     * unbound or the activity is finishing.
     */
    private String currentUrl;

    //声明IvPlayView对象
    @BindView(R.id.iv_play_view)
    IvPlayView mVideoView;
    @BindView(R.id.img_back)
    ImageView backView;
    @BindView(R.id.tip1)
    TextView openView;
    @BindView(R.id.back_layout)
    CardView backLayout;
    @BindView(R.id.cover_layout)
    FrameLayout coverLayout;
    @BindView(R.id.cover_image)
    ImageView coverImage;
    @BindView(R.id.cover_text)
    TextView coverText;
    @BindView(R.id.duration_text)
    TextView durationText;
    @BindView(R.id.tip_image)
    ImageView tipImage;
    @BindView(R.id.special_layout)
    FrameLayout specialLayout;
    @BindView(R.id.tip_text)
    TextView tipText;

    /**
     * Whether the current user may watch; starts true, is recomputed by updateViews, and gates
     * both the visibility-driven play and pause and the full-screen button.
     */
    private boolean playable = true;

    /**
     * Read directly by updateViews, resetState and the pay click, so it has to be set through the
     * arguments before any of them run.
     */
    private VideoListBean videoBean;
    private ActivityBean activityBean;

    /**
     * Passed in through newInstance; updateViews shows the coupon icon when it is 1 and otherwise
     * picks the icon by role.
     */
    private int mode = 0;

    /**
     * 传递数据
     */
    public static VideoFragment newInstance(VideoListBean videoBean, int mode, ActivityBean activityBean) {
        // The keys param1, param2 and param3 must match the ones onCreate reads; both beans go in
        // as Parcelables, so they must implement Parcelable.
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", videoBean);
        args.putInt("param2", mode);
        args.putParcelable("param3", activityBean);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 获取传递过来的数据
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the beans stay null and mode stays 0, and since updateViews reads
        // videoBean directly, the fragment is expected to come from newInstance.
        if (getArguments() != null) {
            videoBean = getArguments().getParcelable("param1");
            mode = getArguments().getInt("param2");
            activityBean = getArguments().getParcelable("param3");
        }
    }

    /**
     * 获取视频布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_layout;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returns null, so no presenter backs this fragment.
        return null;
    }


    /**
     * 更新UI
     */
    private void updateViews() {

        //判断活动是否显示
        if (activityBean != null) {
            // With activity data the banner shows the remark when activities exist and is hidden
            // otherwise; when activityBean is null the banner keeps whatever visibility the layout
            // gives it.
            if (activityBean.hasActivities()) {
                specialLayout.setVisibility(View.VISIBLE);
                tipText.setText(activityBean.getActivities().getRemark());
            } else {
                specialLayout.setVisibility(View.GONE);
            }
        }

        // Icon choice: mode 1 always shows the coupon; in any other mode, role 4 gets the coupon
        // and every other role the free icon.
        if (mode == 1) {
            //优惠券
            tipImage.setImageResource(R.drawable.coupon);
        } else {
            if (UserManager.getInstance().getUser().getRole_id() == 4) {
                tipImage.setImageResource(R.drawable.coupon);
            } else {
                tipImage.setImageResource(R.drawable.ic_free);
            }
        }

        //判断是否是家长
        if (UserManager.getInstance().getUser().getRole_id() == 3) {
            // This branch runs only for role 3, which sees the open link and the period text;
            // every other role takes the else branch further down.
            openView.setVisibility(View.VISIBLE);
            durationText.setVisibility(View.VISIBLE);
            // A charged video is always blocked and covered; status 0 shows the never-opened text,
            // 1 the expired text, and any other status leaves the cover text as it was.
            if (videoBean.getCharge() == 1) { //收费
                playable = false;
                openView.setText("开通视频");
                coverLayout.setVisibility(View.VISIBLE);
                if (videoBean.getStatus() == 0) {
                    //未开通
                    coverText.setText("未开通过视频");
                } else if (videoBean.getStatus() == 1) {
                    //过期
                    coverText.setText("视频已过期");
                }
            } else { //免费
                // A free video is limited only by the time window for today, and only if the video
                // has a device-time list.
                coverLayout.setVisibility(View.GONE);
                openView.setText("立即续费");
                //这里说明了是免费看视频 需要获取到现在的时间 如果没在限制的时间范围内 也是不能播放
                //需要判断是周几
                int dayIndex = TimeUtils.getWeekDayIndex();
                //设置安设置的时间范围显示
                if (videoBean.getDeviceTime() == null) {
                    //没有设置时间范围
                    coverLayout.setVisibility(View.GONE);
                    playable = true;
                } else {
                    //需要判断当前的时间 在不在播放的时间还是
                    VideoListBean.DeviceTimeBean timeBean = videoBean.getDeviceTime().get(dayIndex);
                    // The list is indexed directly by TimeUtils.getWeekDayIndex, so it needs an
                    // entry at every index that call can return; playing is allowed only while the
                    // current time is between this entry's start and end times.
                    String endTime = timeBean.getEndTime();
                    String startTime = timeBean.getStartTime();
                    if (TimeUtils.isInTimeRange(startTime, endTime)) {
                        //在这个时间范围内
                        playable = true;
                        coverLayout.setVisibility(View.GONE);
                    } else {
                        coverLayout.setVisibility(View.VISIBLE);
                        coverText.setText("未开开通时间");
                        playable = false;
                    }
                }
            }
        } else {
            // Roles other than 3 can always play and see neither the cover, the period text nor
            // the open link.
            playable = true;
            coverLayout.setVisibility(View.GONE);
            durationText.setVisibility(View.GONE);
            openView.setVisibility(View.GONE);
        }

        //但是还有一个情况 就是没开通的情况下 这个是显示收费还是其余
        switch (videoBean.getIsOnLinePay()) {
            // The online-pay flag has the last word on the open link: 0 hides it, 1 shows it, and
            // any other value keeps the visibility chosen by role above.
            case 0: //不显示
                openView.setVisibility(View.GONE);
                break;
            case 1: //显示
                openView.setVisibility(View.VISIBLE);
                break;
        }

        // The cast requires back_layout's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) backLayout.getLayoutParams();
        // The top margin is the status bar height plus 10 px.
        params.topMargin = ImmersionBar.getStatusBarHeight(this) + 10;
        backLayout.setLayoutParams(params);
        //设置值
        durationText.setText(String.format("开通时间： %s至%s", videoBean.getStartTime(), videoBean.getDueTime()));


        //视频加载中的文字
        mVideoView.setLoadingText("正在加载视频,请稍后...");

        //错误信息设置
        //设置设备没有视频源提示文字
        mVideoView.setDefaultText("暂无视频源");

        //设置设待不在线提示文字
        mVideoView.setNotOnlineText("视频不在线");

        //设置设备断开提示文字
        mVideoView.setDisconnectedText("流媒体连接已断开，请稍候再试！");

        //设置设备连接超时提示文字
        mVideoView.setOutTimeText("连接流媒体服务器超时，请稍候再试！");

        //设置设备连接服务器失败提示文字
        mVideoView.setNetErrorText("网络错误，请稍候再试！");

        //设置视频播放器回调接口
        mVideoView.setVideoPlayListener(new VideoPlayerCallback(this));

        // Opens payment for this video's device pass id, which is read from videoBean at click
        // time.
        openView.setOnClickListener(v -> {
            //支付
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("devicePassId", videoBean.getDevicePassId());
            startActivity(intent);
        });

        // Does nothing while the video is not playable; otherwise it reads the recorded
        // configuration and requests the opposite orientation.
        iv_video_full_screen_btn.setOnClickListener(v -> {
            //视频全屏
            if (playable) {
                if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    //这里设置就会调用
                    Objects.requireNonNull(getActivity()).
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    //这里设置就会调用
                    Objects.requireNonNull(getActivity()).
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // This DensityUtil width is overwritten with display metrics by updateOrientationLayout
        // and swapped by onConfigurationChanged.
        initScreenWidth();

        //退出全屏
        backLayout.setOnClickListener(v -> {
            // The same orientation toggle as the full-screen button but with no playable check, so
            // a blocked video can still leave landscape.
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //这里设置就会调用
                Objects.requireNonNull(getActivity()).
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                //这里设置就会调用
                Objects.requireNonNull(getActivity()).
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }


    /**
     * --------------------------全屏切换------------------------------
     **/
    //设置全屏切换按钮
    @BindView(R.id.video_lay)
    FrameLayout video_lay;
    @BindView(R.id.iv_video_full_screen_btn)
    ImageView iv_video_full_screen_btn;

    /**
     * Either the Configuration built in updateOrientationLayout or the one received in
     * onConfigurationChanged; only its orientation is read, and it is null until one of them runs.
     */
    private Configuration configuration;                     //获取屏幕方向
    /**
     * These sizes are in pixels and are swapped on rotation so width is the shorter side in
     * portrait and the longer side in landscape.
     */
    private int screenWidth;                                //获取屏幕宽度
    private int screenHeight;                               //获取屏幕高度

    private void initScreenWidth() {
        screenWidth = DensityUtil.getScreenWidth();
    }

    /**
     * 界面加载完成之后调用，防止重复加载
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazyLoad rebuilds labels, covers, player texts and all click listeners from the
        // current beans.
        updateViews();
    }

    /**
     * 重置播放状态
     */
    public void resetState() {
        // Restarts playback from the video's URL whenever the player view is bound.
        if (mVideoView != null) {
            playUrl(videoBean.getUrl());
        }
    }

    /**
     * 播放视频
     *
     * @param url ：视频播放的URL
     */
    private void playUrl(final String url) {
        this.currentUrl = url;
        // Skips playing when the player is unbound or the host activity is finishing; getActivity
        // must be non-null at this point.
        if (mVideoView != null && !getActivity().isFinishing()) {
            mVideoView.play(currentUrl);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Becoming visible restarts the stream and being hidden pauses it, both only when
        // playable, so a blocked video is never started from here.
        if (isVisibleToUser) {
            if (mVideoView != null) {
                if (playable){
                    resetState();
                }
            }
        } else {
            if (mVideoView != null) {
                if (playable){
                    mVideoView.pausePlay();
                }
            }
        }
    }


    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Takes the display size in pixels and decides orientation by comparing height with width.
     * Portrait gives the video area a 4:3 box as wide as the screen, e.g. width 1080 gives height
     * 1080 * 3 / 4 = 810; landscape lets it fill its parent. The cast requires video_lay's parent
     * to be a LinearLayout.
     */
    private void updateOrientationLayout() {
        //------------------------------怎么在Fragment中获取屏幕的宽度和高度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //-----------------------------------------------------
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) video_lay.getLayoutParams();
        configuration = new Configuration();
        if (screenHeight > screenWidth) {
            //竖屏
            configuration.orientation = Configuration.ORIENTATION_PORTRAIT;
            lp.height = (screenWidth * 3) / 4;                            //设置高度
            lp.width = screenWidth;
            video_lay.setLayoutParams(lp);
            iv_video_full_screen_btn.setImageResource(R.mipmap.iv_video_full_screen_btn_yes);
        } else {
            //横屏
            configuration.orientation = Configuration.ORIENTATION_LANDSCAPE;
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            video_lay.setLayoutParams(lp);
            iv_video_full_screen_btn.setImageResource(R.drawable.ic_full_screen);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOrientationLayout();
        if (configuration != null) {
            // The back button is shown only in landscape.
            backLayout.setVisibility(configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // With the views unbound it returns early, so configuration and the stored sizes are not
        // updated.
        if (mVideoView == null) {
            return;
        }
        // 监听横竖屏的切换
        //流程：监听到屏幕方向的旋转 ->把屏幕方向参数赋值给newConfig -> Activity正常读取newConfig信息，得到横竖屏
        mVideoView.resumePlay();
        // The received Configuration replaces the one built in updateOrientationLayout, so later
        // button clicks toggle from the new orientation.
        this.configuration = newConfig;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) video_lay.getLayoutParams();
        configuration.orientation = newConfig.orientation;
        //newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE -> 人拿着手机转到横屏
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            backLayout.setVisibility(View.GONE);
            // The stored sizes are from the previous orientation, so they are swapped to make
            // width the shorter side, e.g. 1920 by 1080 becomes width 1080, giving a video height
            // of 810.
            if (screenHeight < screenWidth) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
            lp.height = (screenWidth * 3) / 4;
            lp.width = screenWidth;
            video_lay.setLayoutParams(lp);
            iv_video_full_screen_btn.setImageResource(R.mipmap.iv_video_full_screen_btn_yes);
        } else {
            backLayout.setVisibility(View.VISIBLE);
            // Swapped the other way so width is the longer side; the video area then fills its
            // parent.
            if (screenHeight > screenWidth) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
            video_lay.setLayoutParams(lp);
            iv_video_full_screen_btn.setImageResource(R.drawable.ic_full_screen);

        }
    }
}
