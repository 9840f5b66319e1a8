/*
 * Robolectric tests of the unit profile editor and its tag editor, run as the main admin of unit
 * c1. setUp seeds the unit with the tags "Friendly Young", builds a CompanyItem from JSON, and
 * starts EditCompanyInfoActivity with that item and an empty picture list. The tag tests build
 * EditTagsActivity from the intent the editor started for a result, then hand its result back with
 * receiveResult. The photo tests call the picture library's static result listener directly with a
 * temporary file. Each of these first points WebUrl's endpoint at the test server or at an
 * unreachable port, and tearDown resets it.
 */
package com.lanlatra.matchmake.ui.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.NewServer;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.Screen;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.dialog.Mdialog;
import com.lanlatra.matchmake.view.LineBreakLayout;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Unit-admin workbench: editing the unit's profile and its tags (a custom tag too). */
@RunWith(RobolectricTestRunner.class)
public class UnitProfileTest {
    /**
     * Started fresh in setUp for each test and stopped in tearDown.
     */
    private NewServer server;
    /**
     * Built in setUp, so every test starts on the profile form with the seeded values.
     */
    private EditCompanyInfoActivity editor;

    @Before
    public void setUp() throws Exception {
        server = new NewServer();
        NewServer.signIn(NewServer.user("zy_alice"));
        ZYApp.getInstance().setLoginIdentify(1);
        // I am the main admin of unit c1.
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "Acme", "address", "Old Road 1",
                "provinceCode", "0", "cityCode", "0", "description", "old text", "companyTag", "Friendly Young"));
        // adminStatus 1 marks the signed-in user (userId "1") as the unit's main admin.
        server.app.store.insert("companyUsers", row("companyId", "c1", "userId", "1", "authStatus", 1, "adminStatus", 1));
        // As getCompanyDetail.do gives it to the workbench.
        CompanyContent.CompanyItem company = new Gson().fromJson("{\"id\":\"c1\",\"companyName\":\"Acme\",\"address\":\"Old Road 1\","
                + "\"provinceCode\":\"0\",\"cityCode\":\"0\",\"description\":\"old text\",\"companyTag\":\"Friendly Young\"}",
                CompanyContent.CompanyItem.class);
        // As the workbench's "单位基本信息" starts it.
        Intent intent = new Intent(ZYApp.getInstance(), EditCompanyInfoActivity.class);
        // Passed as the workbench passes it; the store holds the same values, so the address field
        // starts on "Old Road 1" either way.
        intent.putExtra("companyDetail", company);
        // An empty picture list, which leaves the photo grid with only its add tile, the single
        // item the grid test counts.
        intent.putParcelableArrayListExtra("companyPicList", new ArrayList<UserPicListItem>());
        editor = Robolectric.buildActivity(EditCompanyInfoActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The endpoint is static and set by the photo tests, so it is reset here rather than left
        // for the next test.
        WebUrl.setEndpoint("");
    }

    @Test
    public void savedProfileSendsAddressAndDescriptionAndCloses() throws Exception {
        // The field starts from the seeded address before it is overwritten.
        assertEquals("Old Road 1", editor.dataBinding.arcEtAddressDetail.getText().toString());
        editor.dataBinding.arcEtAddressDetail.setText("New Road 9");
        // The title bar stands first, and the description, low on the form, is scrolled to.
        Screen.reach(editor.dataBinding.aecEtDescription);
        editor.dataBinding.aecEtDescription.setText("We make things");
        Screen.reach("确定");
        Screen.tap("确定");

        Map<String, Object> sent = server.await("updateCompanyDetail.do");
        assertEquals("c1", sent.get("companyId"));
        // companyName was never edited but is sent along, unchanged, with the edited fields.
        assertEquals("Acme", sent.get("companyName"));
        assertEquals("New Road 9", sent.get("address"));
        assertEquals("We make things", sent.get("description"));
        // A successful save finishes the editor.
        assertTrue(editor.isFinishing());
        assertEquals("We make things", server.app.store.find("companies", "companyId", "c1").get("description"));
    }

    @Test
    public void removingATagSavesTheRestAndShowsThemBack() throws Exception {
        Screen.reach("单位标签");
        Screen.tap("单位标签");
        // The editor started the tag editor for a result; its intent is reused to build
        // EditTagsActivity, so the tag editor gets the same extras.
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(EditTagsActivity.class.getName(), open.intent.getComponent().getClassName());
        EditTagsActivity tags = Robolectric.buildActivity(EditTagsActivity.class, open.intent).setup().get();
        // The two seeded tags count as added; 2 added plus 8 remaining gives a limit of 10.
        assertEquals("已添加2个，还可添加8个", tags.dataBinding.etutTvTagsnum.getText().toString());
        // The title bar, with 保存, stands first, above the tags.
        Screen.reach("保存");
        Screen.assertStacked(tags.dataBinding.titleBar, tags.dataBinding.etutLlTags);
        // Clicking an added tag ("Friendly") removes it.
        Screen.tap("Friendly");
        // The last chip, 自定义, adds a tag of one's own, which a click removes again.
        LineBreakLayout chips = tags.dataBinding.etutLlTags;
        Screen.tap("自定义");
        Mdialog custom = (Mdialog) ShadowDialog.getLatestDialog();
        custom.getEtTag().setText("Calm");
        Screen.tap("确定");
        // The custom tag goes in before 自定义, which stays the last chip: Young, Calm, 自定义.
        assertEquals(Arrays.asList("Young", "Calm", "自定义"), texts(chips));
        Screen.tap("Calm");
        assertEquals(Arrays.asList("Young", "自定义"), texts(chips));
        Screen.tap("保存");

        Map<String, Object> sent = server.await("updateCompanyTag.do");
        assertEquals("c1", sent.get("companyId"));
        // Only Young is left after Friendly and Calm are removed, so the request carries the
        // single tag with no separator.
        assertEquals("Young", sent.get("companyTag"));
        assertTrue(tags.isFinishing());
        assertEquals("Young", server.app.store.find("companies", "companyId", "c1").get("companyTag"));
        // The two activities were built separately, so the tag editor's result code and intent are
        // handed to the editor by hand.
        shadowOf(editor).receiveResult(open.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals(1, editor.dataBinding.lblCompanyTags.getLabels().size());
        // The profile's label view now shows only the saved tag, one label out of the original
        // two.
        assertEquals("Young", editor.dataBinding.lblCompanyTags.getLabels().get(0));
    }

    @Test
    public void clearingEveryTagEmptiesTheProfileAndTheNextEditor() throws Exception {
        // A tag shown on the profile opens the tag editor too.
        Screen.tap(editor.getWindow().getDecorView(), "Friendly");
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        EditTagsActivity tags = Robolectric.buildActivity(EditTagsActivity.class, open.intent).setup().get();
        Screen.tap("Friendly");
        Screen.tap("Young");
        Screen.tap("保存");
        // Removing both tags sends an empty companyTag.
        assertEquals("", server.await("updateCompanyTag.do").get("companyTag"));
        shadowOf(editor).receiveResult(open.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals(0, editor.dataBinding.lblCompanyTags.getLabels().size());

        // The tag editor opens again on the tags just saved.
        Screen.tap(editor.getWindow().getDecorView(), "单位标签");
        // The next start of the tag editor carries the cleared value, so the editor keeps what was
        // just saved.
        assertEquals("", shadowOf(editor).getNextStartedActivityForResult().intent.getStringExtra("companyTag"));
    }

    /**
     * Reads each chip's tv_label text in order; the list includes the trailing 自定义 chip.
     */
    private static List<String> texts(LineBreakLayout chips) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < chips.getChildCount(); i++) {
            texts.add(((TextView) chips.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        }
        return texts;
    }

    @Test
    public void newLogoIsUploadedAndSavedAsOneAddress() throws Exception {
        // The tap comes first so that the screen has set the picker listener that pickPhoto()
        // calls.
        Screen.tap("单位Logo");
        pickPhoto();

        Map<String, Object> sent = server.await("updateCompanyLogo.do");
        assertEquals("c1", sent.get("companyId"));
        String url = String.valueOf(sent.get("logoUrl"));
        // The logo is sent as a single path starting with "1/" and with no comma, unlike the
        // comma-ended list the photo grid sends.
        assertTrue(url.startsWith("1/"));
        assertFalse(url.contains(","));
        // A logo upload does not touch the photo list endpoint.
        assertFalse(server.got("editCompanyPic.do"));
        assertEquals(url, server.app.store.find("companies", "companyId", "c1").get("logoUrl"));
    }

    @Test
    public void failedLogoUploadClosesTheDialogAndSaysSo() throws Exception {
        Screen.tap("单位Logo");
        File photo = File.createTempFile("unit", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        // The photo store cannot be reached: the upload fails, on the OSS SDK's own thread.
        WebUrl.setEndpoint("http://127.0.0.1:1");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        // The latest dialog is the loading dialog that the listener call just opened.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The failure is reported off the main thread, so the test polls until the dialog has
        // closed.
        OldServer.waitFor(() -> !loading.isShowing());
        assertFalse(loading.isShowing());
        assertEquals("图片上传失败", ShadowToast.getTextOfLatestToast());
        // After a failed upload the logo is not saved.
        assertFalse(server.got("updateCompanyLogo.do"));
    }

    /** Hands one photo to the picker callback the screen registered; the upload goes to the loopback OSS. */
    private static void pickPhoto() throws Exception {
        // The start's base info names the OSS endpoint.
        WebUrl.setEndpoint(System.getProperty("matchmake.server"));
        File photo = File.createTempFile("unit", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(photo.getPath());
        // Calling the static listener plays the part of the picker returning one chosen photo.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    @Test
    public void addedPhotoIsUploadedAndTheGridShowsTheServerList() throws Exception {
        RecyclerView grid = editor.dataBinding.rv;
        NewServer.laidOut(editor.getWindow().getDecorView());
        // With an empty picture list the grid holds only the add tile.
        assertEquals(1, grid.getAdapter().getItemCount());
        // The only tile is the "add" tile, on screen.
        View add = grid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(add.getGlobalVisibleRect(new Rect()));
        // The add tile is clicked before pickPhoto(), so that the listener it calls is the one
        // this tile set.
        add.performClick();
        pickPhoto();

        Map<String, Object> sent = server.await("editCompanyPic.do");
        assertEquals("c1", sent.get("companyId"));
        String urls = String.valueOf(sent.get("picFilePathArr"));
        // Each path is followed by a comma; for one photo the value is the path plus a trailing
        // ",".
        assertTrue(urls.startsWith("1/") && urls.endsWith(","));
        // The server's list (the new photo) and the "add" tile.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The store keeps the path without its trailing comma, which is why the last character is
        // dropped before comparing.
        assertEquals(urls.substring(0, urls.length() - 1), server.app.store.find("companyPics", "companyId", "c1").get("picFilePath"));
    }
}
