/*
 * Connects view clicks to RxJava streams, either throttling repeated taps or running countdowns on
 * a text view. Each countdown is a one-second interval cut to count ticks by take and passed
 * through the activity's apply() transformer. Each tick is mapped to text and set on the view, and
 * a completion step restores the view. The OnCountDownListener overloads call before, then
 * onCountDown for each tick, then onCompleted.
 */
package com.lanlatra.matchmake.utils;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.view.OnClickViewListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * View相关类
 */

public class ViewUtil {
    /**
     * 防止连续点击,6秒内多次点击只算一次
     */
    public static void preventRepeatedClick(final View view, final View.OnClickListener listener) {

        // throttleFirst passes on the first click and drops any further clicks in the next six
        // seconds, so taps at 0 s and 2 s call listener once, while a tap at 7 s calls it again.
        RxView.clicks(view).throttleFirst(6L, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        listener.onClick(view);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public static void preventRepeatedClickOfAdapter(final AdapterView<Adapter> listView, final OnItemClickListener itemClickListener) {
    }

    public static void setCountDownListener(final TextView tvGetCode, final long count, final BaseActivity<? extends ViewDataBinding> activity, final OnClickViewListener listener) {
        RxView.clicks(tvGetCode).doOnNext(view -> {
            listener.presentClick(tvGetCode);
            // The view is disabled for the whole countdown so that taps cannot start a second
            // timer, and the full count shows at once; count 60 shows "60 秒后重新获取".
            tvGetCode.setEnabled(false);
            tvGetCode.setText(count + " 秒后重新获取");
        }).subscribe(v -> {
            Observable.interval(1
                    , TimeUnit.SECONDS)
                    .take(count)//计时次数
                    .compose(activity.apply())
                    .map(aLong -> count - aLong - 1 + " 秒后重新获取")
                    .subscribe(s -> tvGetCode.setText(s),
                            Throwable::printStackTrace,
                            () -> {
                                tvGetCode.setEnabled(true);
                                tvGetCode.setText("重新获取");
                            });
        });
    }


    public static void setCountDownListener(final TextView tvGetCode, final long count, final BaseActivity<? extends ViewDataBinding> activity, final OnCountDownListener listener) {
        // listener.before runs once per click, at the start of countDown.
        RxView.clicks(tvGetCode).subscribe(v -> countDown(tvGetCode, count, activity, listener));
    }

    public static void countDown(final TextView tvGetCode, final long count, final BaseActivity<? extends ViewDataBinding> activity, final OnCountDownListener listener) {
        // before runs once, before the interval starts, and onCountDown supplies every text; count
        // 3 gives 2, 1 and 0, after which onCompleted receives the same view.
        listener.before(tvGetCode);

        Observable.interval(1
                , TimeUnit.SECONDS)
                .take(count)//计时次数
                .compose(activity.apply())
                .map(aLong -> listener.onCountDown(count - aLong - 1))
                .subscribe(s -> tvGetCode.setText(s),
                        Throwable::printStackTrace,
                        () -> listener.onCompleted(tvGetCode));
    }

    /**
     * 分钟倒计时
     *
     * @param activity
     * @param listener
     */
    public static void countDown(final BaseActivity<? extends ViewDataBinding> activity, final OnCountDownListener listener) {
        // No take limit is set here, so a tick arrives every minute until the stream is stopped;
        // each tick calls onCompleted with a null view.
        Observable.interval(1, TimeUnit.MINUTES)
                .compose(activity.apply())
                .subscribe(new BaseSubscriber<Long>() {
                    @Override
                    protected void onDoNext(Long aLong) {
                        listener.onCompleted(null);
                    }
                });
    }

    public interface OnCountDownListener {
        void before(TextView tvGetCode);

        String onCountDown(long count);

        void onCompleted(TextView tvGetCode);
    }
}
