package com.lanlatra.matchmake.common;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

/**
 * Base of the old-generation screens. onCreate sets up the window, then runs the three steps of
 * IActivityAsyncInitable in order: initView (layout and views), initVar (intent extras and saved
 * state), bindView (listeners and first requests).
 */
public abstract class BaseActivity extends AppCompatActivity implements IActivityAsyncInitable {

    /**
     * Whether the status bar is drawn translucent over the layout. Subclasses set it before
     * calling super.onCreate.
     */
    protected boolean mIsTranslucentStatus = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (mIsTranslucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
        initVar(savedInstanceState);
        bindView();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
