package com.lanlatra.matchmake.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Pulls numbers out of text, e.g. the percentage in "资料完善度80%".
 */
public class RexUtils {

    private static RexUtils instance;
    private static final Pattern NUMBER = Pattern.compile("\\d+");

    public static synchronized RexUtils getInstance() {
        if (instance == null) {
            instance = new RexUtils();
        }
        return instance;
    }

    /** The first run of digits in the text, or "0" when there is none. */
    public String getNum(String text) {
        if (text == null) {
            return "0";
        }
        Matcher m = NUMBER.matcher(text);
        return m.find() ? m.group() : "0";
    }
}
