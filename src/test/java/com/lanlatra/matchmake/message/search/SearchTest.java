/*
 * Robolectric tests of SearchActivity against the local OldServer: a keyword typed into the search
 * box is sent as searchUserByKey, and the screen shows or hides its name, company and no-data
 * sections from the answer. Each test inserts rows before searching and waits until the answer
 * reaches the screen before checking visibilities and the more-names intent.
 */
package com.lanlatra.matchmake.message.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** Old keyword search of people and units. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A new server per test, made in the setup method and stopped in the teardown method.
     */
    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        UserInfoItem me = server.signIn();
        me.setUserId("me");
        // Company auth status 2 is set on the signed-in profile before the search screen opens.
        me.setCompanyAuthStatus(2);
        server.app.store.insert("users", row("userId", "me", "userToken", "token-1", "nickname", "小李"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void keywordFindsPeopleByNameAndUnitsAndOpensMoreNames() throws Exception {
        // Three names contain the keyword and one does not, so there is more than one name to
        // show.
        String[][] people = {{"u1", "江南一"}, {"u2", "江南二"}, {"u3", "江南三"}, {"u4", "北方"}};
        for (String[] who : people) {
            server.app.store.insert("users", row("userId", who[0], "nickname", who[1]));
        }
        // A company whose name also contains the keyword.
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "江南机械厂"));
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtTxt_search_content)).setText(" 江南 ");
        a.findViewById(R.id.img_search).performClick();
        TextView names = (TextView) a.findViewById(R.id.txtView_their_name_is);
        // Waits until the matching names reach the screen.
        OldServer.waitFor(() -> names.getText().toString().contains("江南"));

        assertEquals("江南", server.sent.get("5_00_1/searchUserByKey.do").get("keyword"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_base_name).getVisibility());
        // The more link is shown for the name results.
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtView_name_more).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_company).getVisibility());
        // layout_base_company stays hidden even though company results are shown.
        assertEquals(View.GONE, a.findViewById(R.id.layout_base_company).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_no_data).getVisibility());

        // The more link opens SearchPeopleMoreActivity with the trimmed keyword and type 1.
        a.findViewById(R.id.txtView_name_more).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals(SearchPeopleMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("江南", more.getStringExtra("intent_data_keyword"));
        assertEquals("1", more.getStringExtra("intent_data_type"));
    }

    @Test
    public void keywordWithoutMatchesShowsNoData() throws Exception {
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtTxt_search_content)).setText("无此人");
        a.findViewById(R.id.img_search).performClick();
        // The name section hides once the empty answer arrives.
        OldServer.waitFor(() -> a.findViewById(R.id.layout_base_name).getVisibility() == View.GONE);

        // No names and no companies leave only the no-data section.
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_company).getVisibility());
    }
}
