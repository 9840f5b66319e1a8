/*
 * Lazily builds one Retrofit HttpService for the main API. Its OkHttp client has a cookie jar
 * persisted in SharedPreferences, request logging, ResponseDecryptInterceptor2 and fixed timeouts,
 * and Retrofit adds an RxJava3 call adapter and the Gson converter. Callers reach it through
 * getInstance().getHttpService(). The URL fields hold the server base used by the service and by
 * the web pages the app opens.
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

/******************
 * Documentation:  Http 请求管理类, 单例模式
 **/
public class HttpManager {

    public static final boolean isDebug = false;
    private HttpService httpService;
    private static volatile HttpManager instance = null;

    private HttpManager() {
        // Instance fields declared below the constructor are initialised before this body runs, so
        // serverURL_release already holds its value here.
        String RELEASE_URL = serverURL_release + "/app-api/service/";
        String DEBUG_URL = "http://203.0.113.20:8081/app_api/service/";
        String DEBUG_URL_1 = serverURL_Debug + "/api/service/";
        String DEBUG_URL_ = "http://203.0.113.30:8080/api/service/";
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(ZYApp.getInstance()));
        new GsonBuilder().enableComplexMapKeySerialization().setLenient().setPrettyPrinting().create();
        // LogInterceptor is added first and so is outermost: it sees each response after
        // ResponseDecryptInterceptor2 has handled it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new ResponseDecryptInterceptor2())
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();

        httpService = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(isDebug ? RELEASE_URL : RELEASE_URL)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpService.class);
    }

    /**
     * Double-checked locking on the volatile instance builds the client once, even when several
     * threads make the first call at the same time.
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    public HttpService getHttpService() {
        return httpService;
    }


    /**
     * Server root, read from the matchmake.server system property with a built-in default;
     * serverURL and the URLs below it are derived from this value.
     */
    public final String serverURL_release = System.getProperty("matchmake.server", "http://manager.example:8080");
    public final String serverURL_Debug = "http://203.0.113.10:18080";

    public final String serverURL = isDebug ? serverURL_release : serverURL_release;
    public final String baseURL = serverURL + "/app-api/service/";
    /**
     * Seconds, used for both the connect and read timeouts.
     */
    private final int TIMEOUT = 50;

    private final String character = "http://203.0.113.10:8089";


    /**
     * The four page URLs share the same html entry page and differ only in the route after the #
     * sign.
     */
    public final String personality_URL = serverURL + "/app-api/html/sbs/index.html#/personality/";
    public final String personality_Instance_URL = serverURL + "/app-api/html/sbs/index.html#/personality-instance/";
    public final String REVIEW_URL = serverURL + "/app-api/html/sbs/index.html#/review/add/";
    public final String REVIEW_UPDATE_URL = serverURL + "/app-api/html/sbs/index.html#/review/";

}
