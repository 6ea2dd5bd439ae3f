package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.view.AttendanceView;
import f.a.b_2;

public class AttendancePresenter extends BasePresenter<AttendanceView> {

    /**
     * Arguments go to the API in month, year order, matching the logged string.
     */
    public void loadAttendanceList(int month, int year) {
        b_2.a("AttendanceMonthView").c("getAttendanceList--" + month + "--" + year);
        subscribeResult(apiService.getAttendanceList(month, year), new AttendanceMonthObserver
                (this, view));
    }

    /**
     * Filters records by class and child as well as by month and year.
     */
    public void loadAttendRecords(int classId, int childId, int month, int year) {
        subscribeResult(apiService.getAttendRecords(classId, childId, month, year),
                new AttendanceObserver(this, view));
    }

    public void loadCards() {
        subscribeResult(apiService.getCards(), new CardListObserver(this, view));
    }
}
