/*
 * Holds a failed request's status code, fixed when the object is built, and a message set
 * afterwards; toString joins both for logging.
 */
package com.lanlatra.matchmake.common.util.http;

/**
 * 网络请求失败时交给 OnResponse.onErrorResponse 的错误信息:
 * statusCode 为 HTTP 状态码 (没有网络应答时为 -1), message 为错误描述
 */
public class HttpResponse {

    public int statusCode;
    private String message;

    public HttpResponse(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // A message that was never set prints as the word null.
        return "statusCode : " + statusCode + ";message : " + message + ";";
    }
}
