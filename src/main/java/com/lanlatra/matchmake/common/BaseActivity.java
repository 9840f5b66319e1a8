package com.lanlatra.matchmake.common;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Constructor;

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
        installSupportViewFactory();
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        if (mIsTranslucentStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
        initVar(savedInstanceState);
        bindView();
    }

    /**
     * The app has one set of AppCompat layouts (abc_screen_* and the like), written with the
     * androidx class names that the new screens need. These screens run the support library's
     * AppCompat, so its views are made from their support twins (androidx.appcompat.X becomes
     * android.support.v7.X); every other view goes to AppCompat's own view factory as usual.
     */
    private void installSupportViewFactory() {
        LayoutInflater inflater = LayoutInflater.from(this);
        if (inflater.getFactory() != null) {
            return;
        }
        LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                View view = createSupportTwin(name, context, attrs);
                return view != null ? view : getDelegate().createView(parent, name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
    }

    static final String ANDROIDX_APPCOMPAT = "androidx.appcompat.";
    static final String SUPPORT_APPCOMPAT = "android.support.v7.";

    static View createSupportTwin(String name, Context context, AttributeSet attrs) {
        if (name == null || !name.startsWith(ANDROIDX_APPCOMPAT)) {
            return null;
        }
        String twin = SUPPORT_APPCOMPAT + name.substring(ANDROIDX_APPCOMPAT.length());
        try {
            Constructor<? extends View> constructor = Class.forName(twin).asSubclass(View.class)
                    .getConstructor(Context.class, AttributeSet.class);
            return constructor.newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
