package com.lanlatra.matchmake.usercenter.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.lanlatra.matchmake.JobOldServer;
import com.lanlatra.matchmake.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Old "me" jobs: the settings screens post their request beans through HttpProxy to the server. */
@RunWith(RobolectricTestRunner.class)
public class JobOldMeTest {
    private JobOldServer server;

    @Before
    public void start() throws Exception {
        server = new JobOldServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void feedbackIsSentAndScreenCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtTxt_content)).setText("  无法上传头像  ");
        a.findViewById(R.id.btn_commit).performClick();
        JobOldServer.waitFor(a::isFinishing);

        assertEquals("无法上传头像", server.sent.get("5_00_1/feedback.do").get("content"));
        assertTrue(a.isFinishing());
    }
}
