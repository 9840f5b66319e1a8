/*
 * Shows one content fragment, picked by the DISCOVERY_TYPE intent extra, together with a comment
 * input bar that any caller can ask for. initView reads the extras and sets up the toolbar button
 * for that type. It then calls displayFragmentContent, which builds the fragment and hands it to
 * switchFragmentContent. Toolbar clicks are passed to that same fragment according to type.
 * requestComment shows the bar and stores the target; sending text hides the bar and passes the
 * text to that target. hideComment and dispatchTouchEvent close the bar, either on send or on a
 * press outside it.
 */
package com.lanlatra.matchmake.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.widget.EaseChatInputMenu;
import com.lanlatra.matchmake.Fate.parent.FateCardFragment;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ICommentAble;
import com.lanlatra.matchmake.common.IRequestCommentAble;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.widget.DynamicCommentPrimaryMenu;
import com.lanlatra.matchmake.dynamic.DynamicFragment;
import com.lanlatra.matchmake.hn.AdvertiseForHnFragment;
import com.lanlatra.matchmake.hn.consumer.HnShouYeFragment;

public class DiscoveryActivity extends ToolBarActivity implements View.OnClickListener, HnShouYeFragment.ChangeHnLocationTxtListener, IRequestCommentAble {

    public static final String TITLE = "TITLE";
    public static final String DISCOVERY_TYPE = "DISCOVERY_TYPE";
    public static final String ACTIVITY = "ACTIVITY";
    public static final String HN = "HN";
    public static final String XQ = "XQ";
    public static final String TOPIC = "TOPIC";
    public static final String TOPIC_ID = "TOPIC_ID";

    /**
     * Read once in initView and compared again in onClick and change, so every handler acts for
     * the same mode.
     */
    private String type;
    private FragmentTransaction transaction;
    /**
     * Set by displayFragmentContent; onClick casts it to the class that matches type.
     */
    private Fragment fragment;

    /**
     * Fragment currently shown in discovery_content_rl. It is null until the first
     * switchFragmentContent, which uses that to choose a plain add over a hide/show swap.
     */
    private Fragment mFramentContent;
    protected EaseChatInputMenu inputMenu;
    private DynamicCommentPrimaryMenu commentPrimaryMenu;
    private String mTopicId;


    /**
     * Receives the sent text. requestComment replaces it, and hiding the bar does not clear it.
     */
    private ICommentAble mCommentAble;

