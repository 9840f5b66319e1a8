/*
 * Builds a two-tab page on a ViewPager, with hot at index 0 and followed at index 1, and keeps the
 * tab titles' size and boldness in step with the current page. Unread counts come from
 * DynamicNoticeEvent, either through EventBus or from this fragment's arguments in init. They
 * drive a count on the followed tab and a badge on the envelope icon. Showing the followed tab
 * marks the focus-notice conversation read and posts LoadUnreadCountEvent. A three-page newbie
 * guide is offered after a hot-list update or on unhiding, only while the main position is 1 and
 * the hot tab is current.
 */
package com.lanlatra.matchmake.ui;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hyphenate.chat.EMClient;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.TitleEntity;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentDynamicBinding;
import com.lanlatra.matchmake.events.DynamicNoticeEvent;
import com.lanlatra.matchmake.events.LoadUnreadCountEvent;
import com.lanlatra.matchmake.events.SendDynamicEvent;
import com.lanlatra.matchmake.ui.dynamic.AttentionDynamicListFragment;
import com.lanlatra.matchmake.ui.dynamic.HotDynamicFragment;
import com.lanlatra.matchmake.ui.dynamic.notice.DynamicNoticeActivity;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.topic.TopicListActivity;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.lanlatra.matchmake.view.OnDoubleClickViewListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class DynamicFragment extends BaseFragment<FragmentDynamicBinding> {
    private ArrayList<CustomTabEntity> titleEntityList;
    private HotDynamicFragment hotDynamicFragment;
    private AttentionDynamicListFragment attentionDynamicListFragment;

    private List<TextView> tabTitleList = new ArrayList<>();

    /**
     * Created by whichever of init or noticeEvent runs first, each guarding on null, so the two
     * can run in either order and still share one badge.
     */
    private QBadgeView qBadgeView;

    @Override
    protected void init() {
        // The null check makes a second init call reuse the existing badge instead of binding
        // another one to the envelope icon.
        if (qBadgeView == null) {
            qBadgeView = new QBadgeView(getContext());
            qBadgeView.bindTarget(mDataBinding.ivEnvelope)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackground(getResources().getDrawable(R.drawable.shape_red_circle_white));
        }

        titleEntityList = new ArrayList<>();
        titleEntityList.add(new TitleEntity("热门"));
        titleEntityList.add(new TitleEntity("关注"));

        ArrayList<Fragment> list = new ArrayList<>();

        hotDynamicFragment = new HotDynamicFragment();
        Bundle bundle = new Bundle();
        // The hot list receives the caller's tab argument, or 0 when there are no arguments or no
        // tab key.
        if (getArguments() == null) {
            bundle.putInt("tab", 0);
        } else {
            bundle.putInt("tab", getArguments().getInt("tab", 0));
        }
        hotDynamicFragment.setArguments(bundle);

        list.add(hotDynamicFragment);
        attentionDynamicListFragment = new AttentionDynamicListFragment();
        list.add(attentionDynamicListFragment);
        // Offers the guide after each hot-list update, but only while the main position is 1 and
        // the hot tab is current.
        hotDynamicFragment.setOnUpdateListener(new OnUpdateListener() {
            @Override
            public void onSuccess() {
                if (MainActivity.curPosition == 1 && mDataBinding.slidingTabLayout.getCurrentTab() == 0)
                    showGuide();
            }
        });
        // The title array fixes the tab order that selecttabTab, showMsg(1) and the guide rely on:
        // index 0 is hot and index 1 is followed.
        mDataBinding.slidingTabLayout.setViewPager(mDataBinding.fragmentD, new String[]{"热门", "关注"}, getBaseActivity(), list);
        mDataBinding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selecttabTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Swipes change the page without a tab tap, so title styling and read marking are also
        // driven from the pager.
        mDataBinding.fragmentD.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selecttabTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mDataBinding.ivTopic.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                launch(TopicListActivity.class);
            }
        });
        // Title views are collected only after setViewPager has built the tabs; selecttabTab
        // styles whatever is in this list, so an earlier call would style nothing.
        for (int i = 0; i < mDataBinding.slidingTabLayout.getTabCount(); i++) {
            tabTitleList.add(mDataBinding.slidingTabLayout.getTitleView(i));
        }
        // Styles tab 0 as selected at start; position 0 skips the read-marking branch.
        selecttabTab(0);

        mDataBinding.ll.setOnClickListener(new OnDoubleClickViewListener() {
            @Override
            public void presentClick(View view) {
            }
        });

        mDataBinding.floatLayout.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The envelope badge is dropped locally as soon as the user opens the notice list.
                qBadgeView.setBadgeNumber(0);
                launch(DynamicNoticeActivity.class);
            }
        });

        if (getArguments() != null) {
            // Missing count keys read as 0, so without them the followed tab gets no count and the
            // envelope badge is set to 0.
            noticeEvent(new DynamicNoticeEvent(getArguments().getInt("timelineCommentCount"), getArguments().getInt("timelineFocusCount")));
        }
    }

    /**
     * The selected title goes to size 20 with fake bold and the rest to 16 plain. For example,
     * position 1 leaves 热门 at 16 and makes 关注 20 and bold. Position 1 also hides the followed
     * tab's count.
     */
    private void selecttabTab(int position) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(position == i ? 20 : 16);
            tabTitleList.get(i).getPaint().setFakeBoldText(position == i);
        }
        if (position == 1) {
            mDataBinding.slidingTabLayout.hideMsg(1);
            // Read marking and the LoadUnreadCountEvent post happen only when the chat client has
            // a conversation with this id; otherwise only the tab count is hidden.
            if (EMClient.getInstance().chatManager().getConversation("mg_timeline_focus_notice") != null) {
                EMClient.getInstance().chatManager().getConversation("mg_timeline_focus_notice").markAllMessagesAsRead();
                EventBus.getDefault().post(new LoadUnreadCountEvent());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    /**
     * Reapplies colors and drawables from resources, so values that differ by configuration, such
     * as a night theme, take effect on the existing views.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDataBinding.ll.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.text_black));
        mDataBinding.slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.text_black1));
        mDataBinding.ivEnvelope.setImageResource(R.mipmap.ic_envelope1);
        qBadgeView.setBadgeBackground(getResources().getDrawable(R.drawable.shape_red_circle_white));
        mDataBinding.slidingTabLayout.getMsgView(1).setStrokeColor(getResources().getColor(R.color.white));
    }

    /**
     * Sticky on the main thread, so the latest event posted before subscribing is still delivered
     * and views are touched on the UI thread. A focus count of 0 or less leaves the tab count as
     * it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void noticeEvent(DynamicNoticeEvent dynamicNoticeEvent) {
        if (dynamicNoticeEvent.timelineFocusCount > 0) {
            mDataBinding.slidingTabLayout.showMsg(1, dynamicNoticeEvent.timelineFocusCount);
            // If the followed tab is already showing, reselecting it at once hides the new count
            // and marks the conversation read, so no count stays on the tab being viewed.
            if (mDataBinding.slidingTabLayout.getCurrentTab() == 1) {
                selecttabTab(1);
            }
        }
        if (qBadgeView == null) {
            qBadgeView = new QBadgeView(getContext());
            qBadgeView.bindTarget(mDataBinding.ivEnvelope)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setBadgeBackground(getResources().getDrawable(R.drawable.shape_red_circle_white));
        }
        // The comment count is applied on every event, so a count of 0 overwrites an earlier badge
        // number.
        qBadgeView.setBadgeNumber(dynamicNoticeEvent.timelineCommentCount);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The guide is re-offered each time the page becomes visible on the hot tab at main
        // position 1; on the first showing the hot list has no views yet, and its update callback offers it.
        if (MainActivity.curPosition == 1 && !hidden && mDataBinding.slidingTabLayout.getCurrentTab() == 0
                && !hotDynamicFragment.tabTitleActivity.isEmpty()) {
            showGuide();
        }
    }

    /**
     * The guide has three pages: the topic icon; then the first two hot-list title views and the
     * first row of rvActivity; then ctlDynamic. It needs tabTitleActivity to hold at least two
     * views.
     */
    private void showGuide() {
        // Draws a white hairline rounded outline (stroke width 0, radius 10) around each
        // highlighted rect, matching the highlight shape.
        HighlightOptions options = new HighlightOptions.Builder().setOnHighlightDrewListener(new OnHighlightDrewListener() {
            @Override
            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                Paint eraser = new Paint();
                eraser.setColor(Color.WHITE);
                eraser.setStyle(Paint.Style.STROKE);
                eraser.setStrokeWidth(0f);
                canvas.drawRoundRect(rectF, 10, 10, eraser);
            }
        }).build();

        NewbieGuide.with(getActivity())
                .setLabel("zy20_guide_dynamic") //设置引导层标示区分多个引导层
                .addGuidePage(//添加一组引导页
                        GuidePage.newInstance()
                                .addHighLightWithOptions(mDataBinding.ivTopic, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .setLayoutRes(R.layout.view_guide_dynamic1))
                .addGuidePage(//添加一组引导页
                        GuidePage.newInstance()
                                .addHighLightWithOptions(hotDynamicFragment.tabTitleActivity.get(0), HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .addHighLightWithOptions(hotDynamicFragment.tabTitleActivity.get(1), HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .addHighLightWithOptions(hotDynamicFragment.mDataBinding.rvActivity.getChildAt(0), HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .setLayoutRes(R.layout.view_guide_dynamic2)
                )
                .addGuidePage(//添加一组引导页
                        GuidePage.newInstance()
                                .addHighLightWithOptions(hotDynamicFragment.mDataBinding.ctlDynamic, HighLight.Shape.ROUND_RECTANGLE, 10, 0, options)
                                .setLayoutRes(R.layout.view_guide_dynamic3)
                ).show();
    }

    /**
     * A SendDynamicEvent switches the page back to the hot tab, index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(SendDynamicEvent event) {
        mDataBinding.slidingTabLayout.setCurrentTab(0);
    }
}
