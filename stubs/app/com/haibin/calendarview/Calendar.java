// Stand-in for haibin calendarview's day bean (com.haibin.calendarview.Calendar): date, scheme text and colour, day flags.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * Only the date, one scheme string and its colour are kept; the library's Calendar also carries
 * the lunar date, festivals and a list of schemes.
 */
public class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;
    /** Day of week, 0 = Sunday. */
    int week;
    boolean currentDay;
    boolean currentMonth;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setSchemeColor(int color) {
        this.schemeColor = color;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getYear() {
        return year;
    }

    /** Month, 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getScheme() {
        return scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    /** Today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** In the month being shown. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** Saturday or Sunday. */
    public boolean isWeekend() {
        return week == 0 || week == 6;
    }

    boolean hasScheme() {
        return scheme != null && !scheme.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    /** The key used by CalendarView.setSchemeDate, e.g. 20240305. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
