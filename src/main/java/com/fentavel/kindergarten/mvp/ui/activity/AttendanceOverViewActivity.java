/*
 * Shows a titled screen whose ViewPager holds two attendance fragments, a class one and a teacher
 * one, with a TabLayout that follows the pager. There is no presenter, so all setup happens in
 * initData. It wires the back and header actions, builds the fragment list, hands the list to the
 * pager adapter, and then links the tabs to the pager.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.adapter.TabFragmentPagerAdapter;
import com.fentavel.kindergarten.mvp.ui.fragment.ClassAttendanceFragment;
import com.fentavel.kindergarten.mvp.ui.fragment.TeacherAttendanceFragment;

import java.util.ArrayList;
import java.util.List;

public class AttendanceOverViewActivity extends BaseActivity{
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.my_view)
    TextView myView;
    /**
     * Built once in initData over the fragments list and then handed to the pager.
     */
    private TabFragmentPagerAdapter pagerAdapter;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_overview;
    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returning null attaches no presenter, and nothing on this screen calls one.
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        super.initData();
        backView.setOnClickListener(view -> finish());
        titleView.setText("考勤测温");
        // The header action on the right opens AttendanceActivity on top of this screen, so
        // pressing back returns here.
        myView.setOnClickListener(view->{
            startActivity(new Intent(this,AttendanceActivity.class));
        });


        // List order fixes page order. Index 0 is the class fragment and index 1 is the teacher
        // fragment, and the tabs follow the same order.
        fragments = new ArrayList<>();
        fragments.add(ClassAttendanceFragment.newInstance());
        fragments.add(TeacherAttendanceFragment.newInstance());

        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // This runs after setAdapter, so the tabs are filled from the two pages just set.
        tabLayout.setupWithViewPager(viewPager);

    }

}
