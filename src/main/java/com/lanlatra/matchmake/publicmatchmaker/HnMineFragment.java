/*
 * Fills the matchmaker profile screen from the shared user record in BaseInfo and sends each
 * tapped row to its own screen. bindView calls setValue, which writes every field and then calls
 * setAuthStatus for the balance and the certification label. setAuthStatus also runs on its own
 * when the RESERT_AUTH_STATUS string arrives on EventBus. initVar registers for events and
 * onDestroy unregisters. Screens started for a result report back through onActivityResult, which
 * rereads BaseInfo rather than the returned Intent, so a screen that edits the profile has to
 * update BaseInfo before it finishes.
 */
package com.lanlatra.matchmake.publicmatchmaker;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.ManageActiveActivity;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.JokeActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.dynamic.MyDynamicActivity;
import com.lanlatra.matchmake.hn.user.HnAccountActivity;
import com.lanlatra.matchmake.hn.user.HnAuthActivity;
import com.lanlatra.matchmake.hn.vendor.set.HnSysSettingActivity;
import com.lanlatra.matchmake.message.PeopleCareMeFragment;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemTxtView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 公益红娘个人我的界面
 */
public class HnMineFragment extends BaseFragment {

    /**
     * Request code for the profile editor; on return, onActivityResult refreshes only the
     * signature, avatar and name.
     */
    private static final int EDIT_INFO_OK = 0X121;

    /**
     * Request code shared by the certification, account and resource screens; returning from any
     * of them reruns setValue.
     */
    private static final int AUTH_OK = 0X122;
    /**
     * Event payload that makes eventResertAuthStatus redraw the counts, balance and certification
     * label; any other string posted on the bus is ignored.
     */
    public static final String RESERT_AUTH_STATUS = "RESERT_AUTH_STATUS";

    @BindView(R.id.fnm_tv_fans)
    TextView mFansTV;// 粉丝数

    @BindView(R.id.fnm_tv_reword)
    TextView mRewordTV;

    @BindView(R.id.fnm_tv_sign)
    TextView mSignTV;//个性签名


    @BindView(R.id.setItemView_resource)
    SetItemTxtAndArrowView mResourceSetItemTxt;// 资源个数

    /**
     * 头像
     */
    @BindView(R.id.fhm_iv_head)
    ImageView mHeadIV;

    /**
     * 名称
     */
    @BindView(R.id.fnm_tv_name)
    TextView mNameTV;

    /**
     * ID
     */
    @BindView(R.id.fnm_tv_id)
    TextView mIdTV;

    /**
     * 认证
     */
    @BindView(R.id.setItemView_authentication)
    SetItemTxtAndArrowView mAuthenticationSetItemTxt;


    @BindView(R.id.setItemView_service_area)
    SetItemTxtView mRreaSIV;//服务区域


