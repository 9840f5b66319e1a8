/*
 * Lists the user's followed accounts and followers in two pager tabs and lets the user pick from
 * them; the CHOOSE_USER extra sets the mode. In create mode a server call makes a new group and
 * invites are sent; invite mode invites into a group given by the intent; forward mode sends one
 * shared item to each pick. addUser and judgeContain keep the shared chooseUsers list, and
 * refreshList rebinds the matching rows and enables the action button. On start a follower count
 * request compares the served count with the one stored for this chat account to show a "+n" badge
 * on the fans tab. Opening that tab marks the count as seen.
 */
package com.lanlatra.matchmake.ui.msg;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.AttentionBean;
import com.lanlatra.matchmake.bean.GroupInfo;
import com.lanlatra.matchmake.bean.HuanxinUserBean;
import com.lanlatra.matchmake.common.bean.message.InviteGroupItem;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.bean.ZYShareParams;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityAttentionListBinding;
import com.lanlatra.matchmake.dialog.ForwardDialog;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.CreateUserGroupRequest;
import com.lanlatra.matchmake.model.CreateUserGroupResponse;
import com.lanlatra.matchmake.model.GetUserKindInfoRequest;
import com.lanlatra.matchmake.model.GetUserKindInfoResponse;
import com.lanlatra.matchmake.ui.mine.attention.AttentionFragment;
import com.lanlatra.matchmake.ui.msg.util.ChatUtil;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.SharedPreferencesUtil;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * Implements the count listener so both pages can report their totals, which setCount writes into
 * the tab titles.
 */
public class AttentionListActivity extends BaseActivity<ActivityAttentionListBinding> implements AttentionFragment.OnGetCountListener {

    /**
     * Intent key for the mode, read with a default of -1; only the CHAT_GROUP_ values below match
     * a case in initView.
     */
    public static final String CHOOSE_USER = "is_choose";
    public static final String INTENT_DATA_GROUP_ID = "group_id";
    public static final String INTENT_DATA_HX_GROUP_ID = "hx_group_id";
    public final static String INTENT_DATA_GROUP_NAME = "group_name";
    public final static String INTENT_DATA_GROUP_MEMBER = "group_member";

    /**
     * Mode values carried under CHOOSE_USER; the mode decides the title, which button is shown and
     * how many picks refreshList needs.
     */
    public static final int CHAT_GROUP_CREATE = 0;
    public static final int CHAT_GROUP_INVITE = 1;
    public static final int CHAT_GROUP_FORWARD = 3;

    public AttentionFragment attentionFragment;
    public AttentionFragment fansFragment;
    /**
     * Ids of the members already in the group; set only in invite mode and stays null in the other
     * modes.
     */
    public ArrayList<String> chosenUserIds;

    /**
     * The current picks in the order they were chosen; every send action loops over this list.
     */
    private ArrayList<UserInfoBean> chooseUsers;
    private int chooseType;
    private String groupId;
    private String groupName;
    private String huanxinId;
    private List<TextView> tabTitleList = new ArrayList<>();
    private ForwardDialog forwardDialog;
    SharedPreferencesUtil spByHuanxin;
    private QBadgeView fanQB;
    /**
     * Stays -1 until the follower count arrives; both tab listeners check it is at least 0 before
     * storing a seen count.
     */
    private int curFans = -1;

