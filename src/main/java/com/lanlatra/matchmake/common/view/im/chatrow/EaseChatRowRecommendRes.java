/*
 * Shows a chat row that renders a recommended user's card: a square portrait, a line with age,
 * education and company type, and the company name with a verification icon. The data comes from a
 * RecommendItem that ShareUserRecommendMsgHelper reads from the message. When that item is null,
 * the row falls back to the parent's text setup. The layout depends on the message direction.
 * onFindViewById must bind the views before onSetUpView sizes and fills them. A bubble click opens
 * either a matchmaker detail page or a user profile, based on the sender attributes stored in the
 * message.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.hn.HnDetailActivity;
import com.lanlatra.matchmake.message.ShareUserRecommendMsgHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.usercenter.user.UserInfoActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.util.UIUtil;

/**
 *
 * 推荐用户名片消息
 */
public class EaseChatRowRecommendRes extends EaseChatRowText {
    /**
     * The tag is taken from EaseChatRowChildCard's simple name, so log lines from this row carry
     * that tag.
     */
    private static final String TAG = EaseChatRowChildCard.class.getSimpleName();
    private Context context;
    private EaseMessageAdapter mAdapter;
    private ImageView top_iv;
    private TextView recommend_title_one;
    private TextView recommend_title_two;
    private TextView recommend_pick;//向你打了个招呼
    private View bubble;
    private TextView txtView_description;
    private RelativeLayout recommend_rl;

    public EaseChatRowRecommendRes(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
        Logs.i(TAG,"--- EaseChatRowShareUrl :" + message);
        this.context = context;
        this.mAdapter = adapter;
    }

    @Override
    protected void onInflatView() {
        // Received messages use the receive layout and every other direction uses the send layout,
        // so any id looked up below must exist in both layouts.
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_recommend_receive_msg : R.layout.ease_row_recommend_send_msg, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        ButterKnife.bind(this, this);

        txtView_description = (TextView) findViewById(R.id.txtView_description);

        top_iv = (ImageView) findViewById(R.id.top_iv);
        recommend_title_one = (TextView) findViewById(R.id.recommend_title_one);
        recommend_title_two = (TextView) findViewById(R.id.recommend_title_two);
        recommend_pick = (TextView) findViewById(R.id.recommend_pick);
        recommend_rl = (RelativeLayout) findViewById(R.id.recommend_rl);

        bubble = findViewById(R.id.bubble);
        // progressBar is an inherited field, assigned here from this layout's progress_bar view.
        progressBar = findViewById(R.id.progress_bar);
    }

