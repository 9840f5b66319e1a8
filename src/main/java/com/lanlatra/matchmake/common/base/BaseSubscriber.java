/*
 * Base RxJava observer for requests. It can show a LoadingDialog while a request runs, checks each
 * emitted RequestReponse for a failed result before passing it to the subclass's onDoNext, and
 * reports completion, errors and rejected results to the caller when that caller implements
 * RefreshAbleFragment. The dialog is dismissed in onNext, onError and onComplete, so it closes
 * however the stream ends.
 */
package com.lanlatra.matchmake.common.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.dialog.LoadingDialog;
import com.lanlatra.matchmake.events.LoginOutEvent;
import com.lanlatra.matchmake.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * @Classname: BaseSubscriber
 * @Description: 请求后回调基类
 */
public abstract class BaseSubscriber<T> implements Observer<T> {
    private static final String TAG = "BaseSubscriber";
    LoadingDialog mDialog;
    /**
     * The caller given to the two-argument constructor; after construction only its
     * RefreshAbleFragment callbacks are used, and it stays null for the other constructors.
     */
    private Object target;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        mDialog = new LoadingDialog(context);
        mDialog.show();
    }

    /**
     * The dialog takes its context from a Fragment's getContext() or from the Activity itself.
     */
    public BaseSubscriber(Object ob, boolean showDialog) {
        target = ob;
        if (showDialog) {
            if(target instanceof Fragment){
                mDialog = new LoadingDialog(((Fragment) target).getContext());
            }else if(target instanceof Activity){
                mDialog =  new LoadingDialog((Context) target);
            }
            mDialog.show();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T t) {
        if(mDialog != null){
            mDialog.dismiss();
        }
        // A response whose isResultOk() is false goes to onResultError and never reaches onDoNext;
        // any other value, including types that are not responses, passes straight through.
        if (t != null && t instanceof RequestReponse) {
            RequestReponse response = (RequestReponse) t;
            if (!response.isResultOk()) {
                onResultError(response.getFirstMessage(), response.getMessageToPrompt());
                return;
            }
        }
        onDoNext(t);
    }

    protected abstract void onDoNext(T t);

    /**
     * type is the response's first message and message is its prompt text; message is
     * dereferenced, so it must be non-null. A RefreshAbleFragment caller has its data cleared
     * before the prompt is shown.
     */
    protected void onResultError(String type, String message) {
        if (target != null && target instanceof RefreshAbleFragment) {
            ((RefreshAbleFragment) target).clearData();
        }
        // A message containing "未登录" posts a LoginOutEvent instead of a toast; otherwise the "已拉黑"
        // type shows a fixed toast, and anything else shows message itself.
        if (message.contains("未登录")) {
            EventBus.getDefault().post(new LoginOutEvent());
        }else if(TextUtils.equals(type,"已拉黑")){
            ToastUtils.toastFail("已将对方拉黑");
        }else {
            ToastUtils.toastFail(message);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.e(TAG,String.valueOf(e));
        // Under the Observer contract a stream ends with either onError or onComplete, so a
        // RefreshAbleFragment caller gets onError here and no onRefreshComplete.
        if (target != null && target instanceof RefreshAbleFragment) {
            ((RefreshAbleFragment) target).onError();
        }
        if(mDialog != null){
            mDialog.dismiss();
        }
    }

    @Override
    public void onComplete() {
        if(mDialog != null){
            mDialog.dismiss();
        }
        if (target != null && target instanceof RefreshAbleFragment) {
            ((RefreshAbleFragment) target).onRefreshComplete();
        }
    }
}