    @Override
    protected void initView() {
        // Preferences are named by the logged-in user's chat id, so stored follower counts are
        // kept per account.
        spByHuanxin = new SharedPreferencesUtil(this, BoxUtil.getInstance().getUserInfoBean().getHuanxinId());

        // With the default -1 no case matches, so no title is set and neither action button is set
        // up.
        chooseType = getIntent().getIntExtra(CHOOSE_USER, -1);
        switch (chooseType) {
            case CHAT_GROUP_CREATE:
                dataBinding.btGroupChat.setVisibility(View.VISIBLE);
                dataBinding.titleBar5.setTitle("发起群聊");
                break;
            case CHAT_GROUP_FORWARD:
                // On send the forwarding thread is started and the activity returns result 1 and
                // finishes at once; the thread keeps sending after the screen is gone.
                forwardDialog = new ForwardDialog(this) {
                    @Override
                    protected void send() {
                        forwardPeople();
                        setResult(1);
                        finish();
                    }
                };
                // The preview is picked by checking the extras in this order: picture path,
                // character test, activity, chat message; if none is present, the "hepai" picture
                // path is loaded.
                if (getIntent().getStringExtra("forward_pic_path_") != null) {
                    forwardDialog.dataBinding.tvContent.setText("分享图片");
                    GlideUtils.loadLocalImage(this, getIntent().getStringExtra("forward_pic_path_"), forwardDialog.dataBinding.ivImage);
                } else if (getIntent().getParcelableExtra("forward_character_test") != null) {
                    forwardDialog.dataBinding.tvContent.setText("分享我的性格测试结果");
                } else if (getIntent().getSerializableExtra("forward_activity") != null) {
                    ZYShareParams zyShareParams = (ZYShareParams) getIntent().getSerializableExtra("forward_activity");
                    // Identity type 2 shows as 活动 and any other type as 约伴; for example, type 2
                    // with title "Hike" shows 「活动」Hike.
                    forwardDialog.dataBinding.tvContent.setText("「"+ (zyShareParams.getIdentityType() == 2 ? "活动" : "约伴") + "」" + zyShareParams.getTitle());
                } else if (getIntent().getStringExtra("forward_chat_message") != null) {
                    // Looks up the message by its id in the chat SDK's local store.
                    EMMessage emMessage = EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("forward_chat_message"));
                    // Only location, image and text messages set a preview; any other type leaves
                    // the dialog text as it was.
                    switch (emMessage.getType()) {
                        case LOCATION: //位置消息
                            forwardDialog.dataBinding.tvContent.setText("分享地址");
                            break;
                        case IMAGE: //图片消息
                            String imagePath = ((EMImageMessageBody) emMessage.getBody()).getLocalUrl();
                            if (imagePath != null) {
                                // When the full image is not on disk the thumbnail path is used
                                // instead; a null local path loads no image, but the label is
                                // still set.
                                if (!new File(imagePath).exists()) {
                                    imagePath = ((EMImageMessageBody) emMessage.getBody()).thumbnailLocalPath();
                                }
                                Glide.with(this).load(imagePath).into(forwardDialog.dataBinding.ivImage);
                            }
                            forwardDialog.dataBinding.tvContent.setText("分享图片");
                            break;
                        case TXT: //文本消息
                            forwardDialog.dataBinding.tvContent.setText("分享:" + ((EMTextMessageBody)emMessage.getBody()).getMessage());
                            break;
                    }
                } else {
                    // This branch sets only the image and leaves the text as it was.
                    GlideUtils.loadLocalImage(this, getIntent().getStringExtra("forward_pic_path_hepai"), forwardDialog.dataBinding.ivImage);
                }
                dataBinding.titleBar5.setTitle("选择联系人");
                dataBinding.tvForward.setVisibility(View.VISIBLE);
                dataBinding.tvForward.setOnClickListener(new OnClickViewListener() {
                    @Override
                    public void presentClick(View view) {
                        // Passes the live selection list, so the dialog sees the picks made up to
                        // the moment of the click.
                        forwardDialog.show(chooseUsers);
                    }
                });
                break;
            case CHAT_GROUP_INVITE:
                // Invite mode takes the target group and its current members from the intent; they
                // are used later when the button sends invites.
                chosenUserIds = getIntent().getStringArrayListExtra(INTENT_DATA_GROUP_MEMBER);
                groupId = getIntent().getStringExtra(INTENT_DATA_GROUP_ID);
                groupName = getIntent().getStringExtra(INTENT_DATA_GROUP_NAME);
                huanxinId = getIntent().getStringExtra(INTENT_DATA_HX_GROUP_ID);
                dataBinding.btGroupChat.setVisibility(View.VISIBLE);
                dataBinding.titleBar5.setTitle("选择联系人");
                break;
        }
        // Both pages use the same fragment class. The "tag" argument (guanzhu or fensi) chooses
        // the list and is also the tag passed back to setCount.
        attentionFragment = new AttentionFragment();
        attentionFragment.setOnGetCountListener(this);
        Bundle attentionBundle = new Bundle();
        attentionBundle.putString("keyword", dataBinding.etSearch.getText().toString());
        attentionBundle.putString("tag", "guanzhu");
        attentionFragment.setArguments(attentionBundle);
        fansFragment = new AttentionFragment();
        fansFragment.setOnGetCountListener(this);
        Bundle fansBundle = new Bundle();
        fansBundle.putString("keyword", dataBinding.etSearch.getText().toString());
        fansBundle.putString("tag", "fensi");
        fansFragment.setArguments(fansBundle);
        dataBinding.vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            Bundle bundle = new Bundle();

            @Override
            public Fragment getItem(int position) {
                if (position == 0)
                    return attentionFragment;
                else
                    return fansFragment;
            }

