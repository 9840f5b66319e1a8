/*
 * Opens screens of the feature folders under Robolectric with the extras or fragment arguments
 * their callers pass, then checks what each shows, what result it hands back, or which fields
 * reach the test server. Each test starts a fresh OldServer and swaps the static BaseInfo session
 * for token "tok1" and member 7 of sex 1, with a matching member row in the server's store; stop
 * puts the earlier session back. Screens come up through open or one of the two fragment hosts,
 * and each of these idles the main looper so that work posted while starting has run. request then
 * waits until the server has recorded a call to a path and returns that call's fields, so checks
 * on sent values follow the tap or start that causes the call.
 */
package com.lanlatra.matchmake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.Store.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.lanlatra.matchmake.activity.ActiveDescriptionActivity;
import com.lanlatra.matchmake.activity.BaiduMapSearchLocation;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.hn.vendor.comment.HnCommentManageActivity;
import com.lanlatra.matchmake.info.BaseInfo;
import com.lanlatra.matchmake.item.GatherItem;
import com.lanlatra.matchmake.item.PersonalItem;
import com.lanlatra.matchmake.pay.CompanyPayConsultActivity;
import com.lanlatra.matchmake.pay.FragmentCompany;
import com.lanlatra.matchmake.tab.baseacty.DevelopSettingActy;
import com.lanlatra.matchmake.tab.gathering.CheckMoreActiveDetailActy;
import com.lanlatra.matchmake.tab.gathering.CompanyDetailActy;
import com.lanlatra.matchmake.tab.gathering.EvaluateActiveActy;
import com.lanlatra.matchmake.tab.gathering.JoinedActiveFrament;
import com.lanlatra.matchmake.tab.gathering.JoinedGroupFrament;
import com.lanlatra.matchmake.tab.gathering.PreviewGroupActy;
import com.lanlatra.matchmake.tab.gathering.UnJoinedActiveFrament;
import com.lanlatra.matchmake.tab.gathering.UnJoinedGroupFrament;
import com.lanlatra.matchmake.tab.lotluck.LotLuckPreviewUserPicActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedActy;
import com.lanlatra.matchmake.tab.lotluck.LotLuckWantedDetailActy;
import com.lanlatra.matchmake.tab.message.activity.ChatActy;
import com.lanlatra.matchmake.tab.message.activity.MuchPeopleSendInfoActivity;
import com.lanlatra.matchmake.tab.message.groupchat.ChatGroupActy;
import com.lanlatra.matchmake.tab.user.register.SignSelfInfoActy;
import com.lanlatra.matchmake.tab.whathappen.AccusationPhotoActy;
import com.lanlatra.matchmake.tab.whathappen.WriteActiveActy;
import com.lanlatra.matchmake.ui.dynamic.PictureVideoPlayActivity;
import com.lanlatra.matchmake.usercenter.company.HtmlWebContentActivity;
import com.lanlatra.matchmake.usercenter.photo.ImageDetailFragment;
import com.lanlatra.matchmake.usercenter.ticket.MyTicketFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/**
 * The screens of the feature folders, each opened as its caller in the tree opens it
 * (extras / arguments), showing what it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenExtrasTest {

    /**
     * The fake backend for one test: its store holds the rows that screens load, and its sent map
     * keeps, by path, the fields of each request that reached it.
     */
    private OldServer server;
    /**
     * The session statics found before the test, kept so that stop can restore them and the
     * swapped session does not carry over into later tests.
     */
    private String token;
    private PersonalItem personalInfo;

    @Before
    public void start() throws Exception {
        server = new OldServer();
        token = BaseInfo.mUserToken;
        personalInfo = BaseInfo.mPersonalInfo;
        // The token and id here agree with the member row inserted below, so a request that
        // carries the session token and one that carries member id "7" both match that row; the
        // profile test's completeRegister check relies on id "7".
        BaseInfo.mUserToken = "tok1";
        BaseInfo.mPersonalInfo = new Gson().fromJson("{\"id\":\"7\",\"sex\":\"1\"}", PersonalItem.class);
        server.app.store.insert("members", row("id", "7", "userToken", "tok1", "sex", "1"));
    }

    @After
    public void stop() {
        // The server stops before the statics are restored, so the screens' calls go to it only
        // while the test session is still in place.
        server.stop();
        BaseInfo.mUserToken = token;
        BaseInfo.mPersonalInfo = personalInfo;
    }

    /**
     * setup drives the activity through create, start, resume and visible; the idle afterwards
     * runs messages posted during those steps, such as loads started in onCreate.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A depth-first search for an exact text match on any TextView, buttons and fields included.
     * Unlike Screen.find, it ignores visibility and clipping, so a hidden or scrolled-off view
     * still counts. toString drops any spans before the comparison.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the request to path and returns its fields. */
    private Map<String, String> request(String path) throws InterruptedException {
        // waitFor takes a condition that is checked again and again. The assertion names the path
        // if no fields were stored for it, and the map it returns holds each request field by
        // name.
        OldServer.waitFor(() -> server.sent.containsKey(path));
        Map<String, String> sent = server.sent.get(path);
        assertNotNull(path, sent);
        return sent;
    }

    /** Hosts a framework fragment the way GroupFragment does, in its own page. */
    private Activity hostFragment(android.app.Fragment fragment) {
        // A plain framework Activity is enough, because the fragment is added to the content frame
        // rather than declared in a layout. commitAllowingStateLoss does not throw if the state
        // has already been saved, and the idle runs the commit, which is posted rather than run at
        // once.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * The same hosting for support fragments. The intent goes to the host activity, so a fragment
     * that reads its activity's intent sees these extras.
     */
    private android.support.v4.app.FragmentActivity hostSupportFragment(android.support.v4.app.Fragment fragment, Intent intent) {
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class, intent).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void activeDescriptionEditsTheGivenText() {
        // The description arrives as HTML and the plain text as richtext. Going back with no edit
        // must return the given richtext unchanged.
        Intent intent = new Intent().putExtra("description", "<p>周末爬山</p>").putExtra("richtext", "周末爬山")
                .putExtra("photos", new ArrayList<>());
        ActiveDescriptionActivity activity = open(ActiveDescriptionActivity.class, intent);
        activity.onBackPressed();
        assertEquals("周末爬山", shadowOf(activity).getResultIntent().getStringExtra("richtext"));
    }

    @Test
    public void placePickerShowsTheGivenAddress() {
        // The address carries the place name on its first line and the street in brackets on the
        // second. "人民公园\n(人民路1号)" has to fill the name field with "人民公园" and the detail field with
        // "人民路1号", without the brackets.
        Intent intent = new Intent().putExtra("latitude", "30.5").putExtra("longitude", "114.3").putExtra("address", "人民公园\n(人民路1号)");
        BaiduMapSearchLocation activity = open(BaiduMapSearchLocation.class, intent);
        assertEquals("人民公园", ((EditText) activity.findViewById(R.id.abm_et_name)).getText().toString());
        assertEquals("人民路1号", ((EditText) activity.findViewById(R.id.abm_et_detail)).getText().toString());
    }

    /** The matchmaker pages read the old session's signed-in member (the server knows it by its token). */
    private void signInOldSession() {
        // These pages read the old session as well as BaseInfo. The user row ties token-1 to a
        // matchmaker account, so the page is allowed to load as a matchmaker's.
        server.signIn();
        server.app.store.insert("users", row("userId", "u1", "userToken", "token-1", "isMatchmaker", "1"));
    }

    @Test
    public void commentManageOpensWithItsTitle() throws Exception {
        signInOldSession();
        // An empty shop bean is enough: the screen only needs the extra to be present to open, and
        // the test checks the title alone.
        HnCommentManageActivity activity = open(HnCommentManageActivity.class,
                new Intent().putExtra("intent_data_shop_info", new GetMatchmakerShopInfoResponse.MatchmakerShopMapBean()));
        assertTrue(shows(activity, "评价管理"));
        // its comment page asks for its first page: the answer is delivered here, not in the next test
        request("5_10_3/getMatchmakerCommentList.do");
    }

    @Test
    public void companyPayConsultDialsTheServicePhone() {
        CompanyPayConsultActivity activity = open(CompanyPayConsultActivity.class, new Intent());
        activity.findViewById(R.id.acpc_btn_call).performClick();
        // getNextStartedActivity returns the intent that the click launched. A dial action means
        // the number is only offered to the dialer and is not called directly.
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void companyMealsAreAskedFor() throws Exception {
        hostSupportFragment(new FragmentCompany(), new Intent());
        // The company fragment puts the session token from BaseInfo, set to tok1 in start, into
        // its package request. An empty value would mean it read some other session.
        assertFalse(request("5_00_3/getGroupPackageList.do").get("userToken").isEmpty());
    }

    @Test
    public void developerSettingShowsTheCurrentAddress() {
        DevelopSettingActy activity = open(DevelopSettingActy.class, new Intent().putExtra("loginGoIn", true));
        assertEquals(ConstString.mWebAddress, ((TextView) activity.findViewById(R.id.ads_tv_current)).getText().toString());
    }

    @Test
    public void moreActiveDetailShowsTheActive() throws Exception {
        server.app.store.insert("outlineActives", row("id", "a1", "activeName", "爬山"));
        CheckMoreActiveDetailActy activity = open(CheckMoreActiveDetailActy.class, new Intent().putExtra("activeId", "a1"));
        TextView name = activity.findViewById(R.id.acmad_tv_name);
        // The name arrives only after the server's answer reaches the screen. The wait ends once
        // the text matches, and the assertEquals that follows shows the actual text if it never
        // does.
        OldServer.waitFor(() -> "爬山".equals(name.getText().toString()));
        assertEquals("爬山", name.getText().toString());
        assertEquals("a1", request("3_4_9/findOutlineActiveInfo.do").get("outlineActiveId"));
    }

    @Test
    public void companyDetailShowsTheGivenCompany() throws Exception {
        server.app.store.insert("companies", row("id", "c9", "companyName", "缘分公司"));
        CompanyDetailActy activity = open(CompanyDetailActy.class, new Intent().putExtra("lovecompanyId", "c9"));
        TextView name = activity.findViewById(R.id.acd_tv_name);
        OldServer.waitFor(() -> "缘分公司".equals(name.getText().toString()));
        assertEquals("缘分公司", name.getText().toString());
        assertEquals("c9", request("3_4_9/clientFindCompanyInfo.do").get("lovecompanyId"));
    }

    @Test
    public void evaluationIsSentForTheGivenActive() throws Exception {
        // A rating of 4 set on the bar must reach the request as the string "4", together with the
        // active id that came in the extra.
        EvaluateActiveActy activity = open(EvaluateActiveActy.class, new Intent().putExtra("activeId", "a1"));
        ((RatingBar) activity.findViewById(R.id.aea_rb_level)).setRating(4);
        ((EditText) activity.findViewById(R.id.aea_et_content)).setText("很好");
        activity.findViewById(R.id.aea_btn_submit).performClick();
        Map<String, String> sent = request("3_4_9/saveOutLineActiveComment.do");
        assertEquals("a1", sent.get("outlineActiveId"));
        assertEquals("4", sent.get("commentLevel"));
    }

    @Test
    public void joinedActivesAreAskedFor() throws Exception {
        hostFragment(new JoinedActiveFrament());
        // Each of the four list fragments asks for its first page as soon as it is hosted, with
        // pageNum "1". Each uses a different path for joined and open actives and socials.
        assertEquals("1", request("3_4_9/queryAlreadyReportOutLineActiveList.do").get("pageNum"));
    }

    @Test
    public void joinedSocialsAreAskedFor() throws Exception {
        hostFragment(new JoinedGroupFrament());
        assertEquals("1", request("3_4_9/queryAlreadyJoinLoveActiveList.do").get("pageNum"));
    }

    @Test
    public void openActivesAreAskedFor() throws Exception {
        hostFragment(new UnJoinedActiveFrament());
        assertEquals("1", request("3_4_9/queryNoReportOutLineActiveList.do").get("pageNum"));
    }

    @Test
    public void openSocialsAreAskedFor() throws Exception {
        hostFragment(new UnJoinedGroupFrament());
        assertEquals("1", request("3_4_9/queryNoJoinLoveActiveList.do").get("pageNum"));
    }

    @Test
    public void socialPreviewShowsTheGivenSocial() throws Exception {
        GatherItem item = new Gson().fromJson("{\"id\":\"g3\",\"activeName\":\"春季联谊\"}", GatherItem.class);
        // The name in the given item shows at once from the extra. The detail request then carries
        // the item's id, which becomes activeGroupId.
        PreviewGroupActy activity = open(PreviewGroupActy.class, new Intent().putExtra("gatherItem", item).putExtra("isGroupReprot", false));
        assertTrue(shows(activity, "春季联谊"));
        assertEquals("g3", request("3_4_9/queryActiveGroupInfor.do").get("activeGroupId"));
    }

    @Test
    public void picturePreviewShowsTheGivenIndex() {
        // The index is zero-based: index 1 of three pictures is the second one, so the counter
        // reads "2/3", that is index plus one over the list size.
        Intent intent = new Intent().putStringArrayListExtra("items", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg",
                "http://127.0.0.1/b.jpg", "http://127.0.0.1/c.jpg"))).putExtra("index", 1);
        LotLuckPreviewUserPicActy activity = open(LotLuckPreviewUserPicActy.class, intent);
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.alpp_tv_index)).getText().toString());
    }

    @Test
    public void wantedFilterAnswersNoLimitByDefault() {
        LotLuckWantedActy activity = open(LotLuckWantedActy.class, new Intent());
        activity.findViewById(R.id.alw_btn_ok).performClick();
        // Confirming without picking anything returns an empty age, which stands for no age limit.
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("age"));
    }

    @Test
    public void memberDetailAsksForTheGivenMember() throws Exception {
        // isFocous goes in as the string "false", not a boolean, and with it the button offers 关注.
        // The member id extra is sent as memberId.
        LotLuckWantedDetailActy activity = open(LotLuckWantedDetailActy.class, new Intent().putExtra("id", "21").putExtra("isFocous", "false"));
        assertEquals("关注", ((TextView) activity.findViewById(R.id.alwd_btn_focus)).getText().toString());
        assertEquals("21", request("3_4_9/findMyMemberInfo.do").get("memberId"));
    }

    @Test
    public void chatShowsThePeersName() {
        Intent intent = new Intent().putExtra("fromMemberId", "21").putExtra("nickName", "小美").putExtra("fromHXId", "hx21")
                .putExtra("fromSex", "2").putExtra("fromHeadFilePath", "");
        ChatActy activity = open(ChatActy.class, intent);
        assertTrue(shows(activity, "小美"));
    }

    @Test
    public void chatStillShowsThePeerAfterRotating() {
        Intent intent = new Intent().putExtra("fromMemberId", "21").putExtra("nickName", "小美").putExtra("fromHXId", "hx21")
                .putExtra("fromSex", "2").putExtra("fromHeadFilePath", "");
        // recreate destroys the activity and builds it again, as a rotation does. Exactly one
        // fragment must remain, so the chat fragment is restored and not added a second time, and
        // the peer's name still shows.
        ChatActy activity = Robolectric.buildActivity(ChatActy.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(shows(activity, "小美"));
    }

    @Test
    public void massMessageGoesToTheGivenReceivers() {
        MuchPeopleSendInfoActivity activity = open(MuchPeopleSendInfoActivity.class, new Intent().putExtra("hxIds", new String[] {"hx21"}));
        // Nothing here is looked up by id: the first child of the content frame holds the text
        // field at position 0 and the send button at position 2. Reordering that layout moves
        // these positions.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("周末一起爬山");
        root.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void groupChatShowsTheGroupName() {
        Intent intent = new Intent().putExtra("huanxinGroupId", "hxg1").putExtra("groupName", "周末群").putExtra("groupId", "g1")
                .putExtra("groupPetName", "我");
        ChatGroupActy activity = open(ChatGroupActy.class, intent);
        assertTrue(shows(activity, "周末群"));
    }

    @Test
    public void groupChatStillShowsTheGroupAfterRotating() {
        Intent intent = new Intent().putExtra("huanxinGroupId", "hxg1").putExtra("groupName", "周末群").putExtra("groupId", "g1")
                .putExtra("groupPetName", "我");
        // The same rotation check as for the one-to-one chat: a single fragment afterwards, still
        // showing the group name taken from the extras.
        ChatGroupActy activity = Robolectric.buildActivity(ChatGroupActy.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(shows(activity, "周末群"));
    }

    @Test
    public void reportCarriesTheGivenPostAndMember() throws Exception {
        AccusationPhotoActy activity = open(AccusationPhotoActy.class,
                new Intent().putExtra("bType", "1").putExtra("id", "t5").putExtra("reportedMemberId", "9"));
        RadioGroup reasons = activity.findViewById(R.id.aap_rg_reason);
        // A report needs a reason, so the first radio button in the group is checked by its own id
        // before submitting.
        reasons.check(reasons.getChildAt(0).getId());
        activity.findViewById(R.id.aap_btn_submit).performClick();
        Map<String, String> sent = request("4_0_8/saveReport.do");
        assertEquals("t5", sent.get("entityId"));
        assertEquals("9", sent.get("reportedMemberId"));
    }

    @Test
    public void writePostSendsTheText() throws Exception {
        WriteActiveActy activity = open(WriteActiveActy.class, new Intent());
        ((EditText) activity.findViewById(R.id.awa_et_content)).setText("今天天气好");
        activity.findViewById(R.id.awa_btn_send).performClick();
        assertEquals("今天天气好", request("3_4_9/saveTimeLinePic.do").get("content"));
    }

    @Test
    public void profileFormSendsTheNameAndSex() throws Exception {
        SignSelfInfoActy activity = open(SignSelfInfoActy.class, new Intent());
        ((EditText) activity.findViewById(R.id.assi_et_petname)).setText("小美");
        ((RadioGroup) activity.findViewById(R.id.assi_rg_sex)).check(R.id.assi_rb_female);
        activity.findViewById(R.id.assi_btn_done).performClick();
        String member = request("3_4_9/clientPerfectInfo.do").get("member");
        assertTrue(member, member.contains("\"petName\":\"小美\"") && member.contains("\"sex\":\"2\""));
        // the profile saved, the form completes the registration: its answer is delivered here
        assertEquals("7", request("3_4_9/completeRegister.do").get("memberId"));
    }

    @Test
    public void videoPlayerPlaysTheGivenVideo() {
        PictureVideoPlayActivity activity = open(PictureVideoPlayActivity.class,
                new Intent().putExtra("videoPath", "http://127.0.0.1/v.mp4").putExtra("isExternalPreviewVideo", true));
        assertFalse(activity.isFinishing());
        assertEquals("http://127.0.0.1/v.mp4", shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void htmlPageLoadsTheGivenAddress() {
        HtmlWebContentActivity activity = open(HtmlWebContentActivity.class, new Intent().putExtra("HTMLURL", "http://127.0.0.1/html/tj.html"));
        assertEquals("http://127.0.0.1/html/tj.html", shadowOf((WebView) activity.findViewById(R.id.ahwc_webview)).getLastLoadedUrl());
    }

    @Test
    public void imageDetailPlaysAGivenVideo() {
        // newInstance takes the media path and a flag; with the flag true, the fragment must play
        // the path in a video view.
        android.support.v4.app.FragmentActivity host = hostSupportFragment(
                ImageDetailFragment.newInstance("http://127.0.0.1/v.mp4", true), new Intent());
        VideoView video = findVideo(host.getWindow().getDecorView());
        assertEquals("http://127.0.0.1/v.mp4", shadowOf(video).getVideoURIString());
    }

    /**
     * Finds the first VideoView in depth-first order, by type rather than id, so it needs no
     * knowledge of the fragment's layout.
     */
    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ticketsOpenInTheJokePageWithTheirTitle() throws Exception {
        // JokeActivity hosts the fragment class named in the extra under the given title. The type
        // extra reaches the voucher request as "1", and mode and type stand as the caller passes
        // them.
        Intent intent = new Intent().putExtra("intent_data_title", "观影券").putExtra("intent_data_fragment", MyTicketFragment.class)
                .putExtra("intent_data_mode", 1).putExtra("intent_data_type", "1");
        JokeActivity activity = open(JokeActivity.class, intent);
        assertTrue(shows(activity, "观影券"));
        assertEquals("1", request("5_10_4/getUserAccumpointsVoucherList.do").get("type"));
    }

    @Test
    public void systemMessagesShowTheGivenTitle() {
        // The title extra must show on the system message page as given; the userId value is
        // passed exactly as the caller passes it.
        Intent intent = new Intent().putExtra("userId", "mg_xiaoyuan").putExtra("title", "通知");
        Activity activity = open(com.lanlatra.matchmake.message.system.SysMsgChatActivity.class, intent);
        assertTrue(shows(activity, "通知"));
    }
}
