package com.lanlatra.matchmake.ui.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.databinding.ActivityCreateActiveBinding;
import com.lanlatra.matchmake.databinding.DialogTimeSelectBinding;
import com.lanlatra.matchmake.dialog.TimeSelectDialog;
import com.lanlatra.matchmake.ui.dynamic.create.CreateActiveActivity;
import com.lanlatra.matchmake.ui.dynamic.create.DescriptionActivity;
import com.lanlatra.matchmake.ui.dynamic.write.ChooseLocationActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renneza.widget.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/** New: creating an offline activity from the unit workbench, and a companion post. */
@RunWith(RobolectricTestRunner.class)
public class CreateActiveTest {
    private NewServer server;
    private CreateActiveActivity screen;
    private ActivityCreateActiveBinding form;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        NewServer.signIn(NewServer.user("zy_alice"));
        // The start's base info names the OSS endpoint; the cover upload goes there.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        shadowOf(ZYApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the workbench's "发布活动" starts it.
        Intent intent = new Intent(ZYApp.getInstance(), CreateActiveActivity.class);
        intent.putExtra("isActive", true);
        screen = Robolectric.buildActivity(CreateActiveActivity.class, intent).setup().get();
        form = screen.dataBinding;
    }

    @After
    public void tearDown() {
        server.stop();
        WebUrl.setEndpoint("");
    }

    /** Picks a time in the dialog the field opens; {@code day} is the day wheel's index. */
    private static void pickTime(android.view.View field, int day) {
        field.performClick();
        TimeSelectDialog dialog = (TimeSelectDialog) ShadowDialog.getLatestDialog();
        DialogTimeSelectBinding b = dialog.dataBinding;
        ((WheelView) b.datePickerView.getChildAt(0)).setCurrentItem(day);
        Screen.tap("确定");
    }

    @Test
    public void filledFormUploadsTheCoverAndCreatesTheActivity() throws Exception {
        // Nothing filled yet: 发布 cannot be tapped.
        assertFalse(Screen.find("发布").isEnabled());
        Screen.tap("添加封面");
        File cover = File.createTempFile("cover", ".jpg");
        // A real photo, which the form shows at its full width.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "jpg", cover);
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        OldServer.waitFor(() -> form.ivActivityIcon.getDrawable() != null);
        // With the cover in, the rest of the form is scrolled to on the default screen.
        Screen.reach("举办地点");
        Screen.reach(form.ivAdd);
        Screen.reach("开始时间");
        Screen.reach("结束时间");
        Screen.reach("报名截止时间");
        Screen.type("活动名称", "Hiking");
        Screen.type("报名费用", "0.00");
        Screen.type("费用说明", "lunch included");
        pickTime(Screen.find("开始时间"), 1);
        pickTime(Screen.find("结束时间"), 2);
        // A new start time blanks this field with spaces (CreateActiveActivity), which hides its hint.
        pickTime(form.tvReport, 0);
        form.tvActivityContent.performClick();
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DescriptionActivity.class.getName(), open.intent.getComponent().getClassName());
        // The description typed in the editor (more than 250 Chinese characters) comes back as its HTML. Its
        // keyboard listener asks for a layout on every layout: frames come only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        DescriptionActivity editor = Robolectric.buildActivity(DescriptionActivity.class, open.intent).setup().get();
        String text = "Up the hill 周末一起去爬山，".repeat(40);
        Screen.type("活动介绍 (2000字以内)", text);
        Screen.tap("完成");
        assertTrue(editor.isFinishing());
        shadowOf(screen).receiveResult(open.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertTrue(form.textView13.isEnabled());

        Screen.reach("发布");
        Screen.tap("发布");

        Map<String, Object> sent = server.await("createOutlineAcitve.do");
        assertEquals("Hiking", sent.get("activeName"));
        assertEquals("0", sent.get("activeFee"));
        assertEquals("lunch included", sent.get("activeFeeDescription"));
        assertEquals("<p dir=\"ltr\">" + text + "</p>", sent.get("description"));
        assertTrue(String.valueOf(sent.get("activeCover")).startsWith("1/"));
        assertEquals("2", String.valueOf(sent.get("identityType")));
        assertFalse(String.valueOf(sent.get("startTime")).isEmpty());
        assertFalse(String.valueOf(sent.get("endTime")).isEmpty());
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
        Map<String, Object> created = server.app.store.find("activities", "createrId", "1");
        assertEquals("Hiking", created.get("activeName"));
        assertEquals(2, created.get("identityType"));
        assertEquals(sent.get("description"), created.get("description"));
    }

    @Test
    public void deadlineCanBeTheStartDayAcrossTheSummerTimeChange() throws Exception {
        // The phone keeps summer time, and its clocks go forward an hour in three days.
        TimeZone zone = TimeZone.getDefault();
        Calendar change = Calendar.getInstance();
        change.add(Calendar.DAY_OF_MONTH, 3);
        Calendar winter = Calendar.getInstance();
        winter.add(Calendar.DAY_OF_MONTH, -30);
        TimeZone.setDefault(new SimpleTimeZone(3600000, "Summer", change.get(Calendar.MONTH), change.get(Calendar.DAY_OF_MONTH), 0,
                7200000, winter.get(Calendar.MONTH), winter.get(Calendar.DAY_OF_MONTH), 0, 7200000));
        try {
            // The activity starts four days from today; the deadline's days run from today to that day.
            pickTime(form.tvStartTime, 4);
            form.tvReport.performClick();
            DialogTimeSelectBinding b = ((TimeSelectDialog) ShadowDialog.getLatestDialog()).dataBinding;
            assertEquals(5, ((WheelView) b.datePickerView.getChildAt(0)).getAdapter().getItemsCount());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void companionPostGetsItsAddressAndIsPublished() throws Exception {
        // As the activity list's create button starts it (no isActive).
        CreateActiveActivity companion = Robolectric.buildActivity(CreateActiveActivity.class,
                new Intent(ZYApp.getInstance(), CreateActiveActivity.class)).setup().get();
        ActivityCreateActiveBinding f = companion.dataBinding;
        ShadowDialog.getLatestDialog().dismiss();
        // The address row opens the place picker; the place confirmed there is the post's address.
        f.tvAddress.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(companion).getNextStartedActivityForResult();
        assertEquals(ChooseLocationActivity.class.getName(), pick.intent.getComponent().getClassName());
        ChooseLocationActivity places = Robolectric.buildActivity(ChooseLocationActivity.class, pick.intent).setup().get();
        NewServer.laidOut(places.getWindow().getDecorView());
        places.dataBinding.titleBar.findViewById(R.id.ll_right).performClick();
        shadowOf(companion).receiveResult(pick.intent, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        String address = f.tvAddress.getText().toString();
        assertFalse(address.isEmpty());
        f.ivAdd.performClick();
        File cover = File.createTempFile("cover", ".jpg");
        // A real photo: the upload decodes it first.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", cover);
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(cover.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        f.etActivityName.setText("Tea");
        f.etPrice.setText("0");
        pickTime(f.tvStartTime, 1);
        pickTime(f.tvEndTime, 2);
        pickTime(f.tvReport, 0);
        f.tvActivityContent.performClick();
        shadowOf(companion).receiveResult(shadowOf(companion).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("description", "<p>Tea by the lake</p>"));
        assertTrue(f.textView13.isEnabled());
        // Without the agreement it is not published.
        Screen.reach("我已阅读并同意");
        Screen.tap("我已阅读并同意");
        Screen.reach("发布");
        Screen.tap("发布");
        Screen.find("需要勾选同意用户协议后才可以发起约伴哦~");
        Screen.tap("我知道了");
        assertFalse(server.got("createOutlineAcitve.do"));
        Screen.tap("我已阅读并同意");
        // 发布 takes one tap a second (wall clock).
        Thread.sleep(1000);

        f.textView13.performClick();
        Map<String, Object> sent = server.await("createOutlineAcitve.do");
        assertEquals("Tea", sent.get("activeName"));
        assertEquals(address, sent.get("address"));
        assertEquals("1", String.valueOf(sent.get("identityType")));
        assertTrue(companion.isFinishing());
        assertEquals(address, server.app.store.find("activities", "createrId", "1").get("address"));
    }
}
