/*
 * Sends request objects to the server through OkHttp and delivers the parsed reply through an
 * RxJava Observable. createObservable uses Gson to flatten a request into a string map and
 * overlays the RSA-encrypted hex values that encryptField produces for annotated fields. It may
 * add an MD5 "sign" entry, then turns the map into JSON, zlib-compresses it and hex-encodes it.
 * getRsp posts that text as the form field "data", then decompresses and parses the reply. One
 * client and one helper instance serve the whole process, and each instance() call replaces the
 * stored Context that is used for logging out.
 */
package com.lanlatra.matchmake.common.util.http;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.utils.MD5Sign;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.utils.Logs;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import rx.Observable;
import rx.Subscriber;

public class OkHttpHelper {

    private static final String TAG = OkHttpHelper.class.getSimpleName();
    /**
     * When true, request parameters, the signed JSON and response bodies are written to the log.
     */
    private static final boolean DEBUG = true;

    /**
     * Shared by every request; cancleAllRequest and cancleRequest work through its dispatcher.
     */
    private OkHttpClient mHttpClient;
    /**
     * Parses response bodies in getRsp.
     */
    Gson mGson = new Gson();
    /**
     * Overwritten by each instance() call and used only when it is an Activity, to log the user
     * out.
     */
    private Context mContext;

    private OkHttpHelper() {
        mHttpClient = initOkHttpClient();
    }

