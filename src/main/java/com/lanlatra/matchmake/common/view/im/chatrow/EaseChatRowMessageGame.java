/*
 * Renders a question-game chat row with a question, tappable answer options and a praise icon.
 * `onSetUpView` resets the option list, icon and question text, then fills them from a
 * `MessageGame` parsed out of the message. Tapping an option sends its text as a chat message
 * through the current `ChatActivity`'s chat fragment. Tapping the icon posts a praise request with
 * RxJava and plays a "+1" animation on the main thread when a response arrives. Messages with no
 * game payload fall back to the parent's plain-text rendering.
 */
package com.lanlatra.matchmake.common.view.im.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.chatuidemo.widget.GoodView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.message.AddUserGroupRequest;
import com.lanlatra.matchmake.bean.MessageGame;
import com.lanlatra.matchmake.common.bean.message.MessageGamePraiseRequest;
import com.lanlatra.matchmake.common.bean.message.MessageGamePraiseResponse;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.message.ShareMessageGameHelper;
import com.lanlatra.matchmake.message.adapter.EaseMessageAdapter;
import com.lanlatra.matchmake.utils.Logs;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EaseChatRowMessageGame extends EaseChatRowText {

    /**
     * The tag is taken from `EaseChatRowInviteRes`, so this row's log lines carry that class's
     * name.
     */
    public final static String TAG = EaseChatRowInviteRes.class.getSimpleName();
    private Context context;
    private EaseMessageAdapter mAdapter;

    private EMConversation conversation;

    public final static String IS_INVITED = "IS_INVITED";
    private TextView question_content;
    private LinearLayout topic_ll;
    private View bubble;
    private ImageView press_iv;
    private String nickName;

    private HttpProxy mHttpProxy;
    private GoodView mGoodView;

    private AddUserGroupRequest mAddUserGroupRequest;

    public EaseChatRowMessageGame(Context context, EMMessage message, int position, EaseMessageAdapter adapter) {
        super(context, message, position, adapter);
        Logs.i(TAG,"--- EaseChatRowShareUrl :" + message);
        this.context = context;
        mAdapter = adapter ;
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_message_game_receive
                : R.layout.ease_row_message_game_send, this);
    }

    @Override
    protected void onFindViewById() {
        super.onFindViewById();
        ButterKnife.bind(this, this);
        bubble = findViewById(R.id.bubble);
        topic_ll = (LinearLayout) findViewById(R.id.topic_ll);
        question_content = (TextView) findViewById(R.id.question_content);
        press_iv = (ImageView) findViewById(R.id.press_iv);
        // One `GoodView` is created per row when its views are found and reused by every praise
        // animation.
        mGoodView = new GoodView(getContext());
    }


    @Override
    protected void onUpdateView() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onBubbleClick() {

    }


    @Override
    public void onSetUpView() {
        // Resetting first keeps content from an earlier setup from showing when the new payload
        // has no question or answers.
        topic_ll.setVisibility(View.GONE);
        press_iv.setVisibility(View.VISIBLE);
        question_content.setText("");
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        final MessageGame item = ShareMessageGameHelper.getShareParams(message);
        if (null != item) {
            // A value of "0" hides the praise icon but keeps its space (`INVISIBLE`); the click
            // listener is still attached.
            if (item.isRemoteQuestion().equals("0")) {
                press_iv.setVisibility(View.INVISIBLE);
            }
            press_iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final item is captured, so the click praises the question id from this
                    // setup.
                    praiseMessageQuestion(item.getId());
                }
            });
            if (null != item.getQuestion()) {
                question_content.setText(item.getQuestion());
            }

            initAnswerView(item.getAnswerList());
        } else {
            Logs.e(TAG, message.getStringAttribute("---- ShareData",
                    "txtBody : " + txtBody + " " + txtBody.getMessage()));
            super.onSetUpView();
        }
        handleTextMessage();
    }

    /**
     * 显示选项
     */
    private void initAnswerView(List<String> answers){
        // A null or empty list leaves the option area hidden by the reset in `onSetUpView`.
        if(null != answers && answers.size() > 0){
            topic_ll.setVisibility(View.VISIBLE);
            // Clearing old children first keeps repeated setups from stacking duplicate options.
            topic_ll.removeAllViews();
            for (final String answer: answers) {
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
               // Each option gets a 10dp bottom margin, converted to pixels for the current screen
               // density.
               lp.setMargins(0,0,0, (int) CommonUtils.dip2px(context, 10f));
                tv.setTextColor(getResources().getColor(R.color.pay_txt));
                tv.setSingleLine();

                // 5dp horizontal padding; together with single-line mode and end ellipsis, long
                // answers are cut off with "…".
                tv.setPadding((int) CommonUtils.dip2px(context, 5f),0, (int) CommonUtils.dip2px(context, 5f),0);
                tv.setEllipsize(TextUtils.TruncateAt.END);

                tv.setBackgroundResource(R.drawable.shape_round_rect_game_item_white);
                tv.setGravity(Gravity.CENTER);

                tv.setText(answer);

                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through the static `activityInstance`, so it needs a live
                        // `ChatActivity`; the answer is sent only when `isNeedToLimitOrPrompt`
                        // returns false.
                        if (!ChatActivity.activityInstance.chatFragment.isNeedToLimitOrPrompt()) {
                            ChatActivity.activityInstance.chatFragment.sendTextMessage(answer);
                        }
                    }
                });

                topic_ll.addView(tv, lp);
            }
        }

    }


    /**
     * 给当前问题点赞
     */
    private void praiseMessageQuestion(String questionId){
        // Each praise builds a fresh request from the static user token and the question id.
        MessageGamePraiseRequest mMessageGamePraiseRequest = new MessageGamePraiseRequest();
        mMessageGamePraiseRequest.setUserToken(BaseInfo.getUserToken());
        mMessageGamePraiseRequest.setQuestionId(questionId);
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, which lets `startPressAdd` touch views.
        OkHttpHelper.instance(context).createObservable(
                mMessageGamePraiseRequest,
                MessageGamePraiseResponse.class,
                MessageGamePraiseRequest.class.getSimpleName()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .doOnUnsubscribe(new Action0() {
                    @Override
                    public void call() {

                    }
                })
                .subscribe(new Action1<MessageGamePraiseResponse>() {
                    @Override
                    public void call(MessageGamePraiseResponse result) {
                        // Any emitted response starts the animation; the result's content is not
                        // checked.
                        startPressAdd();
                    }
                }, new Action1<Throwable>() {
                    // Errors are swallowed here, so a failed praise shows nothing.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 开始赞加1动画
     */
    private void startPressAdd() {
        // Shows red "+1" text anchored over the praise icon.
        mGoodView.setText("+1");
        mGoodView.setTextColor(getResources().getColor(R.color.tag_red));
        mGoodView.show(press_iv);
    }

}
