/*
 * Starts attendance and card requests for an AttendanceView: each method subscribes a repository
 * call through subscribeResult with an observer that routes the result back to the presenter's
 * view.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.view.AttendanceView;
import logging.core.Logger;

public class AttendancePresenter extends BasePresenter<AttendanceView> {

    /**
     * Month and year pass through unchanged; the list arrives through AttendanceMonthObserver.
     */
    public void getAttendance(int month, int year) {
        Logger.tag("AttendanceMonthView").debug("getAttendanceList--" + month + "--" + year);
        subscribeResult(repository.getAttendanceList(month, year), new AttendanceMonthObserver
                (this, view));
    }

    /**
     * One person's month: type 1 a student, 2 a teacher, id that person; sent as the API takes them.
     */
    public void getClassAttendance(int month, int year, int type, int id) {
        subscribeResult(repository.getAttendRecords(month, year, type, id),
                new AttendanceObserver(this, view));
    }

    /**
     * Uses the same getCards request as CardPresenter.loadCards, but here the result goes to
     * checkBindCard.
     */
    public void getCardList() {
        subscribeResult(repository.getCards(), new CardListObserver(this, view));
    }
}
