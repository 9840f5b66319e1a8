/*
 * Shows a full-screen, auto-playing banner of advertisement images whose URLs arrive in the
 * launching intent, with a seconds label that counts down three seconds per image. initView builds
 * the list and the banner, initModel starts the countdown from the same list, and initListener
 * wires the skip button. When the countdown completes or the skip button is tapped, go() is
 * called; it picks the next screen from the login identity and the stored user profile, then
 * finishes this one. The back key is swallowed, so those two routes are the only exits coded here.
 */
package com.lanlatra.matchmake.ui.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAdminAdvertisePageBinding;
import com.lanlatra.matchmake.ui.persondata.AddPersonInfoActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.utils.ViewUtil;
import com.lanlatra.matchmake.utils.WebAddressAdapter;
import com.lanlatra.matchmake.utils.glides.GlideApp;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Arrays;
import java.util.List;

/**
 * ViewPager----Banner
 */

public class AdminAdvertisePageActivity extends BaseActivity<ActivityAdminAdvertisePageBinding> {
    /**
     * Binds each URL to an image view; it is filled once from imgList at the end of initView.
     */
    private BaseQuickAdapter<String, BaseViewHolder> bannerAdapter;
    /**
     * Fixed-size list over the intent's array; its size sets the label, the preload limit and the
     * countdown length.
     */
    private List<String> imgList;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // The intent must carry the advertiseUrlList string array, because Arrays.asList throws
        // NullPointerException on a null array.
        imgList = Arrays.asList(getIntent().getStringArrayExtra("advertiseUrlList"));

        // 每张广告页显示3s
        dataBinding.asTvTime.setText(imgList.size() * 3 + "s");

        // With four URLs the limit is 12, which is more than the page count, so every page is kept
        // laid out and bound rather than only its neighbours.
        dataBinding.banner.getViewPager2().setOffscreenPageLimit(imgList.size() * 3);
        dataBinding.banner.setAutoPlay(true)
                .setAutoTurningTime(3000)
                .setAdapter(
                        bannerAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.admin_banner_item) {
                            @Override
                            protected void convert(BaseViewHolder helper, String data) {
                                ImageView iv = helper.getView(R.id.iv);
                                // Null or empty URLs skip the load and leave the image view
                                // untouched.
                                if (!TextUtils.isEmpty(data)) {
                                    // WebAddressAdapter rewrites the URL for the screen width and
                                    // the view's measured height; the same launcher icon shows
                                    // while loading and on failure.
                                    GlideApp.with(AdminAdvertisePageActivity.this)
                                            .load(WebAddressAdapter.toPngUrl(data, getScreenWidth(), iv.getMeasuredHeight()))
                                            .error(R.mipmap.ic_first_icon)
                                            .placeholder(R.mipmap.ic_first_icon)
                                            .into(iv);
                                }
                            }
                        });
        bannerAdapter.setNewInstance(imgList);
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_admin_advertise_page;
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void initModel() {
        // Reads imgList, so initView must have run first; with four URLs the countdown starts at
        // 12, and each tick's text is the remaining seconds plus "s".
        ViewUtil.countDown(dataBinding.asTvTime, imgList.size() * 3, this, new ViewUtil.OnCountDownListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public String onCountDown(long second) {
                return second + "s";
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onCompleted(TextView tvAfter) {
                // Reaching zero leaves the screen the same way the skip button does.
                go();
            }

            @Override
            public void before(TextView tvAfter) {


            }
        });
    }

    @Override
    protected void initListener() {
        dataBinding.jump.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                go();
            }
        });
    }

    /**
     * Identity 1 always goes to MainActivity. Otherwise, a company-authenticated user (flag set or
     * status "1") with an empty portrait, marriage history, education, height or income goes to
     * AddPersonInfoActivity. Everyone else goes to MainActivity.
     */
    private void go() {

        // Identity 1 finishes this screen and returns early.
        if (ZYApp.getInstance().getLoginIdentify() == 1) {
            launch(MainActivity.class);
            finish();
            return;
        } else {
            UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();
            if (userInfoBean.isIsCompanyAuth() || TextUtils.equals(userInfoBean.getCompanyAuthStatus(), "1")) {
                if (TextUtils.isEmpty(userInfoBean.getPortraitUrl()) ||
                        TextUtils.isEmpty(userInfoBean.getMarriageHistory()) ||
                        TextUtils.isEmpty(userInfoBean.getEdu()) ||
                        TextUtils.isEmpty(userInfoBean.getHeight()) ||
                        TextUtils.isEmpty(userInfoBean.getIncome())) {
                    launch(AddPersonInfoActivity.class);
                } else {
                    launch(MainActivity.class);
                }
            } else {
                launch(MainActivity.class);
            }
        }

        // Removes this screen after any of the non-identity-1 launches above, so it does not stay
        // on the back stack.
        finish();
    }
}
