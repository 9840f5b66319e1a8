/*
 * Opens one authentication page chosen by the "tag" extra, which the static startActivity helper
 * packs into the intent. initView switches on that tag to set the title bar and put one fragment
 * into frame_Layout with a single commit. COMPANY gets a CompanyAuthFragment. HOUSE, EDU and CAR
 * each get an AuthPageFragment with an "auth" string and an "auth_type" number.
 */
package com.lanlatra.matchmake.ui.mine.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityAuthenticationBinding;
import com.lanlatra.matchmake.utils.BoxUtil;

public class AuthenticationActivity extends BaseActivity<ActivityAuthenticationBinding> {

    /**
     * Begun when the activity object is constructed, and committed exactly once from initView; a
     * second commit on the same transaction would throw IllegalStateException.
     */
    private FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    /**
     * These constants are the only tag values initView's switch recognises.
     */
    public static final String COMPANY = "danwei";
    public static final String HOUSE = "fangchan";
    public static final String EDU = "xueli";
    public static final String CAR = "qiche";

    /**
     * Callers should pass one of the constants above as tag, because initView reads it back under
     * the same "tag" key.
     */
    public static void startActivity(Context context, String tag) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        // A missing tag gives null here, and a switch on a null String throws
        // NullPointerException.
        String tag = getIntent().getExtras().getString("tag");
        AuthPageFragment pageFragment = new AuthPageFragment();
        Bundle bundle = new Bundle();

        // A tag that matches no case leaves the frame empty and the title unset.
        switch (tag) {
            case COMPANY:
                // The title depends on the cached user's admin flag: 1 gives "切换单位", any other
                // value gives "单位认证".
                dataBinding.titleBar.setTitle(BoxUtil.getInstance().getUserInfoBean().getIsCompanyAdmin() == 1 ? "切换单位" : "单位认证");
                fragmentTransaction.replace(R.id.frame_Layout, new CompanyAuthFragment()).commit();
                break;
            case HOUSE:
                dataBinding.titleBar.setTitle("房产证明");
                bundle.putString("auth", "fangchan");
                // The auth string and number go to AuthPageFragment together; here it is
                // "fangchan" with 4, for education "xueli" with 2, for car "qiche" with 3.
                bundle.putInt("auth_type", 4);
                pageFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.frame_Layout, pageFragment).commit();
                break;
            case EDU:
                dataBinding.titleBar.setTitle("学历证明");
                bundle.putString("auth", "xueli");
                bundle.putInt("auth_type", 2);
                pageFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.frame_Layout, pageFragment).commit();
                break;
            case CAR:
                dataBinding.titleBar.setTitle("车辆证明");
                bundle.putString("auth", "qiche");
                bundle.putInt("auth_type", 3);
                pageFragment.setArguments(bundle);
                fragmentTransaction.replace(R.id.frame_Layout, pageFragment).commit();
                break;
        }

    }

    @Override
    protected void initListener() {

    }
}
