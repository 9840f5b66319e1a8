/*
 * Base class for data-bound fragments, built like BaseActivity. onCreate records ON_CREATE, reads
 * night mode, and joins EventBus when a subclass declares @Subscribe methods. onCreateView binds
 * the layout, and onViewCreated calls init() and then the optional OnLoadListener. The lifecycle
 * subject ends streams bound with apply() at the fragment's onDestroy, not at onDestroyView, so
 * bound requests outlive a destroyed view.
 */
package com.lanlatra.matchmake.common.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.common.http.HttpService;
import com.lanlatra.matchmake.view.TitleBar;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * @Classname: BaseFragment
 * @Description: 数据绑定Fragment基类
 * onCreateView 绑定 getLayoutId() 布局，onViewCreated 调用 init()，之后通知 OnLoadListener；
 * 声明了 @Subscribe 方法的子类自动注册到 EventBus。
 */
public abstract class BaseFragment<VD extends ViewDataBinding> extends Fragment {

    /**
     * Set in onCreateView and null before it. onDestroyView does not clear it, so it keeps
     * pointing at the last binding.
     */
    public VD mDataBinding;
    /**
     * 当前是否深色(夜间)模式
     */
    protected boolean isBlack;

    /**
     * Must be set before onViewCreated to be told about that view; it is called once each time a
     * view is created.
     */
    private OnLoadListener onLoadListener;

    /**
     * Only ON_CREATE and ON_DESTROY are emitted, the same as in BaseActivity.
     */
    private final BehaviorSubject<Lifecycle.Event> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(Lifecycle.Event.ON_CREATE);
        isBlack = BaseActivity.isNightMode(getResources().getConfiguration());
        // Registration happens once per fragment instance in onCreate, not once per view. The
        // search stops at BaseFragment.
        if (BaseActivity.hasSubscribeMethod(getClass(), BaseFragment.class) && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init() runs after the binding and view exist, and the listener runs after init. A
        // listener therefore sees a fully set-up page.
        init();
        if (onLoadListener != null) {
            onLoadListener.onLoadEnd();
        }
    }

    @Override
    public void onDestroy() {
        // Ends the requests bound by apply()/bindToLifecycle().
        lifecycleSubject.onNext(Lifecycle.Event.ON_DESTROY);
        // Unregisters only if registered, since onCreate registers only subclasses that have
        // @Subscribe methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isBlack = BaseActivity.isNightMode(newConfig);
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public View findViewById(int id) {
        View view = getView();
        // Returns null, rather than throwing, before onCreateView or after the view is destroyed.
        return view == null ? null : view.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        // The cast fails with ClassCastException if the host does not extend BaseActivity.
        return (BaseActivity) getActivity();
    }

    /**
     * 宿主页面(BaseActivityWithFragment)的标题栏
     */
    public TitleBar getTitleBar() {
        // requireActivity throws IllegalStateException when the fragment is detached. The result
        // is null when the host layout has no title_bar view.
        return (TitleBar) requireActivity().findViewById(R.id.title_bar);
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
                // Uses the io scheduler for work and the main thread for results. Emissions stop
                // at this fragment's onDestroy.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(BaseFragment.this.<T>bindToLifecycle());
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
        // Because the subject replays its last event, a transformer applied after onDestroy ends
        // the stream at once.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, Lifecycle.Event.ON_DESTROY);
    }

    public void launch(Class<?> cls) {
        // getActivity returns null while the fragment is detached, so callers should launch only
        // while it is attached.
        startActivity(new Intent(getActivity(), cls));
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 页面初始化完成的回调
     */
    public interface OnLoadListener {
        void onLoadEnd();
    }
}
