/*
 * Shows a three-column grid of recommended users passed in through the launching Intent, all
 * pre-selected, and lets the user toggle each one before sending. Tapping a tile flips that user's
 * checked flag in the shared list, redraws the grid and turns the send button on or off. The send
 * button builds a RecommendItem for each checked user from the current user's own profile, with an
 * age worked out from the stored birthday. It then starts one background thread per checked user,
 * which sends a card message, then a text message, then posts a refresh event. Both the send
 * button and the ignore text end by opening MainActivity and finishing this screen.
 */
package com.lanlatra.matchmake.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chatuidemo.utils.ChatUtil;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.RecommendItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.login.adapter.UserRecommendAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 推荐用户 Activity
 */
public class UserRecommendActivity extends BaseActivity implements View.OnClickListener {

    // 推荐用户数据的 Intent key
    public static final String RECOMMEND_DATA = "RECOMMEND_DATA";

    // 推荐用户的数据
    private List<UserInfoItem> mRecommendUserList;

    // 发送卡片消息的标志
    public static final int SEND_CARD = 0x01;

    // 发送文字消息的标志
    public static final int SEND_MESSAGE = 0x02;

    /**
     * These views are filled by ButterKnife.bind in initView and are null before that call.
     */
    @BindView(R.id.user_recommend_rv)
    RecyclerView userRecommendRv;
    @BindView(R.id.user_recommend_btn)
    Button userRecommendBtn;
    @BindView(R.id.ignore_tv)
    TextView userRecommendTv;
    @BindView(R.id.top_title)
    View top_title;

    /**
     * The adapter appends the element references of mRecommendUserList to its own list. Toggling
     * isChecked on an item here therefore changes what the adapter draws after
     * notifyDataSetChanged.
     */
    private UserRecommendAdapter mAdapter;

    /**
     * Formats today's date as slash-separated year/month/day, the same shape onClick expects the
     * stored birthday to have, so both split into three numeric parts.
     */
    private SimpleDateFormat sp = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy");

