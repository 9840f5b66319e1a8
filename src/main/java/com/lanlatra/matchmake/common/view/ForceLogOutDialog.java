/*
 * Builds a fixed two-button AlertDialog in the constructor. Each button calls changePwd or
 * loginAgain on the listener, which is looked up only when the button is pressed, so
 * setmCallBackListener may be called before or after show. setCancelable decides whether back or
 * an outside tap can close the dialog without a choice.
 */
package com.lanlatra.matchmake.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Tells the user the account was signed in on another device: he may change the password or sign
 * in again here.
 */
public class ForceLogOutDialog {

    public interface CallBackListener {
        void changePwd();

        void loginAgain();
    }

    private final AlertDialog mDialog;
    private CallBackListener mCallBackListener;

    public ForceLogOutDialog(Context context) {
        mDialog = new AlertDialog.Builder(context)
                .setTitle("下线通知")
                .setMessage("您的账号已在其他设备登录，如非本人操作，请及时修改密码。")
                .setNegativeButton("修改密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCallBackListener != null) {
                            mCallBackListener.changePwd();
                        }
                    }
                })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mCallBackListener != null) {
                            mCallBackListener.loginAgain();
                        }
                    }
                })
                .create();
    }

    public void setmCallBackListener(CallBackListener listener) {
        mCallBackListener = listener;
    }

    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
    }

    public void show() {
        mDialog.show();
    }
}
