/*
 * A single precompiled pattern backs every check, so the three public methods always agree.
 */
package com.fentavel.kindergarten.utils;

import java.util.regex.Pattern;

/**
 * Mainland mobile numbers: 11 digits, 1 then 3-9. The three names are the same check.
 */
public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isValid(CharSequence phone) {
        // matches requires the whole sequence to fit, so surrounding spaces or a country prefix
        // fail; null is rejected before the matcher runs.
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isMobileNumber(String phone) {
        return isValid(phone);
    }

    public static boolean isPhoneNumber(String phone) {
        return isValid(phone);
    }
}
