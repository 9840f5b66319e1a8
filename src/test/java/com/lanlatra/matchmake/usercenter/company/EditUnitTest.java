/*
 * Tests of EditCompanyInfoActivity for unit c7, which u1 manages. Setup seeds the server store,
 * writes code tables for member size, industry and unit type into the local base database so the
 * unit's codes map to names, and opens the screen with the unit and an empty picture list as
 * extras. The toolbar's right button saves: valid edits go to the update request and the activity
 * finishes with RESULT_OK and the edited unit in its result, while a short address stops at a
 * toast. Tags leave through a separate request once the tags screen returns its result.
 */
package com.lanlatra.matchmake.usercenter.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.photoselector.ui.PhotoSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Old "edit the unit's profile": the manager's edits are saved and handed back to the workbench; tags go by their own request. */
@RunWith(RobolectricTestRunner.class)
public class EditUnitTest {
    /**
     * Path of the profile save; the short-address test checks it was never sent.
     */
    private static final String SAVE = "5_00_1/updateCompanyDetail.do";
    private OldServer server;
    private EditCompanyInfoActivity edit;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        server.signIn().setUserId("u1");
        // I manage unit c7
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "王经理"));
        server.app.store.insert("companies", row("companyId", "c7", "companyName", "红星机械厂", "address", "江南路100号",
                "memberSize", "2", "industry", "3", "companyType", "1", "description", "老厂"));
        server.app.store.insert("companyMembers", row("companyId", "c7", "userId", "u1", "authStatus", 2, "adminStatus", 1));
        // The code tables the app keeps in ttj_base.db (filled after login).
        ArrayList<BaseInfro> codes = new Gson().fromJson("[{\"type\":\"memberSize\",\"code\":\"2\",\"name\":\"50-100人\"},"
                + "{\"type\":\"industry\",\"code\":\"3\",\"name\":\"制造业\"},{\"type\":\"companyType\",\"code\":\"1\",\"name\":\"民营企业\"}]",
                new TypeToken<ArrayList<BaseInfro>>() { }.getType());
        // Codes 2, 3 and 1 match the unit's memberSize, industry and companyType, so the form can
        // show names and still send back the codes.
        BaseDBManager.getInstance().insertBaseInfros(codes);
        // As the unit workbench opens it (cell "单位基本信息"): the unit from getCompanyDetail and its pictures.
        CompanyContent.CompanyItem unit = new Gson().fromJson("{\"id\":\"c7\",\"companyId\":\"c7\",\"companyName\":\"红星机械厂\","
                + "\"address\":\"江南路100号\",\"memberSize\":\"2\",\"industry\":\"3\",\"companyType\":\"1\",\"description\":\"老厂\"}",
                CompanyContent.CompanyItem.class);
        // The picture list is given here; addPhotoTileOpensThePickerWhenStartedWithoutPictures
        // builds a second screen without it.
        Intent in = new Intent().putExtra("companyItem", unit)
                .putExtra(CompanyWorkPlatformActivity.INTENT_COMPANY_PIC, new ArrayList<>());
        edit = Robolectric.buildActivity(EditCompanyInfoActivity.class, in).setup().get();
    }

    @After
    public void stop() {
        // Setup writes the code tables for every test, so they are removed again here.
        BaseDBManager.getInstance().deleteAllBaseInfro();
        server.stop();
    }

    @Test
    public void editedProfileIsSavedAndHandedBack() throws Exception {
        ((EditText) edit.findViewById(R.id.aec_et_description)).setText("六十年老厂，招技工");
        edit.findViewById(R.id.toolbar_right).performClick();
        // Finishing follows the save reply, so once it happens the request is in server.sent and
        // the result is set.
        OldServer.waitFor(edit::isFinishing);
        Map<String, String> sent = server.sent.get(SAVE);
        assertEquals("c7", sent.get("companyId"));
        assertEquals("六十年老厂，招技工", sent.get("description"));
        // Fields left untouched go out with their stored codes: memberSize "2", industry "3",
        // companyType "1".
        assertEquals("2", sent.get("memberSize"));
        assertEquals("3", sent.get("industry"));
        assertEquals("1", sent.get("companyType"));
        // Only the ending is checked, so text the screen puts before the detail address does not
        // fail the test.
        assertTrue(sent.get("address").endsWith("江南路100号"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        CompanyContent.CompanyItem back = (CompanyContent.CompanyItem)
                shadowOf(edit).getResultIntent().getSerializableExtra("companyItem");
        assertEquals("六十年老厂，招技工", back.getDescription());
        // The stored row changes too, showing the server applied the update and not only received
        // it.
        assertEquals("六十年老厂，招技工", server.app.store.find("companies", "companyId", "c7").get("description"));
    }

    @Test
    public void addPhotoTileOpensThePickerWhenStartedWithoutPictures() {
        // Only the unit extra is passed; the first child of the gallery is the add tile, and it
        // must open the photo picker with a limit of 9.
        Intent in = new Intent().putExtra("companyItem", edit.getIntent().getSerializableExtra("companyItem"));
        EditCompanyInfoActivity bare = Robolectric.buildActivity(EditCompanyInfoActivity.class, in).setup().get();
        ((ViewGroup) bare.findViewById(R.id.photos_gallary)).getChildAt(0).performClick();
        Intent picker = shadowOf(bare).getNextStartedActivity();
        assertEquals(PhotoSelectorActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(9, picker.getIntExtra("intent_photo_num_limit", 0));
    }

    @Test
    public void tooShortAddressIsNotSaved() {
        ((EditText) edit.findViewById(R.id.arc_et_address_detail)).setText("江南");
        edit.findViewById(R.id.toolbar_right).performClick();
        assertEquals("请填写单位详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(server.sent.containsKey(SAVE));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void editedTagsAreSentForTheUnit() throws Exception {
        edit.findViewById(R.id.aec_ll_label).performClick();
        Intent toTags = shadowOf(edit).getNextStartedActivity();
        assertEquals(EditUserTagsActivity.class.getName(), toTags.getComponent().getClassName());
        EditUserTagsActivity tags = Robolectric.buildActivity(EditUserTagsActivity.class, toTags).setup().get();
        // The first child of the tags list holds the preset tags; the first two are selected.
        ViewGroup presets = (ViewGroup) ((ViewGroup) tags.findViewById(R.id.etut_ll_tagslist)).getChildAt(0);
        presets.getChildAt(0).performClick();
        presets.getChildAt(1).performClick();
        tags.findViewById(R.id.toolbar_right).performClick();
        // Robolectric does not pass results between activities built separately, so the tags
        // screen's result intent is handed to the edit screen by hand.
        shadowOf(edit).receiveResult(toTags, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        OldServer.waitFor(() -> server.sent.containsKey("5_00_1/updateCompanyTag.do"));
        assertEquals("c7", server.sent.get("5_00_1/updateCompanyTag.do").get("companyId"));
        // The two picked tags arrive joined by one space.
        assertEquals("上市公司 子女福利", server.sent.get("5_00_1/updateCompanyTag.do").get("companyTag"));
        // The recorded request alone does not show the stored value, so the test waits again on
        // the store row.
        OldServer.waitFor(() -> "上市公司 子女福利".equals(server.app.store.find("companies", "companyId", "c7").get("companyTag")));
        assertEquals("上市公司 子女福利", server.app.store.find("companies", "companyId", "c7").get("companyTag"));
    }

    @Test
    public void locationRowOpensThePickerForACityTheAreaDatabaseLacks() {
        // Area data is written first; per the test name, the unit's province and city codes are
        // missing from it, and tapping the location row must still show a picker dialog.
        OldServer.writeAreaData();
        CompanyContent.CompanyItem unit = new Gson().fromJson("{\"id\":\"c7\",\"companyName\":\"红星机械厂\","
                + "\"provinceCode\":\"320000\",\"cityCode\":\"320900\"}", CompanyContent.CompanyItem.class);
        EditCompanyInfoActivity a = Robolectric.buildActivity(EditCompanyInfoActivity.class,
                new Intent().putExtra("companyItem", unit)).setup().get();
        a.findViewById(R.id.arc_ll_location).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
