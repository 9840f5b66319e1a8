package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Old "relatives' accounts": a parent finds a child's account by phone and binds it, and unbinds children from the list. */
@RunWith(RobolectricTestRunner.class)
public class JobOld2ChildAccountsTest {
    private static final String FIND = "5_00_2/getUserVoByPhone.do";
    private JobOldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
        me = server.signIn();
        me.setIsParentAccount("0");
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** ChildAccountSearchActivity as UpgradeActivity / ChildrenAccountManageActivity open it: no extras. */
    private ChildAccountSearchActivity find(String phone) throws Exception {
        ChildAccountSearchActivity s = Robolectric.buildActivity(ChildAccountSearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.edtTxt_search_content)).setText(phone);
        View search = s.findViewById(R.id.img_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        JobOldServer.waitFor(() -> server.sent.containsKey(FIND) && !ShadowDialog.getLatestDialog().isShowing());
        return s;
    }

    @Test
    public void foundChildIsBoundAndIAmAParent() throws Exception {
        server.answers.put(FIND, "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],\"userInfo\":{\"userBaseId\":\"b3\","
                + "\"nickname\":\"小明\",\"relationState\":\"0\"}}");
        ChildAccountSearchActivity s = find("13900000001");
        assertEquals("13900000001", server.sent.get(FIND).get("phone"));
        assertEquals("小明", ((TextView) s.findViewById(R.id.ic_tv_name)).getText().toString());

        s.findViewById(R.id.btn_bind).performClick();
        confirm();
        JobOldServer.waitFor(s::isFinishing);
        assertEquals("b3", server.sent.get("5_00_2/relationChildrenByUserChildrenBaseId.do").get("userChildrenBaseId"));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("1", me.getIsParentAccount());
    }

    @Test
    public void unknownPhoneHidesTheCardAndSaysWhy() throws Exception {
        server.answers.put(FIND, "{\"result\":\"fail\",\"message\":[\"1\",\"该手机号未注册\"]}");
        ChildAccountSearchActivity s = find("13900000002");
        assertEquals(View.GONE, s.findViewById(R.id.layout_child_account).getVisibility());
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkedChildrenAreUnboundTogether() throws Exception {
        server.answers.put("5_00_2/getUserChildrenList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],\"mapList\":["
                + "{\"userChildrenId\":\"k1\",\"nickname\":\"小明\",\"relationState\":\"2\"},"
                + "{\"userChildrenId\":\"k2\",\"nickname\":\"小红\",\"relationState\":\"2\"}]}");
        ChildrenAccountManageActivity m = Robolectric.buildActivity(ChildrenAccountManageActivity.class).setup().get();
        RecyclerView rows = m.findViewById(R.id.recyclerView_child_account);
        JobOldServer.waitFor(() -> rows.getChildCount() == 2);
        View manage = m.findViewById(R.id.toolbar_right);
        manage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        manage.performClick();
        confirm();
        JobOldServer.waitFor(() -> server.sent.containsKey("5_00_2/unBindrelationChildren.do"));
        assertEquals("k1,k2", server.sent.get("5_00_2/unBindrelationChildren.do").get("userChildrenId"));
        assertTrue(server.sent.containsKey("5_00_2/getUserChildrenList.do"));
    }
}
