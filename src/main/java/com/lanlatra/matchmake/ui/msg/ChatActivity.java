/*
 * Hosts a chat screen for one peer or group. startChat checks both ids, packs the chat type, user
 * id, IM id and extra info into an intent, and launches this activity. initView reads the IM id
 * back, builds the message-game key and adds a ChatFragment that receives the same extras. A
 * second intent for a different peer replaces the screen, while one for the same peer keeps it.
 * Back presses go to the fragment first, and permission results go to PermissionsManager.
 */
package com.lanlatra.matchmake.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.EasyUtils;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.runtimepermissions.PermissionsManager;

public class ChatActivity extends BaseActivity {
    /**
     * Static handle to the open chat screen. It is set in initView and cleared in onDestroy only
     * while it still holds that screen, so a chat that opened over it keeps its handle.
     */
    public static ChatActivity activityInstance;
    String toChatUsername;
    public EaseChatFragment chatFragment;
    public String messageGameIdKey;
    @Override
    protected int layoutResId() {
        return R.layout.em_activity_chat;
    }
    @Override
    protected void initModel() {
    }

    @Override
    protected void setStatus() {
        super.setStatus();
    }

    @Override
    protected void initView() {
        activityInstance = this;
        // getExtras() must be non-null here: startChat and the conversation list always set
        // "huanxinId", and the rest of the class compares against this value.
        toChatUsername = getIntent().getExtras().getString("huanxinId");
        // Read by CommonUtils for the message game of the open chat: own IM id followed by the peer's.
        messageGameIdKey = BoxUtil.getInstance().getUserInfoBean().getHuanxinId() + toChatUsername;
        chatFragment = new ChatFragment();
        // The fragment gets the whole extras bundle, so chatType, userId, ex_info and any group_*
        // extras reach it unchanged.
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment).commit();
    }
    @Override
    protected void initListener() {
    }
    @Override
    protected void onDestroy() {
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("huanxinId");
       // For the same peer the running screen is kept. For a different peer the screen finishes
       // and restarts with the new intent, so initView builds a fresh fragment and key for that
       // conversation.
       if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so whether the screen closes is left to the
        // fragment's handling.
        chatFragment.onBackPressed();
        // If no other activity is in the task, MainActivity is started so that backing out lands
        // on the main screen instead of leaving the app.
        if (EasyUtils.isSingleActivity(this)) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }
    public String getToChatUsername() {
        return toChatUsername;
    }
    @Override
    public void requestPermissions(){
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
    public static void startChat(Context context, EMConversation.EMConversationType chatType,
                                 String toChatUserId,String toHuanxinId, UserInfoBean exinfo){
        // If either id is null or empty, nothing is launched.
        if (TextUtils.isEmpty(toChatUserId)||TextUtils.isEmpty(toHuanxinId)){
            return;
        }
        Intent intent = new Intent(context,ChatActivity.class);
        intent.putExtra("chatType",chatType);
        intent.putExtra("userId",toChatUserId);
        intent.putExtra("huanxinId",toHuanxinId);
        intent.putExtra("ex_info",exinfo);
        context.startActivity(intent);
    }
}
