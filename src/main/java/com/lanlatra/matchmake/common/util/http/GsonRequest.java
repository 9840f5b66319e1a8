/*
 * Parses a Volley response body into an instance of the given class. parseNetworkResponse inflates
 * the zlib body, or falls back to the raw text, and deserialises it with Gson. For RequestReponse
 * results it also stores the raw json and the HTTP status. Volley then hands the result or the
 * error to the listeners, which the setters may swap or clear before delivery.
 */
package com.lanlatra.matchmake.common.util.http;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.utils.Logs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Volley 请求: 服务器的应答是 zlib 压缩的 json, 解压后用 Gson 转成 resultClass 的对象交给 listener;
 * RequestReponse 子类还记下原始 json 与 http 状态码
 */
public class GsonRequest<T> extends Request<T> {

    private static final String TAG = GsonRequest.class.getSimpleName();
    private final Gson mGson = new Gson();
    private final Class<T> mClass;
    private Response.Listener<T> mListener;
    /**
     * Kept apart from the listener given to super, because deliverError reads this field and so
     * honours setErrorListener.
     */
    private Response.ErrorListener mErrorListener;

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClass = clazz;
        mListener = listener;
        mErrorListener = errorListener;
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, clazz, listener, errorListener);
    }

    public void setListener(Response.Listener<T> listener) {
        mListener = listener;
    }

    public void setErrorListener(Response.ErrorListener errorListener) {
        mErrorListener = errorListener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json;
            try {
                // If decompress throws IOException, the body is read as plain text in the charset
                // named by the response headers, defaulting to UTF-8.
                json = new String(ZLibUtils.decompress(response.data), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // 未压缩的应答按原文处理
                json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            }
            Logs.i(TAG, "返回数据 :" + json);
            // Gson returns null for an empty body; the instanceof check below is then false and
            // null is delivered as the result.
            T result = mGson.fromJson(json, mClass);
            if (result instanceof RequestReponse) {
                ((RequestReponse) result).setOriginal_data(json);
                ((RequestReponse) result).okHttpCode = response.statusCode;
            }
            // The cache entry is built from the response headers, so Volley's cache follows the
            // server's caching directives.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException | java.io.UnsupportedEncodingException e) {
            // An unknown header charset, or json that does not fit the class, becomes a ParseError
            // routed to deliverError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Null after setListener(null); the result is then dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        if (mErrorListener != null) {
            mErrorListener.onErrorResponse(error);
        }
    }
}
