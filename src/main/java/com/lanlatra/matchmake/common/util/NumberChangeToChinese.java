/*
 * Converts an int to Chinese numerals by splitting it into four-digit groups from the low end.
 * section spells each group, and the group's unit (万, 亿) follows it. formatInteger carries
 * needZero across groups so that one 零 is inserted where a gap of zeros lies between written
 * groups.
 */
package com.lanlatra.matchmake.common.util;

/**
 * Whole numbers in Chinese numerals, as read: 1 一, 10 十, 12 十二, 20 二十, 105 一百零五,
 * 10010 一万零一十.
 */
public class NumberChangeToChinese {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    public static String formatInteger(int num) {
        if (num == 0) {
            return DIGITS[0];
        }
        if (num < 0) {
            return "负" + formatInteger(-num);
        }
        // Three group units suffice: the largest int, 2147483647, splits into at most three
        // four-digit groups.
        String[] bigUnits = {"", "万", "亿"};
        StringBuilder sb = new StringBuilder();
        int group = 0;
        boolean needZero = false;
        while (num > 0) {
            int part = num % 10000;
            if (part != 0) {
                // A lower part already written that is under 1000 is read with a 零 before it.
                String text = section(part) + bigUnits[group] + (needZero ? DIGITS[0] : "");
                sb.insert(0, text);
                // Tracing 10010: group 0 is 10, written 一十, and sets needZero since 10 < 1000;
                // group 1 is 1, written 一万零 in front, giving 一万零一十.
                needZero = part < 1000;
            } else if (sb.length() > 0) {
                // An all-zero group between written groups, as in 100000001, also makes the next
                // group add 零, giving 一亿零一.
                needZero = true;
            }
            num /= 10000;
            group++;
        }
        String s = sb.toString();
        if (s.startsWith("零")) {
            s = s.substring(1);
        }
        // A leading 一十 is read as 十, so 12 becomes 十二 and 100000 becomes 十万.
        if (s.startsWith("一十")) {
            s = s.substring(1);
        }
        return s;
    }

    /**
     * Spells one group of 0 to 9999 from its thousands digit down. Leading zeros are skipped,
     * inner zero runs collapse to one 零 and trailing zeros are dropped, so 1005 gives 一千零五 and
     * 1050 gives 一千零五十.
     */
    private static String section(int part) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 3; i >= 0; i--) {
            int d = (part / (int) Math.pow(10, i)) % 10;
            if (d == 0) {
                if (sb.length() > 0) {
                    zero = true;
                }
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[d]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
