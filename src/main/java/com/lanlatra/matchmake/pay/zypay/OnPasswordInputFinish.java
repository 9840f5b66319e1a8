/*
 * Callback that receives the entered password once input is finished.
 */
package com.lanlatra.matchmake.pay.zypay;

/**
 * 输入完成后的密码
 */

public interface OnPasswordInputFinish {
    /**
     * Called with the complete password string once entry ends.
     */
    public void inputFinish(String password);
}