    @Override
    protected void onUpdateView() {
        // Updating this row refreshes the whole message list through the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        TextMessageBody txtBody = (TextMessageBody) message.getBody();

        // A null item sends control to the fallback branch, which logs the body and lets the
        // parent render the row as plain text.
        RecommendItem item = ShareUserRecommendMsgHelper.getShareParams(message);
        if (item != null){
            /* 对方向你打了个招呼 */
            if (message.direct == EMMessage.Direct.RECEIVE) {
                String peopleName = null;
                try {
                    peopleName = message.getStringAttribute("fromNickName");
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                // If the fromNickName attribute is missing, the caught exception leaves peopleName
                // null and the greeting is shown without a name.
                if (recommend_pick != null && peopleName != null) {
                    recommend_pick.setVisibility(View.VISIBLE);
                    recommend_pick.setText(peopleName + "向你打了个招呼");
                } else {
                    recommend_pick.setVisibility(View.VISIBLE);
                    recommend_pick.setText("向你打了个招呼");
                }

            }
            //头像
            int imgWidth = (int) (CommonUtils.getScreenWidth(context) * 0.48);

            // The bubble and its container are 15 dp wider than the image. For example, if dip2px
            // turns 15 into 45, both become 563 px wide.
            bubble.getLayoutParams().width = (int) (CommonUtils.dip2px(context, 15) + imgWidth );//padding
            recommend_rl.getLayoutParams().width = (int) (CommonUtils.dip2px(context, 15) + imgWidth );//padding

            top_iv.getLayoutParams().width = imgWidth;
            recommend_title_one.getLayoutParams().width = imgWidth;
            recommend_title_two.getLayoutParams().width = imgWidth;

            // Setting the height equal to the width keeps the portrait square.
            top_iv.getLayoutParams().height = imgWidth;
            if (!TextUtils.isEmpty(item.getPortraitUrl())) {//头像
                // The size hint passed to toPicUrl is imgWidth run through UIUtil.dip2px, and
                // ease_default_image is the fallback drawable.
                CommonUtils.displayDefineRoundConerImage(WebAddressAdapter.toPicUrl(item.getPortraitUrl(), UIUtil.dip2px(context, imgWidth)), top_iv, R.drawable.ease_default_image);
            } else {
                // An empty or null URL shows the default image.
                top_iv.setImageResource(R.drawable.ease_default_image);
            }

            String content = "";
            // The age always comes first. Education and company type are appended with "、" only
            // when non-empty, each mapped to display text by ChooseBaseInfoUtil.getStr with its
            // category key. For example, age 28 with an education and no company type gives "28岁、"
            // followed by the education label.
            String age = item.getAge()+"岁";

            content += age;
            if (!TextUtils.isEmpty(item.getEdu())) {
                content += "、" + ChooseBaseInfoUtil.getStr(item.getEdu(), "edu");
            }
            if (!TextUtils.isEmpty(item.getCompanyType())) {
                content += "、" + ChooseBaseInfoUtil.getStr(item.getCompanyType(), "companyType");
            }
            recommend_title_one.setText(content);

            // An empty company name clears the text.
            if (!TextUtils.isEmpty(item.getCompanyName())) {
                recommend_title_two.setText(item.getCompanyName());
            } else {
                recommend_title_two.setText("");
            }

            // A status of 2 shows the auth icon and any other value shows auth_not, at the right
            // of the company name. setCompoundDrawables draws nothing without bounds, so each
            // drawable gets bounds set to its minimum size first.
            if (item.getCompanyAuthStatus() == 2) {
                Drawable drawable = getResources().getDrawable(R.mipmap.auth);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                recommend_title_two.setCompoundDrawables(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.auth_not);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                recommend_title_two.setCompoundDrawables(null, null, drawable, null);
            }
        }else {
            // The two-argument getStringAttribute returns the supplied text when the attribute is
            // absent, so the log line normally shows the text body.
            Logs.e(TAG, message.getStringAttribute("---- ShareData", "txtBody : " + txtBody + " " + txtBody.getMessage()));
            super.onSetUpView();
        }

        // handleTextMessage runs on both branches, after the content is set.
        handleTextMessage();
    }

    /** 跳转 */
    @Override
    protected void onBubbleClick() {
        // For received messages, both ids come from the sender attributes. A fromIsHn value of "1"
        // opens the matchmaker detail page. An id equal to the logged-in user's id opens the
        // user's own profile with no extra. Any other id opens the profile with a toUserId extra.
        if (message.direct == EMMessage.Direct.RECEIVE) {

            String id = null;//该环信id 对应的视图上户的UserId
            String isHn = null;
            try {
                // If reading fromUserId throws, both values stay null and the last branch runs
                // with a null toUserId.
                id = message.getStringAttribute("fromUserId");
                isHn = message.getStringAttribute("fromIsHn");
            } catch (EaseMobException e) {
                e.printStackTrace();
            }

            if (isHn != null && isHn.equals("1")) {
                HnDetailActivity.lunchToHnDetailActivity(context, id);
            } else if (id != null && BaseInfo.getInstance().getmUserInfo().getUserId().equals(id)) {
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("toUserId", id);
                context.startActivity(intent);
            }
        } else {
            // For sent messages, the logged-in user's id and matchmaker flag are the defaults.
            // Each attribute read that succeeds replaces its default. If fromUserId throws, both
            // defaults remain and the user's own page opens.
            UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
            String id = userInfoItem.getUserId();//该环信id 对应的视图上户的UserId
            String isHn = userInfoItem.getIsMatchmaker();
            try {
                id = message.getStringAttribute("fromUserId");
                isHn = message.getStringAttribute("fromIsHn");
            } catch (EaseMobException e) {
                e.printStackTrace();
            }

            if (isHn != null && isHn.equals("1")) {
                HnDetailActivity.lunchToHnDetailActivity(context, id);
            } else if (id != null && BaseInfo.getInstance().getmUserInfo().getUserId().equals(id)) {
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, UserInfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("toUserId", id);
                context.startActivity(intent);
            }
        }
    }
}
