/*
 * Renders a chat row for a truth-question game message. It picks the send or receive layout by
 * message direction, then reads the game data through ShareMessageGameHelper. It shows a type
 * label and icon, the question, an optional praise button and a column of tappable answers.
 * Tapping an answer sends a reply through the ChatActivity's chat fragment, then marks the game
 * answered by rewriting the message's "Message_Game" attribute, saving the message and refreshing
 * the adapter, which blocks further answers. Messages without game data fall back to the parent
 * text row, and the praise button posts the question id to the server.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.MessageGame;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.common.http.HttpManager;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.MessageGamePraiseRequest;
import com.lanlatra.matchmake.model.MessageGamePraiseResponse;
import com.lanlatra.matchmake.ui.msg.ChatActivity;
import com.lanlatra.matchmake.ui.msg.im.ShareMessageGameHelper;
import com.easemob.chatuidemo.widget.GoodView;
import com.lanlatra.matchmake.utils.CommonUtils;
import com.lanlatra.matchmake.utils.DisplayUtils;

import java.util.List;

public class EaseChatRowMessageGame extends EaseChatRowText {

    private Context context;

    private EMConversation conversation;

    private View bubble;
    private TextView tvType;
    private TextView question_content;
    private ImageView press_iv;
    private LinearLayout topic_ll;
    private TextView tvPrompt;
    private GoodView mGoodView;

    public EaseChatRowMessageGame(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    @Override
    protected void onInflateView() {
        // Received messages use the receive layout; sent messages, and any other direction, use
        // the send layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_message_game_receive : R.layout.ease_row_message_game_send, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        bubble = findViewById(R.id.bubble);
        topic_ll = findViewById(R.id.topic_ll);
        question_content = findViewById(R.id.question_content);
        press_iv = findViewById(R.id.press_iv);
        tvType = findViewById(R.id.tv_type);
        mGoodView = new GoodView(getContext());
        // The lookup can return null when the inflated layout has no tv_prompt, so onSetUpView
        // checks it before use.
        tvPrompt = findViewById(R.id.tv_prompt);
    }


    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        // Refreshing the whole adapter after the parent's update redraws the list, so a status
        // change on this message becomes visible.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        // The answer list and praise button start hidden on every bind. A message without game
        // data then shows neither.
        topic_ll.setVisibility(View.GONE);
        press_iv.setVisibility(View.GONE);

        // Cleared first, so a game whose question is null shows an empty question line.
        question_content.setText("");
        EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
        final MessageGame item = ShareMessageGameHelper.getShareParams(message);
        if (item != null) {
            // Only the exact string "0" hides the praise button; null or any other value shows it.
            if ("0".equals(item.isRemoteQuestion())) {
                press_iv.setVisibility(View.GONE);
            } else {
                press_iv.setVisibility(View.VISIBLE);
            }
            // Type "1" selects the 经典真心话 label and ic_classic icon; any other value, null
            // included, selects 私密真心话 and ic_secret. TextUtils.equals tolerates null.
            tvType.setText(TextUtils.equals("1", item.getType()) ? "经典真心话" : "私密真心话");
            tvType.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(TextUtils.equals("1", item.getType()) ?
                    R.mipmap.ic_classic : R.mipmap.ic_secret), null, null, null);
            // The listener captures this bind's item, so a praise always sends the id of the
            // question currently shown.
            press_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    praiseMessageQuestion(item.getId());
                }
            });
            if (item.getQuestion() != null) {
                question_content.setText(item.getQuestion());
                if (tvPrompt != null) {
                    // The prompt shows only when isRemoteQuestion is exactly "1". This line runs
                    // only for a non-null question, so otherwise the prompt keeps its layout
                    // visibility.
                    tvPrompt.setVisibility("1".equals(item.isRemoteQuestion()) ? View.VISIBLE : View.GONE);
                }
            }
            initAnswerView(item.getAnswerList(), item);
        } else {
            // Without game data the parent renders the row as text, and the answer list and praise
            // button stay hidden.
            super.onSetUpView();
        }

    }

    /**
     * Builds one single-line, centred TextView per answer into topic_ll. A null or empty list
     * leaves topic_ll hidden, as onSetUpView set it; otherwise old children are removed first, so
     * rebinding does not duplicate answers.
     */
    private void initAnswerView(List<String> answerList, final MessageGame messageGame) {

        if (answerList != null && answerList.size() > 0) {

            topic_ll.setVisibility(VISIBLE);
            topic_ll.removeAllViews();
            for (final String answer : answerList) {
                final TextView answerView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each answer gets a 10dp bottom margin, converted to pixels by dip2px.
                params.setMargins(0, 0, 0, DisplayUtils.dip2px(10));
                // Answered games draw their answers in text_black_1 and unanswered games in
                // text_black, so the colour reflects the saved state after the refresh.
                answerView.setTextColor(getResources().getColor(messageGame.isHasAnswer() ? R.color.text_black_1 : R.color.text_black));
                answerView.setSingleLine();
                answerView.setPadding(DisplayUtils.dip2px(5), 0, DisplayUtils.dip2px(5), 0);
                answerView.setEllipsize(TextUtils.TruncateAt.END);
                answerView.setBackgroundResource(R.drawable.shape_round_rect_game_item_white);
                answerView.setGravity(Gravity.CENTER);
                answerView.setText(answer);
                answerView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps are ignored for admins, when checkCanMakeFriend is false, or once
                        // the game is answered. answerQuestion sets hasAnswer on this same
                        // captured object, so a second tap is rejected even before the list is
                        // rebuilt.
                        if (!CommonUtils.checkIsAdmin(context) && CommonUtils.checkCanMakeFriend(context) && !messageGame.isHasAnswer()) {
                            // When isRemoteQuestion is "0", only the receiver can answer, and taps
                            // on a sent message do nothing. Any other value lets either side
                            // answer.
                            if ("0".equals(messageGame.isRemoteQuestion())) {
                                if (message.direct() == EMMessage.Direct.RECEIVE) {
                                    // The answer 同意 goes through sendMessageGameAgree; every other
                                    // answer is sent as plain text. These casts require the row's
                                    // context to be a ChatActivity.
                                    if ("同意".equals(answer)) {
                                        ((ChatActivity) context).chatFragment.sendMessageGameAgree(answer);
                                    } else {
                                        ((ChatActivity) context).chatFragment.sendTextMessage(answer);
                                    }
                                    // The message is marked answered only after the reply has been
                                    // handed to the fragment.
                                    answerQuestion(messageGame);
                                }
                            } else {
                                ((ChatActivity) context).chatFragment.sendTextMessage(answer);
                                answerQuestion(messageGame);
                            }
                        }
                    }
                });
                topic_ll.addView(answerView, params);
            }
        }
    }

    /**
     * Sets hasAnswer, serialises the whole game back into the "Message_Game" attribute with Gson
     * and stores the updated message. It then refreshes the list so the answers redraw in the
     * answered colour. The attribute must be written before updateMessage, or the stored copy
     * keeps the unanswered state.
     */
    private void answerQuestion(MessageGame messageGame) {
        messageGame.setHasAnswer(true);
        Gson gson = new Gson();
        message.setAttribute("Message_Game", gson.toJson(messageGame));
        EMClient.getInstance().chatManager().updateMessage(message);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the current user token and the question id as a praise request. onDoNext is empty, so
     * a successful response changes nothing on screen.
     */
    private void praiseMessageQuestion(String id) {
        MessageGamePraiseRequest request = new MessageGamePraiseRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setQuestionId(id);
        HttpManager.getInstance().getHttpService().praiseTrueQuestion(new BaseRequest<>(request).getData())
                .subscribe(new BaseSubscriber<MessageGamePraiseResponse>() {
                    @Override
                    protected void onDoNext(MessageGamePraiseResponse response) {
                    }
                });
    }

    /**
     * Sets mGoodView to a "+1" in tag_red and shows it relative to the praise button.
     */
    private void startPressAdd() {
        mGoodView.setText("+1");
        mGoodView.setTextColor(getResources().getColor(R.color.tag_red));
        mGoodView.show(press_iv);
    }

    public static final String IS_INVITED = "IS_INVITED";

    public static final String TAG = EaseChatRowMessageGame.class.getSimpleName();

    private String nickName;

}
