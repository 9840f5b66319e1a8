/*
 * Covers the public-welfare matchmaker's own page and its info editor. The signature goes through
 * HnEditStrActivity and is saved with updatePublicMatchmaker. After the save, the test checks the
 * cached user and the stored row, then returns the editor's result to the work page. A verified
 * name blocks the name editor, and a refused save keeps the editor open with the old cached
 * signature. start signs in with auth status "0", so the name stays editable unless a test sets it
 * to "1".
 */
package com.lanlatra.matchmake.publicmatchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.vendor.set.HnSysSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The public-welfare matchmaker's own page: edit real name and signature, open the settings. */
@RunWith(RobolectricTestRunner.class)
public class PublicMatchmakerPageTest {
    /**
     * The save endpoint shared by the success and refusal tests; refuse is keyed on the same path.
     */
    private static final String UPDATE = "5_11_4/updatePublicMatchmaker.do";
    private OldServer server;
    private UserInfoItem me;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        me = server.signIn();
        me.setPublicMatchmakerStatus("1");
        me.setPublicMatchmakerAuthStatus("0");
        me.setRealName("周敏");
        me.setPortraitUrl("p/me.jpg");
        // The server row h1 is seeded with the same name and portrait as the cached user, so a
        // save can be checked on both sides.
        server.app.store.insert("users", row("userId", "h1", "userToken", "token-1", "realName", "周敏", "portraitUrl", "p/me.jpg"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Opens the editor and taps the signature item. It answers the HnEditStrActivity request with
     * RESULT_OK and the new text, then idles once so the result is applied. The caller presses
     * save afterwards.
     */
    private PublicMatchmakerEditInfoActivity editWithSignature(String signature) {
        PublicMatchmakerEditInfoActivity editor = Robolectric.buildActivity(PublicMatchmakerEditInfoActivity.class).setup().get();
        editor.findViewById(R.id.setItemView_signature).performClick();
        Intent edit = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(HnEditStrActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("个性签名", edit.getStringExtra("intent_edit_str_title"));
        // receiveResult delivers the answer to the editor's onActivityResult, as the edit screen
        // would on return.
        shadowOf(editor).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("intent_edit_str", signature));
        shadowOf(Looper.getMainLooper()).idle(); // one ButterKnife click a main-loop turn
        return editor;
    }

    @Test
    public void signatureEditedFromMyPageIsSavedAndShown() throws Exception {
        PublicHnWorkActivity work = Robolectric.buildActivity(PublicHnWorkActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("周敏", ((TextView) work.findViewById(R.id.fnm_tv_name)).getText().toString());
        work.findViewById(R.id.setItemView_setting).performClick();
        // The settings item starts HnSysSettingActivity.
        assertEquals(HnSysSettingActivity.class.getName(), shadowOf(work).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        work.findViewById(R.id.fhm_tv_edit).performClick();
        // fhm_tv_edit starts the editor for a result; open is kept so the editor's result can be
        // handed back later.
        Intent open = shadowOf(work).getNextStartedActivityForResult().intent;
        assertEquals(PublicMatchmakerEditInfoActivity.class.getName(), open.getComponent().getClassName());

        PublicMatchmakerEditInfoActivity editor = editWithSignature("真诚相待");
        // The title bar's right button saves.
        editor.getRightBtn().performClick();
        OldServer.waitFor(editor::isFinishing);
        Map<String, String> sent = server.sent.get(UPDATE);
        // realName is sent unchanged alongside the new signature.
        assertEquals("周敏", sent.get("realName"));
        assertEquals("真诚相待", sent.get("signature"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("真诚相待", BaseInfo.getInstance().getmUserInfo().getSignature());
        // The portrait is still p/me.jpg after the save.
        assertEquals("p/me.jpg", BaseInfo.getInstance().getmUserInfo().getPortraitUrl());
        assertEquals("真诚相待", server.app.store.find("users", "userId", "h1").get("signature"));

        // Hands the editor's result intent back to the work page, which then shows the new
        // signature in fnm_tv_sign.
        shadowOf(work).receiveResult(open, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("真诚相待", ((TextView) work.findViewById(R.id.fnm_tv_sign)).getText().toString());
    }

    @Test
    public void verifiedNameCannotBeEdited() {
        // With auth status "1", clicking the name item starts nothing.
        me.setPublicMatchmakerAuthStatus("1");
        PublicMatchmakerEditInfoActivity editor = Robolectric.buildActivity(PublicMatchmakerEditInfoActivity.class).setup().get();
        editor.findViewById(R.id.setItemView_name).performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void refusedSaveKeepsTheEditorAndTheCachedSignature() throws Exception {
        me.setSignature("旧签名");
        // The server answers UPDATE with code "1" and this message, which the app shows as a
        // toast.
        server.app.refuse(UPDATE, "1", "含敏感词");
        PublicMatchmakerEditInfoActivity editor = editWithSignature("新签名");
        editor.getRightBtn().performClick();
        OldServer.waitFor(() -> "含敏感词".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("含敏感词", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the editor open, and the cached signature keeps its old value.
        assertFalse(editor.isFinishing());
        assertEquals("旧签名", BaseInfo.getInstance().getmUserInfo().getSignature());
    }
}
