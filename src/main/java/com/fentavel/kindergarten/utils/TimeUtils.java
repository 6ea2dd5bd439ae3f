/*
 * Formats the current moment, and steps or compares date strings. Helpers that build their own
 * formatter create a new SimpleDateFormat with Locale.CHINA on each call, so no formatter is
 * shared between calls. Shifting parses the input with the same pattern, adds to one Calendar
 * field and formats the result back, so month and year carry over. Input that will not parse
 * raises IllegalArgumentException instead of ParseException.
 */
package com.fentavel.kindergarten.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show and send them: days "yyyy-MM-dd", months "yyyy-MM", times of day
 * "HH:mm" or "HH:mm:ss". Parsing also takes unpadded days such as "2024-3-5".
 */
public class TimeUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";

    public static String getCurrentDate() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /**
     * The caller's formatter is used as it is, with its own pattern and time zone.
     */
    public static String getCurrentDate(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String formatDate(SimpleDateFormat format) {
        return format.format(new Date());
    }

    public static String today() {
        return getCurrentDate();
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    public static String getCurrentMonth() {
        return new SimpleDateFormat(MONTH, Locale.CHINA).format(new Date());
    }

    /**
     * Example: "2024-01" becomes "2023-12"; Calendar.add carries the year back.
     */
    public static String getPreviousMonth(String month) {
        return shift(MONTH, month, Calendar.MONTH, -1);
    }

    public static String getNextMonth(String month) {
        return shift(MONTH, month, Calendar.MONTH, 1);
    }

    /**
     * Example: "2024-03-01" becomes "2024-02-29", since 2024 is a leap year.
     */
    public static String previousDay(String day) {
        return shift(DAY, day, Calendar.DAY_OF_MONTH, -1);
    }

    public static String nextDay(String day) {
        return shift(DAY, day, Calendar.DAY_OF_MONTH, 1);
    }

    /**
     * True when month a is earlier than month b.
     */
    public static boolean isBeforeMonth(String a, String b) {
        return parse(MONTH, a).before(parse(MONTH, b));
    }

    /**
     * True when day a is earlier than day b.
     */
    public static boolean isBefore(String a, String b) {
        return parse(DAY, a).before(parse(DAY, b));
    }

    /**
     * True when the time of day now lies between start and end, both included.
     */
    public static boolean isInTimeRange(String start, String end) {
        Calendar now = Calendar.getInstance();
        // Example: 08:05:30 gives 8*3600 + 5*60 + 30 = 29130.
        int seconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        // When start is later than end, as in "22:00" to "06:00", no time passes both tests, so a
        // range across midnight never matches.
        return seconds >= secondsOfDay(start) && seconds <= secondsOfDay(end);
    }

    /**
     * Today's index in a week list that starts on Monday: Monday 0 ... Sunday 6.
     */
    public static int getWeekDayIndex() {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Monday gives (2+5)%7 = 0 and Sunday
        // gives (1+5)%7 = 6.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public static int getCurrentIndex() {
        return getWeekDayIndex();
    }

    private static int secondsOfDay(String time) {
        // Example: "8:30" splits into two parts, and the loop pads the missing seconds with 0: 8,
        // then 8*60+30 = 510, then 510*60 = 30600. A non-numeric part throws
        // NumberFormatException.
        String[] parts = time.trim().split(":");
        int seconds = 0;
        for (int i = 0; i < 3; i++) {
            seconds = seconds * 60 + (i < parts.length ? Integer.parseInt(parts[i].trim()) : 0);
        }
        return seconds;
    }

    private static String shift(String pattern, String date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // The parsed date also carries the current default time zone, which Calendar uses for the
        // step.
        calendar.setTime(parse(pattern, date));
        calendar.add(field, amount);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    private static Date parse(String pattern, String date) {
        try {
            // SimpleDateFormat is lenient by default, so month 13 rolls into the next year instead
            // of failing, and parse(String) ignores trailing text after a full match. A null date
            // throws NullPointerException at trim.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date.trim());
        } catch (ParseException e) {
            // The rejected input becomes the message, and the ParseException is kept as the cause.
            throw new IllegalArgumentException(date, e);
        }
    }
}