    @Override
    public void initView() {
        setContentView(R.layout.activity_user_recommend);
        // Binding must follow setContentView so the views exist. initData must come after both
        // because it uses the bound grid and buttons.
        ButterKnife.bind(this);
        CommonUtils.changeToolViewHeight(this, top_title);

        // 初始化 View
        initData();
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * 初始化 View
     */
    public void initData() {
        mAdapter = new UserRecommendAdapter(this);
        // Three columns per row, which matches the adapter sizing each tile to a third of the
        // screen width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        userRecommendRv.setLayoutManager(gridLayoutManager);
        // SpaceItemDecoration is an inner class of the adapter, so it needs an adapter instance to
        // be created. The value 5 is used as pixels of padding on each side of every tile except
        // the one at position 0.
        userRecommendRv.addItemDecoration(mAdapter.new SpaceItemDecoration(this, 5));
        userRecommendRv.setAdapter(mAdapter);
        // The list arrives as a Serializable extra. When it is missing, the grid stays empty and
        // mRecommendUserList stays null.
        mRecommendUserList = (List<UserInfoItem>) getIntent().getSerializableExtra(RECOMMEND_DATA);
        if (mRecommendUserList != null) {
            for (UserInfoItem item : mRecommendUserList) {
                // Every recommended user starts selected, so pressing send right away targets all
                // of them.
                item.setChecked(true);
            }
            mAdapter.setData(mRecommendUserList);
        }

        userRecommendBtn.setOnClickListener(this);
        userRecommendTv.setOnClickListener(this);

        // 点击 item
        mAdapter.setOnItemClick(new UserRecommendAdapter.OnItemOnclickListener() {
            @Override
            public void onItem(View v, int posion) {
                // posion is already a data index, because the adapter subtracts its head view
                // count before calling back.
                if (mRecommendUserList != null) {
                    if (mRecommendUserList.get(posion).isChecked()) {
                        mRecommendUserList.get(posion).setChecked(false);
                    } else {
                        mRecommendUserList.get(posion).setChecked(true);
                    }

                }

                if (mAdapter != null) {
                    // A full refresh redraws each tile's tick or cross icon from the flag just
                    // flipped.
                    mAdapter.notifyDataSetChanged();
                }

                // Re-checked after every toggle, so deselecting the last user disables send and
                // reselecting any user enables it again.
                updateSendBtn();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.user_recommend_btn:
                String currentDate = sp.format(new Date(System.currentTimeMillis()));
                UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                String birthday = userInfoItem.getBirthday();
                // Age stays the string "0" when no birthday is stored.
                String age = "0";
                if (!TextUtils.isEmpty(birthday)) {
                    // The bracketed slash is a regex character class matching a literal slash. The
                    // birthday must hold at least three slash-separated integers, or the indexing
                    // or parseInt below throws.
                    String[] birth = birthday.split("[/]");
                    String[] currentBirth = currentDate.split("[/]");

                    int oldYear = Integer.parseInt(birth[0].trim());
                    int oldMonth = Integer.parseInt(birth[1].trim());
                    int oldDay = Integer.parseInt(birth[2].trim());

                    int currentYear = Integer.parseInt(currentBirth[0].trim());
                    int currentMonth = Integer.parseInt(currentBirth[1].trim());
                    int currentDay = Integer.parseInt(currentBirth[2].trim());

                    // A birth year equal to the current year gives age 0 without looking at month
                    // or day.
                    if (oldYear == currentYear) {
                        age = "0";
                    } else {
                        // For a birthday month of 8 and day 15 with today's month 3, the test
                        // fails, so age is the year difference minus 1. From today's month 8, day
                        // 15 onward, it is the full difference.
                        if (currentMonth > oldMonth || (currentMonth == oldMonth && currentDay >= oldDay)) {
                            age = currentYear - oldYear + "";
                        } else {
                            age = currentYear - oldYear - 1 + "";
                        }
                    }
                }
                // This screen finishes right after the send threads start, and onDestroy stops
                // this progress dialog.
                ProgressDialogHelper.getInstance(this).startProgressBar(this, "");
                if (mRecommendUserList != null) {
                    for (UserInfoItem item : mRecommendUserList) {

                        // Only users still checked get messages. Each one gets its own
                        // RecommendItem carrying the sender's profile fields and the computed age.
                        if (item.isChecked()) {
                            RecommendItem recommendItem = new RecommendItem();
                            recommendItem.setAge(age);
                            recommendItem.setCompanyAuthStatus(userInfoItem.getCompanyAuthStatus());
                            recommendItem.setCompanyName(userInfoItem.getCompanyName());
                            recommendItem.setCompanyType(userInfoItem.getCompanyType());
                            recommendItem.setEdu(userInfoItem.getEdu());
                            recommendItem.setNickname(userInfoItem.getNickname());
                            recommendItem.setPortraitUrl(userInfoItem.getPortraitUrl());
                            // Returns at once. Sending runs on a new thread per user, so these
                            // sends can overlap each other and finish after this Activity is gone.
                            sendMessageByThread(item, recommendItem);
                        }
                    }
                }
                break;

            // The ignore text sends nothing and goes straight to the navigation below.
            case R.id.ignore_tv:
                break;
        }

        // Every click handled here reaches this point, so both the send button and the ignore text
        // leave for MainActivity and close this screen.
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    // 从 Bundle 中取出用户对象并发送对应的消息
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be a Bundle holding the user under "userInfo" and the RecommendItem
            // under "recommendInfo". Any other object throws ClassCastException here.
            UserInfoItem item = (UserInfoItem) (((Bundle) msg.obj).getSerializable("userInfo"));
            RecommendItem recommendItem = (RecommendItem) ((Bundle) msg.obj).getSerializable("recommendInfo");
            // SEND_CARD sends a card built from both objects, SEND_MESSAGE sends only a text to
            // the user, and other codes do nothing.
            switch (msg.what) {
                case SEND_CARD:
                    ChatUtil.getInstance().sendCardMessage(item, recommendItem);
                    break;
                case SEND_MESSAGE:
                    ChatUtil.getInstance().sendTextMessage(item);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 使用线程发消息
     *
     * @param item
     * @param recommendItem
     */
    private void sendMessageByThread(final UserInfoItem item, final RecommendItem recommendItem) {
        new Thread() {
            public void run() {
                super.run();
                // Order per recipient is card, then text, then event, with 100 ms pauses between
                // them. An interrupt during a pause is only logged, and the next step still runs.
                ChatUtil.getInstance().sendCardMessage(item, recommendItem);
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ChatUtil.getInstance().sendTextMessage(item);
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Posted from the background thread once per recipient, so three checked users
                // produce three refresh events.
                EventBus.getDefault().post("IS_USER_RECOMEND_REFRESH");
            }
        }.start();
    }

    /**
     * 更新发送按钮的背景
     */
    private void updateSendBtn() {
        // Enabled with the red background when at least one user is checked, and disabled with the
        // grey background when none is. The list is non-null here, because item clicks only come
        // from tiles bound from it.
        boolean isOk = false;
        for (UserInfoItem item : mRecommendUserList) {
            if (item.isChecked()) {
                isOk = true;
                break;
            }
        }

        if (isOk) {
            userRecommendBtn.setEnabled(true);
            userRecommendBtn.setBackgroundResource(R.drawable.shape_red_round_bg_new);
        } else {
            userRecommendBtn.setEnabled(false);
            userRecommendBtn.setBackgroundResource(R.drawable.shape_gray_round_bg_new);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress dialog shown when sending, since this screen finishes right after the
        // send threads start.
        ProgressDialogHelper.getInstance(this).stopProgressBar();
    }
}
