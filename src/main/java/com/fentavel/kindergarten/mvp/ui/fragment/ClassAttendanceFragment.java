/*
 * Shows a per-class attendance list for the current user's school and opens a class's detail
 * screen on tap. When the view is created, setupList builds the list and its adapter. If the
 * cached user's school id is not -1, it asks the presenter for statistics for today's date. The
 * presenter answers through showClassList, which replaces the adapter's data. A tap reads the
 * class id from the tapped item and starts ClassAttendanceActivity with it.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.ui.view.ClassAttendanceStatisticsView;
import com.fentavel.kindergarten.adapter.ClassListAttendanceAdapter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.ClassListAttendanceBean;
import com.fentavel.kindergarten.mvp.ui.activity.ClassAttendanceActivity;
import com.fentavel.kindergarten.presenter.ClassAttendanceStatisticsPresenter;
import com.fentavel.kindergarten.utils.TimeUtils;

import java.util.List;

public class ClassAttendanceFragment extends BaseFragment<ClassAttendanceStatisticsPresenter> implements ClassAttendanceStatisticsView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ClassListAttendanceAdapter adapter;
    /**
     * Stays -1 until setupList copies the school id from the cached user; -1 means no statistics
     * request is made.
     */
    private int schoolId = -1;

    public static ClassAttendanceFragment newInstance() {
        return new ClassAttendanceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_attendance;
    }

    @Override
    protected ClassAttendanceStatisticsPresenter createPresenter() {
        return new ClassAttendanceStatisticsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        adapter = new ClassListAttendanceAdapter();
        adapter.bindToRecyclerView(recyclerView);
        schoolId = UserManager.getInstance().getUser().getSchoolId();
        if (schoolId != -1) {
            presenter.getClassAttendanceStatistics(TimeUtils.getCurrentDate());
        }
        // The lambda's first parameter shadows the adapter field, so the field is reached through
        // this.adapter; the id sent as "classId" comes from the item's getTheKey().
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int id = this.adapter.getItem(position).getTheKey().getId();
            Intent intent = new Intent(getActivity(), ClassAttendanceActivity.class);
            intent.putExtra("classId", id);
            startActivity(intent);
        });
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void showClassList(List<ClassListAttendanceBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void initView() {

    }
}
