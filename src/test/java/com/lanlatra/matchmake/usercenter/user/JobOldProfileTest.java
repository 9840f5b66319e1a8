package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.lanlatra.matchmake.JobOldClicks;
import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Old "me" jobs: edit my signature; verify real name and car. */
@RunWith(RobolectricTestRunner.class)
public class JobOldProfileTest {
    private JobOldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        JobOldClicks.allowButterKnifeClicks();
        server = new JobOldServer();
        me = new UserInfoItem();
        me.setPhoneNumber("13800000001");
        me.setSignature("旧签名");
        BaseInfo.getInstance().setmUserInfo(me);
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        BaseInfo.getInstance().setmUserInfo(null);
    }

    /** As UserInfoActivity opens it from the signature row of my own page. */
    private EditStrActivity openSignature() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStrActivity.class)
                .putExtra("actionType", "5").putExtra("name", "个性签").putExtra("str", "旧签名");
        return Robolectric.buildActivity(EditStrActivity.class, intent).setup().get();
    }

    @Test
    public void signatureIsSavedAndKeptInMyProfile() throws Exception {
        EditStrActivity a = openSignature();
        ((EditText) a.findViewById(R.id.aes_et_str)).setText("踏实肯干");
        a.getRightBtn().performClick();
        JobOldServer.waitFor(a::isFinishing);

        assertEquals("踏实肯干", server.sent.get("5_00_1/updateSignature.do").get("signature"));
        assertEquals("踏实肯干", BaseInfo.getInstance().getmUserInfo().getSignature());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void signatureOverThirtyCharactersIsNotSent() throws Exception {
        EditStrActivity a = openSignature();
        ((EditText) a.findViewById(R.id.aes_et_str)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        a.getRightBtn().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("签名最多30字哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("5_00_1/updateSignature.do"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void carVerificationUnderReviewLocksTheForm() throws Exception {
        server.answers.put("5_12_5/getUserCarAuthInfo.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"\"],"
                + "\"isCanSubmit\":0,\"frontPhoto\":\"car1.jpg\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthValueActivity.class).putExtra("auth_type", 3);
        AuthValueActivity a = Robolectric.buildActivity(AuthValueActivity.class, intent).setup().get();
        Button complete = (Button) a.findViewById(R.id.aav_btn_complete);
        JobOldServer.waitFor(() -> "审核中".equals(complete.getText().toString()));

        assertEquals("3", server.sent.get("5_12_5/getUserCarAuthInfo.do").get("type"));
        assertEquals("审核中", complete.getText().toString());
        assertFalse(complete.isClickable());
    }

    @Test
    public void realNameWithAWrongIdNumberIsNotSent() throws Exception {
        AuthIdentityActivity a = Robolectric.buildActivity(AuthIdentityActivity.class).setup().get();
        JobOldServer.waitFor(() -> server.sent.containsKey("5_12_5/getUserCarAuthInfo.do"));
        for (int photo : new int[] {R.id.aha_iv_front, R.id.aha_iv_background, R.id.aha_iv_id_card}) {
            a.findViewById(photo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        }
        ((EditText) a.findViewById(R.id.aha_et_name)).setText("李明");
        ((EditText) a.findViewById(R.id.aha_et_id_card)).setText("110101199003071234");
        Button complete = (Button) a.findViewById(R.id.aui_btn_complete);
        assertTrue(complete.isEnabled());

        complete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("身份证号码输入有误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey("5_11_1/saveUserRealNameAuth.do"));
    }
}
