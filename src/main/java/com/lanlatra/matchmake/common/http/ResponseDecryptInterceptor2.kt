/*
 * Decompresses the bodies of successful OkHttp responses with ZLibUtils and replaces each body
 * with the UTF-8 text of the result, keeping its content type. Unsuccessful responses, bodyless
 * ones and any failure during decompression return the response as received.
 */
package com.lanlatra.matchmake.common.http

import com.lanlatra.matchmake.utils.Logs
import com.lanlatra.matchmake.common.util.http.ZLibUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ResponseDecryptInterceptor2:Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 这里获取请求返回的数据
        var originalResponse = chain.proceed(chain.request())
        if (originalResponse.isSuccessful) {
            var body = originalResponse.body()
            if (body != null) {
                try{
                    val source = body?.source()
                    // Buffers the full body so it can be cloned below.
                    source?.request(java.lang.Long.MAX_VALUE) // Buffer the entire body.
                    val buffer = source?.buffer()
                    val contentType = body?.contentType()

                    // Reading from a clone leaves the original buffer intact, so the response
                    // returned on failure still carries its full body.
                    var results= ZLibUtils.decompress(buffer?.clone()?.inputStream())
                    body = ResponseBody.create(contentType, String(results, Charsets.UTF_8))
                    originalResponse = originalResponse.newBuilder().body(body).build()

            }catch (e:Exception){
                    return originalResponse
        }

            }else{
                Logs.i("响应体为空","")
            }
        }
        return originalResponse
    }

}