    /**
     * Builds a client that logs full bodies, never retries a failed connection and gives up after
     * 10 seconds on connect, read or write.
     */
    private OkHttpClient initOkHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .build();
                return chain.proceed(request);
            }
        };

        return new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .retryOnConnectionFailure(false)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /**
     * The JVM initialises this holder class only on first access, so INSTANCE is built once,
     * lazily, without explicit locking.
     */
    private static class SingletonHolder {
        private static final OkHttpHelper INSTANCE = new OkHttpHelper();
    }

    public static OkHttpHelper instance(Context context) {
        SingletonHolder.INSTANCE.mContext = context;
        return SingletonHolder.INSTANCE;
    }

    /**
     * The tag is attached to the OkHttp request so cancleRequest can later cancel every call made
     * with the same tag.
     */
    public <Req extends IHttpRequest, Rsp extends RequestReponse> Observable<Rsp> createObservable(final Req req,
                                                                                                   final Class<Rsp>
                                                                                                           rspClass, final String tag) {
        // The work runs again on each subscription, on whatever thread subscribes, and getRsp
        // blocks that thread until the reply arrives.
        return Observable.create(new Observable.OnSubscribe<Rsp>() {
            @Override
            public void call(Subscriber<? super Rsp> subscriber) {
                try {
                    String url = req.getUrl();
                    Map<String, Object> toSignMap = null;

                    if (DEBUG) Logs.v(TAG, "--- getParams ");
                    if (req == null) {
                        toSignMap = null;
                        if (DEBUG) Logs.i(TAG, "请求参数为空!");
                    } else {
                        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                        Type stringStringMap = new TypeToken<Map<String, String>>() {
                        }.getType();

                        // Round-tripping through JSON turns the request into a flat string map, so
                        // an int field age = 3 becomes the entry "age" -> "3"; fields that Gson
                        // leaves out, such as null ones, are absent.
                        String prdSignDataJson = gson.toJson(req);
                        toSignMap = gson.fromJson(prdSignDataJson, stringStringMap);

                        Map<String, String> encryptMap = encryptField(req);
                        // putAll replaces a plaintext entry with the encrypted hex value under the
                        // same field name.
                        toSignMap.putAll(encryptMap);
                        if (DEBUG) Logs.i(TAG, "请求地址:" + url + "\n请求参数:" + toSignMap);
                    }

                    if (req instanceof IHttpRequest) {
                        if (((IHttpRequest) req).isNeedToSign()) {
                            if (DEBUG) Logs.i(TAG, "--- Params pre sign :" + toSignMap);
                            // The signature is computed over the map after encryption, and "sign"
                            // is added afterwards, so it is not part of its own input.
                            String md5Sign = MD5Sign.buildSign(toSignMap);
                            toSignMap.put("sign", md5Sign);
                        }
                    }

                    if (DEBUG) Logs.i(TAG, "Params after sign :" + toSignMap);
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    Type stringStringMap = new TypeToken<Map<String, String>>() {
                    }.getType();

                    String signedDataJson = gson.toJson(toSignMap, stringStringMap);
                    if (DEBUG) Logs.i(TAG, "signedDataJson :" + signedDataJson);

                    // JSON bytes go through zlib, then each compressed byte becomes two hex
                    // characters, so 50 compressed bytes give a 100-character "data" value.
                    String data = ByteFormatUtil.bytesToHexString(ZLibUtils.compress(signedDataJson.getBytes()));
                    Rsp response = getRsp(data, url, tag, rspClass);
                    // getRsp stores the HTTP status in okHttpCode; a non-2xx status yields an
                    // empty response object and ends in onError here.
                    if (response != null && response.okHttpCode >= 200 && response.okHttpCode < 300) {

                        // A 2xx reply whose second message entry equals the not-logged-in text
                        // logs the user out and errors instead of emitting, provided the stored
                        // context is an Activity.
                        if (response != null && response.getMessage() != null && response.getMessage().get(1) != null &&
                                response.getMessage().get(1).equals("你还未登录") && mContext instanceof  Activity) {
                            CommonUtils.logout((Activity) mContext);
                            subscriber.onError(new Exception("not logged in"));
                        }else{
                            subscriber.onNext(response);
                            subscriber.onCompleted();
                        }
                    } else {
                        subscriber.onError(new Exception("null response"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Sends the request synchronously with execute(), so the call must not be made on a thread
     * that must not block.
     */
    private <T> T getRsp(String message, String url, String tag, Class<T> rspClass) throws Exception {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("data", message);
        FormBody body = formBuilder.build();
        Request request = new Request.Builder().tag(tag).url(url).post(body).build();
        Response response = mHttpClient.newCall(request).execute();
        T t;
        if (response.isSuccessful()) {
            byte[] dataHexStr = ZLibUtils.decompress(response.body().bytes());
            String jsonString = "";
            if (DEBUG) {
                if (response != null && response.body() != null) {
                    // With DEBUG true, the decompressed bytes are decoded into the JSON string,
                    // which is logged and then parsed below.
                    jsonString = new String(dataHexStr);
                    Logs.i(TAG, "返回数据 :" + jsonString);
                } else {
                    Logs.w(TAG, "response data is null !");
                }
            }

            t = mGson.fromJson(jsonString, rspClass);
            // Keeps the raw JSON and the HTTP status on the parsed object for callers.
            if (t instanceof RequestReponse) {
                ((RequestReponse) t).setOriginal_data(jsonString);
                ((RequestReponse) t).okHttpCode = response.code();
            }
        } else {
            // Closing the body releases the connection; rspClass needs a no-argument constructor
            // and must be a RequestReponse for the cast below.
            response.body().close();
            t = rspClass.newInstance();
            ((RequestReponse) t).okHttpCode = response.code();
        }
        return t;
    }

    /**
     * 取消所有请求
     */
    public void cancleAllRequest() {
        // Also cancels the synchronous calls made by getRsp; their execute() then throws an
        // IOException, which createObservable passes to onError.
        mHttpClient.dispatcher().cancelAll();
    }

    /**
     * 取消固定tag的请求
     *
     * @param tag 请求的tag
     */
    public void cancleRequest(Object tag) {
        Dispatcher dispatcher = mHttpClient.dispatcher();
        synchronized (dispatcher) {
            for (Call call : dispatcher.queuedCalls()) {
                // Compares tags with equals, so tag must not be null; for example, tag "home"
                // cancels queued and running calls that were posted with "home".
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
            for (Call call : dispatcher.runningCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
        }
    }


    private Map<String, String> encryptField(Object object) {
        Map<String, String> encryptMap = new HashMap<>();
        Annotation[] annotations = object.getClass().getAnnotations();
        for (Annotation annotation : annotations) {
            Class cl_s = annotation.annotationType();
            if (EncryptRequest.class == cl_s) {
                if (DEBUG) Logs.v(TAG, "This request may has field need to encrypt");
                Field[] fields = object.getClass().getDeclaredFields();

                for (Field field : fields) {
                    EncryptField encryptFieldAnn = field.getAnnotation(EncryptField.class);
                    if (encryptFieldAnn != null) {
                        try {
                            field.setAccessible(true);
                            String fieldName = field.getName();
                            Object o = field.get(object);
                            if (!(o instanceof String)) {
                                if (DEBUG) {
                                    Logs.e(TAG, "not support encrypt type ! " + fieldName + " " + o.getClass());
                                }
                                throw new Exception("not support encrypt type ! " + fieldName + " " + o.getClass());
                            }
                            String value = (String) o;
                            byte[] encryptToken = RSAEncrypt.encrypt(value.getBytes());
                            String encryptTokenStr = ByteFormatUtil.bytesToHexString(encryptToken);
                            encryptMap.put(fieldName, encryptTokenStr);

                            if (DEBUG) {
                                Logs.d(TAG, encryptTokenStr);
                                byte[] plainText = RSAEncrypt.decrypt(encryptToken);
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            throw new IllegalStateException(e);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!encryptMap.containsKey(field.getName())) {
                                throw new IllegalStateException(e);
                            }
                        }
                    }
                }
                // The fields are processed once, at the first @EncryptRequest annotation found.
                break;
            }
        }
        return encryptMap;
    }

}
