/*
 * Turns a request object into a request body. The object is flattened into a string map through
 * Gson, and fields marked for encryption are replaced by RSA-encrypted hex. A "sign" entry from
 * MD5Sign.buildSign is added when the request asks for one, and the resulting JSON is compressed
 * and hex-encoded. convert drives the whole path and calls encryptField once for each non-null
 * value.
 */
package com.lanlatra.matchmake.common.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.MD5Sign;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * @Classname: EncodeRequestBodyConverter
 * @Description: Retrofit RequestBody转换器预留
 */
class EncodeRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final String TAG = EncodeRequestBodyConverter.class.getSimpleName();
    private Gson gson;
    private TypeAdapter<T> adapter;

    public EncodeRequestBodyConverter(T o, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public EncodeRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        adapter.toJson(value);
        Map<String, String> data;
        // A null value yields an empty map and, since null is not an IHttpRequest, no sign, so the
        // body is the compressed, hex-encoded empty JSON object.
        if (value == null) {
            data = new HashMap<String, String>();
        } else {
            Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
            Type mapType = new TypeToken<Map<String, String>>() {
            }.getType();
            // The round trip through JSON turns each serialized field into a map entry keyed by
            // its JSON name. putAll then overwrites the plain values of encrypted fields with
            // their cipher text, keyed by the Java field name.
            data = mGson.fromJson(mGson.toJson(value), mapType);
            data.putAll(encryptField(value));
        }

        Gson mGson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Type mapType = new TypeToken<Map<String, String>>() {
        }.getType();
        // The signature is computed over the map after encryption and before the sign key exists,
        // so it covers the cipher text, not the plain values.
        if (value instanceof IHttpRequest && ((IHttpRequest) value).isNeedToSign()) {
            Logs.i(TAG, "--- Params pre sign :" + data);
            data.put("sign", MD5Sign.buildSign(data));
        }
        Logs.i(TAG, "Params after sign :" + data);
        String signedDataJson = mGson.toJson(data, mapType);
        Logs.i(TAG, "signedDataJson :" + signedDataJson);
        // The body is the hex text of the compressed JSON bytes, twice as long as the compressed
        // data: for example, 10 compressed bytes become 20 characters.
        byte[] bytes = ZLibUtils.compress(signedDataJson.getBytes());
        signedDataJson = ByteFormatUtil.bytesToHexString(bytes);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), signedDataJson);
    }

    private Map<String, String> encryptField(Object request) {
        Map<String, String> resultMap = new HashMap<String, String>();
        Annotation[] classAnnotations = request.getClass().getAnnotations();
        for (Annotation annotation : classAnnotations) {
            Class<? extends Annotation> type = annotation.annotationType();
            if (EncryptRequest.class == type) {
                Logs.v(TAG, "This request may has field need to encrypt");
                Field[] fields = request.getClass().getDeclaredFields();
                for (Field field : fields) {
                    Annotation filedAnnotation = field.getAnnotation(EncryptField.class);
                    if (filedAnnotation != null) {
                        try {
                            field.setAccessible(true);
                            String fieldName = field.getName();
                            Object fieldValue = field.get(request);
                            if (fieldValue instanceof String) { // 只支持String类型可以加密处理
                                String encryptedText = ByteFormatUtil.bytesToHexString(RSAEncrypt.encrypt(((String) fieldValue).getBytes()));
                                resultMap.put(fieldName, encryptedText);
                            } else if (fieldValue != null) {
                                Logs.e(TAG, "not support encrypt type ! " + fieldName + " " + fieldValue.getClass());
                                throw new Exception("not supports encrypt type ! " + fieldName + " " + fieldValue.getClass());
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            // Every failure is rethrown as IllegalStateException, so convert fails
                            // rather than sending a partly encrypted body.
                            throw new IllegalStateException(e);
                        } catch (Exception e) {
                            e.printStackTrace();
                            throw new IllegalStateException(e);
                        }
                    }

                }
                // Stops scanning the class annotations once @EncryptRequest has been handled.
                break;
            }
        }
        return resultMap;
    }
}
