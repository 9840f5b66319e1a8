/*
 * Lazily builds one Retrofit HttpServiceSBS for a second API path, in the same way as HttpManager
 * but without the response-decrypting interceptor. The client has a persistent cookie jar, request
 * logging and 50-second timeouts. Callers go through getInstance().getHttpService().
 */
package com.lanlatra.matchmake.common.http;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.parkingwang.okhttp3.LogInterceptor.LogInterceptor;
import com.lanlatra.matchmake.ZYApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Classname: HttpManagerSBS
 * @Description: http请求管理代理
 */
public class HttpManagerSBS {

    private HttpServiceSBS httpService;
    private static volatile HttpManagerSBS instance = null;


    private HttpManagerSBS() {
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ZYApp.getInstance()));
        new GsonBuilder()
                .enableComplexMapKeySerialization()
                .setLenient()
                .setPrettyPrinting()
                .create();

        // RELEASE_URL and TIMEOUT are instance fields declared below and are already initialised
        // when this body runs. Request bodies are written by Retrofit's default Gson converter,
        // and responses arrive without the decrypt step that HttpManager adds.
        httpService = new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .cookieJar(cookieJar)
                        .addInterceptor(new LogInterceptor())
                        .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                        .build())
                .baseUrl(RELEASE_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpServiceSBS.class);
    }

    /**
     * Double-checked locking on the volatile instance; the first caller pays the cost of building
     * the client.
     */
    public static HttpManagerSBS getInstance() {
        if (instance == null) {
            synchronized (HttpManagerSBS.class) {
                if (instance == null) {
                    instance = new HttpManagerSBS();
                }
            }
        }
        return instance;
    }

    public HttpServiceSBS getHttpService() {
        return httpService;
    }

    private final String RELEASE_URL = "http://manager.example:8080/app-api/api/";

    private final String DEBUG_URL_1 ="http://203.0.113.10:8089/app-api/api/";

    /**
     * Same address as RELEASE_URL, made public for callers that need the base.
     */
    public final String baseURL= "http://manager.example:8080/app-api/api/";

    private final  int TIMEOUT=50;
    /**
     * Both page URLs point at a different host from the API base above.
     */
    public final String personality_URL = "http://203.0.113.10:8089/app-api/html/sbs/index.html#/personality/" ;
    public final String personality_Instance_URL = "http://203.0.113.10:8089/app-api/html/sbs/index.html#/personality-instance/" ;

}
