/*
 * Renders a chat row for a recommended-user card. It reads a RecommendItem from the message
 * through ShareUserRecommendMsgHelper, sizes the bubble, card, portrait and title lines from the
 * screen width, and fills in the portrait, an age, education and company-type line, and a company
 * name. Received cards also show a greeting naming the sender. Tapping the bubble opens
 * UserDetailActivity for the message's "fromUserId" unless "fromIsHn" is "1". Messages without a
 * RecommendItem are rendered by the parent text row.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.ui.msg.im.ShareUserRecommendMsgHelper;
import com.lanlatra.matchmake.ui.persondata.UserDetailActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.GlideUtils;
import com.lanlatra.matchmake.utils.WebAddressAdapter;

public class EaseChatRowRecommendRes extends EaseChatRowText {

    private static final String TAG = EaseChatRowRecommendRes.class.getSimpleName();
    private Context context;
    private View bubble;
    private RelativeLayout recommend_rl;
    private ImageView top_iv;
    private TextView recommend_title_one;
    private TextView recommend_title_two;
    private TextView recommend_pick;
    private TextView txtView_description;
    public EaseChatRowRecommendRes(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ?R.layout.ease_row_recommend_receive_msg : R.layout.ease_row_recommend_send_msg, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        top_iv = (ImageView) findViewById(R.id.top_iv);
        recommend_title_one = (TextView) findViewById(R.id.recommend_title_one);
        recommend_title_two = (TextView) findViewById(R.id.recommend_title_two);
        recommend_pick = (TextView) findViewById(R.id.recommend_pick);
        recommend_rl = (RelativeLayout) findViewById(R.id.recommend_rl);
        bubble = findViewById(R.id.bubble);
        // progressBar is not declared in this class, so it is the inherited field, rebound here to
        // this layout's progress bar.
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        // Redraws the whole list after the parent's update, so status changes on this message
        // show.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        final RecommendItem shareParams = ShareUserRecommendMsgHelper.getShareParams(message);
        if (shareParams != null) {
            // Only received cards set the greeting; sent cards leave recommend_pick as the layout
            // defines it.
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                String tempNickName = null;
                try {
                    // If reading the attribute throws, the exception is printed, the name stays
                    // null and the greeting without a name is used.
                    tempNickName = message.getStringAttribute("fromNickName");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
                if (recommend_pick != null && tempNickName != null) {
                    recommend_pick.setVisibility(View.VISIBLE);
                    // With a nickname, the greeting is that name followed by 向你打了个招呼.
                    recommend_pick.setText(tempNickName + "向你打了个招呼");
                } else {
                    recommend_pick.setVisibility(View.VISIBLE);
                    recommend_pick.setText("向你打了个招呼");
                }
            }
            // Example on a 1080px-wide screen: width = (int)(1080 × 0.48) = 518px. With a density
            // of 3, the bubble and card get 518 + 45 = 563px, the title lines get 518px, and the
            // portrait is a 518 × 518 square.
            int width = (int)(DisplayUtils.getScreenWidthPx()*0.48);
            bubble.getLayoutParams().width = DisplayUtils.dip2px(15) + width;
            recommend_rl.getLayoutParams().width = DisplayUtils.dip2px(15) + width;
            top_iv.getLayoutParams().width = width;
            recommend_title_one.getLayoutParams().width = width;
            recommend_title_two.getLayoutParams().width = width;
            top_iv.getLayoutParams().height = width;
            if(!TextUtils.isEmpty(shareParams.getPortraitUrl())) {
                // An empty or null URL shows the default image.
                GlideUtils.loadImageNormal(context, WebAddressAdapter.toPicUrl(shareParams.getPortraitUrl(),DisplayUtils.dip2px(width)),top_iv,R.drawable.ease_default_image);
            }else {
                top_iv.setImageResource(R.drawable.ease_default_image);
            }
            // Example: age 28 with both codes set gives "28岁、<edu name>、<company type name>".
            // BoxUtil maps the codes through its "edu" and "companyType" tables, and an empty code
            // is skipped together with its separator.
            String title = shareParams.getAge() + "岁";
            if(!TextUtils.isEmpty(shareParams.getEdu())) {
                title = title + "、" + BoxUtil.getInstance().getNameByCode("edu", shareParams.getEdu());
            }
            if(!TextUtils.isEmpty(shareParams.getCompanyType())) {
                title = title + "、" + BoxUtil.getInstance().getNameByCode("companyType", shareParams.getCompanyType());
            }
            recommend_title_one.setText(title);
            // An empty company name clears the second title line.
            if(!TextUtils.isEmpty(shareParams.getCompanyName())) {
                recommend_title_two.setText(shareParams.getCompanyName());
            } else {
                recommend_title_two.setText("");
            }

            shareParams.getCompanyAuthStatus();
        } else {
            // Without a RecommendItem the parent renders the row as plain text.
            super.onSetUpView();
        }
    }

    @Override
    protected void onBubbleClick() {
        // Both branches read the target user id and the matchmaker flag from the message's own
        // attributes, so sent and received cards open the same user.
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            String isMatchmaker = null;
            String targetUserId = null;
            try {
                targetUserId = message.getStringAttribute("fromUserId");
                isMatchmaker = message.getStringAttribute("fromIsHn");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // A flag of "1" opens nothing; null or any other value opens the detail page.
            if (!"1".equals(isMatchmaker)) {
                Intent intent;
                // When the target is the current user, the page opens without a userId extra.
                // Otherwise userId is passed, and it is null when the attribute read failed on a
                // received message.
                if (targetUserId != null && ((BoxUtil.getInstance().getUserInfoBean().getUserId()).equals(targetUserId))) {
                    intent = new Intent(context, UserDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, UserDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("userId",targetUserId);
                    context.startActivity(intent);
                }
            }
        } else {
            // For sent messages the current user's id and isMatchmaker are the defaults, kept only
            // when the attribute reads throw.
            UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
            String targetUserId = userInfoBean.getUserId();
            String isMatchmaker = userInfoBean.getIsMatchmaker();
            try {
                targetUserId = message.getStringAttribute("fromUserId");
                // If fromUserId is read but fromIsHn throws, the message's user id is paired with
                // the current user's isMatchmaker value.
                isMatchmaker = message.getStringAttribute("fromIsHn");
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            if (!"1".equals(isMatchmaker)) {
                Intent intent;
                if (targetUserId != null && ((BoxUtil.getInstance().getUserInfoBean().getUserId()).equals(targetUserId))) {
                    intent = new Intent(context, UserDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, UserDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("userId",targetUserId);
                    context.startActivity(intent);
                }
            }
        }
    }
}
