/*
 * Robolectric tests of the user's own profile screens against OldServer: signature, car and
 * identity verification, interests, unit type, basic info and partner conditions. start signs in
 * as u1 with a phone number, an old signature and 120 points, all mirrored in the store. Where a
 * screen reads codes, the tests first reseed the BaseDBManager code table. Each test opens a
 * screen with the extras its caller passes, clicks, and waits on server.sent or isFinishing. It
 * then checks the request, the user held by BaseInfo, the store and the activity result.
 */
package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.usercenter.item.MultiChoiceItem;
import com.photoselector.model.PhotoModel;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/** Old "me" tab: edit my signature; verify real name and car. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setPhoneNumber("13800000001");
        me.setSignature("旧签名");
        me.setUserId("u1");
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李",
                "phone", "13800000001", "signature", "旧签名", "points", "120"));
    }

    @After
    public void stop() {
        // Undoes the endpoint the car test sets, so later tests do not keep using this test's
        // server.
        WebUrl.setEndpoint("");
        server.stop();
    }

    /** As UserInfoActivity opens it from the signature row of my own page. */
    private EditStrActivity openSignature() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStrActivity.class)
                .putExtra("actionType", "5").putExtra("name", "个性签").putExtra("str", "旧签名");
        // The extras match those the signature row of my own page passes.
        return Robolectric.buildActivity(EditStrActivity.class, intent).setup().get();
    }

    @Test
    public void signatureIsSavedAndKeptInMyProfile() throws Exception {
        EditStrActivity a = openSignature();
        ((EditText) a.findViewById(R.id.aes_et_str)).setText("踏实肯干");
        // The toolbar's right button saves, and the screen finishes once the save succeeds.
        a.getRightBtn().performClick();
        OldServer.waitFor(a::isFinishing);

        assertEquals("踏实肯干", server.sent.get("5_00_1/updateSignature.do").get("signature"));
        // The new signature reaches the request, the in-memory profile and the store.
        assertEquals("踏实肯干", BaseInfo.getInstance().getmUserInfo().getSignature());
        assertEquals("踏实肯干", server.app.store.find("users", "userId", "u1").get("signature"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void signatureOverThirtyCharactersIsNotSent() throws Exception {
        EditStrActivity a = openSignature();
        ((EditText) a.findViewById(R.id.aes_et_str)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        // The text is three runs of ten characters plus one, 31 in all, one over the limit of 30.
        a.getRightBtn().performClick();
        // Idling lets the posted toast show before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("签名最多30字哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("5_00_1/updateSignature.do"));
        // The request is never sent and the screen stays open.
        assertFalse(a.isFinishing());
    }

    @Test
    public void carVerificationIsSentThenUnderReviewLocksTheForm() throws Exception {
        // the photo goes to the OSS endpoint that the start's base info names: here the server
        WebUrl.setEndpoint(server.app.address());
        // auth_type 3 selects the car form, and the same 3 appears as the certificate type in the
        // store and in the info request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthValueActivity.class).putExtra("auth_type", 3);
        AuthValueActivity first = Robolectric.buildActivity(AuthValueActivity.class, intent).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_12_5/getUserCarAuthInfo.do"));
        // Tapping the picture starts a photo picker for a result, and idling lets it start.
        first.findViewById(R.id.aav_iv_pic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File photo = File.createTempFile("car", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<PhotoModel> picked = new ArrayList<>();
        picked.add(new PhotoModel(photo.getPath()));
        // Hands the picked photo back as the picker's result under the "photos" key.
        shadowOf(first).receiveResult(shadowOf(first).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("photos", picked));
        Button sent = (Button) first.findViewById(R.id.aav_btn_complete);
        sent.performClick();
        // The button reading 审核中 marks the submission as under review.
        OldServer.waitFor(() -> "审核中".equals(sent.getText().toString()));
        Map<String, Object> car = server.app.store.find("certificates", "userId", "u1");
        assertEquals("3", String.valueOf(car.get("type")));
        // The store keeps the same frontPhoto value that the save request carried.
        assertEquals(server.sent.get("5_11_1/saveUserCarAuth.do").get("frontPhoto"), car.get("frontPhoto"));

        // my car verification waits for review: the form opened again stays locked
        AuthValueActivity a = Robolectric.buildActivity(AuthValueActivity.class, intent).setup().get();
        Button complete = (Button) a.findViewById(R.id.aav_btn_complete);
        OldServer.waitFor(() -> "审核中".equals(complete.getText().toString()));

        assertEquals("3", server.sent.get("5_12_5/getUserCarAuthInfo.do").get("type"));
        assertEquals("审核中", complete.getText().toString());
        assertFalse(complete.isClickable());
    }

    @Test
    public void takingAnIdPhotoHandsTheCameraAnAddressOfTheAppsFileProvider() throws Exception {
        AuthIdentityActivity a = Robolectric.buildActivity(AuthIdentityActivity.class).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_12_5/getUserCarAuthInfo.do"));
        a.findViewById(R.id.aha_iv_front).performClick();
        // The capture intent puts its output at a content URI of the app's FileProvider and grants
        // the camera write permission on it.
        Intent capture = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.lanlatra.matchmake.fileprovider", output.getAuthority());
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void realNameWithAWrongIdNumberIsNotSent() throws Exception {
        AuthIdentityActivity a = Robolectric.buildActivity(AuthIdentityActivity.class).setup().get();
        OldServer.waitFor(() -> server.sent.containsKey("5_12_5/getUserCarAuthInfo.do"));
        // Each of the three photo views starts an activity for a result, answered here with
        // RESULT_OK and no data.
        for (int photo : new int[] {R.id.aha_iv_front, R.id.aha_iv_background, R.id.aha_iv_id_card}) {
            a.findViewById(photo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        }
        ((EditText) a.findViewById(R.id.aha_et_name)).setText("李明");
        ((EditText) a.findViewById(R.id.aha_et_id_card)).setText("110101199003071234");
        Button complete = (Button) a.findViewById(R.id.aui_btn_complete);
        // The button is already enabled, so the rejection below comes from the id number check on
        // click.
        assertTrue(complete.isEnabled());

        complete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The screen toasts that the id number is wrong and sends no save request.
        assertEquals("身份证号码输入有误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("5_11_1/saveUserRealNameAuth.do"));
    }

    @Test
    public void interestsPickedUnderACategoryAreSaved() throws Exception {
        // The code tables the app downloads; a fresh connection, as the one of an earlier test may point at its removed folder.
        BaseDBManager.getInstance().closeDB();
        // Leaves only the two hobbies under parent code 1.
        BaseDBManager.getInstance().deleteAllBaseInfro();
        for (String[] row : new String[][] {{"101", "篮球"}, {"102", "游泳"}}) {
            BaseInfro hobby = new BaseInfro();
            hobby.setCode(row[0]);
            hobby.setName(row[1]);
            hobby.setParentCode("1");
            hobby.setType("interestHobby");
            BaseDBManager.getInstance().insertBaseInfro(hobby);
        }
        MultiChoiceItem sports = new MultiChoiceItem();
        // Code "1" matches the hobbies' parentCode, so the list shows exactly those two.
        sports.setCode("1");
        sports.setName("运动");
        // As UserInfoActivity opens it from a hobby row of my own page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultipleChoiceActivity.class)
                .putExtra("intent_hobby_item", sports);
        MultipleChoiceActivity a = Robolectric.buildActivity(MultipleChoiceActivity.class, intent).setup().get();
        ListView list = (ListView) a.findViewById(R.id.al_listview);
        assertEquals(2, list.getAdapter().getCount());
        // The second row is 游泳, code 102.
        list.getChildAt(1).performClick();
        a.getRightBtn().performClick();
        OldServer.waitFor(a::isFinishing);

        Map<String, String> sent = server.sent.get("5_11_1/saveUserInterestHobby.do");
        // The request carries the category code plus the picked codes and names, and the store
        // keeps the picked list.
        assertEquals("1", sent.get("parentCode"));
        assertEquals("102", sent.get("interestHobbyCodes"));
        assertEquals("游泳", sent.get("interestHobbyNames"));
        Map<String, Object> saved = server.app.store.find("hobbies", "userId", "u1");
        assertEquals("[{code=102, name=游泳, parentCode=1}]", String.valueOf(saved.get("interestHobbyList")));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void workUnitTypePickedInTheListShowsOnItsRow() throws Exception {
        BaseDBManager.getInstance().closeDB();
        BaseDBManager.getInstance().deleteAllBaseInfro();
        BaseInfro state = new BaseInfro();
        state.setCode("1");
        state.setName("国企");
        state.setParentCode("0");
        state.setType("companyType");
        BaseDBManager.getInstance().insertBaseInfro(state);
        // With the table holding a single companyType row, confirming the picker selects 国企.
        EditUserInfoNewActivity a = Robolectric.buildActivity(EditUserInfoNewActivity.class).setup().get();
        SetItemTxtViewHint row = a.findViewById(R.id.setItemView_unit_type);
        row.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.scrollcheckok).performClick();

        assertEquals("国企", row.getDescription());
    }

    @Test
    public void basicInfoTheServerRefusesLeavesMyProfileAsItWas() throws Exception {
        me.setNickname("小李");
        me.setConstellation("5");
        // Only updateUserInfo.do fails, with a 保存失败 message.
        server.app.refuse("updateUserInfo.do", "保存失败", "保存失败");
        // As UserInfoActivity opens it from the basic-info row of my own page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMateSelectActivity.class).putExtra("intent_edit_type", 2);
        EditMateSelectActivity a = Robolectric.buildActivity(EditMateSelectActivity.class, intent).setup().get();
        RecyclerView rows = a.findViewById(R.id.ar_recycleview);
        // Idling lays out the rows so that getChildAt(0) exists.
        shadowOf(Looper.getMainLooper()).idle();
        // the first row is the nickname
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_value)).setText("小王");
        a.getRightBtn().performClick();
        OldServer.waitFor(() -> server.sent.containsKey("5_12_5/updateUserInfo.do"));

        // The new nickname goes out in the JSON. After the refusal the profile keeps 小李 and
        // constellation 5, and the screen stays open.
        assertTrue(server.sent.get("5_12_5/updateUserInfo.do").get("userInfoJsonString").contains("\"nickname\":\"小王\""));
        assertEquals("小李", BaseInfo.getInstance().getmUserInfo().getNickname());
        assertEquals("5", BaseInfo.getInstance().getmUserInfo().getConstellation());
        assertFalse(a.isFinishing());
    }

    @Test
    public void partnerConditionsAreSavedAndTheRewardAdded() throws Exception {
        // Points start at 120, so the reward of 5 must give 125.
        me.setPoints("120");
        server.app.store.find("users", "userId", "u1").put("mateSelection", row("minAge", "25", "maxAge", "30"));
        // As UserInfoActivity opens it from the partner-conditions row of my own page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMateSelectActivity.class).putExtra("intent_edit_type", 1);
        EditMateSelectActivity a = Robolectric.buildActivity(EditMateSelectActivity.class, intent).setup().get();
        // Waits for the mate item to load, so the save sends the stored minAge of 25.
        OldServer.waitFor(() -> BaseInfo.getInstance().getMateItem() != null);
        // Save: the screen's binding wires the toolbar's right button.
        a.getRightBtn().performClick();
        OldServer.waitFor(a::isFinishing);

        assertTrue(server.sent.get("5_12_5/updateUserInfo.do").get("mateInfoJsonString").contains("\"minAge\":\"25\""));
        // The toast reports 5 points gained, and both the profile and the store now show 120 + 5 =
        // 125.
        assertEquals("获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("125", BaseInfo.getInstance().getmUserInfo().getPoints());
        assertEquals("125", server.app.store.find("users", "userId", "u1").get("points"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }
}
