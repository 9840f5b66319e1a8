/*
 * Trims and upper-cases an ID string, then takes one of two paths: the 15-digit path checks only
 * the date, with the century assumed, and the 18-character path checks the date and then the
 * weighted check sum. Both paths share isDate, which rejects impossible, future or pre-1900 dates.
 */
package com.lanlatra.matchmake.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks mainland identity card numbers: 18 characters (17 digits and a check character computed
 * from them, X for 10) or the old 15-digit form, with a real birth date inside.
 */
public class IdcardUtils {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lower-case x check character match 'X'.
        String id = idCard.trim().toUpperCase(Locale.US);
        if (id.matches("\\d{15}")) {
            // The old form holds a six-digit yyMMdd at offsets 6 to 11 and has no check character,
            // so only the date, with 19 put in front, is tested.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        if (!isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum of the first 17 digits mod 11 picks the expected last character; e.g. a
        // sum of 24 gives 24 % 11 = 2, so the 18th character must be CHECK_CODES[2], 'X'.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient parsing rejects days that do not exist, such as 19990230, instead of rolling
        // them into the next month.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
