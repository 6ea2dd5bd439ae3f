/*
 * Null-tolerant string checks. Any object whose toString() is blank after trimming counts as
 * empty, so "  " is empty.
 */
package com.fentavel.kindergarten.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(Object obj) {
        return obj == null || obj.toString().trim().equals("");
    }

    public static boolean isNotEmpty(Object obj) {
        return obj != null && !obj.toString().trim().equals("");
    }

    /**
     * Two nulls are equal; a null and a non-null string never are.
     */
    public static boolean isEqual(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equals(str2);
    }
}
