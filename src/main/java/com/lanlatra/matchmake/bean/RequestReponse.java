/*
 * Wraps a server reply: a result string checked against "ok", a list of message strings and an
 * HTTP status code set by the caller. The message helpers return one entry or "" when it is
 * missing. toString walks the declared fields by reflection to list every name and value. The raw
 * reply text is held in a transient field.
 */
package com.lanlatra.matchmake.bean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 服务器返回的消息bean
 */
public class RequestReponse {
    private static final String TAG = RequestReponse.class.getSimpleName();
    private static final boolean DEBUG = true;
    public static final String OK = "ok";
    public static final String FAIL = "fail";
    private String result;
    private List<String> message;
    //请求okhttp返回值
    public int okHttpCode;
    /**
     * Being transient, it is skipped by Java serialization and, by Gson's default rules, by Gson
     * as well, so it is never filled from or written to JSON.
     */
    private transient String original_data = null;

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        // getDeclaredFields also returns the static fields TAG, DEBUG, OK and FAIL, so they appear
        // in the output too, for example "OK : ok;". The JVM does not promise any field order.
        Field[] fields = getClass().getDeclaredFields();
        for (Field f : fields) {
            string.append(f.getName()).append(" : ");
            // Needed to read private fields; without it, f.get would throw IllegalAccessException.
            f.setAccessible(true);
            try {
                Object value = f.get(this);
                if (value instanceof String) {
                    string.append((String) value);
                } else
                    string.append(value);
            } catch (IllegalAccessException e) {
                if (DEBUG)
                    e.printStackTrace();
            } finally {
                // Runs even after an exception, so every field's entry ends with ";".
                string.append(";");
            }

        }
        return string.toString();
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<String> getMessage() {
        return message;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public int getOkHttpCode() {
        return okHttpCode;
    }

    public void setOkHttpCode(int okHttpCode) {
        this.okHttpCode = okHttpCode;
    }

    public String getMessageToPrompt() {
        // Returns the second entry; with exactly one message it returns "", not that message.
        if (message != null && message.size() > 1)
            return message.get(1);
        else return "";
    }

    public String getFirstMessage() {
        if (message != null && message.size() > 0)
            return message.get(0);
        else return "";
    }

    public boolean isResultOk() {
        // Called on the constant, so a null result gives false rather than an exception; "fail" or
        // any other text also gives false.
        if (OK.equals(result)) return true;
        else return false;
    }

    public String getOriginal_data() {
        return original_data;
    }

    public void setOriginal_data(String original_data) {
        this.original_data = original_data;
    }
}
