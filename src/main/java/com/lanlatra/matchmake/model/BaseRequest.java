/*
 * Turns any IHttpRequest into a single "data" request body for OkHttp. The constructor serializes
 * the request with Gson into a flat string map and overwrites fields marked @EncryptField with
 * RSA-encrypted hex. It then optionally adds an MD5 "sign" over that map, compresses the JSON with
 * zlib and hex-encodes it. getData hands the resulting one-entry map to the HTTP layer.
 */
package com.lanlatra.matchmake.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.utils.Logs;
import com.lanlatra.matchmake.utils.MD5Sign;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 通用性的request
 *
 */

public class BaseRequest<T extends IHttpRequest> {

    private Map<String, RequestBody> data;
    private T t;

    public BaseRequest(T t) {
        this.t = t;
        data = new HashMap<>();
        Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
        Type mapType = new TypeToken<Map<String, String>>(){}.getType();
        // The round trip through JSON flattens fields into String values. Gson omits null and
        // static fields, and numbers come back as text; for example, an int 1 becomes "1".
        Map<String, String> map = gson.fromJson(gson.toJson(t),mapType);//转换成map
        // This must come after the Gson map so the encrypted values replace the plaintext ones
        // under the same field-name keys. It must also come before signing so the sign covers the
        // encrypted form.
        map.putAll(encryptField(t));
        if(t.isNeedToSign()){
            String sign = MD5Sign.buildSign(map);
            map.put("sign",sign);
        }
        String joson = gson.toJson(map,mapType);
        // getBytes with no charset uses the platform default encoding, so non-ASCII values depend
        // on it.
        byte []texts = joson.getBytes();
        texts = ZLibUtils.compress(texts);
        String hexString = ByteFormatUtil.bytesToHexString(texts);
        data.put("data",toRequestBody(hexString));
    }

    public Map<String, RequestBody> getData() {
        return data;
    }

    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * 加密指定标记的参数
     */
    private Map<String, String> encryptField(Object clasz){
        Map<String, String> map = new HashMap<>();
        Annotation[] annotations = clasz.getClass().getAnnotations();
        for(Annotation annotation:annotations){
            Class<? extends Annotation> atp=annotation.annotationType();
            if(EncryptRequest.class == atp){
                Logs.v("request","This request may has field need to encrypt");
                // getDeclaredFields sees only fields declared on the concrete request class, not
                // inherited ones.
                for(Field f: clasz.getClass().getDeclaredFields()) {
                    if (f.getAnnotation(EncryptField.class) != null) {
                        try {
                            f.setAccessible(true);
                            String name = f.getName();
                            Object o = f.get(clasz);
                            // Only Strings are encrypted. A null value reaches the else branch,
                            // whose exception is caught and printed, so that field is left out of
                            // this map.
                            if(o instanceof String){
                                map.put(name,ByteFormatUtil.bytesToHexString(RSAEncrypt.encrypt(((String)o).getBytes())));
                            } else {
                                Logs.e("request","not support encrypt type ! " + name + " " + o.getClass());
                                throw new Exception("not support encrypt type ! " + name + " " + o.getClass());
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            }
        }
        return map;
    }

}
