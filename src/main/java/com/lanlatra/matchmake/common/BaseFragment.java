/*
 * Fragment base class that builds its root view once and splits setup into three steps.
 * onCreateView calls initView only on first use (later calls detach and reuse the cached view),
 * then runs initVar on the shared thread pool. When initVar returns, a message goes to a
 * main-thread Handler, which calls bindView; so bindView always runs on the UI thread after
 * initVar, never before. The same Handler shows network and request-error toasts. onDestroy clears
 * and drops the Handler, so messages still on their way after that are ignored.
 */
package com.lanlatra.matchmake.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lanlatra.matchmake.utils.Logs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseFragment extends Fragment implements
        IFragmentAcyncInitable {
    private static final String TAG = BaseFragment.class
            .getSimpleName();
    protected static final boolean DEBUG = true;
    /**
     * Static, so the four worker threads are shared by every fragment of every subclass; a slow
     * initVar in one fragment delays the others once all four threads are busy.
     */
    public static ExecutorService sExecutorService = Executors
            .newFixedThreadPool(4);
    /**
     * Sent by the background task after initVar; the main-thread handler turns it into the
     * bindView call.
     */
    protected static final int HANDLE_VAR_INITIALIZED = 2001;

    protected static final int HANDLE_NET_NOT_AVAILABLE = 3001;
    protected static final int HANDLE_NET_ERROR_PROMPT = 3002;

    protected static final int HANDLE_HTTP_REQUEST_OK = 3003;
    protected static final int HANDLE_HTTP_REQUEST_ERROR = 3004;
    protected boolean isNotloadMore = true;

    private String mHttpRequestUrl = null;

    protected View mRootView;
    /**
     * Created when the fragment is constructed, nulled in onDestroy, and recreated in onCreateView
     * if it is missing.
     */
    private Handler mHandler = createHandler();

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        Logs.v(TAG, "---- onCreateView ---");
        super.onCreate(savedInstanceState);
        // A cached root view may still belong to the container from an earlier onCreateView; it
        // must be removed from that parent before being returned, because a view can have only one
        // parent.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = initView(inflater, container, savedInstanceState);
        }
        if (mHandler == null) {
            mHandler = createHandler();
        }
        // The handler is captured in a local so the background task posts to the handler that was
        // current at launch; if onDestroy nulls or replaces mHandler in the meantime, the identity
        // check in handleMessage drops the message.
        final Handler handler = mHandler;
        // initVar
        sExecutorService.execute(new Runnable() {

            @Override
            public void run() {
                initVar();

                handler.sendEmptyMessage(HANDLE_VAR_INITIALIZED);
            }
        });

        return mRootView;
    }

    /**
     * 初始化Handler
     */
    private Handler createHandler() {
        // Bound to the main looper, so bindView and the toasts run on the UI thread even though
        // the message is sent from a pool thread.
        Handler handler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // A handler released by onDestroy no longer delivers to this fragment.
                if (mHandler != this) {
                    return;
                }
                switch (msg.what) {
                case HANDLE_VAR_INITIALIZED:
                        bindView();
                    break;

                case HANDLE_NET_NOT_AVAILABLE:
                    Toast.makeText(getActivity(), "网络不可用！", Toast.LENGTH_LONG).show();
                  break;
                  
                case HANDLE_NET_ERROR_PROMPT:
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_LONG).show();

                  break;
                case HANDLE_HTTP_REQUEST_ERROR:
                    // msg.obj is joined by string concatenation, so a message with no obj shows
                    // the text "null" after the prefix.
                    Toast.makeText(getActivity(), "请求错误 " + msg.obj, Toast.LENGTH_LONG).show();
                  break;
                default:
                  break;
                }
            }
        };
        return handler;

    }

    protected void httpRequestException() {
        
    }

    protected void httpRequestRefuse() {
        
    }

    /**
     * 收到服务器数据后的更新界面
     * 
     * @param obj
     */
    public void refreshView(Object obj) {

    }


    @Override
    public void onDestroy() {

        if (mHandler != null) {
            // Removes queued messages so no bindView or toast is delivered after destroy; nulling
            // the field makes any later message from a still-running initVar fail the identity
            // check.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        super.onDestroy();
    }

}
