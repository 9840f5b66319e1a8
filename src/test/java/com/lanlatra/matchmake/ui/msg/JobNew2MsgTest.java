package com.lanlatra.matchmake.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.DemoHelper;
import com.lanlatra.matchmake.JobNew2Server;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.mine.attention.AttentionFragment;
import com.lanlatra.matchmake.ui.persondata.MyQRCodeActivity;
import com.lanlatra.matchmake.utils.BoxUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message jobs: creating a group chat from my follows, and my QR code. */
@RunWith(RobolectricTestRunner.class)
public class JobNew2MsgTest {
    private JobNew2Server server;

    @Before
    public void setUp() throws Exception {
        server = new JobNew2Server();
        UserInfoBean me = new UserInfoBean();
        me.setUserId("1");
        me.setHuanxinId("zy_12345");
        me.setNickname("Alice");
        BoxUtil.getInstance().setUserInfoBean(me);
        ZYApp.getInstance().setUserToken("tok-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myQrCodeShowsIdAndCode() {
        ZYApp.getInstance().getSp().edit().putString("my_qrcode", "").commit();
        MyQRCodeActivity activity = Robolectric.buildActivity(MyQRCodeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alice", activity.dataBinding.textView30.getText().toString());
        assertEquals("ID：12345", activity.dataBinding.textView39.getText().toString());
        assertTrue(activity.dataBinding.ivQrcode.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void groupChatIsCreatedFromTwoFollowsAndOpened() throws Exception {
        DemoHelper.getInstance().init(ZYApp.getInstance());
        EMClient.getInstance().login("zy_12345", "pw", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        String user = "{\"userId\":\"%s\",\"nickName\":\"%s\",\"huanxinId\":\"zy_%s\"}";
        server.answer("getConcernUserList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"concernUserMapList\":["
                + String.format(user, "7", "Bob", "7") + "," + String.format(user, "8", "Carol", "8") + "]}");
        server.answer("getUserToConcernList.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],\"userToConcernMapList\":[]}");
        server.answer("createUserGroup.do", "{\"result\":\"ok\",\"message\":[\"ok\",\"ok\"],"
                + "\"userGroupVo\":{\"id\":\"g1\",\"groupName\":\"friends\",\"huanxinGroupId\":\"hg1\"}}");
        Intent intent = new Intent(ZYApp.getInstance(), AttentionListActivity.class);
        intent.putExtra(AttentionListActivity.CHOOSE_USER, AttentionListActivity.CHAT_GROUP_CREATE);
        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class, intent).setup().get();
        server.await("getConcernUserList.do");
        AttentionFragment follows = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AttentionFragment && "guanzhu".equals(f.getArguments().getString("tag"))) {
                follows = (AttentionFragment) f;
            }
        }
        RecyclerView list = follows.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.dataBinding.btGroupChat.isEnabled());

        activity.dataBinding.btGroupChat.performClick();
        server.await("createUserGroup.do");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("hg1", next.getStringExtra("huanxinId"));
        assertEquals(2, next.getIntExtra("chatType", 0));
        assertTrue(activity.isFinishing());
    }
}
