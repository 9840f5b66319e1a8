package com.lanlatra.matchmake.publicmatchmaker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.common.IImRefreshable;
import com.lanlatra.matchmake.dynamic.HomeFragment;
import com.lanlatra.matchmake.events.DynamicNoticeEvent;
import com.lanlatra.matchmake.hn.vendor.HnMsgContactFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 公益红娘工作台: the main screen of a public-welfare matchmaker (publicMatchmakerStatus == "1").
 * The bottom menu switches between the dynamics, the messages and contacts and the matchmaker's own
 * page (HnMineFragment, shown first); the fragments are kept and shown or hidden, so each keeps its
 * state.
 */
public class PublicHnWorkActivity extends BaseActivity implements IImRefreshable, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = PublicHnWorkActivity.class.getSimpleName();

    /**
     * Unread chat messages, on the messages tab.
     */
    @BindView(R.id.txt_unread_msg_number)
    TextView unreadLabel;

    /**
     * Unread dynamic notices (comments and follows), on the dynamics tab.
     */
    @BindView(R.id.txt_dynamic_unread_msg_number)
    TextView mUnreadDynamicNum;

    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;

    @BindView(R.id.layout_bottom_menu)
    View mBottomMenuRadioGroup;

    /**
     * The bar that holds the bottom menu; hidden while the input menu is up.
     */
    @BindView(R.id.layout_work_menu)
    View mWorkRadioGroup;

    private Fragment[] mFragments;
    private int mCurrentIndex = -1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_public_hn_work);
        ButterKnife.bind(this);
        inputMenu.setVisibility(View.GONE);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
        mFragments = new Fragment[]{new HomeFragment(), new HnMsgContactFragment(), new HnMineFragment()};
    }

    @Override
    public void bindView() {
        // The matchmaker lands on the own page (resources, rewards, account): the public
        // matchmaker's work place.
        // The listener is set after check(): RadioGroup.check() also reports the button it unchecks.
        if (mBottomMenuRadioGroup instanceof RadioGroup) {
            RadioGroup menu = (RadioGroup) mBottomMenuRadioGroup;
            menu.check(R.id.aphw_rb_mine);
            menu.setOnCheckedChangeListener(this);
        }
        showFragment(2);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        View checked = group.findViewById(checkedId);
        if (checked instanceof RadioButton && !((RadioButton) checked).isChecked()) {
            return;
        }
        if (checkedId == R.id.aphw_rb_dynamic) {
            showFragment(0);
        } else if (checkedId == R.id.aphw_rb_message) {
            showFragment(1);
        } else if (checkedId == R.id.aphw_rb_mine) {
            showFragment(2);
        }
    }

    /**
     * Shows the fragment at index, adding it on first use, and hides the one shown before.
     */
    private void showFragment(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0) {
            transaction.hide(mFragments[mCurrentIndex]);
        }
        Fragment fragment = mFragments[index];
        if (!fragment.isAdded()) {
            transaction.add(R.id.aphw_fl_content, fragment);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        mCurrentIndex = index;
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    /**
     * Sums the unread messages of all conversations into the messages tab's label.
     */
    @Override
    public void updateUnreadLabel() {
        int count = 0;
        Map<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        if (conversations != null) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        setCount(unreadLabel, count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicNotice(DynamicNoticeEvent event) {
        setCount(mUnreadDynamicNum, event.timelineCommentCount + event.timelineFocusCount);
    }

    private static void setCount(TextView label, int count) {
        if (count > 0) {
            label.setText(count > 99 ? "99+" : String.valueOf(count));
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
