/*
 * Tests both HTTP layers against an HttpServer on the loopback address whose handler records each
 * request's path and body and answers with the zlib-compressed answer string and status code. The
 * setup method points WebUrl at this server and the teardown method restores the old address, so
 * every request built from WebUrl reaches the local server. Request beans are decoded from hex,
 * then zlib, then JSON, and checked for RSA-encrypted fields and a matching MD5 sign; answers are
 * read back through Retrofit with ResponseDecryptInterceptor2 or through OkHttpHelper. Tests
 * change status and answer to vary what the server sends.
 */
package com.lanlatra.matchmake.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.GetUserInfoRequest;
import com.lanlatra.matchmake.common.bean.login.LoginResponse;
import com.lanlatra.matchmake.common.bean.pay.QueryRelationRequest;
import com.lanlatra.matchmake.common.bean.pay.QueryRelationResponse;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.http.HttpService;
import com.lanlatra.matchmake.common.http.ResponseDecryptInterceptor2;
import com.lanlatra.matchmake.common.util.encrypt.RSAEncrypt;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.lanlatra.matchmake.utils.MD5Sign;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The two HTTP layers against a server on this machine: a request bean goes out as hex(zlib(json))
 * with its @EncryptField values RSA-encrypted and an MD5 sign over the rest; the server's zlib
 * answer comes back as the response bean; an HTTP error reaches the caller as an error.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpBeansTest {

    /**
     * Started before each test and stopped after it.
     */
    private HttpServer server;
    /**
     * The WebUrl base address from before the test, put back in the teardown method.
     */
    private String address;
    /**
     * Body of the last request the handler saw; each new request replaces it.
     */
    private final AtomicReference<String> received = new AtomicReference<>();
    /**
     * Path of the last request, read by pathOf.
     */
    private final AtomicReference<String> receivedPath = new AtomicReference<>();
    /**
     * Volatile because the handler runs on the server's thread while tests change it, as the HTTP
     * 500 case does.
     */
    private volatile int status = 200;
    /**
     * The default JSON answer; message holds two entries and the second is the one shown to the
     * user.
     */
    private volatile String answer = "{\"result\":\"ok\",\"message\":[\"ok\",\"登录成功\"],\"userToken\":\"token-1\"}";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; base reads the real one back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            receivedPath.set(exchange.getRequestURI().getPath());
            received.set(readAll(exchange.getRequestBody()));
            // The answer is zlib-compressed as the app's answers are.
            byte[] body = ZLibUtils.compress(answer.getBytes(StandardCharsets.UTF_8));
            // Length is the compressed size, so the body matches the header.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        // requests that build their address from WebUrl send to this server
        address = WebUrl.WEB_BASE_ADDRESS;
        WebUrl.setWebAddress(base());
    }

    @After
    public void stopServer() {
        WebUrl.setWebAddress(address);
        server.stop(0);
    }

    private String base() {
        // Base address with the chosen port, ending in the service path the app's request paths
        // are added to.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app-api/service/";
    }

    @Test
    public void loginRequestGoesOutEncryptedAndSigned() throws Exception {
        LoginRequest login = new LoginRequest();
        login.setPhone("13800000000");
        login.setPassword("secret-pw");

        // The data part of the request body is read out and decoded into its parameters.
        Map<String, String> sent = decodeData(new BaseRequest<>(login).getData().get("data"));

        assertEquals("13800000000", sent.get("phone"));
        // isCreateHuanxin is sent as 0 although the test never set it.
        assertEquals("0", sent.get("isCreateHuanxin"));
        assertFalse("url is the address, not a parameter", sent.containsKey("url"));
        assertFalse("the local store key is not a parameter", sent.containsKey("id"));
        String cipher = sent.get("password");
        assertNotEquals("secret-pw", cipher);
        // The password is hex of an RSA cipher; decrypting it gives the plain text back.
        assertEquals("secret-pw", new String(RSAEncrypt.decrypt(ByteFormatUtil.hexStringToBytes(cipher)), StandardCharsets.UTF_8));

        // The sign covers every other parameter, so it is removed before the sign is computed
        // again over the rest.
        String sign = sent.remove("sign");
        assertEquals(MD5Sign.buildSign(sent), sign);
    }

    @Test
    public void loginAnswerIsParsedThroughHttpService() throws Exception {
        // ResponseDecryptInterceptor2 turns the compressed answer into JSON before Gson reads it.
        HttpService service = new Retrofit.Builder()
                .client(new OkHttpClient.Builder().addInterceptor(new ResponseDecryptInterceptor2()).build())
                .baseUrl(base())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpService.class);
        LoginRequest login = new LoginRequest();
        login.setPhone("13800000000");
        login.setPassword("secret-pw");

        // blockingFirst waits for the answer on this thread.
        LoginResponse response = service.loginWithPsd(new BaseRequest<>(login).getData()).blockingFirst();

        assertTrue(response.isResultOk());
        // The prompt is the second entry of the message array.
        assertEquals("登录成功", response.getMessageToPrompt());
        assertEquals("token-1", response.getUserToken());
        // loginWithPsd sends a multipart body with a part named data.
        assertTrue("the multipart body carries the data part", received.get().contains("name=\"data\""));
    }

    @Test
    public void oldLayerPostsFormAndParsesAnswerOrReportsHttpError() throws Exception {
        GetUserInfoRequest request = new GetUserInfoRequest();
        // The old layer takes the full address from the request itself.
        request.setUrl(base() + "5_12_7/getUserInfo.do");
        request.setUserToken("token-1");
        request.setVersion("3");
        OkHttpHelper helper = OkHttpHelper.instance(RuntimeEnvironment.getApplication());

        // toBlocking().first() waits for the first answer.
        LoginResponse ok = helper.createObservable(request, LoginResponse.class, "t").toBlocking().first();
        assertTrue(ok.isResultOk());
        // The old layer records the HTTP status on the answer.
        assertEquals(200, ok.okHttpCode);
        assertEquals("token-1", ok.getUserToken());
        String form = URLDecoder.decode(received.get(), "UTF-8");
        // The old layer posts a URL-encoded form whose one field data holds the hex payload.
        assertTrue(form.startsWith("data="));
        Map<String, String> sent = decodeHex(form.substring("data=".length()));
        assertEquals("3", sent.get("version"));
        // In this layer userToken goes out RSA-encrypted while version stays plain.
        assertEquals("token-1", new String(RSAEncrypt.decrypt(ByteFormatUtil.hexStringToBytes(sent.get("userToken"))), StandardCharsets.UTF_8));

        // From here on the server answers with HTTP 500 to the same request.
        status = 500;
        try {
            helper.createObservable(request, LoginResponse.class, "t").toBlocking().first();
            fail("an HTTP 500 must reach the caller as an error");
        } catch (RuntimeException expected) {
            // the subscriber's onError
        }
    }

    @Test
    public void chatRelationAnswerLetsTheListedUserChat() throws Exception {
        // Only user 1000 is listed with isChat 1.
        answer = "{\"result\":\"ok\",\"initialMortgageDayChatList\":[{\"isChat\":\"1\",\"to_user_id\":\"1000\"}]}";
        QueryRelationRequest request = new QueryRelationRequest();
        request.setUserToken("token-1");
        request.setToUserId("1000");

        QueryRelationResponse relation = OkHttpHelper.instance(RuntimeEnvironment.getApplication())
                .createObservable(request, QueryRelationResponse.class, "t").toBlocking().first();

        assertTrue(relation.isCanChat2("1000"));
        // A user not in the list cannot chat.
        assertFalse(relation.isCanChat2("1001"));
    }

    @Test
    public void authInfoRequestGoesToTheServersPath() throws Exception {
        GetAuthUserInfoListRequest request = new GetAuthUserInfoListRequest();
        request.setUserToken("token-1");
        // the path HttpService.getAuthUserInfo posts to
        assertEquals("/app-api/service/5_12_7/getUserAuthInfo.do", pathOf(request, GetAuthUserInfoResponse.class));
    }

    @Test
    public void thirdLoginBindingRequestGoesToTheServersPath() throws Exception {
        ThirdLoginBindingRequest request = new ThirdLoginBindingRequest();
        request.setUserToken("token-1");
        // the path HttpService.thirdLoginBinding posts to
        assertEquals("/app-api/service/5_12_6/thirdLoginBinding.do", pathOf(request, ThirdLoginBindingResponse.class));
    }

    @Test
    public void topicConcernAndCarAuthRequestsGoToTheServersPaths() throws Exception {
        UserTopicConcernRequest topic = new UserTopicConcernRequest();
        topic.setUserToken("token-1");
        // the path HttpService.userTopicConcern posts to
        assertEquals("/app-api/service/5_12_5/userTopicConcern.do", pathOf(topic, RequestReponse.class));

        SaveUserCarAuthRequest car = new SaveUserCarAuthRequest();
        car.setUserToken("token-1");
        // and HttpService.saveUserCarAuth
        assertEquals("/app-api/service/5_12_5/saveUserCarAuth.do", pathOf(car, RequestReponse.class));
    }

    /** Sends the request through the app's helper and gives the path that it reached. */
    private <R extends RequestReponse> String pathOf(IHttpRequest request, Class<R> answerType) {
        // Blocks until the answer arrives, so receivedPath already holds this request's path.
        OkHttpHelper.instance(RuntimeEnvironment.getApplication()).createObservable(request, answerType, "t").toBlocking().first();
        return receivedPath.get();
    }

    private static Map<String, String> decodeData(RequestBody body) throws Exception {
        // Writes the request body into a buffer to read it as UTF-8 text.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return decodeHex(buffer.readUtf8());
    }

    private static Map<String, String> decodeHex(String hex) throws Exception {
        // Hex to bytes, zlib decompression, then UTF-8 JSON, which Gson reads as a map of strings.
        String json = new String(ZLibUtils.decompress(ByteFormatUtil.hexStringToBytes(hex)), StandardCharsets.UTF_8);
        Map<String, String> map = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        // A HashMap copy that the caller can change, as the sign check does.
        return new HashMap<>(map);
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        // Reads 4096-byte chunks until the stream ends.
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
