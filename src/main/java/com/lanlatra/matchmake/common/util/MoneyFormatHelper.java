/*
 * Shared format that prints amounts with a ￥ prefix and two decimals, for example 3.5 as ￥3.50.
 */
package com.lanlatra.matchmake.common.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MoneyFormatHelper {
    static NumberFormat nf = new DecimalFormat("￥0.00");

    public static NumberFormat getNf() {
        return nf;
    }
}
