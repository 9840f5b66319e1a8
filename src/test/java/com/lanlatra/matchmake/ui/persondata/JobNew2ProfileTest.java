package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ui.login.register.RegisterActivity;
import com.lanlatra.matchmake.ui.persondata.fragment.CriteriaFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** A member signed up on the server edits the profile: the signature goes to the server and back onto the
 * profile screen; the first mate criteria are saved. */
@RunWith(RobolectricTestRunner.class)
public class JobNew2ProfileTest {
    private JobNew2Server server;

    @Before
    public void setUp() throws Exception {
        server = new JobNew2Server();
        // Alice signs up on the server: the app keeps the member that the server answers.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.dataBinding.etName.setText("Alice");
        register.dataBinding.etPhone.setText("13900000005");
        register.dataBinding.tvSendMsg.performClick();
        server.await("sendVerifyCode.do");
        register.dataBinding.etCode.setText((String) server.app.store.find("codes", "phone", "13900000005").get("code"));
        register.dataBinding.ivSelect.performClick();
        register.dataBinding.button.performClick();
        server.await("getUserInfo.do");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedSignatureIsSavedAndShownOnProfile() throws Exception {
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        Screen.tap("请填写个性签名");
        ShadowActivity.IntentForResult open = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(EditSignatureActivity.class.getName(), open.intent.getComponent().getClassName());

        EditSignatureActivity editor = Robolectric.buildActivity(EditSignatureActivity.class, open.intent).setup().get();
        Screen.find("个性签名");
        Screen.<EditText>find("请填写个性签名").setText("new words");
        Screen.tap("保存");
        Map<String, Object> sent = server.await("updateSignature.do");
        assertEquals("new words", sent.get("signature"));
        assertEquals("new words", server.app.store.find("users", "phone", "13900000005").get("signature"));
        assertTrue(editor.isFinishing());
        assertEquals(2, shadowOf(editor).getResultCode());

        shadowOf(profile).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("new words", profile.dataBinding.tvSign.getText().toString());
    }

    @Test
    public void firstMateCriteriaAreSaved() throws Exception {
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        server.await("getUserExpandInfo.do");
        profile.dataBinding.stabInfo.getTitleView(1).performClick();
        // None yet: the criteria page offers to save the first ones.
        CriteriaFragment criteria = (CriteriaFragment) profile.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CriteriaFragment).findFirst().get();
        assertEquals(View.VISIBLE, criteria.mDataBinding.btEnter.getVisibility());
        criteria.mDataBinding.btEnter.performClick();
        server.await("firstSaveMateSelection.do");
        assertNotNull(server.app.store.find("mateSelections", "userId",
                server.app.store.find("users", "phone", "13900000005").get("userId")));
        assertTrue(profile.isFinishing());
    }
}
