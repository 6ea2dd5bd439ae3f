/*
 * Builds the home screen: a banner carousel, a two-page grid menu, a side drawer for switching
 * baby or school, and a feed of dynamic items. onViewCreated asks the presenter for banners.
 * initUserInfo then fills the header from the cached user and creates homeAdapter, and
 * initViewPager reuses that same adapter for the first menu page, so the two must run in this
 * order. The presenter answers through the show and save callbacks, which fill the drawer, feed,
 * banner and badges. The feed reloads on every resume, and the banner's auto play follows pause
 * and resume.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.feature.view.HomeView;
import com.fentavel.kindergarten.presenter.HomePresenter;
import com.fentavel.kindergarten.adapter.BabyListAdapter;
import com.fentavel.kindergarten.adapter.DynamicAdapter;
import com.fentavel.kindergarten.adapter.HomeAdapter;
import com.fentavel.kindergarten.adapter.RecyclerPagerAdapter;
import com.fentavel.kindergarten.adapter.SchoolSelectAdapter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.common.AppConstants;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.BabyBean;
import com.fentavel.kindergarten.mvp.model.bean.BannerBean;
import com.fentavel.kindergarten.mvp.model.bean.DynamicBean;
import com.fentavel.kindergarten.mvp.model.bean.HomeBean;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.mvp.model.bean.SchoolBean;
import com.fentavel.kindergarten.mvp.model.bean.SqlDynamicBean;
import com.fentavel.kindergarten.mvp.model.bean.User;
import com.fentavel.kindergarten.mvp.ui.activity.AlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.NoticeDetailsActivity;
import com.fentavel.kindergarten.mvp.ui.activity.SchoolAlbumActivity;
import com.fentavel.kindergarten.mvp.ui.activity.VideoListActivity;
import com.fentavel.kindergarten.utils.BannerLoader;
import com.fentavel.kindergarten.utils.HomeMenuBuilder;
import com.fentavel.kindergarten.utils.image.ImageManager;
import com.dratelor.ivbaby.util.DensityUtil;
import logging.core.Logger;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.view.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.more)
    ImageView moreView;
    @BindView(R.id.left_drawer)
    ListView leftDrawer;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.class_name)
    TextView classView;
    @BindView(R.id.dynamic_recyclerview)
    RecyclerView dynamicRecyclerview;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;

    private HomeAdapter homeAdapter;
    private BabyListAdapter babyAdapter;
    private SchoolSelectAdapter schoolAdapter;
    private DynamicAdapter dynamicAdapter;
    private boolean hasVideoList = false;
    private List<BannerBean> bannerList = new ArrayList<>();
    /**
     * True when the cached user's role id is 3; it decides whether the drawer lists babies or
     * schools, what a drawer tap changes, and whether the activity status is fetched.
     */
    private boolean isParent = false;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.getBanner();
        // initUserInfo must run before initViewPager: it creates homeAdapter, which the first menu
        // page reuses and which would otherwise be null there.
        initUserInfo();
        initViewPager();
    }

    private void initBanner() {
        // Outline providers and outline clipping exist only from API 21, so older devices get an
        // unclipped pager; the outline shape comes from BannerOutlineProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BannerViewPager bannerPager = banner.findViewById(R.id.bannerViewPager);
            bannerPager.setOutlineProvider(new BannerOutlineProvider(this));
            bannerPager.setClipToOutline(true);
        }
        banner.setBannerStyle(1);
        banner.setBannerAnimation(Transformer.Default);
        // Pages change every 3000 ms while auto play is on; onPause and onResume stop and restart
        // it.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // bannerList is still empty here; showBanners later swaps in the server list with
        // banner.update.
        banner.setImages(bannerList).setImageLoader(new BannerLoader());
        banner.start();
    }

    private void initUserInfo() {
        // The status bar is made white with dark icons, and the layout keeps room for it.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.white);
        immersionBar.init();
        // This user object is captured by the click lambdas below, so drawer taps modify this same
        // instance before it is saved.
        User user = UserManager.getInstance().getUser();
        topBar.setTitle("首页").setTextColor(getResources().getColor(R.color.black));
        isParent = user.getRole_id() == 3;
        initBanner();
        homeAdapter = new HomeAdapter();
        // The drawer opens only when it is closed and only for users whose role id is not 5.
        moreView.setOnClickListener(v -> {
            if (user.getRole_id() != 5 && !drawerLayout.isDrawerOpen(leftDrawer)) {
                drawerLayout.openDrawer(leftDrawer);
            }
        });
        ImageManager.getInstance().loadUrlInView(user.getHeadPortrait(), avatar);
        nameView.setText(user.getName());
        // Roles 4 and 5 get a fixed label and role 3 shows the student name; any other role leaves
        // the label as the layout set it.
        switch (user.getRole_id()) {
            case 3:
                classView.setText(user.getStudentName());
                break;
            case 4:
                classView.setText("校长");
                break;
            case 5:
                classView.setText("教师");
                break;
        }
        // Only the adapter matching the role is created and the other stays null; its items arrive
        // later through showBabies or showSchools.
        if (isParent) {
            babyAdapter = new BabyListAdapter();
            leftDrawer.setAdapter(babyAdapter);
            presenter.getBabyList();
        } else {
            schoolAdapter = new SchoolSelectAdapter();
            leftDrawer.setAdapter(schoolAdapter);
            presenter.getSchool();
        }
        // Picking a baby updates AppConstants.selectedBabyId, the server, the header and the cached user.
        // The user is then saved through UserManager.
        leftDrawer.setOnItemClickListener((parent, view, position, id) -> {
            if (isParent) {
                babyAdapter.setSelectedPosition(position);
                BabyBean babyBean = babyAdapter.getItem(position);
                AppConstants.selectedBabyId = babyBean.getId();
                presenter.changeBaby(babyBean.getId());
                nameView.setText(babyBean.getName());
                classView.setText(babyBean.getClassid().getName());
                user.setClassId(babyBean.getClassid().getId());
                user.setClassName(babyBean.getClassid().getName());
                user.setStudentName(babyBean.getName());
                UserManager.getInstance().saveUser(getHostContext(), user);
            } else {
                // Choosing a school only tells the presenter and relabels the header; unlike the
                // baby branch, the cached user is not changed or saved.
                schoolAdapter.setSelectedPosition(position);
                SchoolBean schoolBean = schoolAdapter.getItem(position);
                presenter.changeSchool(schoolBean.getId());
                classView.setText(schoolBean.getName());
            }
        });
        dynamicRecyclerview.setLayoutManager(new LinearLayoutManager(getHostContext()));
        dynamicRecyclerview.setNestedScrollingEnabled(false);
        dynamicRecyclerview.addItemDecoration(new DividerItemDecoration(getHostContext(), DividerItemDecoration.VERTICAL));
        // HomeScrollListener pauses Glide image loading while this list moves and resumes it once
        // the list is idle.
        dynamicRecyclerview.addOnScrollListener(new HomeScrollListener(this));
        dynamicAdapter = new DynamicAdapter();
        dynamicAdapter.setHasStableIds(true);
        dynamicAdapter.bindToRecyclerView(dynamicRecyclerview);
        dynamicAdapter.setOnItemClickListener((adapter, view, position) -> {
            DynamicBean bean = dynamicAdapter.getItem(position);
            // Type 1 opens an album screen and type 2 opens the notice; every other type,
            // including the type 3 placeholder added in showDynamics, does nothing.
            switch (bean.getType()) {
                case 1:
                    // Declared in case 1 but reused by case 2, which is legal because all cases of
                    // a switch share one block.
                    Intent intent;
                    // A class id of exactly 1 selects SchoolAlbumActivity; any other id opens
                    // AlbumActivity, and both receive the id as "classId".
                    if (bean.getClassId() == 1) {
                        intent = new Intent(getHostContext(), SchoolAlbumActivity.class);
                    } else {
                        intent = new Intent(getHostContext(), AlbumActivity.class);
                    }
                    intent.putExtra("classId", bean.getClassId());
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(getHostContext(), NoticeDetailsActivity.class);
                    // The nested notice's content, dates, urls, id and title are copied field by
                    // field into a separate NoticeBean, which NoticeDetailsActivity receives as
                    // "notice".
                    DynamicBean.NoticeBean noticeBean = bean.getNotice();
                    NoticeBean notice = new NoticeBean();
                    notice.setContent(noticeBean.getContent());
                    notice.setCreateDate(noticeBean.getCreateDate());
                    notice.setCreateTime(noticeBean.getCreateTime());
                    notice.setNoticeUrls(noticeBean.getNoticeUrls());
                    notice.setId(noticeBean.getId());
                    notice.setTitle(noticeBean.getTitle());
                    intent.putExtra("notice", notice);
                    getHostContext().startActivity(intent);
                    break;
                default:
                    break;
            }
        });
        // A menu item with tips shows them as a toast instead of starting its intent; showActivity
        // can replace the first item's intent.
        homeAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeBean bean = homeAdapter.getItem(position);
            if (bean.getTips() != null) {
                showToast(bean.getTips());
            } else {
                startActivity(bean.getIntentPath());
            }
        });
        // Inflated with a null root, so the layout_ attributes on the XML root are not turned into
        // layout params.
        View emptyView = LayoutInflater.from(getHostContext()).inflate(R.layout.layout_recyclerview_empty, null);
        dynamicAdapter.setEmptyView(emptyView);
        // Only parents ask for the activity status, whose answer reaches showActivity.
        if (isParent) {
            presenter.getActivityStatus();
        }
    }

    private void initViewPager() {
        // Two pages are built, each a four-column grid holding up to eight menu items, so at most
        // sixteen entries from HomeMenuBuilder are shown.
        ArrayList<RecyclerView> views = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            RecyclerView child = new RecyclerView(getHostContext());
            child.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
            // Page i covers indexes i*8 up to (i+1)*8: page 0 is 0..8 and page 1 is 8..16, before
            // capping.
            int from = i * 8;
            int to = (i + 1) * 8;
            // from and to are capped at the menu size so subList stays in range. With 11 items,
            // page 1 becomes 8..11 instead of 8..16; with 6 items it is empty.
            if (to > HomeMenuBuilder.buildHomeMenu(getActivity()).size()) {
                to = HomeMenuBuilder.buildHomeMenu(getActivity()).size();
            }
            if (from > to) {
                from = to;
            }
            HomeAdapter adapter;
            ArrayList<HomeBean> tempHome = new ArrayList<>(HomeMenuBuilder.buildHomeMenu(getActivity()).subList(from, to));
            // Page 0 reuses homeAdapter, whose click listener, dot and live badge are set
            // elsewhere in the fragment; page 1 gets a fresh adapter with the same toast-or-start
            // click rule.
            if (i == 0) {
                adapter = homeAdapter;
                adapter.setNewData(tempHome);
            } else {
                adapter = new HomeAdapter();
                adapter.setNewData(tempHome);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    HomeBean bean = adapter.getItem(position);
                    if (bean.getTips() != null) {
                        showToast(bean.getTips());
                    } else {
                        startActivity(bean.getIntentPath());
                    }
                });
            }
            adapter.bindToRecyclerView(child);
            views.add(child);
        }
        // HomePageChangeListener recolours view1 and view2 to mark the selected page.
        viewPager.setAdapter(new RecyclerPagerAdapter(views));
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        // A menu with more than four entries gets two 100 dp rows, otherwise one: 6 items give 200
        // dp and 4 items give 100 dp, converted to pixels.
        int rowHeight = DensityUtil.dpToPx(100.0F);
        int height;
        if (HomeMenuBuilder.buildHomeMenu(getActivity()).size() > 4) {
            height = rowHeight * 2;
        } else {
            height = rowHeight;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        viewPager.setLayoutParams(params);
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showBabies(List<BabyBean> list) {
        // babyAdapter exists only for parents and schoolAdapter only for other roles, so each
        // callback must match the role set in initUserInfo.
        babyAdapter.setItems(list);
    }

    @Override
    public void showSchools(List<SchoolBean> list) {
        schoolAdapter.setItems(list);
    }

    @Override
    public void showDynamics(List<DynamicBean> list) {
        // Loads the locally stored rows of type 2 with LitePal; they decide whether homeAdapter
        // shows its dot.
        List<SqlDynamicBean> sqlDynamicBeans = LitePal.where("type = 2").find(SqlDynamicBean.class);
        // If the feed has items and nothing is stored, the dot is shown. Otherwise each type 2
        // item is checked, in order, for a stored row with the same type and notice id, using
        // SqlDynamicBean's equals. A match hides the dot; the first miss shows it and stops the
        // loop. For notice ids 5 then 7 with only 5 stored, the dot goes off, then on. A list with
        // no type 2 items leaves the dot as it was.
        if (list.size() > 0) {
            if (sqlDynamicBeans.size() > 0) {
                for (DynamicBean bean :
                        list) {
                    if (bean.getType() == 2) {
                        SqlDynamicBean dynamicBean = new SqlDynamicBean();
                        dynamicBean.setType(2);
                        dynamicBean.setContentId(bean.getNotice().getId());
                        if (!sqlDynamicBeans.contains(dynamicBean)) {
                            homeAdapter.setShowDot(true);
                            break;
                        } else {
                            homeAdapter.setShowDot(false);
                        }
                    }
                }
            } else {
                homeAdapter.setShowDot(true);
            }
        }
        // An empty reply leaves the dot untouched and gets one type 3 placeholder added to the
        // passed list, so the feed shows that item instead of being empty.
        if (list.size() == 0) {
            DynamicBean bean = new DynamicBean();
            bean.setType(3);
            list.add(bean);
        }
        dynamicAdapter.setNewData(list);
    }

    @Override
    public void showBanners(List<BannerBean> list) {
        // Replaces the images of the banner started in initBanner.
        banner.update(list);
    }

    @Override
    public void initView() {
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Only logs the new visibility; no data is reloaded here.
        Logger.tag("HomeFragment").debug("isVisible--" + isVisible);
    }

    /**
     * Null changes nothing. When hasActivities() is true, item 0 from homeAdapter.getData() gets the
     * live badge and opens VideoListActivity with this bean under "bean".
     */
    @Override
    public void showActivity(ActivityBean activityBean) {
        if (activityBean != null) {
            if (activityBean.hasActivities()) {
                hasVideoList = true;
                if (homeAdapter != null) {
                    homeAdapter.setShowLiveBadge(true);
                    HomeBean homeBean = homeAdapter.getData().get(0);
                    Intent intent = new Intent(getActivity(), VideoListActivity.class);
                    intent.putExtra("bean", activityBean);
                    // The replaced intent fires only if item 0 has no tips, since the click
                    // listener checks tips first; if homeAdapter is still null, only the flag
                    // changes.
                    homeBean.setIntentPath(intent);
                }
            } else {
                hasVideoList = false;
            }
        }
    }

    @Override
    public void saveStudent(User.StudentBean bean) {
        // The student from the presenter is stored on the cached user and persisted at once.
        User user = UserManager.getInstance().getUser();
        user.setStudent(bean);
        UserManager.getInstance().saveUser(getHostContext(), user);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto play is stopped while the fragment is paused and restarted in onResume.
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
        // The feed is fetched on every resume, so the list and its dot refresh after returning
        // from another screen.
        presenter.getDynamicList();
    }
}
