package com.lanlatra.matchmake.tab.baseacty;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.AppManager;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * Base of the oldest screens. Results of HttpApi requests arrive as messages on mHandler, which
 * hands each to handleMessaged on the main thread. Clicks go to onClick, where the title bar's
 * back button closes the screen.
 */
public class BaseActy extends Activity implements View.OnClickListener {

    protected Context mContext;

    /** Set by the screens that show a title bar. */
    protected TitleBar titleBar;

    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!isFinishing()) {
                handleMessaged(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getInstance().addActivity(this);
    }

    /**
     * Receives the request results sent to mHandler; screens override it for their own codes.
     */
    public void handleMessaged(Message msg) {
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        boolean back = v.getId() == R.id.tb_ibtn_back || v.getId() == R.id.tb_rl_back;
        if (titleBar != null && (v == titleBar.back || v == titleBar.backRL)) {
            back = true;
        }
        if (back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
