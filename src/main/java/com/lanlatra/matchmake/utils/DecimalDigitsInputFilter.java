/*
 * Input filter that limits how many digits may follow the decimal separator in an edit field;
 * returning null accepts the change and returning "" drops it.
 */
package com.lanlatra.matchmake.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalDigitsInputFilter implements InputFilter {

    // 小数点后最大位数
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        int dotPos = -1; // 小数点的位置
        int len = dest.length();
        for (int i = 0; i < len; i++) {
            char c = dest.charAt(i);
            // Both '.' and ',' count as the separator, and only the first one in the current text
            // is used.
            if (c == '.' || c == ',') { // 找到小数点的位置
                dotPos = i;
                break;
            }
        }
        if (".".equals(source) && dstart == 0 && dend == 0) {
            return "";
        }
        if (dotPos >= 0) {
            // 如果已经存在小数点
            if (".".equals(source) || ",".equals(source)) { // 如果添加的是小数点，不允许
                return "";
            }
            // 如果光标位置在小数点之前，不限制
            if (dend <= dotPos) {
                return null;
            }
            // 如果小数点后面的位数超过限制，不允许
            if (len - dotPos > decimalDigits) {
                return "";
            }
        }
        return null;
    }
}
