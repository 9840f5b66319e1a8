package com.lanlatra.matchmake.api;

import android.os.Handler;

import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.utils.Logs;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the requests of the oldest screens. Each Info is posted as a form (one field per key of
 * requestParams) to requestUrl on a worker thread; the JSON answer goes to responseData. Then the
 * handler gets the message code, so the screen reads the outcome from the Info on its own thread.
 * When no answer could be read the Info's result is set to "-1".
 */
public class HttpApi {

    private static final String TAG = HttpApi.class.getSimpleName();

    /** Result code given to an Info whose request did not get a readable answer. */
    public static final String RESULT_NET_ERROR = "-1";

    private static final int DEFAULT_TIMEOUT = 15 * 1000;

    private static HttpApi sInstance;

    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final OkHttpClient client = new OkHttpClient();

    private HttpApi() {
    }

    public static synchronized HttpApi getInstance() {
        if (sInstance == null) {
            sInstance = new HttpApi();
        }
        return sInstance;
    }

    /** Runs the request and always sends what to the handler afterwards. */
    public void doActionWithMsg(Info info, Handler handler, int what) {
        doAction(info, handler, what, DEFAULT_TIMEOUT, false);
    }

    /** As doActionWithMsg, with the given time limit in milliseconds. */
    public void doActionWithMsg(Info info, Handler handler, int what, int timeout) {
        doAction(info, handler, what, timeout, false);
    }

    public void doActionWithMsgAndTimeOut(Info info, Handler handler, int what, int timeout) {
        doAction(info, handler, what, timeout, false);
    }

    /** Runs the request; the handler hears of it only when the server answered with success. */
    public void doActionOnlySuccess(Info info, Handler handler, int what) {
        doAction(info, handler, what, DEFAULT_TIMEOUT, true);
    }

    private void doAction(final Info info, final Handler handler, final int what, final int timeout,
                          final boolean onlySuccess) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(info, timeout);
                if (handler == null) {
                    return;
                }
                if (!onlySuccess || "0".equals(info.requestResult())) {
                    handler.sendEmptyMessage(what);
                }
            }
        });
    }

    /**
     * Sends the request on the calling thread and lets the Info read the answer.
     */
    public void execute(Info info, int timeout) {
        try {
            FormBody.Builder form = new FormBody.Builder();
            JSONObject params = info.requestParams();
            if (params != null) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object value = params.opt(key);
                    if (value != null && value != JSONObject.NULL) {
                        form.add(key, String.valueOf(value));
                    }
                }
            }
            OkHttpClient timed = client.newBuilder()
                    .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(timeout, TimeUnit.MILLISECONDS)
                    .build();
            Request request = new Request.Builder().url(info.requestUrl()).post(form.build()).build();
            Response response = timed.newCall(request).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    info.setRequestResult(RESULT_NET_ERROR);
                    return;
                }
                info.responseData(new JSONObject(response.body().string()));
            } finally {
                response.close();
            }
        } catch (IOException e) {
            Logs.e(TAG, "request failed " + e.getMessage());
            info.setRequestResult(RESULT_NET_ERROR);
        } catch (Exception e) {
            Logs.e(TAG, "answer unreadable " + e.getMessage());
            info.setRequestResult(RESULT_NET_ERROR);
        }
    }
}
