/*
 * Robolectric tests drive the parent-child account screens against the local OldServer. Each test
 * seeds rows in server.app.store, opens an activity and clicks its views. It then waits until the
 * expected request path appears in server.sent and checks the request parameters, the screen, the
 * signed-in UserInfoItem and the store rows. start signs in as u1, who is not yet a parent, and
 * stop shuts the server after each test. The helpers find and confirm carry out the shared search
 * and confirm-dialog steps.
 */
package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.renneza.view.SetItemTxtViewHint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Old "relatives' accounts": a parent finds a child's account by phone and binds it, and unbinds children from the list. */
@RunWith(RobolectricTestRunner.class)
public class ChildAccountsTest {
    /**
     * Path of the phone lookup. server.sent is keyed by such paths, so one key both shows the
     * request went out and gives its parameters.
     */
    private static final String FIND = "5_00_2/getUserVoByPhone.do";
    private OldServer server;
    /**
     * The signed-in user that signIn returns. The tests read it after the screens update it.
     */
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        // Starting at "0" lets the bind test show that binding turned the flag to "1".
        me.setIsParentAccount("0");
        me.setUserId("u1");
        // Gives the store a users row for u1 with token-1, matching the signed-in user.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "张父", "phone", "13800000001"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Clicks the positive button of the most recent dialog. Call it only after the click that
     * opens an AlertDialog, because the cast fails on any other dialog type.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** ChildAccountSearchActivity as UpgradeActivity / ChildrenAccountManageActivity open it: no extras. */
    private ChildAccountSearchActivity find(String phone) throws Exception {
        // setup() runs create, start and resume, so the views exist before the phone number is
        // typed.
        ChildAccountSearchActivity s = Robolectric.buildActivity(ChildAccountSearchActivity.class).setup().get();
        ((EditText) s.findViewById(R.id.edtTxt_search_content)).setText(phone);
        View search = s.findViewById(R.id.img_search);
        // performClick fires the listener even on a hidden view, so the test first checks that the
        // icon is visible.
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        // Waits for both the recorded lookup and the latest dialog having closed. The result card
        // is read only after the response has been handled.
        OldServer.waitFor(() -> server.sent.containsKey(FIND) && !ShadowDialog.getLatestDialog().isShowing());
        return s;
    }

    @Test
    public void foundChildIsBoundAndIAmAParent() throws Exception {
        // Child b3 owns the phone number that the search must find.
        server.app.store.insert("users", row("userId", "b3", "nickname", "小明", "phone", "13900000001"));
        ChildAccountSearchActivity s = find("13900000001");
        assertEquals("13900000001", server.sent.get(FIND).get("phone"));
        assertEquals("小明", ((TextView) s.findViewById(R.id.ic_tv_name)).getText().toString());

        // Binding takes two steps, the bind button and then the confirm dialog. The screen
        // finishes with RESULT_OK once the bind request succeeds.
        s.findViewById(R.id.btn_bind).performClick();
        confirm();
        OldServer.waitFor(s::isFinishing);
        assertEquals("b3", server.sent.get("5_00_2/relationChildrenByUserChildrenBaseId.do").get("userChildrenBaseId"));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // The successful bind turns the signed-in user into a parent, flag "0" becoming "1".
        assertEquals("1", me.getIsParentAccount());
        // The store now holds a children row linking u1 to b3.
        assertEquals("b3", server.app.store.find("children", "userId", "u1").get("userChildrenId"));
    }

