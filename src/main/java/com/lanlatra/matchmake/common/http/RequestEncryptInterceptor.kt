/*
 * Rewrites the body of POST and PUT requests that OkHttp sends to HttpManager's server URL.
 * Requests to other hosts pass through untouched, and so do GET, DELETE, bodyless and multipart
 * requests. The body text is read, URL-decoded and parsed as a flat JSON string map, then a new
 * body is built with the original content type. A failure at any of these steps is logged and the
 * original request is sent. A private reflection helper maps annotated String fields of a model to
 * hex-encoded RSAEncrypt output.
 */
package com.lanlatra.matchmake.common.http

import com.coorchice.library.utils.LogUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil
import com.lanlatra.matchmake.utils.encrypt.EncryptField
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RequestEncryptInterceptor:Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val UTF8 = Charset.forName("UTF-8")
        val method=request.method()!!.toLowerCase().trim()
        val url=request.url()!!
        // OkHttp's port() returns the default port when none is written, so this string always
        // carries one, such as :443 for https, and the prefix check below only matches a server
        // URL written the same way.
        val currentUrl=(url.scheme()+"://"+url.host() +":"+url.port()+url.encodedPath()).trim()
        val rootUrl=(url.scheme()+"://"+url.host() +"/").trim()

        if(!currentUrl.startsWith(HttpManager.getInstance().serverURL)){
            return chain.proceed(request)
        }
        if (method!="get" && method!="delete"){
        var requestBodyText: String
        var requestEncryptBody: RequestBody
        var builder: Request.Builder
        val body = request?.body()
            if (body != null){
                var charset: Charset? = UTF8
                val contentType = body?.contentType()
                if (contentType != null) {
                    charset = contentType!!.charset(UTF8)
                    // Multipart bodies are not rewritten; they go out as sent.
                    if(contentType.type().toLowerCase()=="multipart"){
                        return chain.proceed(request)
                    }
                }
                try {
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    requestBodyText = buffer.readString(charset!!)
                    // URL-decoding turns a + into a space and %xx escapes into characters; a
                    // malformed escape throws and lands in the catch below.
                    requestBodyText=URLDecoder.decode(requestBodyText.trim(),"utf-8")
                    // Only a flat JSON object parses here: a nested object or array value, or
                    // non-JSON text, makes Gson throw, which leaves the request unchanged.
                    val hashMap: Map<String, String> = GsonBuilder().enableComplexMapKeySerialization().create().fromJson<Map<String, String>>(requestBodyText, object : TypeToken<Map<String, String>>() {
                    }.type)
                    requestEncryptBody = RequestBody.create(contentType, "“这里调用加密的方法，自行修改”")
                    builder = request.newBuilder()
                    // Methods other than POST and PUT, such as PATCH, match no branch here, so
                    // build() reproduces the request with its original body.
                    when (method) {
                        "post" -> builder.post(requestEncryptBody)
                        "put" -> builder.put(requestEncryptBody)
                    }
                    request = builder.build()
                }catch (e:Exception){
                    LogUtils.e("加密异常====》$e")
                    return chain.proceed(request)
                }
            }
        }
       return chain.proceed(request)
    }

    /**
     * 对 REST 声明的 Model 进行加密
     *
     * @param object
     * @return Map<String, String>
     */
    private fun encryptField(`object`: Any): Map<String, String> {
        // Yields an empty map when the class lacks EncryptRequest.
        val encryptFieldMap = HashMap<String, String>()
        for (annotation in `object`.javaClass.annotations) {
            if (EncryptRequest::class.java != annotation.annotationClass.java)
                continue
            LogUtils.v("This request may has field need to encrypt")
            // declaredFields covers only this class's own fields, so annotated fields inherited
            // from a superclass are skipped.
            for (field in `object`.javaClass.declaredFields) {
                val encryptField = field.getAnnotation<EncryptField>(EncryptField::class.java) ?: continue
                try {
                    // Lets private backing fields be read by reflection.
                    field.isAccessible = true
                    val name = field.name
                    val obj = field.get(`object`)
                    // 这里只加密了，非空的，String类型的即可，其他类型看情况支持，分段加密自行处理
                    if (obj is String) {
                        val resultBytes = obj.toByteArray()
                        val encryptBytes = RSAEncrypt.encrypt(resultBytes)
                        val encryptStr = ByteFormatUtil.bytesToHexString(encryptBytes)
                        encryptFieldMap[name] = encryptStr
                    } else {
                        LogUtils.e("not support encrypt type ! " + name + " " + obj.javaClass)
                        // This throw, and the NullPointerException a null value raises at
                        // obj.javaClass, are caught below, so that field is left out and the loop
                        // goes on.
                        throw Exception("not support encrypt type ! " + name + " " + obj.javaClass)
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // Stops after the first EncryptRequest annotation so the fields are scanned only once.
            break
        }
        return encryptFieldMap
    }
}
