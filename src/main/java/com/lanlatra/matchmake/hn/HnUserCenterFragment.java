/*
 * Displays the matchmaker's own profile and settings page. After initView binds the views,
 * bindView calls setValue, which reads the shared cached UserInfoItem from BaseInfo each time and
 * fills the header and service-area row from it. Taps start other screens. Screens started with
 * REFRESH_OK redraw the page through setValue when they return, so edits they make to the cached
 * object show up then. The area chooser's answer is written straight into that same cached object
 * and into the area row's text. The area row's displayed text is also what is handed back to the
 * chooser on the next tap.
 */
package com.lanlatra.matchmake.hn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.BaseFragment;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.HnAccountActivity;
import com.lanlatra.matchmake.hn.user.HnAuthActivity;
import com.lanlatra.matchmake.hn.user.HnUserCenterActivity;
import com.lanlatra.matchmake.hn.vendor.HnChooseCityActivity;
import com.lanlatra.matchmake.hn.vendor.set.HnSysSettingActivity;
import com.lanlatra.matchmake.usercenter.MyQRActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.view.SetItemTxtAndArrowView;
import com.renneza.view.SetItemView;

/**
 * 红娘个人中心: the "mine" tab of HnWorkActivity. Shows the matchmaker's portrait, name, member id,
 * level and authentication state from the cached user info, and opens the matchmaker's own page,
 * QR card, account, authentication, system settings and service-area chooser.
 */
public class HnUserCenterFragment extends BaseFragment {

    /**
     * Request code of the screens after which the page is redrawn from the cached user info.
     */
    private static final int REFRESH_OK = 0X131;
    /**
     * Request code of the service-area chooser.
     */
    private static final int CHOOSE_AREA_OK = 0X132;

