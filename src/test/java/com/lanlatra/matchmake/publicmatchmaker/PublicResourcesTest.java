/*
 * Robolectric tests that drive the public matchmaker's resource screens against an in-process
 * OldServer, seeded in start() with the signed-in user h1 and the two resources r1 and r2. Each
 * test builds an activity and polls with OldServer.waitFor until the asynchronous request or the
 * UI update has happened. It then checks the parameters recorded in server.sent, which is keyed by
 * request path, together with the rendered views. start() creates a new OldServer before each test
 * and stop() shuts it down afterwards, so no test reuses another's server.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.hn.shop.HnAddCustomActivity;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.renneza.view.SetItemTxtAndArrowView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A public-welfare matchmaker's single-people resources: listed, filtered by sex, edited, added. */
@RunWith(RobolectricTestRunner.class)
public class PublicResourcesTest {
    /**
     * Because server.sent is keyed by request path, this one constant both detects the list
     * request and reads its parameters.
     */
    private static final String LIST = "5_11_4/getPublicMatchmakerResourceList.do";
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        // signIn returns the client's own user object, and both status fields are set to "1" there
        // so the client agrees with the server row inserted next.
        UserInfoItem me = server.signIn();
        me.setPublicMatchmakerStatus("1");
        me.setPublicMatchmakerAuthStatus("1");
        // The server-side row for the same user, h1 with token token-1, which both resource rows
        // below point to through userId.
        server.app.store.insert("users", row("userId", "h1", "userToken", "token-1", "publicMatchmakerStatus", "1"));
        // my two single people
        server.app.store.insert("publicResources", row("id", "r1", "userId", "h1", "realName", "张丽", "portraitUrl", "p/1.jpg",
                "sex", "2", "birthday", "1995-03-02", "height", "165", "edu", "4", "provinceCode", "320000",
                "cityCode", "320100", "companyType", "2", "description", "爱读书"));
        // r2 has only a name and a sex, so the list also has to show a row whose other fields are
        // absent.
        server.app.store.insert("publicResources", row("id", "r2", "userId", "h1", "realName", "陈静", "sex", "2"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void myResourcesAreListedAndFilteredBySex() throws Exception {
        // As HnMineFragment's resource entry opens it.
        HnResourceListActivity activity = Robolectric.buildActivity(HnResourceListActivity.class).setup().get();
        UltimateRecyclerView list = activity.findViewById(R.id.ar_recycleview);
        UltimateViewAdapter<?> adapter = (UltimateViewAdapter<?>) list.getAdapter();
        // A count of two means both r1 and r2 have arrived, and the first request asked for page
        // 1.
        OldServer.waitFor(() -> adapter.getAdapterItemCount() == 2);
        assertEquals("1", server.sent.get(LIST).get("pageNum"));
        RecyclerView rows = list.mRecyclerView;
        // Measuring and laying out gives the RecyclerView child views; without them
        // findViewHolderForAdapterPosition finds no holder, and a 3000-pixel height leaves room
        // for both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        // Position 1 holds 陈静, so the rows keep the order r1 then r2.
        assertEquals("陈静", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.hir_tv_name)).getText().toString());

        // Clearing the record lets the wait below see only the request the sex filter sends, not
        // the first load.
        server.sent.clear();
        activity.getMTitleTV().performClick();
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing item 2 of the title's popup sends sex "2" and puts 女生 into the title.
        shadowOf(choices).performItemClick(2);
        OldServer.waitFor(() -> server.sent.containsKey(LIST));
        assertEquals("2", server.sent.get(LIST).get("sex"));
        assertEquals("女生", activity.getMTitleTV().getText().toString());

        // The right title button starts the add/edit screen.
        activity.getRightBtn().performClick();
        assertEquals(HnAddCustomActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editedResourceIsSentWithItsId() throws Exception {
        // As the list's edit icon opens it.
        Intent intent = new Intent().putExtra(HnResourceListActivity.INTNETN_CUSTOMITEM_ID, "r1");
        // The id extra puts the editor in edit mode, so it fetches r1 by id and fills the form
        // from it.
        HnAddCustomActivity editor = Robolectric.buildActivity(HnAddCustomActivity.class, intent).setup().get();
        EditText intro = editor.findViewById(R.id.edt_introduce);
        OldServer.waitFor(() -> "爱读书".contentEquals(intro.getText()));
        assertEquals("r1", server.sent.get("5_11_4/getPublicMatchmakerResource.do").get("id"));
        // With the three-character description loaded, the counter reads 197.
        assertEquals("197", ((TextView) editor.findViewById(R.id.txtView_introduce_txt_count)).getText().toString());

        intro.setText("爱读书，爱旅行");
        editor.getRightBtn().performClick();
        // Saving finishes the editor, so the wait ends once the update has been sent.
        OldServer.waitFor(editor::isFinishing);
        // Fields left untouched, such as realName and cityCode, go out with the new description,
        // so the update carries the whole record keyed by id r1.
        Map<String, String> sent = server.sent.get("5_11_4/updatePublicMatchmakerResource.do");
        assertEquals("r1", sent.get("id"));
        assertEquals("张丽", sent.get("realName"));
        assertEquals("爱读书，爱旅行", sent.get("description"));
        assertEquals("320100", sent.get("cityCode"));
        // The store row itself now holds the new text, so the update reached the server's data.
        assertEquals("爱读书，爱旅行", server.app.store.find("publicResources", "id", "r1").get("description"));
    }

    @Test
    public void newResourceWithoutPortraitIsNotSent() throws Exception {
        // Without an id extra the editor opens in add mode, titled 添加资源.
        HnAddCustomActivity editor = Robolectric.buildActivity(HnAddCustomActivity.class).setup().get();
        assertEquals("添加资源", editor.getMTitleTV().getText().toString());
        // An empty name row prompts for input, and its editor opens empty.
        RecyclerView form = editor.findViewById(R.id.haac_recycleview);
        form.measure(0, 0);
        form.layout(0, 0, 1000, 3000);
        // Position 0 of the form is the name row.
        SetItemTxtAndArrowView name = form.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.setItemView);
        assertEquals("点击输入", name.getDescription().toString());
        name.performClick();
        // The text editor is started for a result and receives an empty edit string.
        assertEquals("", shadowOf(editor).getNextStartedActivityForResult().intent.getStringExtra(HnAddCustomActivity.INTENT_EDIT_STR));
        // Only a shop's shopkeeper picks the matchmaker; here the tap does nothing.
        ViewGroup page = (ViewGroup) editor.findViewById(R.id.haac_btn_complete).getParent();
        // This taps the page's last child, and idling the main looper then runs anything the tap
        // posted.
        page.getChildAt(page.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting without a portrait stops on the client: a 请上传头像 toast appears, the editor
        // stays open and no add request is recorded.
        editor.getRightBtn().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        assertNull(server.sent.get("5_11_4/addPublicMatchmakerResource.do"));
    }
}
