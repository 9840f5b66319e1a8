package com.easemob.chatuidemo.widget;

import android.graphics.Color;

/**
 * good view style
 */
public interface IGoodView {

    int DURATION = 800;//时长
    String TEXT = "";//文本内容
    int TEXT_COLOR = Color.BLACK;//文字颜色
    int TEXT_SIZE = 16;//文字大小
    int DISTANCE = 60;//距离
    int FROM_Y_DELTA = 0;//开始Y坐标偏移量
    /**
     * The text travels the full DISTANCE of 60 while alpha fades from 1 to 0.
     */
    int TO_Y_DELTA = DISTANCE;//结束Y坐标偏移量
    float FROM_ALPHA = 1.0f;//开始Alpha
    float TO_ALPHA = 0.0f;//结束Alpha
}