    @Override
    public void initView() {

        setContentView(R.layout.activity_discovery);

        inputMenu = (EaseChatInputMenu) findViewById(R.id.input_menu);
        commentPrimaryMenu = (DynamicCommentPrimaryMenu) LayoutInflater.from(DiscoveryActivity.this).inflate(R.layout.layout_dynamic_comment_primary_menu, null);
        // The same menu object is kept in commentPrimaryMenu so that requestComment can set its
        // prompt hint later.
        inputMenu.setCustomPrimaryMenu(commentPrimaryMenu);
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                // The bar is hidden first and the text is delivered afterwards; if no target was
                // ever registered, the text is dropped.
                hideComment();

                if (mCommentAble != null) {
                    mCommentAble.comment(content);
                }

            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Returning false leaves the press-to-speak touch unhandled in comment mode.
                return false;
            }
        });

        // Read before displayFragmentContent runs, because the TOPIC branch passes it to the new
        // DynamicFragment.
        mTopicId = getIntent().getStringExtra(TOPIC_ID);

        String title = getIntent().getStringExtra(TITLE);
        // Without a TITLE extra the toolbar keeps its default title.
        if (title != null) {
            getMTitleTV().setText(title);
        }
        type = getIntent().getStringExtra(DISCOVERY_TYPE);
        // ACTIVITY gets a text label, while XQ and TOPIC get a right-side icon. HN gets neither a
        // label nor a click listener here; its text comes later through change().
        if (type.equals(ACTIVITY)) {
            getMLeftBTN().setOnClickListener(this);
            getMLeftBTN().setText("创建");
            displayFragmentContent(type);
        } else if (type.equals(HN)) {
            displayFragmentContent(type);
        } else if (type.equals(XQ)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.m_child);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size, anchored at 0,0.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
            // 20 px of right padding keeps the icon off the toolbar edge.
            getMLeftBTN().setPadding(0, 0, 20, 0);
            getMLeftBTN().setOnClickListener(this);
            displayFragmentContent(type);
        } else if (type.equals(TOPIC)) {
            Drawable drawable = getResources().getDrawable(R.mipmap.n8_topic);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            getMLeftBTN().setCompoundDrawables(null, null, drawable, null);
            getMLeftBTN().setPadding(0, 0, 20, 0);
            getMLeftBTN().setOnClickListener(this);
            displayFragmentContent(type);
        }
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }


    private void displayFragmentContent(String type) {
        if (type != null) {
            // Each call creates a new fragment instance and stores it in fragment before switching
            // to it.
            if (type.equals(ACTIVITY)) {
                fragment = new ActivityFragment();
            } else if (type.equals(HN)) {
                fragment = new AdvertiseForHnFragment();
            } else if (type.equals(XQ)) {
                fragment = new FateCardFragment();
            } else if (type.equals(TOPIC)) {
                fragment = new DynamicFragment();
                ((DynamicFragment) fragment).setType(1);
                ((DynamicFragment)fragment).setTopicId(mTopicId);
            }
            switchFragmentContent(fragment);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.toolbar_right:
                // Calls the toolbar action of the current fragment, chosen by the same type string
                // that created it.
                if (type.equals(ACTIVITY)) {
                    ((ActivityFragment) fragment).createActivity();
                } else if (type.equals(HN)) {
                    ((HnShouYeFragment) fragment).locationJump();
                } else if (type.equals(XQ)) {
                    ((FateCardFragment) fragment).menuJump();
                } else if (type.equals(TOPIC)) {
                    ((DynamicFragment) fragment).onMenuPopClick(1);
                }
                break;

        }
    }


    /**
     * The first call adds the fragment with commit. Later calls with a different fragment hide the
     * current one, then add the target or show it again. Example: with A shown, switching to a new
     * B hides A and adds B; switching back to A finds A already added, so it hides B and shows A.
     * Passing the fragment that is already shown changes nothing.
     */
    public void switchFragmentContent(Fragment to) {
        if (mFramentContent == null) {
            transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.discovery_content_rl, to).commit();
        } else if (mFramentContent != to) {
            transaction = this.getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mFramentContent).add(R.id.discovery_content_rl, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mFramentContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            // Runs the pending transaction immediately, so a following switch sees to.isAdded() as
            // true.
            this.getSupportFragmentManager().executePendingTransactions();
        }
        // Recorded in every branch, including the first add.
        this.mFramentContent = to;
    }

    @Override
    public void change(String location) {

        // Location updates from HnShouYeFragment change the button text only in HN mode.
        if (type.equals(HN)) {
            getMLeftBTN().setText(location);
        }

    }

    @Override
    public void requestComment(ICommentAble commentAble, String promptHint) {
        // Each request replaces the hint and the target, then shows the bar.
        commentPrimaryMenu.setPromptHint(promptHint);
        mCommentAble = commentAble;
        inputMenu.setVisibility(View.VISIBLE);
    }

    public void cancelComment() {
        hideComment();
    }

    /**
     * Closes the extend menu and the keyboard at once. The bar itself stays visible for 200 ms,
     * until mHandler receives message 11.
     */
    private void hideComment() {
        inputMenu.hideExtendMenuContainer();
        InputMethodManager imm = (InputMethodManager) DiscoveryActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputMenu.getWindowToken(), 0);
        }
        mHandler.sendEmptyMessageDelayed(11, 200);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * visibility change runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 11:
                    inputMenu.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every down press outside the bar hides the keyboard. In comment mode it also cancels the
        // comment and consumes the press, so views underneath do not receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = inputMenu;
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (isCommentMod()) {
                    cancelComment();
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    private boolean isCommentMod() {
        return (inputMenu.getVisibility() == View.VISIBLE);
    }

    /**
     * Returns true when the touch point is outside v's window rectangle, and false for a null
     * view. The inequalities are strict, so an edge pixel counts as outside. Example: a bar at
     * (0,1700) sized 1080x150 gives false for a press at (500,1750) and true for (500,1600).
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null) {
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left
                    + v.getWidth();
            if ((event.getX() > left && event.getX() < right)
                    && (event.getY() > top && event.getY() < bottom)) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
