/*
 * Base class for data-bound activities. onCreate first records ON_CREATE and reads night mode,
 * then styles the status bar, binds the layout, and only then runs the subclass hooks, so initView
 * can already use dataBinding. A BehaviorSubject of lifecycle events lets apply() and
 * bindToLifecycle() end Rx streams at ON_DESTROY. onDestroy also leaves EventBus and clears the
 * main-thread handler. isNightMode and hasSubscribeMethod are package-level helpers that
 * BaseFragment also uses.
 */
package com.lanlatra.matchmake.common.base;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;

import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.http.HttpService;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * @Classname: BaseActivity
 * @Description: 数据绑定Activity基类
 * onCreate 依次调用 setStatus()、绑定 layoutResId() 布局、initView()、initListener()、initModel()、
 * requestPermissions()；声明了 @Subscribe 方法的子类自动注册到 EventBus。
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * This request code comes back in onRequestPermissionsResult for the request made in
     * requestPermissions().
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1000;

    public B dataBinding;
    /**
     * 主线程 Handler，供子线程回调切回界面
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 当前是否深色(夜间)模式
     */
    protected boolean isBlack;

    /**
     * Replays the latest event to each new subscriber. Only ON_CREATE and ON_DESTROY are ever
     * emitted, so bound streams end only at destroy, not at pause or stop.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
        // This must run before setStatus, because setStatus reads isBlack to choose the bar colour
        // and icon shade.
        isBlack = isNightMode(getResources().getConfiguration());
        setStatus();
        dataBinding = DataBindingUtil.setContentView(this, layoutResId());
        // The isRegistered check avoids the exception EventBus throws when the same object
        // registers twice.
        if (hasSubscribeMethod(getClass(), BaseActivity.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The subclass hooks run in this fixed order after the binding exists. Permissions are
        // requested last, once the page is built.
        initView();
        initListener();
        initModel();
        requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Ends the requests bound by apply()/bindToLifecycle().
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // A null token matches every queued runnable and message, so nothing posted earlier runs
        // against the destroyed page.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the flag is updated here; the status bar keeps the colours that setStatus set in
        // onCreate.
        isBlack = isNightMode(newConfig);
    }

    protected abstract int layoutResId();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initModel();

    /**
     * 状态栏：白底深色图标，深色模式下黑底浅色图标
     */
    protected void setStatus() {
        Window window = getWindow();
        // Clearing the translucent flag and adding the bar-background flag lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(isBlack ? Color.BLACK : Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            // Reads the current flags and changes only the light-status-bar bit, so any other
            // system UI flags stay as they were.
            int flags = decorView.getSystemUiVisibility();
            if (isBlack) {
                // Without the light flag the system draws light icons, which stay readable on the
                // black bar.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    /**
     * 申请清单中声明、尚未授予的危险权限；不需要的页面覆盖为空
     */
    public void requestPermissions() {
        List<String> denied = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // names. It stays null when the manifest declares none.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    PermissionInfo permissionInfo;
                    try {
                        permissionInfo = getPackageManager().getPermissionInfo(permission, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // A name the system does not know is skipped, so the rest of the scan
                        // still runs.
                        continue;
                    }
                    // The mask removes the extra flag bits, so only the base level is compared. A
                    // dangerous permission that also carries flags still matches.
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                            && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If every dangerous permission is already granted, no dialog is shown.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    public B getDataBinding() {
        return dataBinding;
    }

    public HttpService getHttpService() {
        return HttpManager.getInstance().getHttpService();
    }

    /**
     * 请求在io线程执行、主线程回调，并在页面销毁时取消
     */
    public <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Work subscribes on the io scheduler and results arrive on the main thread. The
                // composed lifecycle transformer completes the stream at destroy, so callbacks
                // never reach a dead page.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(BaseActivity.this.<T>bindToLifecycle());
            }
        };
    }

    /**
     * 同 apply()，但不随页面销毁取消
     */
    public <T> ObservableTransformer<T, T> applyNoLifeCycle() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream when lifecycleSubject emits ON_DESTROY. Because the subject replays its
        // last event, a stream bound after destroy ends at once.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    public void launch(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    static boolean isNightMode(Configuration configuration) {
        // Only the night bits of uiMode are compared. UI_MODE_NIGHT_YES gives true; NIGHT_NO or
        // NIGHT_UNDEFINED gives false.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * EventBus 拒绝注册没有 @Subscribe 方法的对象，所以先查一遍
     */
    static boolean hasSubscribeMethod(Class<?> cls, Class<?> stop) {
        // Checks the concrete class and each superclass below stop. stop and its ancestors are
        // left out. It returns true at the first @Subscribe method found, including private ones.
        for (Class<?> c = cls; c != null && c != stop; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
