/*
 * Wraps VolleyHelper so that callers pass one OnResponse callback per GET or POST. Each request
 * method reads the response class from the callback's generic interface type argument, hands it to
 * VolleyHelper, and forwards Volley's success or error to the callback. Errors arrive as an
 * HttpResponse that carries the HTTP status code, or -1 when there is none. post also logs the
 * user out on a not-logged-in reply, and cancelAll cancels pending requests and drops the context.
 */
package com.lanlatra.matchmake.common.util.http;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class HttpProxy {

    private static final String TAG = HttpProxy.class.getSimpleName();
    private static final boolean DEBUG = true;
    /**
     * Used to build VolleyHelper and, in post, to decide whether a logout can run; cancelAll sets
     * it to null.
     */
    private Context context;
    private VolleyHelper mVolleyHelper;//网络请求帮助类

    public HttpProxy(Context context) {
        this.context = context;
        mVolleyHelper=new VolleyHelper(this.context);
    }

    /**
     * 回调接口
     * 收发处理完成之后通过回调的onResponse(request)和onErrorResponse(error)把应答数据交由调用者进行处理
     *
     */
    public interface OnResponse<T extends RequestReponse> {

        void onResponse(T request);

        void onErrorResponse(HttpResponse error);
    }

    /**
     * 发送网络请求并进行收发处理,并通过回调方法OnResponse进行处理
     * 请求方法为GET方法！
     */
    public <T extends RequestReponse> void get(final String URL, final OnResponse<T> onResponse) {
        //该响应必须定义否则无法获知结果的class
        Logs.v(TAG,"--- get "+URL);
        // onResponse must not be null: it is dereferenced here, before any of the later null
        // checks run.
        Class<?> oo = onResponse.getClass().getEnclosingClass();
        if(oo != null) {
            Logs.v(TAG,"--- "+oo.getClass().getSimpleName() + " " + oo);
        }

        // For new OnResponse<UserReply>() {} the only generic interface is OnResponse<UserReply>,
        // and getClass(s, 0) returns UserReply.class. If several interfaces are listed, the last
        // one wins. If the callback's own class implements none directly, resultClass stays null.
        Type[] ts = onResponse.getClass().getGenericInterfaces();
        Class resultClass = null;
        for(Type s : ts) {
            resultClass = getClass(s,0);
        }

        mVolleyHelper.get(URL,resultClass, new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result) {
                        if (onResponse != null) {
                            onResponse.onResponse(result);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.getMessage(), error);
                        if (onResponse != null) {
                            int code=-1;
                            // -1 means Volley produced no network response, for example on a
                            // timeout or when there is no connection.
                            if(error.networkResponse!=null)
                                code=error.networkResponse.statusCode;
                            HttpResponse response=new HttpResponse(code);
                            response.setMessage(error.getMessage());
                            onResponse.onErrorResponse(response);
                        }
                    }
                }
        );
    }

    public <T extends RequestReponse, K extends IHttpRequest> void post(final K requestParam, final OnResponse<T> onResponse) {
        // The URL comes from the request object itself, and the object is also sent as the body.
        post(requestParam.getUrl(),requestParam,onResponse);
    }

    /**
     * 发送网络请求并进行收发处理,并通过回调方法OnResponse进行处理
     * 请求方法为POST方法！
     */
    public <T extends RequestReponse> void post(final String URL, final Object RequestParam, final OnResponse<T> onResponse) {
        //该响应必须定义否则无法获知结果的class
        Logs.v(TAG,"--- post "+URL);
        // Only logged; none of these reflective lookups feed the request.
        Class<?> oo = onResponse.getClass().getEnclosingClass();
        if(oo != null) {
            Logs.v(TAG,"--- "+oo.getClass().getSimpleName() + oo);
        }

        Class<?> ooo = onResponse.getClass().getDeclaringClass();
        if(ooo != null) {
            Logs.v(TAG,"--- "+ooo.getClass().getSimpleName() + ooo);
        }

        Type t = onResponse.getClass().getGenericSuperclass();
        Logs.v(TAG,"--- "+t);

        Type[] ts = onResponse.getClass().getGenericInterfaces();
        Logs.v(TAG,"--- "+ts);

        Class resultClass = null;
        for(Type s : ts) {
            Logs.v(TAG,"resultClass :" + s)   ;
            resultClass = getClass(s,0);
            Logs.v(TAG,"resultClass simple name :" + resultClass.getSimpleName())   ;
        }

        mVolleyHelper.post(URL, RequestParam, resultClass,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result) {
                        if (onResponse != null) {
                            // When entry 1 of the reply's message equals "你还未登录" and the context
                            // is an Activity, the user is logged out and the caller's onResponse
                            // is not called. After cancelAll the context is null, so the reply
                            // goes to the callback as usual.
                            if (result != null && result.getMessage()!=null && result.getMessage().get(1)!=null
                                    && result.getMessage().get(1).equals("你还未登录")
                                    && (context instanceof Activity)) {
                                CommonUtils.logout((Activity) context);
                            } else
                                onResponse.onResponse(result);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.getMessage(), error);
                        if (onResponse != null) {
                            // As in get, the error code falls back to -1 when there is no network
                            // response.
                            int code=-1;
                            if(error!=null&&error.networkResponse!=null)
                            code = error.networkResponse.statusCode;
                            HttpResponse response = new HttpResponse(code);
                            response.setMessage(error.getMessage());
                            onResponse.onErrorResponse(response);
                        }
                    }
                });
    }
    /**
     * 发送网络请求并进行收发处理,并通过回调方法OnResponse进行处理
     * 请求方法为POST方法！
     */
    public <T extends RequestReponse,K extends IHttpRequest> void postNormal(K RequestParam, final OnResponse<T> onResponse) {
        postNormal(RequestParam.getUrl(), (Object) RequestParam, onResponse);
    }
    /**
     * 发送普通网络请求并进行收发处理(相对于加密请求),并通过回调方法OnResponse进行处理
     * 请求方法为POST方法！
     */
    public <T extends RequestReponse> void postNormal(final String URL, final Object RequestParam, final OnResponse<T> onResponse) {
        //该响应必须定义否则无法获知结果的class
        Logs.v(TAG,"--- post "+URL);
        Class<?> oo = onResponse.getClass().getEnclosingClass();

        if(oo != null) {
            Logs.v(TAG,"--- "+oo.getClass().getSimpleName());
        }

        Type t = onResponse.getClass().getGenericSuperclass();
        Logs.v(TAG,"--- "+t);

        Type[] ts = onResponse.getClass().getGenericInterfaces();
        Logs.v(TAG,"--- "+ts);

        Class resultClass = null;
        for(Type s : ts) {
            Logs.v(TAG,"resultClass :" + s)   ;
            resultClass = getClass(s,0);
            Logs.v(TAG,"resultClass simple name :" + resultClass.getSimpleName())   ;
        }

        // Unlike post, this path forwards every successful reply and never checks for the
        // not-logged-in message.
        mVolleyHelper.postNormal(URL, RequestParam,resultClass,
                new Response.Listener<T>() {
                    @Override
                    public void onResponse(T result) {
                        if (onResponse != null) {
                            onResponse.onResponse(result);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.getMessage(), error);
                        if (onResponse != null) {
                            int code=-1;
                            if(error!=null&&error.networkResponse!=null)
                                code = error.networkResponse.statusCode;
                            HttpResponse response = new HttpResponse(code);
                            response.setMessage(error.getMessage());
                            onResponse.onErrorResponse(response);
                        }
                    }
                });
    }

    /**
     * The context is cleared, so this proxy cannot trigger a logout afterwards.
     */
    public void cancelAll(){
        mVolleyHelper.cancelAll();
        context=null;
    }

    private void encryptField(Object requestParam){
        //判断此Request需要加密 （ 自定义注释
        Annotation[] annotations=requestParam.getClass().getAnnotations();
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> type=annotation.annotationType();
            if (EncryptRequest.class!=type){
                continue;
            }
            if (DEBUG)
                Logs.v(TAG, "This request may has field need to encrypt");

            //判断对象中每一个变量是否需要逐一加密

            Field[] fField=requestParam.getClass().getDeclaredFields();
            for (Field field: fField) {
                Annotation annotationField=field.getAnnotation(EncryptField.class);
                if (annotationField!=null){
                    try {
                        field.setAccessible(true);
                        String key = field.getName();
                        Object value = field.get(requestParam);

                        if (value instanceof String) {
                            //rsa 加密
                            String token = (String) value;
                            byte[] cipher =RSAEncrypt.encrypt(token.getBytes());


                            String cipherStr=ByteFormatUtil.bytesToHexString(cipher);
                            //修改value
                            field.set(requestParam,cipherStr);
                            Logs.d(TAG,cipherStr);



                            //information for test
                            byte[] plainText = RSAEncrypt.decrypt(cipher);
                            System.out.println("密文长度:"+cipher.length);
                            System.out.println(RSAEncrypt.byteArrayToString(cipher));
                            System.out.println("明文长度:"+plainText.length);
                            System.out.println(RSAEncrypt.byteArrayToString(plainText));
                            System.out.println(new String(plainText));

                        } else {
                            // not supported yet
                            Logs.e(TAG, "not support encrypt type ! " + key + " " + value.getClass());
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // After the marker has been handled, the remaining annotations are skipped.
            break;
        }
    }

    /**
     * Resolves a Type to a Class. A parameterized type yields its i-th type argument, and a type
     * variable yields its first bound, so T extends RequestReponse gives RequestReponse. Any other
     * Type is cast straight to Class.
     */
    private static Class getClass(Type type, int i) {
        if (type instanceof ParameterizedType) { // 处理泛型类型
            return getGenericClass((ParameterizedType) type, i);
        } else if (type instanceof TypeVariable) {
            return getClass(((TypeVariable) type).getBounds()[0], 0); // 处理泛型擦拭对象
        } else {// class本身也是type，强制转型
            return (Class) type;
        }
    }

    private static Class getGenericClass(ParameterizedType parameterizedType,
                                   int i) {
        // A nested generic argument yields its raw type, so OnResponse<List<Foo>> gives
        // List.class, and a type variable yields its first bound.
        Object genericClass = parameterizedType.getActualTypeArguments()[i];
        if (genericClass instanceof ParameterizedType) { // 处理多级泛型
            genericClass = ((ParameterizedType) genericClass).getRawType();
        } else if (genericClass instanceof GenericArrayType) { // 处理多维数组泛型
            genericClass = ((GenericArrayType) genericClass)
                    .getGenericComponentType();
        } else if (genericClass instanceof TypeVariable) { // 处理泛型擦拭对象
            genericClass = getClass(((TypeVariable) genericClass).getBounds()[0],
                    0);
        }
        return (Class) genericClass;
    }

}
