/*
 * Hosts a two-page pager, a list page and a card page, under a title bar with two radio buttons, a
 * filter label and a menu icon. initView inflates the layout, binds views, builds the page
 * fragments once, and applies an optional title theme read from shared preferences. Checking a
 * radio button switches the page without animation. The page-change listener then shows the filter
 * label on the list page and the menu icon on the card page. Filter clicks go to the list-page
 * fragment, and menu clicks open ChildInfoActivity.
 */
package com.lanlatra.matchmake.Fate.parent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanlatra.matchmake.Fate.KarMarFrgment;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.Constant;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.IndexViewPager;

import java.util.ArrayList;
import java.util.List;

public class FateFragment extends BaseFragment {

    private static final String TAG = FateFragment.class.getSimpleName();

    @BindView(R.id.btn_fragment_1)
    RadioButton mPage1Button;
    @BindView(R.id.btn_fragment_2)
    RadioButton mPage2Button;
    @BindView(R.id.viewPager_container)
    IndexViewPager mViewPager;
    @BindView(R.id.txtView_filter)
    TextView mFilterTextView;
    @BindView(R.id.img_menu)
    ImageView mMemuImageView;

    /**
     * Kept across view recreation, so the page fragments survive when initView runs again for a
     * new view.
     */
    private List<Fragment> mBaseFragmentList = new ArrayList<>();
    private KarMarFrgment karMarFrgment;
    private PagerAdapter mSectionsPagerAdapter;
    /**
     * These indices match the order pages are added in initView: the list fragment first, the card
     * fragment second.
     */
    private static final int INDEX_PAGE_LIST = 0;
    private static final int INDEX_PAGE_CARD = 1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_fate, container, false);
        ButterKnife.bind(this, mRootView);
        // Without this guard every call to initView would add two more fragments, giving the
        // adapter four pages or more.
        if (mBaseFragmentList.isEmpty()) {
            karMarFrgment = new KarMarFrgment();
            FateCardFragment fateCardFragment = new FateCardFragment();
            mBaseFragmentList.add(karMarFrgment);
            mBaseFragmentList.add(fateCardFragment);
        }
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // hosting activity.
        mSectionsPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager(), mBaseFragmentList);
        // With scrolling set off, pages are changed here only through the radio buttons calling
        // setCurrentItem.
        mViewPager.setScrollable(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

        View mTitleLayout = mRootView.findViewById(R.id.layout_title);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Login20160507", Context.MODE_PRIVATE);
        // A missing key reads as the empty string, so the alternate theme applies only when the
        // stored value is exactly "1".
        String isChangeTheme = sharedPreferences.getString(Constant.Login.IS_CHANGE_THEME, "");
        // Alternate title bar theme
        if ("1".equals(isChangeTheme)) {
            mTitleLayout.setBackgroundResource(R.mipmap.daohang);
            mPage1Button.setTextColor(getResources().getColorStateList(R.color.txt_red_yellow));
            mPage2Button.setTextColor(getResources().getColorStateList(R.color.txt_red_yellow));
            mFilterTextView.setTextColor(getResources().getColorStateList(R.color.txt_white));
            mRootView.findViewById(R.id.view_tlt_divider).setBackgroundResource(R.color.newyear);
        }

        return mRootView;
    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            String log = String.format("--- onPageScrolled position %d positionOffset %f positionOffsetPixels %d",
                    position, positionOffset, positionOffsetPixels);
            Logs.v(TAG, log);
        }

        @Override
        public void onPageSelected(int position) {
            String log = String.format("--- onPageSelected position %d", position);
            Logs.v(TAG, log);
            // Any other position leaves both views as they were.
            if (position == INDEX_PAGE_LIST) {
                mFilterTextView.setVisibility(View.VISIBLE);
                mMemuImageView.setVisibility(View.GONE);
            } else if (position == INDEX_PAGE_CARD) {
                mFilterTextView.setVisibility(View.GONE);
                mMemuImageView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            String log = String.format("--- onPageScrollStateChanged state %d", state);
            Logs.v(TAG, log);
        }
    };

    @Override
    public void initVar() {

    }

    @Override
    public void bindView() {

    }

    /**
     * This fires on both check and uncheck; only the button that became checked moves the pager,
     * so switching pages does not trigger a second move.
     */
    @OnCheckedChanged(R.id.btn_fragment_1)
    protected void checkFragment1(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            // Passing false for smoothScroll jumps straight to the page without the slide
            // animation.
            mViewPager.setCurrentItem(0, false);
        }
    }

    @OnCheckedChanged(R.id.btn_fragment_2)
    protected void checkFragment2(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            mViewPager.setCurrentItem(1, false);
        }
    }

    @OnClick(R.id.img_menu)
    protected void toChildInfo() {
        Intent intent = new Intent(getActivity(), ChildInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.txtView_filter)
    protected void toFilter() {
        // karMarFrgment is assigned only in initView, so a click before the first view build does
        // nothing.
        if (karMarFrgment != null) {
            karMarFrgment.onFilterClick();
        }
    }

    /**
     * Returns null until initView has built the page list.
     */
    public KarMarFrgment getKarMarFrgment() {
        return karMarFrgment;
    }
}
