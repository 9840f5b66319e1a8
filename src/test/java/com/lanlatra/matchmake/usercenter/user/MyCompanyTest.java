/*
 * Two tests of the "my units" feature. One opens MyCompanyActivity and checks that the fetched
 * unit list copies the default unit's id, name and auth status into the signed-in user. The other
 * drives DefaultCompanyAdapter directly with one checkable unit and a check box, checking that a
 * click marks the unit and reaches the listener.
 */
package com.lanlatra.matchmake.usercenter.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.Store.row;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.lanlatra.matchmake.OldServer;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** "My units": the list is fetched on open and the server's default unit becomes the user's unit. */
@RunWith(RobolectricTestRunner.class)
public class MyCompanyTest {

    private OldServer server;

    @Before
    public void start() throws Exception {
        server = new OldServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void defaultUnitFromServerBecomesTheUsersUnit() throws Exception {
        UserInfoItem user = server.signIn();
        // I am a member of unit c1, my default unit
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "nickname", "小李"));
        server.app.store.insert("companies", row("companyId", "c1", "companyName", "红星厂"));
        // The membership row's authStatus 2 and defaultCompany true are what the user object must
        // take on.
        server.app.store.insert("companyMembers", row("companyId", "c1", "userId", "u1", "authStatus", 2, "adminStatus", 0,
                "defaultCompany", true));
        Robolectric.buildActivity(MyCompanyActivity.class).setup().get();
        // Waits on the user object rather than the request, since its fields are set only after
        // the response is handled.
        OldServer.waitFor(() -> "c1".equals(user.getCompanyId()));
        assertTrue(server.sent.containsKey("5_00_2/getUserCompanyList.do"));
        assertEquals("c1", user.getCompanyId());
        assertEquals("红星厂", user.getCompanyName());
        assertEquals(2, user.getCompanyAuthStatus());
    }

    @Test
    public void aUnitRowWithACheckBoxReportsItsChoice() {
        Context context = RuntimeEnvironment.getApplication();
        CompanyContent.CompanyItem unit = new CompanyContent.CompanyItem();
        unit.setCompanyName("红星厂");
        // Only a unit with checking enabled should react to the box.
        unit.setIsCheckEnable(true);
        DefaultCompanyAdapter adapter = new DefaultCompanyAdapter(context);
        // The copy gives a changeable list, since singletonList cannot be changed.
        adapter.setData(new ArrayList<>(Collections.singletonList(unit)));
        List<CompanyContent.CompanyItem> picked = new ArrayList<>();
        adapter.setOnCheckedChangeListener((button, item) -> picked.add(item));
        // a unit row whose layout holds the check box
        ViewGroup row = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_default_company, null);
        CheckBox box = new CheckBox(context);
        box.setId(R.id.checkbox);
        row.addView(box);
        adapter.onBindViewHolder(adapter.getViewHolder(row), 0);
        // One click checks the unit and calls the listener exactly once with that unit.
        box.performClick();

        assertTrue(unit.isChecked());
        assertEquals(Collections.singletonList(unit), picked);
    }
}