            @Override
            public int getCount() {
                // Two pages: position 0 shows followed accounts and position 1 shows followers.
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a recreate the pager shows the fragments the manager restored, not the
                // ones getItem returns, so the fields are pointed at the ones shown.
                AttentionFragment fragment = (AttentionFragment) super.instantiateItem(container, position);
                if (position == 0)
                    attentionFragment = fragment;
                else
                    fansFragment = fragment;
                return fragment;
            }
        });
        dataBinding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restyles the titles, then marks the follower count as seen when the fans page
                // opens. Writing the same value to both keys makes a later count request compare
                // against it.
                selecttabTab(position);
                if (position == 1 && curFans >= 0){
                    spByHuanxin.putInt("fans_number", curFans).putInt("fans_number_new", curFans).apply();
                    dataBinding.stl.hideMsg(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab taps repeat the pager logic, so the count is marked seen whether the user swipes or
        // taps.
        dataBinding.stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selecttabTab(position);
                if (position == 1 && curFans >= 0){
                    spByHuanxin.putInt("fans_number", curFans).putInt("fans_number_new", curFans).apply();
                    dataBinding.stl.hideMsg(1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Binds the tab strip to the pager with placeholder titles; setCount later replaces them
        // with titles that include the totals.
        dataBinding.stl.setViewPager(dataBinding.vp, new String[]{"关注", "粉丝"});
        // Caches each tab's title view so selecttabTab and setCount can restyle and rename them by
        // index.
        for (int i = 0; i < dataBinding.stl.getTabCount(); i++) {
            tabTitleList.add(dataBinding.stl.getTitleView(i) );
        }
        // Styles the first tab as selected, because the pager starts on page 0.
        selecttabTab(0);

        fanQB = new QBadgeView(this);

        // The fans tab badge shows as plain red text with no background or stroke.
        dataBinding.stl.getMsgView(1).setBackgroundColor(0);
        dataBinding.stl.getMsgView(1).setTextColor(Color.RED);
        dataBinding.stl.setMsgMargin(1, 0, 10);
        dataBinding.stl.getMsgView(1).setStrokeWidth(0);
        // Requested last, because the response handler reads the pager position and the tab strip
        // set up above.
        getNumberRequest();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initModel() {
        // chooseUsers must exist before addUser, judgeContain, refreshList or any send reads it.
        chooseUsers = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // Returns true for every editor action, so the action is always consumed; only the search
        // action refreshes both lists and hides the keyboard.
        dataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = dataBinding.etSearch.getText().toString();
                    attentionFragment.refreshByKeyword(keyword);
                    fansFragment.refreshByKeyword(keyword);
                    SoftKeyBoardUtil.hideKeyBoard(dataBinding.etSearch);
                }
                return true;
            }
        });
        dataBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every text change refreshes both lists, so results update while typing; the
                // search action then repeats the same keyword.
                String keyword = dataBinding.etSearch.getText().toString();
                attentionFragment.refreshByKeyword(keyword);
                fansFragment.refreshByKeyword(keyword);
            }
        });
        dataBinding.btGroupChat.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Create mode waits for the server to make the group. Otherwise the invites go on
                // a background thread, so the toast shows and the screen closes before they are
                // sent.
                if (chooseType == CHAT_GROUP_CREATE)
                    createGroup();
                else {
                    invitePeople(groupId, groupName);
                    toast("邀请已发送，对方同意后将进入群聊");
                    finish();
                }
            }
        });
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_attention_list;
    }

    @Override
    public void setCount(String tag, long data) {
        // Only the two known tags rename a tab; for example, tag fensi with 12 gives "12粉丝" on tab
        // 1. Any other tag is ignored.
        if (TextUtils.equals(tag, "guanzhu")){
            tabTitleList.get(0).setText(data + "关注");
        }else if (TextUtils.equals(tag, "fensi")){
            tabTitleList.get(1).setText(data + "粉丝");
        }
    }

    /**
     * The selected tab gets 17sp bold text and every other tab 15sp regular.
     */
    private void selecttabTab(int position) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(position == i ? 17 : 15);
            tabTitleList.get(i).getPaint().setFakeBoldText(position == i );
        }
    }

    /**
     * 获取关注人、粉丝人数，用于红点显示
     */
    private void getNumberRequest() {
        GetUserKindInfoRequest request = new GetUserKindInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().getUserKindInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<GetUserKindInfoResponse>() {
                    @Override
                    protected void onDoNext(GetUserKindInfoResponse data) {
                        // The server sends the counts as strings, and a non-numeric value makes
                        // parseInt throw. curFans stays -1 until this returns, and the fans tab
                        // stores no seen count before then.
                        curFans = Integer.parseInt(data.getFollowerCount());
                        // If the fans tab is already open, the old count is set to the new one, so
                        // no badge shows. Otherwise the stored seen count is used, which defaults
                        // to 0.
                        boolean onFansTab = dataBinding.vp.getCurrentItem() == 1;
                        int oldFans = onFansTab ? curFans : spByHuanxin.getInt("fans_number", 0);
                        // Stores the new count as "fans_number_new" and leaves "fans_number" at
                        // the last seen count. For example, stored 10 and served 13 keep 10 and
                        // 13, and the badge shows +3.
                        spByHuanxin.putInt("guanzhu_number", Integer.parseInt(data.getConcernCount())).putInt("fans_number_new", curFans).putInt("fans_number", oldFans).apply();
                        if (curFans > oldFans){ //粉丝数量新增
                            // The served tab layout takes a number; the badge text keeps its "+".
                            dataBinding.stl.showMsg(1, curFans - oldFans);
                            dataBinding.stl.getMsgView(1).setText("+" + (curFans - oldFans));
                        }else {
                            // An unchanged or lower count hides the badge.
                            dataBinding.stl.hideMsg(1);
                        }
                    }
                });
    }

    /**
     * 创建群聊
     */
    private void createGroup() {
        // Asks the server for a new group, and only its response supplies the id and name the
        // invites need.
        CreateUserGroupRequest request = new CreateUserGroupRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().createUserGroup(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<CreateUserGroupResponse>(this) {
                    @Override
                    protected void onDoNext(CreateUserGroupResponse data) {
                        // Invites run on a background thread, so the group chat opens and this
                        // screen finishes while invites may still be sending.
                        invitePeople(data.getUserGroupVo().getId(), data.getUserGroupVo().getGroupName());
                        toast("邀请已发送，对方同意后将进入群聊");
                        jumbChat(data.getUserGroupVo());
                        finish();
                    }
                });
    }

    /**
     * 邀请群聊
     */
    private void invitePeople(String groupId, String groupName) {
        // Each invite runs off the main thread. Each pick's profile is saved through BoxUtil
        // before the invite message is sent to that user.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (UserInfoBean item : chooseUsers) {
                    InviteGroupItem inviteGroupItem = new InviteGroupItem();
                    inviteGroupItem.setGroupId(groupId);
                    inviteGroupItem.setGroupName(groupName);
                    HuanxinUserBean huanxinUserBean = new HuanxinUserBean();
                    huanxinUserBean.setHuanxinId(item.getHuanxinId());
                    huanxinUserBean.setNickname(item.getNickname());
                    huanxinUserBean.setPortraitUrl(item.getPortraitUrl());
                    huanxinUserBean.setPortraitShowStatus(item.getPortraitShowStatus());
                    BoxUtil.getInstance().addHuanxinUser(huanxinUserBean);
                    ChatUtil.getInstance().sendInviteGroupMessage(item, inviteGroupItem, groupName);
                }
            }
        }.start();
    }

    /**
     * 转发
     */
    private void forwardPeople() {
        // For each pick the profile is saved, then one payload is chosen from the intent extras;
        // the first one present in this order is sent.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (UserInfoBean item : chooseUsers) {
                    HuanxinUserBean huanxinUserBean = new HuanxinUserBean();
                    huanxinUserBean.setHuanxinId(item.getHuanxinId());
                    huanxinUserBean.setNickname(item.getNickname());
                    huanxinUserBean.setPortraitUrl(item.getPortraitUrl());
                    huanxinUserBean.setPortraitShowStatus(item.getPortraitShowStatus());
                    BoxUtil.getInstance().addHuanxinUser(huanxinUserBean);
                    // Picture paths are checked for emptiness, while the other extras are only
                    // checked for null.
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("forward_pic_path_")))
                        ChatUtil.getInstance().sendImageMessage(getIntent().getStringExtra("forward_pic_path_"), item);
                    else if (!TextUtils.isEmpty(getIntent().getStringExtra("forward_pic_path_hepai")))
                        ChatUtil.getInstance().sendImageMessage(getIntent().getStringExtra("forward_pic_path_hepai"), item);
                    else if (getIntent().getParcelableExtra("forward_character_test") != null) {
                        ChatUtil.getInstance().sendCharacterShareMessage(getIntent().getParcelableExtra("forward_character_test"), item, EMConversation.EMConversationType.Chat);
                    } else if (getIntent().getSerializableExtra("forward_activity") != null) {
                        ChatUtil.getInstance().sendShareActivityMessage((ZYShareParams)getIntent().getSerializableExtra("forward_activity"), item, EMConversation.EMConversationType.Chat);
                    } else if (getIntent().getStringExtra("forward_chat_message") != null) {
                        // The stored message is looked up again for each pick, and only location,
                        // image and text types are sent.
                        EMMessage emMessage = EMClient.getInstance().chatManager().getMessage(getIntent().getStringExtra("forward_chat_message"));
                        switch (emMessage.getType()) {
                            case LOCATION: //位置消息
                                ChatUtil.getInstance().sendLocationMessage(item ,((EMLocationMessageBody) emMessage.getBody()).getLatitude(),
                                        ((EMLocationMessageBody) emMessage.getBody()).getLongitude(),
                                        ((EMLocationMessageBody) emMessage.getBody()).getAddress());
                                break;
                            case IMAGE: //图片消息
                                // The same thumbnail fallback as the preview applies; a null local
                                // path sends no image to that user.
                                String imagePath = ((EMImageMessageBody) emMessage.getBody()).getLocalUrl();
                                if (imagePath != null) {
                                    if (!new File(imagePath).exists()) {
                                        imagePath = ((EMImageMessageBody) emMessage.getBody()).thumbnailLocalPath();
                                    }
                                    ChatUtil.getInstance().sendImageMessage(imagePath, item);
                                }
                                break;
                            case TXT: //文本消息
                                ChatUtil.getInstance().sendTextMessage(((EMTextMessageBody)emMessage.getBody()).getMessage(), item);
                                break;
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * Opens the new group's chat with chatType 2 and passes the ids, name and logo from the
     * server's group record.
     */
    private void jumbChat(GroupInfo item) {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("huanxinId", item.getHuanxinGroupId());
        intent.putExtra("group_name", item.getGroupName());
        intent.putExtra("group_id", item.getId());
        intent.putExtra("group_logo", item.getPicPath());
        startActivity(intent);
    }

    /**
     * 添加被选中用户
     */
    public void addUser(AttentionBean item) {
        // Copies the picked row into a UserInfoBean, which is the shape the send helpers take.
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUserId(item.getUserId());
        userInfoBean.setNickname(item.getNickName());
        userInfoBean.setHuanxinId(item.getHuanxinId());
        // The member number is the text between the first and second underscore of the chat id;
        // "ab_123_x" gives "123". An id without an underscore throws here.
        userInfoBean.setMemberNo(item.getHuanxinId().split("_")[1]);
        userInfoBean.setPortraitUrl(item.getPortraitUrl());
        userInfoBean.setPortraitShowStatus(item.getPortraitShowStatus());
        // Adds without checking for duplicates; judgeContain is how presence is tested.
        chooseUsers.add(userInfoBean);
        refreshList(item.getHuanxinId());
    }

    /**
     * 判断用户是否已被选中，isClick 为 true 时将其移除
     */
    public boolean judgeContain(String item, boolean isClick) {
        // Searches the picks by chat id. When isClick is true the first match is removed and its
        // rows are refreshed; the result is true if the id was found, even if it was removed.
        boolean isContain = false;
        for (int i = 0; i < chooseUsers.size(); i++) {
            if (TextUtils.equals(item, chooseUsers.get(i).getHuanxinId())) {
                if (isClick) {
                    // The loop breaks right after the remove, so the shifted indexes are never
                    // read.
                    chooseUsers.remove(i);
                    refreshList(item);
                }
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    private void refreshList(String huanxinId) {
        // If either list has no data yet, both the row refresh and the button update are skipped.
        if (fansFragment.getQuickAdapter().getData() == null || attentionFragment.getQuickAdapter().getData() == null) {
            return;
        }
        for (int i = 0; i < fansFragment.getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(fansFragment.getQuickAdapter().getData().get(i).getHuanxinId(), huanxinId)) {
                // The same user can appear in both lists, so every matching row in each page is
                // rebound with a partial payload.
                fansFragment.getQuickAdapter().notifyItemChanged(i, "123");
            }
        }
        for (int i = 0; i < attentionFragment.getQuickAdapter().getData().size(); i++) {
            if (TextUtils.equals(attentionFragment.getQuickAdapter().getData().get(i).getHuanxinId(), huanxinId)) {
                attentionFragment.getQuickAdapter().notifyItemChanged(i, "123");
            }
        }
        // Forwarding needs at least one pick and inviting needs at least one. Creating needs more
        // than one, so a single pick leaves the button disabled.
        if (chooseType == CHAT_GROUP_FORWARD) {
            dataBinding.tvForward.setEnabled(chooseUsers.size() > 0);
        } else {
            dataBinding.btGroupChat.setEnabled(chooseUsers.size() > (chooseType == CHAT_GROUP_CREATE ? 1 : 0));
        }
    }
}
