/*
 * Drives PersonalDressUpActivity against OldServer with a signed-in non-VIP user whose users row
 * is kept in member, so a test can read what the server wrote into it. openAndTap opens the screen
 * with the title extra, waits for the first page of frames, lays the list out so its children
 * exist and taps one; button then finds a dialog button by its text. The tests cover using a free
 * frame, asking again for a page whose request was lost, and sending a non-VIP user to the payment
 * screen for a VIP frame.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.pay.MyPayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Old "me" tab: dress up my profile (portrait frame tab); VIP items stay behind the VIP check. */
@RunWith(RobolectricTestRunner.class)
public class DressUpTest {
    private OldServer server;
    private UserInfoItem me;
    /**
     * The row object as stored; the frame test reads portraitBoxPic from it after the use request.
     */
    private Map<String, Object> member;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // The signed-in user and the stored row are both set to non-VIP so the app and the server
        // agree.
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        me.setIsVIPUser(0);
        member = server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "phone", "13800000001", "isVIPUser", 0));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Opens the screen as UserCenterFragment does, waits for the frames and taps item number n. */
    private PersonalDressUpActivity openAndTap(int n) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDressUpActivity.class)
                .putExtra("intent_data_title", "个性装扮");
        PersonalDressUpActivity a = Robolectric.buildActivity(PersonalDressUpActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.personal_rv);
        // The list is expected to hold 4 items once the first page arrives, and the request must
        // ask for themeType 1.
        OldServer.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("1", server.sent.get("5_00_1/personalDress.do").get("themeType"));
        // RecyclerView only creates child views during layout, so it is measured and laid out
        // before getChildAt(n) is read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        list.getChildAt(n).performClick();
        return a;
    }

    /**
     * Depth-first search for the first Button whose text equals text, returning null if there is
     * none.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.equals(((Button) v).getText().toString())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void freeFrameIsUsedAndKeptInMyProfile() throws Exception {
        // Item 1 is a free frame: using it sends themeId t1, and after the success toast both the
        // local user and the stored row hold f1.png as the portrait frame.
        openAndTap(1);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即使用").performClick();
        OldServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("t1", server.sent.get("5_10_5/useDecorateTheme.do").get("themeId"));
        assertEquals("f1.png", BaseInfo.getInstance().getmUserInfo().getPortraitBoxPic());
        assertEquals("f1.png", member.get("portraitBoxPic"));
    }

    @Test
    public void aLostNextPageIsAskedForAgain() throws Exception {
        // 21 frames replace the store's theme list; once they load the adapter is expected to hold
        // 22 items.
        List<Object> frames = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            frames.add(row("id", "t" + i, "themeType", "1", "name", "框" + i, "consumeType", "1", "pic", "p.png", "resourcePic", "f.png", "isDefault", "0"));
        }
        server.app.store.data.put("decorateThemeList", frames);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDressUpActivity.class);
        PersonalDressUpActivity a = Robolectric.buildActivity(PersonalDressUpActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.personal_rv);
        OldServer.waitFor(() -> list.getAdapter().getItemCount() == 22);
        list.measure(0, 0);
        // A tall layout keeps the children attached, and the scroll listener is called directly
        // instead of scrolling the list.
        list.layout(0, 0, 1080, 30000);
        a.scrollListener.onScrolled(list, 0, 0);

        // the second page is lost on the way; at the bottom again it is asked for once more
        server.loseNext("5_00_1/personalDress.do");
        a.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        // The footer hides again once the lost request is given up on; the next idle at the bottom
        // asks for page 2 again, and one more item makes 23.
        OldServer.waitFor(() -> a.footView.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.footView.getVisibility());
        a.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
        OldServer.waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("2", server.sent.get("5_00_1/personalDress.do").get("pageNum"));
    }

    @Test
    public void vipFrameSendsANonVipUserToBuyVip() throws Exception {
        PersonalDressUpActivity a = openAndTap(2);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开通会员").performClick();
        // Idling the main looper runs the work the click queued before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MyPayActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A non-VIP user is sent to MyPayActivity and no use request reaches the server.
        assertFalse(server.sent.containsKey("5_10_5/useDecorateTheme.do"));
    }
}