    @Test
    public void unknownPhoneHidesTheCardAndSaysWhy() throws Exception {
        // nobody has registered 13900000002
        ChildAccountSearchActivity s = find("13900000002");
        // With no matching user the result card is GONE and a toast gives the reason.
        assertEquals(View.GONE, s.findViewById(R.id.layout_child_account).getVisibility());
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundChildsCityMissingFromTheAreaListIsChosenAgainAndSaved() throws Exception {
        OldServer.writeAreaData();
        // The child's stored cityCode 110100 is the code the test name calls missing from the area
        // list written just above.
        server.app.store.insert("users", row("userId", "k1", "nickname", "小明", "sex", 1, "cityCode", "110100"));
        // A children row with relationState "2" binds k1 to u1, the bound child the edit screen
        // loads.
        server.app.store.insert("children", row("userId", "u1", "userChildrenId", "k1", "relationState", "2"));
        // As ChildrenAccountManageActivity opens a bound child.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditChildrenUserInfoActivity.class)
                .putExtra("childrenId", "k1").putExtra("isEditable", true);
        EditChildrenUserInfoActivity a = Robolectric.buildActivity(EditChildrenUserInfoActivity.class, intent).setup().get();
        // Waits until the child's info has been fetched before the location row is used.
        OldServer.waitFor(() -> server.sent.containsKey("5_00_2/getUserChildrenInfo.do"));
        SetItemTxtViewHint location = a.findViewById(R.id.setItemView_location);
        location.performClick();
        // Confirms the picker without scrolling, so its initial selection, 江苏省 南京市, is taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.scrollcheckok).performClick();
        assertEquals("江苏省 南京市", location.getDescription().toString());

        a.findViewById(R.id.txt_save_basic).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_2/updateUserChildrenBasicInfo.do"));
        // The new code 320100 is sent with the basic-info save and also lands in the child's users
        // row.
        assertEquals("320100", server.sent.get("5_00_2/updateUserChildrenBasicInfo.do").get("cityCode"));
        assertEquals("320100", server.app.store.find("users", "userId", "k1").get("cityCode"));
    }

    @Test
    public void aChildsSignAndZodiacShownFromTheBirthdayAreSavedWithTheArchive() throws Exception {
        // The code tables the app downloads; a fresh connection, as the one of an earlier test may point at its removed folder.
        BaseDBManager.getInstance().closeDB();
        // Emptying the table leaves exactly the two codes below. Birthday 15 June 1995 falls in
        // Gemini in a Pig year, so the screen must show 双子座 and 猪.
        BaseDBManager.getInstance().deleteAllBaseInfro();
        for (String[] code : new String[][] {{"constellation", "3", "双子座"}, {"zodiac", "12", "猪"}}) {
            BaseInfro item = new BaseInfro();
            item.setType(code[0]);
            item.setCode(code[1]);
            item.setName(code[2]);
            item.setParentCode("0");
            BaseDBManager.getInstance().insertBaseInfro(item);
        }
        server.app.store.insert("users", row("userId", "k1", "nickname", "小明", "sex", 1, "birthday", "1995/06/15"));
        server.app.store.insert("children", row("userId", "u1", "userChildrenId", "k1", "relationState", "2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditChildrenUserInfoActivity.class)
                .putExtra("childrenId", "k1").putExtra("isEditable", true);
        EditChildrenUserInfoActivity a = Robolectric.buildActivity(EditChildrenUserInfoActivity.class, intent).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_2/getUserChildrenInfo.do"));
        assertEquals("双子座", ((SetItemTxtViewHint) a.findViewById(R.id.setItemView_constellation)).getDescription().toString());
        assertEquals("猪", ((SetItemTxtViewHint) a.findViewById(R.id.setItemView_zodiac)).getDescription().toString());

        // The archive save sends the codes 3 and 12, not the names shown on screen.
        a.findViewById(R.id.txt_save_archives).performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_2/updateUserChildrenArchive.do"));
        assertEquals("3", server.sent.get("5_00_2/updateUserChildrenArchive.do").get("constellation"));
        assertEquals("12", server.sent.get("5_00_2/updateUserChildrenArchive.do").get("zodiac"));
    }

    @Test
    public void checkedChildrenAreUnboundTogether() throws Exception {
        // Two children, k1 and k2, are both bound to u1.
        for (String[] child : new String[][] {{"k1", "小明"}, {"k2", "小红"}}) {
            server.app.store.insert("users", row("userId", child[0], "nickname", child[1]));
            server.app.store.insert("children", row("userId", "u1", "userChildrenId", child[0], "relationState", "2"));
        }
        ChildrenAccountManageActivity m = Robolectric.buildActivity(ChildrenAccountManageActivity.class).setup().get();
        RecyclerView rows = m.findViewById(R.id.recyclerView_child_account);
        // getChildAt only reaches attached rows, so the test waits until both rows are laid out.
        OldServer.waitFor(() -> rows.getChildCount() == 2);
        View manage = m.findViewById(R.id.toolbar_right);
        // The first toolbar click switches the list into manage mode. Idling the main looper runs
        // the posted updates before the checkboxes are clicked.
        manage.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        rows.getChildAt(0).findViewById(R.id.checkbox).performClick();
        rows.getChildAt(1).findViewById(R.id.checkbox).performClick();
        // A second click on the same toolbar view submits the checked rows, after the confirm
        // dialog.
        manage.performClick();
        confirm();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_2/unBindrelationChildren.do"));
        // The checked ids are joined with a comma in row order, giving "k1,k2".
        assertEquals("k1,k2", server.sent.get("5_00_2/unBindrelationChildren.do").get("userChildrenId"));
        // After unbinding, the screen fetches the child list again.
        assertTrue(server.sent.containsKey("5_00_2/getUserChildrenList.do"));
        OldServer.waitFor(() -> server.app.store.rows("children").isEmpty());
        assertTrue(server.app.store.rows("children").isEmpty());
    }
}
