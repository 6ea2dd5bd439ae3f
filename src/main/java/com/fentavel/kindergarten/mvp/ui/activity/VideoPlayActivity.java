/*
 * Plays a set of camera channels in a swipeable pager, one fragment per channel, opening at the
 * channel chosen on the list screen. initData first loads and initializes the native video SDK
 * with the user's phone, then builds the fragments from the videos, position, isKit and bean
 * extras. Channel changes come from a popup of channel names or from swiping, and a drawer with a
 * device-time timeline is offered only to users with role id 3. Any non-portrait orientation
 * counts as full screen, hiding the title bar and showing the channel switcher, and back then asks
 * for portrait instead of leaving.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.joketng.timelinestepview.OrientationShowType;
import com.joketng.timelinestepview.view.TimeLineStepView;
import com.dratelor.ivbaby.jni.IvBabyVideoJni;
import com.dratelor.ivbaby.view.CustomViewPager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.adapter.FragmentListPagerAdapter;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;
import com.fentavel.kindergarten.mvp.ui.fragment.PlVideoFragment;
import com.fentavel.kindergarten.mvp.ui.fragment.VideoFragment;
import com.fentavel.kindergarten.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import com.fentavel.kindergarten.R;

public class VideoPlayActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.left)
    LinearLayout left;
    @BindView(R.id.bar)
    FrameLayout frameLayout;
    @BindView(R.id.changeView)
    ImageView changeView;
    @BindView(R.id.time_line)
    TimeLineStepView stepView;
    @BindView(R.id.title)
    TextView textView;
    @BindView(R.id.show)
    ImageView showView;
    @BindView(R.id.backView)
    ImageView backView;
    @BindView(R.id.changeLayout)
    CardView changeLayout;

    /**
     * One fragment per entry of the videos extra, in the same order, so the pager index, the
     * channel list index and the popup row all match.
     */
    List<BaseFragment> fragments;
    private int kitType;
    private ActivityBean activityBean;
    int weekDayIndex;
    private QMUIListPopup channelPopup;
    /**
     * True while the screen is in any non-portrait orientation; it is set only by
     * onConfigurationChanged and read by onBackPressed.
     */
    boolean fullScreen = false;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }


    @Override
    protected void initData() {
        super.initData();
        // The native libraries are loaded before InitVideoSDK, the first native call here; the SDK
        // is given the current user's phone and a name built from the SDK version.
        com.dratelor.ivbaby.jni.LibraryLoader.loadLibraries();
        IvBabyVideoJni
                .InitVideoSDK(UserManager.getInstance().getUser().getPhone(),
                        "VPAI_SDK_" + com.dratelor.ivbaby.sdk.SdkVersion.getVersion());
        // Locked closed so the drawer opens only through the show button, not by an edge swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        weekDayIndex = TimeUtils.getWeekDayIndex();
        ImmersionBar immersionBar = ImmersionBar
                .with(this);
        immersionBar.titleBar(frameLayout);
        immersionBar.statusBarColor(R.color.video_status_bar);
        immersionBar.init();
        textView.setText("视频详情");
        // Both the drawer panel and the channel switcher get a top margin equal to the status bar
        // height so that they sit below the status bar.
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) left.getLayoutParams();
        params.topMargin = ImmersionBar.getStatusBarHeight(this);
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) changeLayout.getLayoutParams();
        params2.topMargin = ImmersionBar.getStatusBarHeight(this);
        changeLayout.setLayoutParams(params2);
        left.setLayoutParams(params);
        fragments = new ArrayList<>();
        Intent intent = getIntent();
        kitType = intent.getIntExtra("isKit",-1);
        activityBean = intent.getParcelableExtra("bean");
        ArrayList<VideoListBean> videoList = intent.getParcelableArrayListExtra("videos");
        int position = intent.getIntExtra("position", -1);
        showView.setOnClickListener((view)->drawerLayout.openDrawer(left));
        stepView.setNestedScrollingEnabled(false);
        ArrayList<String> channels = new ArrayList<>();
        for (int i = 0; i < videoList.size(); i++) {
            VideoListBean videoListBean = videoList.get(i);
            channels.add(videoListBean.getChannelName());
            BaseFragment fragment;
            // An isHuiYun value of 1 selects PlVideoFragment; any other value selects
            // VideoFragment, and both get the same three arguments.
            if (videoListBean.getIsHuiYun() == 1) {
                fragment = PlVideoFragment.newInstance(videoListBean, kitType, activityBean);
            } else {
                fragment = VideoFragment.newInstance(videoListBean, kitType, activityBean);
            }
            fragments.add(fragment);
        }
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        VideoListBean videoListBean = videoList.get(position);
        textView.setText(videoListBean.getChannelName());
        // Only role id 3 gets a timeline of the starting channel's device times; other users lose
        // the button that opens the locked drawer.
        if (UserManager.getInstance().getUser().getRole_id() == 3) {
            initStepView(videoListBean.getDeviceTime());
        } else {
            showView.setVisibility(View.GONE);
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        // Registered after setCurrentItem, so the initial jump to the chosen page is not reported
        // to this listener.
        viewPager.addOnPageChangeListener(new VideoPageChangeListener(this, videoList));
        showChannelPopup(channels);
        changeLayout.setOnClickListener((view) -> {
            if (channelPopup.isShowing()) {
                channelPopup.dismiss();
            } else {
                channelPopup.show(drawerLayout, changeView);
            }
        });
        backView.setOnClickListener((view)->finish());
    }

    private void showChannelPopup(ArrayList<String> channels) {
        // The popup lists channel names in pager order, so the index of the tapped row is used
        // directly as the page to show.
        channelPopup = new QMUIListPopup(this,
                2,
                new VideoChannelAdapter(this,this,R.layout.item_video_channel,channels));
        channelPopup.create(QMUIDisplayHelper.dp2px(this, 100), QMUIDisplayHelper.dp2px(this, 300), (parent, view, position, id) -> {
            viewPager.setCurrentItem(position);
            channelPopup.dismiss();
        });
    }

    /**
     * 用设备的时间段初始化时间轴
     */
    final void initStepView(List<VideoListBean.DeviceTimeBean> list) {
        // A channel with no device times empties the step view.
        if (list == null) list = new ArrayList<>();
        // Builds the timeline from the list in a centered vertical layout, with a callback that
        // receives the activity and the same list.
        stepView.initData(list, OrientationShowType.CENTER_VERTICAL,
                new VideoTimeLineCallback(this, list));
    }

    @Override
    public void initView() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        // In full screen, back requests portrait instead of finishing; fullScreen is cleared only
        // when onConfigurationChanged later reports portrait.
        if (fullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            changeLayout.setVisibility(View.GONE);
            fullScreen = false;
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            changeLayout.setVisibility(View.VISIBLE);
            fullScreen = true;
            frameLayout.setVisibility(View.GONE);
        }
    }
}
