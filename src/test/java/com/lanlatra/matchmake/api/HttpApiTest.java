/*
 * Runs HttpApi against a local HttpServer that records the decoded request body and answers with
 * the status and text each test sets. LoginInfo stands in for the legacy Info classes, and
 * runAndCollect calls one of HttpApi's two entry points with message code 7, then idles the main
 * looper until a message arrives or the wait ends, returning the codes the handler received. The
 * tests check the posted form, the answer being read into the Info, the network-error result on
 * status 500, and that doActionOnlySuccess posts nothing when the server refuses.
 */
package com.lanlatra.matchmake.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanlatra.matchmake.ConstString;
import com.lanlatra.matchmake.info.Info;
import com.lanlatra.matchmake.info.userinfo.UserGiftInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The oldest screens (legacy login, register, timeline, gifts) run their requests through HttpApi:
 * the Info's parameters go out as a form, its answer is read by the Info, and the screen's handler
 * gets the message code on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpApiTest {

    private HttpServer server;
    /**
     * Body and status the handler sends back; each test sets both before making its request.
     */
    private String answer;
    private int status;
    /**
     * Request body after URL decoding, for example containing loginName=13800000000.
     */
    private String receivedBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                body.write(buf, 0, len);
            }
            // The whole body is decoded, so tests can check the form fields with a plain contains.
            receivedBody = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // The length is counted in UTF-8 bytes, not characters, because the answers contain
            // Chinese text.
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/service/3_4_9/clientLogin.do";
    }

    /** An Info as the legacy screens write them: result "1" until an answer is read. */
    private static class LoginInfo implements Info {
        final String url;
        /**
         * "1" stands for no answer read yet; runAndCollect waits for it to change when only
         * success is reported.
         */
        String result = "1";
        String message;

        LoginInfo(String url) {
            this.url = url;
        }

        @Override
        public String requestUrl() {
            return url;
        }

        @Override
        public JSONObject requestParams() {
            JSONObject json = new JSONObject();
            try {
                json.put("loginName", "13800000000");
                json.put("phoneSys", "1");
            } catch (JSONException e) {
                // put with these fixed values is not expected to throw, so the checked exception
                // is rethrown unchecked.
                throw new IllegalStateException(e);
            }
            return json;
        }

        @Override
        public void responseData(JSONObject jsonObject) {
            // optString returns an empty string for a missing key, so message is null only while
            // no answer has been read.
            result = jsonObject.optString("result");
            message = jsonObject.optString("message");
        }

        @Override
        public String requestResult() {
            return result;
        }

        @Override
        public void setRequestResult(String result) {
            this.result = result;
        }

        @Override
        public String getMessage() {
            return message;
        }

        @Override
        public void getFromDb(JSONArray jsonArray) {
        }
    }

    private List<Integer> runAndCollect(Info info, boolean onlySuccess) throws InterruptedException {
        final List<Integer> codes = new ArrayList<>();
        // The handler is bound to the main looper, so its messages are delivered only when the
        // test idles that looper.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                codes.add(msg.what);
            }
        };
        if (onlySuccess) {
            HttpApi.getInstance().doActionOnlySuccess(info, handler, 7);
        } else {
            HttpApi.getInstance().doActionWithMsg(info, handler, 7);
        }
        // Polls for up to 10 seconds: each round idles the main looper to deliver posted messages,
        // then stops once a code arrives or, with onlySuccess, once the result has left "1",
        // because a refusal posts nothing.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!codes.isEmpty() || (onlySuccess && !"1".equals(info.requestResult()))) {
                break;
            }
            Thread.sleep(20);
        }
        // One more short wait and idle catch a message posted late, so a test can assert exactly
        // one message or none.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return codes;
    }

    @Test
    public void formIsPostedAndAnswerReachesInfoBeforeTheMessage() throws Exception {
        status = 200;
        answer = "{\"result\":\"0\",\"message\":\"登录成功\"}";
        LoginInfo info = new LoginInfo(url());

        List<Integer> codes = runAndCollect(info, false);

        // Exactly one message with code 7 arrives, and the Info holds the result and message from
        // the answer.
        assertEquals(1, codes.size());
        assertEquals(7, (int) codes.get(0));
        assertEquals("0", info.requestResult());
        assertEquals("登录成功", info.getMessage());
        assertTrue(receivedBody.contains("loginName=13800000000"));
        assertTrue(receivedBody.contains("phoneSys=1"));
    }

    @Test
    public void receivedGiftsAreReadWithTheSendersId() throws Exception {
        status = 200;
        answer = "{\"result\":\"0\",\"listArr\":[{\"id\":\"g1\",\"gift_member_id\":21}]}";
        String address = ConstString.mWebAddress;
        // The shared ConstString.mWebAddress is pointed at the local server for UserGiftInfo's
        // request and restored in finally even if the run throws.
        ConstString.mWebAddress = "http://127.0.0.1:" + server.getAddress().getPort();
        UserGiftInfo gifts = new UserGiftInfo();
        try {
            runAndCollect(gifts, false);
        } finally {
            ConstString.mWebAddress = address;
        }

        assertEquals("0", gifts.requestResult());
        // The numeric gift_member_id 21 is read back as the string "21".
        assertEquals("21", gifts.getItem().getListArr().get(0).getGift_member_id());
    }

    @Test
    public void serverErrorMarksTheInfoAsNetworkFailureAndStillNotifies() throws Exception {
        status = 500;
        answer = "oops";
        LoginInfo info = new LoginInfo(url());

        List<Integer> codes = runAndCollect(info, false);

        assertEquals(1, codes.size());
        // On status 500 the result becomes HttpApi.RESULT_NET_ERROR without responseData being
        // called, so message stays null, yet the handler still gets one message.
        assertEquals(HttpApi.RESULT_NET_ERROR, info.requestResult());
        assertNull(info.getMessage());
    }

    @Test
    public void onlySuccessStaysSilentWhenTheServerRefuses() throws Exception {
        status = 200;
        answer = "{\"result\":\"2\",\"message\":\"密码错误\"}";
        LoginInfo info = new LoginInfo(url());

        List<Integer> codes = runAndCollect(info, true);

        // Result 2 is a refusal: doActionOnlySuccess posts no message, and the Info still holds
        // the result "2".
        assertTrue(codes.isEmpty());
        assertEquals("2", info.requestResult());
    }
}
