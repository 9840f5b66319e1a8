/*
 * Drives CreateActiveActivity under Robolectric against two local servers: OldServer records each
 * request's parameters by path in sent and keeps rows in its store, while NewServer receives the
 * cover upload. start signs in user u1 through BaseInfo, seeds the matching users row and builds
 * the screen, and stop resets the endpoint and the user. fillAndPublish walks every form row in
 * the order publishing checks them, then taps publish; it uses pickYearsAhead and the recursive
 * find helper to reach widgets inside dialogs. The tests then assert on the toasts, on which
 * requests reached sent, on the stored row and on the next started activity.
 */
package com.lanlatra.matchmake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.photoselector.model.PhotoModel;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.widget.pickerview.lib.WheelView;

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
import java.util.Calendar;
import java.util.Map;

/**
 * Creating an offline activity as ActivityFragment.createActivity opens it, and inviting units and people
 * through InviteActivity. Publishing uploads the cover to Aliyun OSS first: the OSS endpoint is pointed at
 * NewServer, which answers the PUT, and the request then reaches OldServer.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateActiveTest {
    /**
     * Holds the parameters of each request by path in sent, and the store the created activity is
     * written to.
     */
    private OldServer server;
    /**
     * Receives the cover PUT; stopping it before publishing makes the upload fail.
     */
    private NewServer oss;
    /**
     * Rebuilt in start for each test, so every test begins with an empty form.
     */
    private CreateActiveActivity create;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        oss = new NewServer();
        // The start's base info names the OSS endpoint; here it is the loopback server.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        // Both company auth statuses are 2 and the company name is set, because the unit identity
        // fills its row from that name.
        UserInfoItem me = new UserInfoItem();
        me.setUserId("u1");
        me.setCompanyAuthStatus(2);
        me.setCompanyAdminAuthStatus(2);
        me.setCompanyName("江南机械厂");
        // The server needs a users row with the same id; its companyId c1 is what the created
        // activity is later asserted to belong to.
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "companyId", "c1", "companyName", "江南机械厂"));
        BaseInfo.getInstance().setmUserInfo(me);
        // setup() takes the activity through create, start and resume, so its rows can be clicked
        // at once.
        create = Robolectric.buildActivity(CreateActiveActivity.class, new Intent()).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        oss.stop();
        // BaseInfo.getInstance() keeps the user between tests, so it is cleared here together with
        // the endpoint.
        WebUrl.setEndpoint("");
        BaseInfo.getInstance().setmUserInfo(null);
    }

    /**
     * Parses a minimal JSON object with Gson, setting only companyId and companyName; for id c2
     * the name becomes 单位c2.
     */
    private static CompanyContent.CompanyItem unit(String id) {
        return new Gson().fromJson("{\"companyId\":\"" + id + "\",\"companyName\":\"单位" + id + "\"}",
                CompanyContent.CompanyItem.class);
    }

    @Test
    public void unitIdentityInvitesUnitsAndTheRowShowsInvited() {
        // Choosing the unit identity (synamic_company) writes the user's company name into the
        // identity row, after two leading spaces.
        create.findViewById(R.id.setItemView_active_identity).performClick();
        Dialog identity = ShadowDialog.getLatestDialog();
        identity.findViewById(R.id.synamic_company).performClick();
        SetItemTxtAndArrowView identityRow = (SetItemTxtAndArrowView) create.findViewById(R.id.setItemView_active_identity);
        assertEquals("  江南机械厂", identityRow.getDescription().toString());

        // With an identity chosen, the invite row starts InviteActivity for a result with isSingle
        // false; the default of true in getBooleanExtra makes the check fail if the extra is
        // missing.
        create.findViewById(R.id.setItemView_active_invite).performClick();
        Intent toInvite = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(InviteActivity.class.getName(), toInvite.getComponent().getClassName());
        assertFalse(toInvite.getBooleanExtra("isSingle", true));

        // InviteActivity is built from the intent the create screen sent; its focus-company row
        // opens a picker whose result is faked with units c1 and c2.
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, toInvite).setup().get();
        invite.findViewById(R.id.setItemView_focus_cmp).performClick();
        ArrayList<CompanyContent.CompanyItem> picked = new ArrayList<>();
        picked.add(unit("c1"));
        picked.add(unit("c2"));
        shadowOf(invite).receiveResult(shadowOf(invite).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("checked_companies", picked));
        // The left button returns the picked unit ids joined by commas, c1 and c2 giving "c1,c2",
        // and an empty frienduIds because no person was picked.
        invite.getMLeftBTN().performClick();
        Intent result = shadowOf(invite).getResultIntent();
        assertEquals("c1,c2", result.getStringExtra("friendsCompanyIds"));
        assertEquals("", result.getStringExtra("frienduIds"));

        // Handing the result back under the original intent marks the invite row 已邀请.
        shadowOf(create).receiveResult(toInvite, Activity.RESULT_OK, result);
        assertEquals("已邀请", ((SetItemTxtAndArrowView) create.findViewById(R.id.setItemView_active_invite)).getDescription().toString());
    }

    @Test
    public void invitingBeforeChoosingAnIdentityIsRefused() {
        // Without an identity the invite row only shows a toast and starts nothing.
        create.findViewById(R.id.setItemView_active_invite).performClick();
        assertEquals("请选择创建身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void publishChecksTheNameLengthThenTheCover() {
        ((EditText) create.findViewById(R.id.active_name)).setText("联谊");
        // A two-character name is below the 4 to 25 limit, so publish stops at the name check; the
        // five-character name then passes and publish stops at the missing cover, with no request
        // sent in either case.
        create.getMLeftBTN().performClick();
        assertEquals("活动名称为4-25字哦", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.active_name)).setText("周末联谊会");
        create.getMLeftBTN().performClick();
        assertEquals("活动图片不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.sent.size());
    }

    @Test
    public void aCancelledPlacePickerLeavesThePlaceUnchosen() throws Exception {
        // With the place picker cancelled, publish stops at the province and city check, keeps the
        // button enabled and sends no create request.
        fillAndPublish(false);
        assertEquals("请选择活动省市", ShadowToast.getTextOfLatestToast());
        assertTrue(create.getMLeftBTN().isEnabled());
        assertFalse(server.sent.containsKey(CREATE));
    }

    @Test
    public void publishUploadsTheCoverThenCreatesTheActivityWithItsAddress() throws Exception {
        // Publishing completes asynchronously, so the create request is read only after waitFor
        // sees its path in sent.
        fillAndPublish();
        OldServer.waitFor(() -> server.sent.containsKey(CREATE));
        Map<String, String> sent = server.sent.get(CREATE);
        assertTrue(oss.got("img"));
        String coverUrl = sent.get("activeCover");
        // The cover key must start with the user id and end with img; the part between is not
        // checked, and coverUrl is the failure message.
        assertTrue(coverUrl, coverUrl.startsWith("u1/") && coverUrl.endsWith("/img"));
        assertEquals("周末联谊会", sent.get("activeName"));
        // The address joins the picked province and city with the typed detail: 江苏省 and 南京市 plus
        // 人民路100号 give 江苏省 南京市人民路100号.
        assertEquals("江苏省 南京市人民路100号", sent.get("address"));
        assertEquals("320000", sent.get("provinceCode"));
        assertEquals("320100", sent.get("cityCode"));
        // activeType 1 is what the first entry of the type list sends, and identityType 2 is what
        // the unit identity sends.
        assertEquals("1", sent.get("activeType"));
        assertEquals("2", sent.get("identityType"));
        // The stored activity links creator u1 and company c1, both from the users row seeded in
        // start.
        Map<String, Object> created = server.app.store.find("activities", "activeName", "周末联谊会");
        assertEquals("u1", created.get("createrId"));
        assertEquals("c1", created.get("companyId"));
        // On success the screen opens CompleteCreateActiveActivity and finishes itself.
        assertEquals(CompleteCreateActiveActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void refusedCreationShowsTheServerMessageAndAllowsPublishingAgain() throws Exception {
        // refuse makes the create path answer with this message, which becomes the toast;
        // publishing is enabled again and the screen neither moves on nor finishes.
        server.app.refuse(CREATE, "error", "活动名称重复");
        fillAndPublish();
        OldServer.waitFor(() -> server.sent.containsKey(CREATE));
        assertEquals("活动名称重复", ShadowToast.getTextOfLatestToast());
        assertTrue(create.getMLeftBTN().isEnabled());
        assertNull(shadowOf(create).getNextStartedActivity());
        assertFalse(create.isFinishing());
    }

    @Test
    public void failedCoverUploadSendsNothingAndAllowsPublishingAgain() throws Exception {
        // With NewServer stopped the cover upload fails: publish stays disabled while the upload
        // runs and is enabled again once it fails, and no create request is sent.
        oss.stop();
        fillAndPublish();
        assertFalse(create.getMLeftBTN().isEnabled());
        OldServer.waitFor(() -> create.getMLeftBTN().isEnabled());
        assertTrue(create.getMLeftBTN().isEnabled());
        assertFalse(server.sent.containsKey(CREATE));
        assertFalse(create.isFinishing());
    }

    /**
     * Path under which OldServer records the create request.
     */
    private static final String CREATE = "5_11_5/createOutlineAcitve.do";

    /** Fills every field publishing checks, as the rows and pickers set them, and taps publish. */
    private void fillAndPublish() throws Exception {
        fillAndPublish(true);
    }

    /** As above; without pickPlace the place picker is opened and cancelled. */
    private void fillAndPublish(boolean pickPlace) throws Exception {
        // Supplies the area data the place picker lists, which the province and city codes are
        // asserted against.
        OldServer.writeAreaData();
        EditText name = (EditText) create.findViewById(R.id.active_name);
        name.setText("周末联谊会");
        // The cover row starts the photo picker; its result is faked with one three-byte temp file
        // as the only PhotoModel under the photos extra.
        create.findViewById(R.id.active_img).performClick();
        File cover = File.createTempFile("cover", ".jpg");
        Files.write(cover.toPath(), new byte[]{1, 2, 3});
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(cover.getPath()));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("photos", picked));
        // The time and place rows hide the keyboard of the focused field (the name, as on a device).
        shadowOf(create).setCurrentFocus(name);
        // Start and report end are one year ahead and the end two years ahead, so the end falls
        // after the start.
        pickYearsAhead(R.id.aca_ll_start, 1);
        pickYearsAhead(R.id.aca_ll_end, 2);
        pickYearsAhead(R.id.aca_ll_report_end, 1);
        create.findViewById(R.id.arc_ll_location).performClick();
        // scrollcheckok confirms the province and city showing on the wheels; scrollcheckcancel
        // closes the picker with none chosen.
        ShadowDialog.getLatestDialog().findViewById(pickPlace ? R.id.scrollcheckok : R.id.scrollcheckcancel).performClick();
        ((EditText) create.findViewById(R.id.arc_et_address_detail)).setText("人民路100号");
        create.findViewById(R.id.setItemView_active_type).performClick();
        // The type dialog's list has no id, so the first ListView under the dialog's decor view is
        // used and its first item clicked.
        ListView types = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        types.performItemClick(null, 0, 0);
        create.findViewById(R.id.setItemView_active_identity).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.synamic_company).performClick();

        // Every field is filled before this tap, so the validation checks all pass unless
        // pickPlace is false.
        create.getMLeftBTN().performClick();
    }

    /** Taps a time row, turns the picker's year wheel this many years ahead and confirms. */
    private void pickYearsAhead(int row, int years) {
        create.findViewById(row).performClick();
        // The year wheel counts items from 1900, so the index is the target year minus 1900: for
        // the current year Y and years 2 it is Y + 2 - 1900; the confirm button has no id and is
        // found by its text 确定.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) + years - 1900);
        find(picker, Button.class, "确定").performClick();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text, when text is
     * non-null, equals it, or null if none matches; a non-null text is read by casting the view to
     * Button, so text is passed only together with Button.class.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((Button) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
