/*
 * Converts ASCII digits to Persian digits and back, and builds on that to strip text down to
 * digits, normalize Iranian mobile numbers and format grouped numbers in Persian digits.
 * normalizeMobile relies on digitsOnly, which relies on en, and faGrouped relies on fa.
 */
package com.synelor.emdad.util;

/**
 * Number and text helpers (Persian digits, grouping, mobile numbers).
 */
public final class JalaliKt {
    // Digits
    private static final String FA = "۰۱۲۳۴۵۶۷۸۹";

    public static String fa(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // The ASCII digit's offset from '0' indexes FA, so '7' becomes FA.charAt(7); every
            // other character is copied unchanged.
            sb.append(c >= '0' && c <= '9' ? FA.charAt(c - '0') : c);
        }
        return sb.toString();
    }

    public static String en(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Both Persian and Arabic-Indic digit ranges map by their offset to the ASCII digit;
            // other characters pass through.
            if (c >= '۰' && c <= '۹') c = (char) ('0' + (c - '۰'));
            else if (c >= '٠' && c <= '٩') c = (char) ('0' + (c - '٠'));
            sb.append(c);
        }
        return sb.toString();
    }

    // convert persian/arabic digits to ASCII, keep only digits ////
    public static String digitsOnly(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : en(s).toCharArray())
            if (Character.isDigit(c)) sb.append(c);
        return sb.toString();
    }

    // Mobile normalization & validation ////
    public static String normalizeMobile(String raw) {
        String d = digitsOnly(raw);
        // Example: "+98 912 345 6789" becomes "989123456789", which has 12 digits and starts with
        // 98, so it becomes "09123456789"; "9123456789" just gains a leading 0.
        if (d.startsWith("0098")) d = "0" + d.substring(4);
        else if (d.startsWith("98") && d.length() == 12) d = "0" + d.substring(2);
        else if (d.length() == 10 && d.startsWith("9")) d = "0" + d;
        // Anything that is not 0 followed by 9 and nine more digits gives null.
        return d.matches("^09\\d{9}$") ? d : null; // valid Iranian cell phone
    }

    // number with comma grouping (persian digits) ////
    public static String faGrouped(long n) {
        // 1234567 is formatted as "1,234,567", each ',' is swapped for the Arabic thousands
        // separator, and then the digits become Persian.
        return fa(String.format("%,d", n).replace(',', '٬'));
    }

    public static String faGrouped(int n) {
        return faGrouped((long) n);
    }

}
