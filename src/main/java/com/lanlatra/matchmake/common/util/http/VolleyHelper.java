/*
 * Sends HTTP requests through a Volley RequestQueue and parses replies with GsonRequest,
 * StringRequest or JsonObjectRequest. post builds its form in getParams the same way the OkHttp
 * path does: a Gson-flattened map, encrypted fields, an optional MD5 sign, then JSON that is
 * zlib-compressed and hex-encoded and sent as a single "data" field. postNormal sends the
 * flattened map with encrypted fields as plain form fields, with no signing or compression. Both
 * give requests a shared tag, a 10-second timeout and no retries. Only post records its requests
 * so that cancelAll can detach their listeners before cancelling.
 */
package com.lanlatra.matchmake.common.util.http;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.utils.MD5Sign;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class VolleyHelper {


    private static final String TAG = VolleyHelper.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * Shared by every post and postNormal request, so a single cancelAll reaches all of them.
     */
    private static final String VOLLEY_REQUEST_TAG = "volley_request_tag";

    /**
     * One queue per VolleyHelper; Volley.newRequestQueue starts its own cache and network threads
     * for it.
     */
    private RequestQueue mQueue;

    /**
     * Only post adds to this list, and it keeps growing until cancelAll clears it.
     */
    List<GsonRequest> requestList = new ArrayList<>();
    List<Response.ErrorListener> errorListenerList = new ArrayList<>();

    public VolleyHelper(Context context) {
        // VolleyLog.DEBUG is static, so this turns on Volley logging for the whole process.
        VolleyLog.DEBUG = DEBUG;
        mQueue = Volley.newRequestQueue(context);
    }

    public <T> void get(String url, Class<T> resultClass, Response.Listener listener, Response.ErrorListener
            errorListener) {
        // Queued without a tag or custom retry policy, so cancelAll does not reach it.
        GsonRequest gsonRequest = new GsonRequest<T>(url, resultClass, listener, errorListener);
        mQueue.add(gsonRequest);
    }

    public <T> void postNormal(final String url, final Object requestParams, final Class resultClass, final Response
            .Listener<T> listener, final Response.ErrorListener
                                       errorListener) {
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, url, resultClass, listener, errorListener) {
            @Override
            public int compareTo(Object o) {
                if (DEBUG) Logs.v(TAG, "--- compareTo ");
                // Delegates to the base ordering; the cast lets the raw-typed override call it.
                return super.compareTo((Request) o);
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> toSignMap = null;

                if (DEBUG) Logs.v(TAG, "--- getParams ");
                if (requestParams == null) {
                    // With no params object, the form falls back to whatever GsonRequest itself
                    // supplies.
                    toSignMap = super.getParams();
                } else {
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    Type stringStringMap = new TypeToken<Map<String, String>>() {
                    }.getType();

                    String prdSignDataJson = gson.toJson(requestParams);
                    // A field such as int age = 3 becomes "age" -> "3"; encrypted values then
                    // replace same-named plaintext entries.
                    toSignMap = gson.fromJson(prdSignDataJson, stringStringMap);
                    Map<String, String> encryptMap = encryptField(requestParams);
                    toSignMap.putAll(encryptMap);
                    if (DEBUG) Logs.i(TAG, "请求地址:" + url + "\n请求参数:" + toSignMap);
                }

                if (DEBUG) Logs.v(TAG, "Params after sign :" + toSignMap);
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                Type stringStringMap = new TypeToken<Map<String, String>>() {
                }.getType();

                // This JSON is only logged; the form is sent as toSignMap's individual fields.
                String signedDataJson = gson.toJson(toSignMap, stringStringMap);
                if (DEBUG) Logs.v(TAG, "signedDataJson :" + signedDataJson);

                return toSignMap;
            }
        };
        // 10000 ms timeout and zero retries; with no retries, the backoff multiplier of 1.0 has no
        // effect.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,
                0,
                1.0f));
        gsonRequest.setTag(VOLLEY_REQUEST_TAG);
        mQueue.add(gsonRequest);
    }

    public <T> void post(final String url, final Object requestParams, final Class resultClass, final Response
            .Listener<T> listener, final Response.ErrorListener
                                 errorListener) {
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, url, resultClass, listener, errorListener) {
            @Override
            public int compareTo(Object o) {
                if (DEBUG) Logs.v(TAG, "--- compareTo ");
                return super.compareTo((Request) o);
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> toSignMap = null;

                if (DEBUG) Logs.v(TAG, "--- getParams ");
                if (requestParams == null) {
                    toSignMap = super.getParams();
                } else {
                    Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                    Type stringStringMap = new TypeToken<Map<String, String>>() {
                    }.getType();

                    String prdSignDataJson = gson.toJson(requestParams);
                    toSignMap = gson.fromJson(prdSignDataJson, stringStringMap);
                    Map<String, String> encryptMap = encryptField(requestParams);
                    toSignMap.putAll(encryptMap);
                    if (DEBUG) Logs.i(TAG, "请求地址:" + url + "\n请求参数:" + toSignMap);
                }

                if (requestParams instanceof IHttpRequest) {
                    // The MD5 signature covers the map after encryption, and "sign" is added after
                    // it is computed.
                    if (((IHttpRequest) requestParams).isNeedToSign()) {
                        if (DEBUG) Logs.i(TAG, "--- Params pre sign :" + toSignMap);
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

                // JSON bytes go through zlib and then hex, so 40 compressed bytes give an
                // 80-character value.
                String data = ByteFormatUtil.bytesToHexString(ZLibUtils.compress(signedDataJson.getBytes()));
                // The server receives only this one field; every parameter travels inside it.
                Map<String, String> finalMap = new HashMap<>();
                finalMap.put("data", data);
                return finalMap;
            }
        };
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(10 * 1000,
                0,
                1.0f));
        gsonRequest.setTag(VOLLEY_REQUEST_TAG);
        mQueue.add(gsonRequest);
        // Recorded so that cancelAll can clear its listeners.
        requestList.add(gsonRequest);
    }

    /**
     * Clears the listeners of each request made by post through GsonRequest's setters, then
     * cancels every request carrying VOLLEY_REQUEST_TAG, which includes postNormal ones. Requests
     * made by the get overloads have no tag and stay queued.
     */
    public void cancelAll(){
        for (GsonRequest req:requestList) {
            req.setListener(null);
            req.setErrorListener(null);
        }
        requestList.clear();
        mQueue.cancelAll(VOLLEY_REQUEST_TAG);
    }

    public void get(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener, Response.ErrorListener
            errorListener) {
        // Despite the method name, this sends a POST with jsonRequest as its JSON body; the reply
        // is delivered as a JSONObject.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonRequest, listener,
                errorListener);
        mQueue.add(jsonObjectRequest);
        JsonObjectRequest jsonObjectRequest1 = new JsonObjectRequest(Request.Method.POST, url, jsonRequest,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TAG", response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", error.getMessage(), error);
            }
        });
    }

    public void get(String url, final Map<String, String> map, Response.Listener<String> listener, Response
            .ErrorListener errorListener) {
        // Sends a POST whose form fields are exactly the given map; the reply body is delivered as
        // a String.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return map;
            }
        };
        mQueue.add(stringRequest);

        StringRequest stringRequest1 = new StringRequest("http://www.baidu.com", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("TAG", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("TAG", error.getMessage(), error);
            }
        });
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
                            if (o == null) {
                                continue; // an unset field is left out, as Gson leaves it out of the form
                            }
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
                                // In debug mode, logs the hex ciphertext, decrypts it again and
                                // prints the ciphertext and plaintext lengths.
                                Logs.d(TAG, encryptTokenStr);

                                byte[] plainText = RSAEncrypt.decrypt(encryptToken);
                                System.out.println("密文长度:" + encryptToken.length);
                                System.out.println(RSAEncrypt.byteArrayToString(encryptToken));
                                System.out.println("明文长度:" + plainText.length);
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
