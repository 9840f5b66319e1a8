/*
 * Checks, under Robolectric, that the logged-in user and the IM contacts written through BoxUtil
 * can be read back through a fresh BoxUtil.init/getInstance pair. It also checks that setting a
 * null user empties it, and that contacts with the same huanxin id collapse into one row. Every
 * test reaches BoxUtil through start. The @After hook joins any thread still running code of a
 * BoxUtil inner class, so that work ends before the next test begins.
 */
package com.lanlatra.matchmake.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import com.lanlatra.matchmake.bean.HuanxinUserBean;
import com.lanlatra.matchmake.bean.UserInfoBean;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BoxUtil keeps the logged-in user and the IM contacts' names in the on-device store; both must
 * still be there when the app starts again (a new BoxUtil over the same store files).
 */
@RunWith(RobolectricTestRunner.class)
public class BoxUtilTest {

    /**
     * Calls init before getInstance on every use, so each call stands for one app start over the
     * same application context.
     */
    private static BoxUtil start() {
        BoxUtil.init(RuntimeEnvironment.getApplication());
        return BoxUtil.getInstance();
    }

    /** Each start warms BoxUtil's caches on a thread of its own: they end inside this test. */
    @After
    public void waitForTheWarmUpThreads() throws InterruptedException {
        // Scans the stack of every live thread; a thread with any frame in a class named BoxUtil's
        // name plus '$' (an inner or anonymous class) is joined for up to 10 seconds, and break
        // stops scanning that thread's frames after the first match.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(BoxUtil.class.getName() + "$")) {
                    thread.getKey().join(10000);
                    break;
                }
            }
        }
    }

    private static UserInfoBean user() {
        UserInfoBean user = new UserInfoBean();
        user.setUserId("u1");
        user.setPhone("13800000000");
        user.setNickname("小林");
        return user;
    }

    @Test
    public void loggedInUserIsReadBackAfterRestart() {
        UserInfoBean user = user();
        start().setUserInfoBean(user);

        UserInfoBean stored = start().getUserInfoBean();
        // assertNotSame shows the user comes back as a new object read from the store, not the
        // instance that was passed in.
        assertNotSame(user, stored);
        assertEquals("u1", stored.getUserId());
        assertEquals("13800000000", stored.getPhone());
        assertEquals("小林", stored.getNickname());
    }

    @Test
    public void loggingOutForgetsTheUser() {
        start().setUserInfoBean(user());
        start().setUserInfoBean(null);

        // After a null user, getUserInfoBean is expected to return an object rather than null,
        // with no phone set.
        assertNull(start().getUserInfoBean().getPhone());
    }

    @Test
    public void imContactKeepsOneRowPerHuanxinId() {
        BoxUtil boxUtil = start();
        boxUtil.addHuanxinUser(contact("hx1", "old name"));
        // A second add with hx1 is expected to replace that row, not add one, so hx1 reads back
        // "new name" and the box holds 2 rows after 3 adds.
        boxUtil.addHuanxinUser(contact("hx1", "new name"));
        boxUtil.addHuanxinUser(contact("hx2", "other"));

        BoxUtil restarted = start();
        assertEquals("new name", restarted.getHuanxinUser("hx1").getNickname());
        assertEquals("other", restarted.getHuanxinUser("hx2").getNickname());
        // hx3 was never added, so the lookup gives null.
        assertNull(restarted.getHuanxinUser("hx3"));
        assertEquals(2, restarted.getBoxStore().boxFor(HuanxinUserBean.class).getAll().size());
    }

    private static HuanxinUserBean contact(String huanxinId, String nickname) {
        HuanxinUserBean bean = new HuanxinUserBean();
        bean.setHuanxinId(huanxinId);
        bean.setNickname(nickname);
        return bean;
    }
}
