/*
 * Decides which days the class attendance calendar blocks. A day is blocked when its month matches
 * the current month, its year is not earlier than this year, and its day number is later than
 * today's. Taps on blocked days are ignored.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import logging.core.Logger;

 class AttendanceClassCalendarListener implements CalendarView.OnCalendarInterceptListener {

  final AttendanceClassActivity activity;

  AttendanceClassCalendarListener(AttendanceClassActivity activity) {
   super();
   this.activity = activity;
  }
  @Override
  public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
  }


  // Blocks days after today in the current month
  @Override
  public boolean onCalendarIntercept(Calendar calendar) {
   int year = calendar.getYear();
   int month = calendar.getMonth();
   int day = calendar.getDay();
   Logger.tag("AttendanceActivity").debug("onCalendarIntercept--" + year + "---" + month + "--" + day);
   // Example: if today is day 10, then day 12 of the current month returns true, and day 12 of the
   // next month returns false, so that day stays selectable.
   if (year >= activity.mCalendarView.getCurYear() && month == activity.mCalendarView.getCurMonth() && day > activity.mCalendarView.getCurDay()) {
    return true;
   }
   return false;
  }

 }
