package com.lanlatra.matchmake.ui.fate;

import com.lanlatra.matchmake.JobNew2Server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;

import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestActivity;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestFragment;
import com.lanlatra.matchmake.ui.viewholder.AttentionViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * New fate (matching): a recommended member's card is followed with concernSomeone.do; the fate tab's "personality test" page lists the tests from getTestList.do
 * and starts a new test on the test page for this user; a condition search opens the results page,
 * which asks searchUser.do.
 */
@RunWith(RobolectricTestRunner.class)
public class JobNewFateTest {

    private JobNew2Server server;

    @Before
    public void startServer() throws Exception {
        server = new JobNew2Server();
        JobNew2Server.holdTimers();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void personalityTestsListAndStartANewTest() throws Exception {
        UserInfoBean me = new UserInfoBean();
        me.setUserId("me1");
        JobNew2Server.signIn(me);
        // Another member took the first test (data.json's testList).
        server.app.store.insert("users", row("userId", "u7", "nickname", "Ann", "huanxinId", "zy_7"));
        server.app.store.insert("testResults", row("userId", "u7", "testId", 1, "testTextId", "11", "testName", "A"));
        ZYApp.getInstance().setLoginIdentify(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(JobNew2Server.laidOut(main.getWindow().getDecorView()), "性格测试");
        CharacterTestFragment tests = null;
        long end = System.currentTimeMillis() + 10000;
        while ((tests == null || tests.getQuickAdapter().getData().isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The tab layout swaps its pages in the activity's fragment manager.
            for (Fragment child : main.getSupportFragmentManager().getFragments()) {
                if (child instanceof CharacterTestFragment) {
                    tests = (CharacterTestFragment) child;
                }
            }
        }
        assertNotNull(tests);
        assertEquals(3, tests.getQuickAdapter().getData().size());
        assertEquals(1, tests.getQuickAdapter().getData().get(0).getCount());
        assertTrue(server.got("getTestList.do"));

        View decor = JobNew2Server.laidOut(main.getWindow().getDecorView());
        onScreen(decor, "恋爱性格测试");
        tap(decor, "开始测试");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CharacterTestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertTrue(next.getStringExtra(CharacterTestActivity.CHARACTER_TEST).endsWith("#/personality/me1/1"));
    }

    @Test
    public void recommendedCardFollowsTheMember() throws Exception {
        UserInfoBean me = JobNew2Server.user("zy_alice");
        // Unit verified and open to dating: following is allowed.
        me.setCompanyAuthStatus("2");
        me.setMakeFriendStatus(1);
        me.setSex(1);
        JobNew2Server.signIn(me);
        ZYApp.getInstance().setLoginIdentify(0);
        // A man and a woman are members: only her card is offered to him.
        server.app.store.insert("users", row("userId", "u4", "nickname", "Max", "sex", 1, "huanxinId", "zy_4"));
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "sex", 2, "huanxinId", "zy_5"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.await("getAllUserList.do");
        assertEquals("1", String.valueOf(server.all("getAllUserList.do").get(0).get("pageNum")).replace(".0", ""));
        View decor = JobNew2Server.laidOut(main.getWindow().getDecorView());
        onScreen(decor, "Zoe");
        TextView follow = (TextView) onScreen(decor, "关注ta");

        tap(decor, "关注ta");
        assertEquals("u5", server.await("concernSomeone.do").get("toUserId"));
        assertEquals("已关注", follow.getText().toString());
        assertEquals("u5", server.app.store.find("follows", "userId", "1").get("targetId"));
    }

    @Test
    public void conditionSearchOpensResultsThatAskSearchUser() throws Exception {
        UserInfoBean me = JobNew2Server.user("zy_q");
        me.setSex(2);
        JobNew2Server.signIn(me);
        server.app.store.insert("users", row("userId", "u4", "nickname", "Max", "sex", 1, "huanxinId", "zy_4"));
        server.app.store.insert("users", row("userId", "u5", "nickname", "Zoe", "sex", 2, "huanxinId", "zy_5"));
        // As the recommend page's search bar starts it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(JobNew2Server.laidOut(search.getWindow().getDecorView()), "开始搜索");
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ResultOfSearchActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("search"));

        ResultOfSearchActivity results = Robolectric.buildActivity(ResultOfSearchActivity.class, next).setup().get();
        assertEquals("1", server.await("searchUser.do").get("pageNum"));
        // She finds the man only.
        View found = JobNew2Server.laidOut(results.getWindow().getDecorView());
        onScreen(found, "Max");
        assertNull(shown(found, "Zoe"));
    }

    /** The shown view on {@code screen} that says {@code word} (its text or hint), as a user finds it; null if none. */
    public static View shown(View screen, String word) {
        if (screen.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (screen instanceof TextView && (word.contentEquals(((TextView) screen).getText())
                || word.equals(String.valueOf(((TextView) screen).getHint())))) {
            return screen;
        }
        for (int i = 0; screen instanceof ViewGroup && i < ((ViewGroup) screen).getChildCount(); i++) {
            View found = shown(((ViewGroup) screen).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** {@code word} is on the laid-out {@code screen}: shown, more than 0 high and not cut away by its parents. */
    public static View onScreen(View screen, String word) {
        View view = shown(screen, word);
        assertNotNull("nothing on screen says " + word, view);
        Rect seen = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View child = view; child != screen && !seen.isEmpty(); child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            seen.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            if (!seen.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                seen.setEmpty();
            }
        }
        assertFalse(word + " is laid out 0 high or off screen", seen.isEmpty());
        return view;
    }

    /** Taps {@code word}: the touch lands on the nearest clickable view that holds it. */
    public static void tap(View screen, String word) {
        View view = shown(screen, word);
        assertNotNull("nothing on screen says " + word, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Types {@code text} into the field whose hint is {@code hint}. */
    public static void type(View screen, String hint, String text) {
        View field = shown(screen, hint);
        assertNotNull("no field says " + hint, field);
        ((TextView) field).setText(text);
    }
}
