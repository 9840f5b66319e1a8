/*
 * Hosts a two-tab page, with recommend at index 0 and character test at index 1; its tab layout
 * swaps the fragments inside the fragment_c container and styles titles like the dynamic page. A
 * banner asks the user to enable notifications. checkNotify shows it while notifications are off,
 * on resume and on each unhide, until the user closes it, which is remembered in shared
 * preferences. A three-page guide is offered after a recommend update or on unhiding, when a
 * tv_attention view is found and the recommend tab is current. Its page listener hides the banner
 * and later rechecks it.
 */
package com.lanlatra.matchmake.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.TitleEntity;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentFateBinding;
import com.lanlatra.matchmake.ui.fate.RecommendFragment1;
import com.lanlatra.matchmake.ui.fate.character.CharacterTestFragment;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class FateFragment extends BaseFragment<FragmentFateBinding> {
    private RecommendFragment1 recommendFragment;
    private CharacterTestFragment characterTestFragment;

    private ArrayList<CustomTabEntity> titleEntityList = new ArrayList<>();
    /**
     * Filled in init once setTabData has built the tabs; the guide highlights entry 1.
     */
    public List<TextView> tabTitleList = new ArrayList<>();

    private boolean canShowGuide = false;

    @Override
    protected void init() {
        titleEntityList = new ArrayList<>();
        titleEntityList.add(new TitleEntity("推荐"));
        titleEntityList.add(new TitleEntity("性格测试"));
        recommendFragment = new RecommendFragment1();
        characterTestFragment = new CharacterTestFragment();
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(recommendFragment);
        list.add(characterTestFragment);
        recommendFragment.setOnUpdateListener(new OnUpdateListener() {
            @Override
            public void onSuccess() {
                // The guide is offered only once a tv_attention view can be found; this path also
                // requires main position 0 and the recommend tab.
                if (findViewById(R.id.tv_attention) == null) {
                    return;
                }
                if (MainActivity.curPosition == 0 && mDataBinding.slidingTabLayout.getCurrentTab() == 0)
                    showGuide();
            }
        });
        // With no ViewPager, only tab taps change the page, so the tab listener alone drives
        // selecttabTab.
        mDataBinding.slidingTabLayout.setTabData(titleEntityList, getBaseActivity(), R.id.fragment_c, list);
        mDataBinding.slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selecttabTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        for (int i = 0; i < mDataBinding.slidingTabLayout.getTabCount(); i++) {
            tabTitleList.add(mDataBinding.slidingTabLayout.getTitleView(i));
        }

        // Styles tab 0 as selected at start.
        selecttabTab(0);

        mDataBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the banner and stores the flag, after which checkNotify no longer changes
                // its visibility, even while notifications stay off.
                mDataBinding.llNotify.setVisibility(View.GONE);
                ZYApp.getInstance().getSp().edit().putBoolean("have_click_close_notify", true).apply();
            }
        });
        mDataBinding.tvNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // On Android 8.0 and above this opens the app's notification settings; below
                    // that, it opens the app details page for this package.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent().setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getBaseActivity().getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getBaseActivity().getApplicationInfo().uid);
                        intent.putExtra("app_package", getBaseActivity().getPackageName());
                        intent.putExtra("app_uid", getBaseActivity().getApplicationInfo().uid);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent().setAction(SETTINGS_ACTION)
                                .setData(Uri.fromParts("package", getBaseActivity().getApplicationContext().getPackageName(), null));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent().setAction(SETTINGS_ACTION)
                            .setData(Uri.fromParts("package", getBaseActivity().getApplicationContext().getPackageName(), null));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reapplies configuration-dependent colors to the existing views, as the dynamic page does.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDataBinding.ll.setBackgroundColor(getResources().getColor(R.color.white));
        mDataBinding.slidingTabLayout.setTextSelectColor(getResources().getColor(R.color.text_black));
        mDataBinding.slidingTabLayout.setTextUnselectColor(getResources().getColor(R.color.text_black1));
    }

    /**
     * Same styling as the dynamic page. For example, position 1 leaves 推荐 at 16 plain and makes
     * 性格测试 20 and bold.
     */
    private void selecttabTab(int position) {
        for (int i = 0; i < tabTitleList.size(); i++) {
            tabTitleList.get(i).setTextSize(position == i ? 20 : 16);
            tabTitleList.get(i).getPaint().setFakeBoldText(position == i);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike the update callback, this path does not check the main position, only that
        // tv_attention is found and the recommend tab is current.
        if (findViewById(R.id.tv_attention) != null && !hidden && mDataBinding.slidingTabLayout.getCurrentTab() == 0)
            showGuide();

        // Notification permission can change while the page is hidden, so the banner is rechecked
        // each time the page is shown again.
        if (!hidden) {
            checkNotify();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fate;
    }

    /**
     * Action for the app details settings page, used on older Android versions and as the fallback
     * when the first intent fails.
     */
    public static final String SETTINGS_ACTION =
            "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * Returning from the settings screen resumes this fragment, so the banner reflects the new
     * notification state.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkNotify();
    }

    private void checkNotify() {
        // Once the close flag is set, the banner keeps its current visibility; otherwise it is
        // visible exactly when notifications are disabled.
        boolean isOpened = NotificationManagerCompat.from(getBaseActivity()).areNotificationsEnabled();
        if (!ZYApp.getInstance().getSp().getBoolean("have_click_close_notify", false)) {
            mDataBinding.llNotify.setVisibility(isOpened ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The guide has three pages: a plain layout with no highlight; then the character-test title,
     * tvSearch and the recommend attention view; then the host activity's iv_send_dynamic button.
     * tabTitleList must hold at least two titles.
     */
    private void showGuide() {
        // Each highlight gets a white hairline rounded outline with radius 10, matching the
        // highlight shape.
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
                .setLabel("zy20_guide_fate") //设置引导层标示区分多个引导层
                .addGuidePage(//添加一组引导页
                        GuidePage.newInstance().setLayoutRes(R.layout.view_guide_fate3))
                .addGuidePage(//添加一组引导页
                        GuidePage.newInstance()
                                .addHighLightWithOptions(tabTitleList.get(1), HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .addHighLightWithOptions(recommendFragment.mDataBinding.tvSearch, HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .addHighLightWithOptions(recommendFragment.getAttentionView(), HighLight.Shape.ROUND_RECTANGLE, 10, 10, options)
                                .setLayoutRes(R.layout.view_guide_fate4))
                .addGuidePage(//添加一组引导页
                        GuidePage.newInstance()
                                .addHighLightWithOptions(getBaseActivity().findViewById(R.id.iv_send_dynamic), HighLight.Shape.ROUND_RECTANGLE, 10, 0, options)
                                .setLayoutRes(R.layout.view_guide_fate5)
                )
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {
                        Logs.d("引导页", "page:" + page);
                        // When page 0 is reported the banner is hidden. On page 2, the last,
                        // scrollIn5s is called on the recommend fragment, and checkNotify shows
                        // the banner again if notifications are still off and it was not closed.
                        if (page == 0) {
                            mDataBinding.llNotify.setVisibility(View.GONE);
                        } else if (page == 2) {
                            recommendFragment.scrollIn5s();
                            checkNotify();
                        }
                    }
                }).show();
    }
}
