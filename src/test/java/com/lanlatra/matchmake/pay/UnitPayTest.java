/*
 * Exercises the unit-payment screens under Robolectric against an OldServer instance. Each test
 * signs in, seeds rows into the server's store, builds an activity, and waits on either the
 * server's record of sent requests or a view state. It then checks both the UI and what landed in
 * the store. The @Before seeds member u1 of unit c1, whose unit owns one package. Tests add their
 * own rows before building the activity, because the activity asks the server on creation.
 * Requests are matched by their full path key in server.sent, so a renamed endpoint leaves the
 * containsKey checks false.
 */
package com.lanlatra.matchmake.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Old "me" tab: ask my unit to pay for membership; the unit's packages in company mode. */
@RunWith(RobolectricTestRunner.class)
public class UnitPayTest {
    /**
     * Created in start and stopped in stop, once per test, so one test's store rows and sent
     * requests end with that test.
     */
    private OldServer server;
    /**
     * The signed-in user returned by signIn. Tests change its flags before building an activity,
     * so the screen starts with those values.
     */
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        me.setCompanyName("江南机械厂");
        me.setUserId("u1");
        me.setCompanyId("c1");
        // I am a verified member of unit c1, which has bought a package
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李", "companyId", "c1"));
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "江南机械厂"));
        server.app.store.insert("companyMembers", row("companyId", "c1", "userId", "u1", "authStatus", 2, "adminStatus", 0));
        // This single unitServices row is the one item unitModeListsTheUnitsPackages expects in
        // companyservices.
        server.app.store.insert("unitServices", row("companyId", "c1", "groupPackageName", "单位银卡", "groupPackageNumLimit", "20"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Person mode, as PayActivity and VIPActivity open it (no type extra). */
    private MyAccountActivity openMyAccount() throws Exception {
        // setup() drives the activity through create, start and resume, so the service-list
        // request goes out during the build. The wait below holds until the server has recorded
        // it.
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_00_3/getMyServiceList.do"));
        return a;
    }

    @Test
    public void memberAsksTheUnitToPay() throws Exception {
        // With isCompanyAuth true, the click sends insertUserInvitePayment. The next test sets it
        // false and gets a dialog and no request instead.
        me.setIsCompanyAuth(true);
        MyAccountActivity a = openMyAccount();
        // noservice_click sits in the list header view headview rather than the activity layout,
        // so it is looked up there.
        a.headview.findViewById(R.id.noservice_click).performClick();
        // The toast appears only after the server answers, so the test waits for it instead of
        // idling the looper once.
        OldServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(server.sent.containsKey("5_00_3/insertUserInvitePayment.do"));
        assertEquals("您已成功向江南机械厂发起审请", ShadowToast.getTextOfLatestToast());
        // Confirms the server stored the request against the member's unit c1, not merely that a
        // request went out.
        assertEquals("c1", server.app.store.find("invitePayments", "userId", "u1").get("companyId"));
    }

    @Test
    public void memberWithoutUnitVerificationCannotAsk() throws Exception {
        me.setIsCompanyAuth(false);
        MyAccountActivity a = openMyAccount();
        a.headview.findViewById(R.id.noservice_click).performClick();
        // No request is expected here, so a single idle of the main looper is enough to let the
        // dialog show.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("你还未单位认证，无法发起申请", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(server.sent.containsKey("5_00_3/insertUserInvitePayment.do"));
    }

    @Test
    public void askToPayIsRefusedWithTheDisagreeButton() throws Exception {
        // 小王 asked unit c1 to pay for him; its system message opens the ask
        server.app.store.insert("users", row("userId", "u2", "nickname", "小王", "companyId", "c1"));
        // The id ip1 is what the intent passes as INTENT_DATA_ID, and the activity loads this row
        // through getUserInvitePayment.
        server.app.store.insert("invitePayments", row("id", "ip1", "userId", "u2", "companyId", "c1"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecieveApplyCompanyPayActivity.class)
                .putExtra(RecieveApplyCompanyPayActivity.INTENT_DATA_ID, "ip1");
        RecieveApplyCompanyPayActivity a = Robolectric.buildActivity(RecieveApplyCompanyPayActivity.class, intent).setup().get();
        // Waits for the load before clicking, so the disagree button acts on a loaded request.
        OldServer.waitFor(() -> server.sent.containsKey("5_00_3/getUserInvitePayment.do"));
        a.findViewById(R.id.btn_disagree).performClick();
        // Waits until the server has set this row's state to "2" after the cancel request.
        OldServer.waitFor(() -> "2".equals(server.app.store.find("invitePayments", "id", "ip1").get("state")));

        assertEquals("已拒绝", ((TextView) a.findViewById(R.id.txtView_prompt)).getText().toString());
        assertEquals("ip1", server.sent.get("5_00_3/cancelUserInvitePayment.do").get("userInvitePaymentId"));
        // After a refusal, the layout holding the action buttons is gone.
        assertEquals(View.GONE, a.findViewById(R.id.layout_action).getVisibility());
    }

    @Test
    public void unitModeListsTheUnitsPackages() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("companyId", "c1").putExtra(MyAccountActivity.TYPE_INTGER, 1);
        MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // Unit mode hides headview once the list loads, so its visibility serves as the wait
        // signal.
        OldServer.waitFor(() -> a.headview.getVisibility() == View.GONE);

        assertEquals("c1", server.sent.get("5_00_3/getCompanyServiceList.do").get("companyId"));
        // Exactly one, from the single unitServices row seeded in start.
        assertEquals(1, a.companyservices.size());
        assertEquals(View.GONE, a.headview.getVisibility());
    }

    @Test
    public void unitWithoutPackagesShowsThePlaceholder() throws Exception {
        // unit c2 has bought no package
        server.app.store.insert("companies", row("companyId", "c2", "companyName", "红星机械厂"));
        // c2 has a company row but no unitServices row, which drives the empty-package path.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyOwnVipActivity.class).putExtra("companyId", "c2");
        CompanyOwnVipActivity a = Robolectric.buildActivity(CompanyOwnVipActivity.class, intent).setup().get();
        // image turning GONE marks the empty result, while the header stays shown.
        OldServer.waitFor(() -> a.image.getVisibility() == View.GONE);

        assertEquals(View.GONE, a.image.getVisibility());
        assertTrue(a.headview.isShown());
    }
}