    /**
     * Every field below is filled by ButterKnife in initView and stays null until then, so nothing
     * may touch them before the view is created.
     */
    @BindView(R.id.fhu_ll_head)
    LinearLayout mHeadLL;
    @BindView(R.id.fhu_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.fhu_tv_name)
    TextView mNameTV;
    @BindView(R.id.ahu_tv_authed)
    TextView mAuthedTV;
    @BindView(R.id.fhu_tv_id)
    TextView mIdTV;
    @BindView(R.id.fhu_iv_level)
    ImageView mLevelIV;
    @BindView(R.id.setItemView_user_info)
    SetItemView mUserInfoSIV;
    @BindView(R.id.setItemView_my_qr)
    SetItemView mQRSIV;
    @BindView(R.id.setItemView_hn_account)
    SetItemView mAccountSIV;
    @BindView(R.id.setItemView_hn_auth_info)
    SetItemView mAuthInfoSIV;
    @BindView(R.id.setItemView_system_setting)
    SetItemView mSysSettingSIV;
    /**
     * Its description text is both the shown service area and the value passed to the chooser as
     * the current city.
     */
    @BindView(R.id.setItemView_service_area)
    SetItemTxtAndArrowView mRreaSIV;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hn_user_center, container, false);
        // Binding must happen before bindView runs setValue, which writes into these fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initVar() {
    }

    @Override
    public void bindView() {
        // The page is drawn once here; afterwards it is redrawn only when a REFRESH_OK screen
        // returns.
        setValue();
    }

    /**
     * Fills the header and the rows from the cached user info.
     */
    private void setValue() {
        // The singleton's object is read anew on every call, so changes other screens made to it
        // appear on the next redraw.
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userInfoItem.getPortraitUrl()), mHeadIV, R.mipmap.head);
        // A null or empty real name falls back to the nickname; for example, real name "" and
        // nickname "A" shows "A".
        mNameTV.setText(TextUtils.isEmpty(userInfoItem.getRealName()) ? userInfoItem.getNickname() : userInfoItem.getRealName());
        mIdTV.setText("ID：" + userInfoItem.getMemberNo());
        // A level of 0 or below hides the badge with GONE, so it takes no space in the header.
        mLevelIV.setVisibility(userInfoItem.getLevel() > 0 ? View.VISIBLE : View.GONE);
        // 红娘认证状态: "1" verified, "0" in review, "2" rejected, anything else not yet applied.
        String status = userInfoItem.getMatchmakerStatus();
        // The status is compared as text with the constant first, so a null status falls through
        // to the last branch.
        if ("1".equals(status)) {
            mAuthedTV.setText("已认证");
        } else if ("0".equals(status)) {
            mAuthedTV.setText("认证中");
        } else if ("2".equals(status)) {
            mAuthedTV.setText("认证不通过");
        } else {
            mAuthedTV.setText("未认证");
        }
        // Codes are turned into names through the local area database, not taken from the user
        // item as text.
        mRreaSIV.setDescription(getDisplayLocation(userInfoItem.getServiceProvinceCode(), userInfoItem.getServiceCityCode()));
    }

    @OnClick({R.id.fhu_ll_head, R.id.setItemView_user_info, R.id.setItemView_my_qr, R.id.setItemView_hn_account,
            R.id.setItemView_hn_auth_info, R.id.setItemView_system_setting, R.id.setItemView_service_area})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.fhu_ll_head:
            case R.id.setItemView_user_info:
                // The matchmaker's own page; an own id makes it the editable view.
                intent = new Intent(getActivity(), HnUserCenterActivity.class);
                intent.putExtra(HnUserCenterActivity.INTENT_HN_ID, BaseInfo.getInstance().getmUserInfo().getId());
                // REFRESH_OK makes the page reload from the cached user info when the own page
                // closes.
                startActivityForResult(intent, REFRESH_OK);
                break;
            case R.id.setItemView_my_qr:
                startActivity(new Intent(getActivity(), MyQRActivity.class));
                break;
            case R.id.setItemView_hn_account:
                // Only status "1" opens the account screen; "0", "2", null or any other value
                // shows the toast and returns without starting anything.
                if (!"1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                    CustomToast.showToast(getActivity(), "请先进行红娘认证");
                    return;
                }
                startActivityForResult(new Intent(getActivity(), HnAccountActivity.class), REFRESH_OK);
                break;
            case R.id.setItemView_hn_auth_info:
                // The authentication screen can change the status, and the redraw on return picks
                // up the new label.
                startActivityForResult(new Intent(getActivity(), HnAuthActivity.class), REFRESH_OK);
                break;
            case R.id.setItemView_system_setting:
                startActivity(new Intent(getActivity(), HnSysSettingActivity.class));
                break;
            case R.id.setItemView_service_area:
                intent = new Intent(getActivity(), HnChooseCityActivity.class);
                // The province is sent empty, and the city carries the whole displayed text, which
                // getDisplayLocation built as the province name followed by the city name.
                intent.putExtra("nowprovince", "");
                // A row with no description yet sends "" instead of null.
                intent.putExtra("nowcity", mRreaSIV.getDescription() == null ? "" : mRreaSIV.getDescription().toString());
                startActivityForResult(intent, CHOOSE_AREA_OK);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for REFRESH_OK, including a cancel, redraws the page, since the result code
        // is not checked in that branch.
        if (requestCode == CHOOSE_AREA_OK) {
            // The chooser answers with result code 2 and the codes and names as extras.
            if (resultCode == 2 && data != null) {
                // The chosen area becomes the service area that the matchmaker info is saved with.
                UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                userInfoItem.setServiceProvinceCode(data.getStringExtra("provinceCode"));
                userInfoItem.setServiceCityCode(data.getStringExtra("cityCode"));
                String province = data.getStringExtra("provincename");
                String city = data.getStringExtra("cityname");
                // A missing name becomes "", so an answer with only a province name shows just
                // that name.
                mRreaSIV.setDescription((province == null ? "" : province) + (city == null ? "" : city));
            }
        } else if (requestCode == REFRESH_OK) {
            setValue();
        }
    }

    /**
     * Province and city names for the codes, or "" when neither is known.
     */
    private String getDisplayLocation(String provinceCode, String cityCode) {
        // The province name comes first and the city name is appended. If only the city code
        // resolves, the result is just the city name; if neither resolves, it is "".
        String location = "";
        if (!TextUtils.isEmpty(provinceCode)) {
            // A code that the database does not know, or an entity without a name, leaves that
            // part out instead of failing.
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(provinceCode);
            if (provinceEntity != null && provinceEntity.getProvince() != null) {
                location = provinceEntity.getProvince();
            }
        }
        if (!TextUtils.isEmpty(cityCode)) {
            CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
            if (cityEntity != null && cityEntity.getCity() != null) {
                location = location + cityEntity.getCity();
            }
        }
        return location;
    }
}
