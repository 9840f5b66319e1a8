/*
 * Tests of joining a unit: SearchCompanyActivity in register mode searches by name, a picked
 * result opens PerfectSelfInfoActivity, and its next button sends the application. Setup signs in
 * u1 with sex 1 and seeds unit c7; helpers fill the search box and the details form. A successful
 * application records its fields, opens WaitingAuthActivity and sets the auth status to 1 on both
 * the local user and the server's membership row; an unknown name offers to register a new unit. A
 * short phone, a failed proof upload or a server refusal each leave the form open with a toast and
 * no application recorded.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.usercenter.user.PerfectSelfInfoActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.photoselector.model.PhotoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Old "join a unit": search the unit, pick it, fill my details, the application goes out and the waiting screen opens. */
@RunWith(RobolectricTestRunner.class)
public class JoinUnitTest {
    /**
     * Search and application paths, used as keys into server.sent.
     */
    private static final String SEARCH = "5_00_1/searchCompany.do";
    private static final String APPLY = "5_12_6/applyCompanyAuth.do";
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setSex(1);
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小张", "sex", 1));
        server.app.store.insert("companies", row("companyId", "c7", "companyName", "红星机械厂"));
    }

    @After
    public void stop() {
        // Replaces the unreachable endpoint set in failedProofUploadLetsTheUserSendAgain, so it
        // does not carry into later tests.
        WebUrl.setEndpoint("");
        server.stop();
    }

    /** SearchCompanyActivity as CompanyAuthHelper opens it: register mode. */
    private SearchCompanyActivity searchFor(String name, BooleanSupplier answered) throws Exception {
        // Opens the search in register mode, as CompanyAuthHelper does.
        Intent in = new Intent().putExtra(SearchCompanyActivity.INTENT_ISREGISTERCOMPANY, true);
        SearchCompanyActivity s = Robolectric.buildActivity(SearchCompanyActivity.class, in).setup().get();
        ((EditText) s.findViewById(R.id.asc_et_search)).setText(name);
        // The caller's condition marks the search as answered: filled CompanyContent.ITEMS for a
        // hit, a shown dialog for a miss.
        OldServer.waitFor(answered);
        return s;
    }

    private PerfectSelfInfoActivity details(Intent in, String realName, String phone) {
        PerfectSelfInfoActivity p = Robolectric.buildActivity(PerfectSelfInfoActivity.class, in).setup().get();
        ((EditText) p.findViewById(R.id.aps_et_real_name)).setText(realName);
        ((EditText) p.findViewById(R.id.aps_et_telphone)).setText(phone);
        // Only name and phone are filled before pressing next; what follows is left for the caller
        // to check.
        p.findViewById(R.id.aps_btn_next).performClick();
        return p;
    }

    @Test
    public void searchedUnitIsAppliedForAndTheWaitingScreenOpens() throws Exception {
        SearchCompanyActivity s = searchFor("红星", () -> !CompanyContent.ITEMS.isEmpty());
        assertEquals("红星", server.sent.get(SEARCH).get("companyName"));

        UltimateRecyclerView list = s.findViewById(R.id.asc_list_company);
        // The first row of the inner RecyclerView is c7, the only seeded unit.
        list.mRecyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(s).getNextStartedActivity();
        assertEquals(PerfectSelfInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c7", next.getStringExtra("companyId"));

        PerfectSelfInfoActivity p = details(next, "张三", "13800000000");
        // peek leaves the started intent in place so it can still be taken and checked below.
        OldServer.waitFor(() -> shadowOf(p).peekNextStartedActivity() != null);
        Map<String, String> apply = server.sent.get(APPLY);
        assertEquals("c7", apply.get("companyId"));
        assertEquals("红星机械厂", apply.get("companyName"));
        assertEquals("1", apply.get("authType"));
        assertEquals("张三", apply.get("realName"));
        // Sex "1" matches the sex set on the local user and in the users row during setup.
        assertEquals("1", apply.get("sex"));
        assertEquals("13800000000", apply.get("telephone"));
        assertEquals(WaitingAuthActivity.class.getName(),
                shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, me.getCompanyAuthStatus());
        assertEquals(1, server.app.store.find("companyMembers", "userId", "u1").get("authStatus"));
    }

    @Test
    public void unknownUnitOffersToRegisterIt() throws Exception {
        SearchCompanyActivity s = searchFor("无名厂", () -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer != null && offer.isShowing());
        ((AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what is queued on the main looper so the activity started by the button is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent register = shadowOf(s).getNextStartedActivity();
        assertEquals(AddCompanyActivity.class.getName(), register.getComponent().getClassName());
        // Registering a new unit passes authType "2", while applying to an existing one sends "1".
        assertEquals("2", register.getStringExtra("authType"));
    }

    @Test
    public void shortPhoneWithoutProofIsNotSent() throws Exception {
        Intent in = new Intent().putExtra("companyId", "c7").putExtra("authType", "1");
        // Four digits and no proof photo: the form stops at the phone toast, sends nothing and
        // starts nothing.
        PerfectSelfInfoActivity p = details(in, "张三", "1380");
        assertEquals("请完整填写电话", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey(APPLY));
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void failedProofUploadLetsTheUserSendAgain() throws Exception {
        // the photo store is not reachable: the proof photo's upload fails
        WebUrl.setEndpoint("http://127.0.0.1:1");
        Intent in = new Intent().putExtra("companyId", "c7").putExtra("authType", "1");
        PerfectSelfInfoActivity p = Robolectric.buildActivity(PerfectSelfInfoActivity.class, in).setup().get();
        // Tapping the picture area starts the picker for a result; the test answers that request
        // with one three-byte temp file as a PhotoModel list under "photos".
        p.findViewById(R.id.selfinfo_picture).performClick();
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(photo.getPath()));
        shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", picked));
        ((EditText) p.findViewById(R.id.aps_et_real_name)).setText("张三");
        // No phone is entered; with a proof photo picked, the press goes on to the upload, and the
        // toast asserted below is the network error rather than the phone message.
        p.findViewById(R.id.aps_btn_next).performClick();

        // The next button is enabled again after the failed upload, so the user can send again.
        OldServer.waitFor(() -> p.findViewById(R.id.aps_btn_next).isEnabled());
        assertTrue(p.findViewById(R.id.aps_btn_next).isEnabled());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey(APPLY));
    }

    @Test
    public void refusedApplicationShowsTheReasonAndStays() throws Exception {
        // I have applied to c7 already
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u1", "authStatus", 1, "adminStatus", 0));
        Intent in = new Intent().putExtra("companyId", "c7").putExtra("authType", "1");
        PerfectSelfInfoActivity p = details(in, "张三", "13800000000");
        // The existing membership row makes the server refuse; the toast shows its reason, no
        // screen opens and the local auth status stays 0.
        OldServer.waitFor(() -> p.findViewById(R.id.aps_btn_next).isEnabled());
        assertEquals("您已申请或已加入该单位", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());
        assertEquals(0, me.getCompanyAuthStatus());
    }
}
