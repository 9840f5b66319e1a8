package com.lanlatra.matchmake.usercenter.user;

/**
 * Callback that sets the text shown for the input at the given index.
 */
public interface IChangeTxtAble {
    /**
     * 设置tv的内容
     *
     * @param index  edittext对应的索引
     * @param text   tv显示的内容
     */
    public void setText(int index, String text);
}
