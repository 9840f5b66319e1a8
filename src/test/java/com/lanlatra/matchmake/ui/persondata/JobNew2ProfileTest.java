package com.lanlatra.matchmake.ui.persondata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.mine.Words;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Editing my profile: the signature goes to the server and back onto the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class JobNew2ProfileTest {
    private JobNew2Server server;

    @Before
    public void setUp() throws Exception {
        server = new JobNew2Server();
        UserInfoBean me = JobNew2Server.user("zy_12345");
        me.setNickname("Alice");
        me.setSignature("old words");
        me.setCityCode("0");
        me.setNativePlace("0");
        me.setHousehold("0");
        JobNew2Server.signIn(me);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void editedSignatureIsSavedAndShownOnProfile() throws Exception {
        EditPersonDataActivity profile = Robolectric.buildActivity(EditPersonDataActivity.class).setup().get();
        Words.tap(profile.getWindow().getDecorView(), "old words");
        ShadowActivity.IntentForResult open = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(EditSignatureActivity.class.getName(), open.intent.getComponent().getClassName());

        EditSignatureActivity editor = Robolectric.buildActivity(EditSignatureActivity.class, open.intent).setup().get();
        View screen = editor.getWindow().getDecorView();
        Words.find(screen, "个性签名");
        Words.<EditText>find(screen, "old words").setText("new words");
        Words.tap(screen, "保存");
        Map<String, Object> sent = server.await("updateSignature.do");
        assertEquals("new words", sent.get("signature"));
        assertEquals("new words", server.app.store.find("users", "userId", "1").get("signature"));
        assertTrue(editor.isFinishing());
        assertEquals(2, shadowOf(editor).getResultCode());

        shadowOf(profile).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("new words", profile.dataBinding.tvSign.getText().toString());
    }
}