    @BindView(R.id.setItemView_account)
    SetItemTxtAndArrowView mAccountSetItemTxt;// 账户

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vView = inflater.inflate(R.layout.fragment_hn_mine, container, false);
        ButterKnife.bind(this, vView);
        return vView;
    }

    /**
     * Runs after initView has bound the fields, so every view used by setValue already exists.
     */
    @Override
    public void bindView() {
        setValue();
    }

    /**
     * Reads the current user from BaseInfo and writes it into the views. Fans and rewards keep
     * their layout text when the value is empty, while an empty signature is replaced by a
     * placeholder. The resource row appends a unit, so a size of 5 shows as "5人".
     */
    private void setValue() {
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();

        if (!TextUtils.isEmpty(userInfoItem.getPublicMatchmakerFans())) {
            mFansTV.setText(userInfoItem.getPublicMatchmakerFans());
        }
        if (!TextUtils.isEmpty(userInfoItem.getPublicMatchmakerRewards())) {
            mRewordTV.setText(userInfoItem.getPublicMatchmakerRewards());
        }

        if (TextUtils.isEmpty(userInfoItem.getSignature())) {
            mSignTV.setText("暂无个性签名");
        } else {
            mSignTV.setText(userInfoItem.getSignature());
        }
        mResourceSetItemTxt.setDescription(userInfoItem.getPublicMatchmakerResourceSize()+"人");

        // The portrait URL is converted to its circular form, and R.mipmap.head is passed as the
        // default image.
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl()), mHeadIV, R.mipmap.head);
        mNameTV.setText(userInfoItem.getRealName());
        mIdTV.setText("ID：" + userInfoItem.getMemberNo());

        // Certification and balance are drawn by a separate method, so the event handler can
        // refresh them without redrawing the rest of the page.
        setAuthStatus();

        //设置服务区域
        mRreaSIV.setDescription(getDisplayLocation(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerServiceCityCode()));
    }



    /**
     * Refreshes fans, rewards, account balance and the certification row. The status is matched
     * exactly: "-1" and "0" use the hint colour, "1", "3" and "4" show green as certified, and "2"
     * uses the theme colour as rejected. Any other value leaves the row unchanged. The status must
     * not be null, because a switch on a null String throws NullPointerException.
     */
    private void setAuthStatus() {

        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();

        if (!TextUtils.isEmpty(userInfoItem.getPublicMatchmakerFans())) {
            mFansTV.setText(userInfoItem.getPublicMatchmakerFans());
        }
        if (!TextUtils.isEmpty(userInfoItem.getPublicMatchmakerRewards())) {
            mRewordTV.setText(userInfoItem.getPublicMatchmakerRewards());
        }
        mAccountSetItemTxt.setDescription(userInfoItem.getPublicMatchmakerAccountBalance());

        // 审核状态
        switch (BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus()) {
            case "-1":
                mAuthenticationSetItemTxt.setDescriptionColor(getResources().getColor(R.color.txt_hint));
                mAuthenticationSetItemTxt.setDescription("待认证");
                break;
            case "0":
                mAuthenticationSetItemTxt.setDescriptionColor(getResources().getColor(R.color.txt_hint));
                mAuthenticationSetItemTxt.setDescription("认证中");
                break;
            case "1":
            case "3":
            case "4":
                mAuthenticationSetItemTxt.setDescriptionColor(getResources().getColor(R.color.green));
                mAuthenticationSetItemTxt.setDescription("已认证");
                break;
            case "2":
                mAuthenticationSetItemTxt.setDescriptionColor(getResources().getColor(R.color.theme_main_color));
                mAuthenticationSetItemTxt.setDescription("认证不通过");
                break;
            default:
                break;
        }
    }


    /**
     * Delivered on the main thread so it can touch views. It fires only while the fragment is
     * registered, between initVar and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventResertAuthStatus(String sign) {
        if (sign.equals(RESERT_AUTH_STATUS)) {
            setAuthStatus();
        }
    }

    /**
     * Paired with the unregister in onDestroy. EventBus throws if the same subscriber is
     * registered twice.
     */
    @Override
    public void initVar() {
        EventBus.getDefault().register(this);
    }

    /**
     * Each case builds an Intent for one row. The head and edit rows use EDIT_INFO_OK. The
     * certification, account and resource rows use AUTH_OK, so the whole page is redrawn on
     * return. The remaining rows start without expecting a result.
     */
    @OnClick({
            R.id.fhm_iv_head,

            R.id.fhm_tv_edit,

            R.id.fhm_ll_fans,
            R.id.fhm_ll_rewords,

            R.id.setItemView_authentication,

            R.id.setItemView_account,

            R.id.setItemView_resource,

            R.id.setItemView_active,

            R.id.setItemView_dynamic,

            R.id.setItemView_setting
    })
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fhm_iv_head:
            case R.id.fhm_tv_edit:
                intent = new Intent(getActivity(), PublicMatchmakerEditInfoActivity.class);
                startActivityForResult(intent, EDIT_INFO_OK);
                break;

            // The fans list is hosted by JokeActivity, which receives the title, the fragment
            // class to show and the matchmaker id as extras.
            case R.id.fhm_ll_fans:
                intent = new Intent(getActivity(), JokeActivity.class);
                intent.putExtra("intent_data_title", "关注我的");
                intent.putExtra("intent_data_fragment", PeopleCareMeFragment.class);
                intent.putExtra("HN_ID", BaseInfo.getInstance().getmUserInfo().getId());
                startActivity(intent);
                break;

            case R.id.fhm_ll_rewords:
                intent = new Intent(getActivity(), HnRewordsListActivity.class);
                intent.putExtra("intent_data_title", "关注我的");
                intent.putExtra("intent_data_fragment", PeopleCareMeFragment.class);
                startActivity(intent);
                break;

            // Only the exact status "1" opens the account. Any other value shows a toast and
            // returns before an Intent is built.
            case R.id.setItemView_account:
                if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                    CustomToast.showToast(getActivity(), "请先进行红娘认证");
                    return;
                }
                intent = new Intent(getActivity(), HnAccountActivity.class);
                startActivityForResult(intent, AUTH_OK);

                break;

            case R.id.setItemView_authentication:
                intent = new Intent(getActivity(), HnAuthActivity.class);
                startActivityForResult(intent, AUTH_OK);
                break;

            case R.id.setItemView_resource:
                intent = new Intent(getActivity(), HnResourceListActivity.class);
                startActivityForResult(intent, AUTH_OK);
                break;

            // Same status gate as the account row; the isMyCreate flag is passed to the activity
            // list.
            case R.id.setItemView_active:
                if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                    CustomToast.showToast(getActivity(), "请先进行红娘认证");
                    return;
                }
                intent = new Intent(getActivity(), ManageActiveActivity.class);
                intent.putExtra("isMyCreate", true);
                startActivity(intent);
                break;

            case R.id.setItemView_dynamic:
                intent = new Intent(getActivity(), MyDynamicActivity.class);
                intent.putExtra("userId", BaseInfo.getInstance().getmUserInfo().getUserId());
                startActivity(intent);
                break;

            case R.id.setItemView_setting:
                intent = new Intent(getActivity(), HnSysSettingActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Neither the result code nor the Intent is read. Both branches take their data from BaseInfo,
     * so even a cancelled child screen refreshes the page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case EDIT_INFO_OK:
                UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                mSignTV.setText(userInfoItem.getSignature());
                CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl()), mHeadIV, R.mipmap.head);
                mNameTV.setText(userInfoItem.getRealName());
                // The signature is set first and then checked through the view, so a null or empty
                // signature ends up as the placeholder, the same as in setValue.
                if (TextUtils.isEmpty(mSignTV.getText().toString())) {
                    mSignTV.setText("暂无个性签名");
                }
                break;

            // setValue also rewrites the resource count and the certification label, so after any
            // AUTH_OK screen the whole page reflects BaseInfo.
            case AUTH_OK:
                mResourceSetItemTxt.setDescription(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerResourceSize()+"人");
                setValue();
                break;
        }
    }

    /**
     * Looks the code up in the local area database and returns the city name. A missing city, or
     * an empty or null name, both give "", so callers never receive null.
     */
    public String getDisplayLocation(String areaCode) {
        String location = "";
        CityEntity cityItem = AreaDBManager.getInstance().getCity(areaCode);
        if (cityItem != null) {
            location = cityItem.getCity();
        }

        if (TextUtils.isEmpty(location)) {
            location = "";
        }

        return location;
    }


    /**
     * Unregistering before super stops the bus from delivering events to a fragment that is being
     * destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
