/*
 * Shows teacher attendance records month by month with a count summary. The user can page back
 * freely but forward only up to the current month. setupViews, run from onViewCreated, wires the
 * adapter and the click handlers and requests the current month through TeacherPresenter.
 * showAttendance, the TeacherAttendanceView callback, fills the list and the counts. The text of
 * monthView is the only record of the displayed month: both navigation buttons read it, derive the
 * neighbouring month with TimeUtils, write it back and request that month.
 */
package com.fentavel.kindergarten.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseFragment;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.presenter.TeacherPresenter;
import com.fentavel.kindergarten.adapter.TeacherAttendanceAdapter;
import com.fentavel.kindergarten.ui.view.TeacherAttendanceView;
import com.fentavel.kindergarten.mvp.model.bean.TeacherListAttendanceBean;
import com.fentavel.kindergarten.mvp.ui.activity.AttendanceClassActivity;
import com.fentavel.kindergarten.utils.TimeUtils;

import java.util.List;

/**
 * 教师考勤
 */
public class TeacherAttendanceFragment extends BaseFragment<TeacherPresenter> implements TeacherAttendanceView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_count)
    TextView countView;
    @BindView(R.id.tv_month)
    TextView monthView;
    @BindView(R.id.tv_left)
    TextView leftView;
    @BindView(R.id.tv_next)
    TextView nextView;
    @BindView(R.id.tv_total)
    TextView totalView;
    private TeacherAttendanceAdapter attendanceAdapter;
    /**
     * Starts at -1 and is overwritten from the logged-in user in setupViews. A value of -1
     * suppresses the initial request, but the id itself is never passed to the presenter.
     */
    private int schoolId = -1;

    public static TeacherAttendanceFragment newInstance() {
        return new TeacherAttendanceFragment();
    }

    @Override
    public void initView() {

    }

    @Override
    protected TeacherPresenter createPresenter() {
        return new TeacherPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attendance_teacher;
    }

    /**
     * Dereferences the bound views, so it must run after view binding. It builds a new adapter and
     * resets the month label to the current month each time the view is created.
     */
    private void setupViews() {
        attendanceAdapter = new TeacherAttendanceAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getViewContext()));
        attendanceAdapter.bindToRecyclerView(recyclerView);
        monthView.setText(TimeUtils.getCurrentMonth());
        schoolId = UserManager.getInstance().getUser().getSchoolId();
        // Only the first load is gated by schoolId; the month buttons below request data
        // regardless.
        if (schoolId != -1) {
            presenter.getTeacherAttendance(TimeUtils.getCurrentMonth(), 1);
        }
        // Going back has no limit, and any backward step leaves the shown month before the current
        // one. So this handler always switches the next button to the color_66 text and the
        // keep_11 end drawable.
        leftView.setOnClickListener(view -> {
            monthView.setText(TimeUtils.getPreviousMonth(monthView.getText().toString()));
            presenter.getTeacherAttendance(monthView.getText().toString(), 1);

            nextView.setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_66));
            nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.keep_11, 0);

        });
        nextView.setOnClickListener(view -> {
            // Advances and fetches only while the shown month is before the current month, so the
            // list never moves past it. Example: with current month M and M-1 shown, a tap moves
            // to M and fetches it, and the check below then restyles the button. A further tap at
            // M fetches nothing and only reapplies the color_providers_66 and keep_55 styling.
            if (TimeUtils.isBeforeMonth(monthView.getText().toString(), TimeUtils.getCurrentMonth())) {
                monthView.setText(TimeUtils.getNextMonth(monthView.getText().toString()));
                presenter.getTeacherAttendance(monthView.getText().toString(), 1);

            }

            // Re-evaluated after the possible advance, so the styling changes on the same tap that
            // reaches the current month.
            if (!TimeUtils.isBeforeMonth(monthView.getText().toString(), TimeUtils.getCurrentMonth())) {
                nextView.setTextColor(ContextCompat.getColor(getViewContext(), R.color.color_providers_66));
                nextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.keep_55, 0);
            }
        });

        // Passes the row's id plus a fixed type of 2 to AttendanceClassActivity. The position
        // indexes the list last given to setNewData.
        attendanceAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getViewContext(), AttendanceClassActivity.class);
            intent.putExtra("id", attendanceAdapter.getItem(position).getId());
            intent.putExtra("type", 2);
            startActivity(intent);
        });

    }


    @Override
    public void showAttendance(TeacherListAttendanceBean listAttendanceBean) {
        // Each part of the response is optional. A missing page info or list leaves the previous
        // rows on screen, and a missing count leaves both count labels unchanged.
        TeacherListAttendanceBean.PageInfoBean pageInfoBean = listAttendanceBean.getPageInfo();
        if (pageInfoBean != null) {
            List<TeacherListAttendanceBean.PageInfoBean.ListBean> listBeans = pageInfoBean.getList();
            if (listBeans != null) {
                attendanceAdapter.setNewData(listBeans);
            }
        }
        TeacherListAttendanceBean.CountBean countBean = listAttendanceBean.getCount();
        if (countBean != null) {
            // Builds a label of the form 共N人，体温异常 from the teacher number; the total goes to its
            // own view as a plain number.
            countView.setText("共" + countBean.getTeacherNum() + "人，体温异常");
            totalView.setText(String.valueOf(countBean.getTeacherTotal()));
        }
    }


    @Override
    public Context getViewContext() {
        // Returns null while the fragment is detached from its activity, so the Intent and
        // ContextCompat calls above rely on running while attached.
        return getActivity();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews runs after the superclass handling so it sees the finished view.
        setupViews();
    }
}
