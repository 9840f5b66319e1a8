package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** "My units": the list is fetched on open and the server's default unit becomes the user's unit. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2MyCompanyTest {

    private HttpServer server;
    private String path;
    private String savedBase;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            byte[] out = ("{\"result\":\"ok\",\"message\":[\"0\",\"ok\"],\"regularCompanyList\":[{\"companyId\":\"c1\","
                    + "\"companyName\":\"红星厂\",\"defaultCompany\":true}],\"authCompanyList\":[]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        savedBase = WebUrl.WEB_BASE_ADDRESS;
        WebUrl.WEB_BASE_ADDRESS = "http://127.0.0.1:" + server.getAddress().getPort() + "/app-api/";
    }

    @After
    public void stop() {
        WebUrl.WEB_BASE_ADDRESS = savedBase;
        server.stop(0);
    }

    @Test
    public void defaultUnitFromServerBecomesTheUsersUnit() throws Exception {
        UserInfoItem user = new UserInfoItem();
        BaseInfo.getInstance().setmUserInfo(user);
        MyCompanyActivity activity = Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (!"c1".equals(user.getCompanyId()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("/app-api/5_00_2/getUserCompanyList.do", path);
        assertEquals("c1", user.getCompanyId());
        assertEquals("红星厂", user.getCompanyName());
        assertEquals(2, user.getCompanyAuthStatus());
    }
}
