package com.lanlatra.matchmake.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * @Classname: BaseActivityWithFragment
 * @Description: 标题栏 + 单个Fragment 的页面
 * 布局需含 R.id.title_bar(TitleBar) 与 R.id.fragment_container；子类给出 Fragment 类型、标题栏设置与参数，
 * Fragment 视图建好后回调 onFragmentLoadEnd()。
 */
public abstract class BaseActivityWithFragment<F extends BaseFragment> extends BaseActivity {

    protected F fragment;

    @Override
    protected int layoutResId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Class<F> fragmentClass = onInitFragment();
        String tag = fragmentClass.getName();
        fragment = (F) fragmentManager.findFragmentByTag(tag);
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f == fragment) {
                    onFragmentLoadEnd(fragment);
                }
            }
        }, false);
        boolean isNew = fragment == null;
        if (isNew) {
            try {
                fragment = fragmentClass.newInstance();
            } catch (IllegalAccessException | InstantiationException e) {
                throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
            }
            fragment.setArguments(onGetArgument());
        }
        // The fragment exists here, so onInitTitleBar may hand it arguments (ChooseChatActivity).
        if (titleBar != null) {
            onInitTitleBar(titleBar);
        }
        if (isNew) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, tag)
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment's own requests come back to it through the result registry, whose codes lie above the low
        // 16 bits; the activity's own results are handed on to it here.
        if ((requestCode & 0xffff0000) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 需要加载的 Fragment 类型
     */
    public abstract Class<F> onInitFragment();

    public abstract void onInitTitleBar(TitleBar titleBar);

    /**
     * Fragment 视图创建完成
     */
    public abstract void onFragmentLoadEnd(F fragment);

    /**
     * 传给 Fragment 的参数
     */
    public Bundle onGetArgument() {
        return null;
    }
}
