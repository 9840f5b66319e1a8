/*
 * Shows the logged-in matchmaker's shop details and review state, with an edit button. initView
 * hides that button while the user's shop status is "0". bindView starts query and wires the
 * button. query posts the token and shop id, stores matchmakerShopMap, and fills name, contact,
 * sex, area, reason line and logo from it. The button forwards the stored fields to
 * HnSetVendorInfoActivity and does nothing until a response has been stored.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

public class HnVendorReviewedDetailActivity extends ToolBarActivity {
    @BindView(R.id.hn_set_info_pic)
    ImageView hnSetInfoPic;
    @BindView(R.id.hn_shop_name)
    TextView hnShopName;
    @BindView(R.id.hn_set_vendor_contact_name)
    TextView hnSetVendorContactName;
    @BindView(R.id.hn_set_vendor_contact_phone)
    TextView hnSetVendorContactPhone;
    @BindView(R.id.hn_set_vendor_contact_sex)
    TextView hnSetVendorContactSex;
    @BindView(R.id.hn_set_vendor_contact_size)
    TextView hnSetVendorContactSize;
    @BindView(R.id.hn_reason)
    TextView hnReason;
    /**
     * Null until the first ok response arrives; the edit button reads its fields from here.
     */
    public GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;

    private GetMatchmakerShopInfoRequest getMatchmakerShopInfoRequest = new GetMatchmakerShopInfoRequest();

    private HttpProxy mHttpProxy;

    @Override
    public void initView() {
        setContentView(R.layout.activity_hn_vendor_reviewed);
        ButterKnife.bind(this);
        setStringTitle("商家信息");
        getRightBtn().setText("编辑");
        // Only the exact string "0" hides the edit button; any other status, including null, shows
        // it.
        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerShopStatus())) {
            getRightBtn().setVisibility(View.GONE);
        } else {
            getRightBtn().setVisibility(View.VISIBLE);
        }
        mHttpProxy = new HttpProxy(this);
    }

    @Override
    public void bindView() {
        // query is asynchronous, so the button can be tapped before a response arrives, which the
        // null check in the listener covers.
        query();
        getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shop info not loaded yet
                if (matchmakerShopMap == null) {
                    return;
                }
                Intent intent = new Intent(HnVendorReviewedDetailActivity.this, HnSetVendorInfoActivity.class);
                // Extras are keyed name, icon, contactname, contactphone, provincecode, citycode,
                // reason and sex.
                intent.putExtra("name", matchmakerShopMap.getShopName());
                intent.putExtra("icon", matchmakerShopMap.getShopLogo());
                intent.putExtra("contactname", matchmakerShopMap.getContactPerson());
                intent.putExtra("contactphone", matchmakerShopMap.getContactPhone());
                intent.putExtra("provincecode", matchmakerShopMap.getProvinceCode());
                intent.putExtra("citycode", matchmakerShopMap.getCityCode());
                intent.putExtra("reason", matchmakerShopMap.getRefuseReason());
                intent.putExtra("sex", matchmakerShopMap.getSex());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    private void query() {
        getMatchmakerShopInfoRequest.setUserToken(BaseInfo.getUserToken());
        getMatchmakerShopInfoRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        mHttpProxy.post(getMatchmakerShopInfoRequest, new HttpProxy.OnResponse<GetMatchmakerShopInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopInfoResponse result) {
                if (result.isResultOk()) {
                    matchmakerShopMap = result.getMatchmakerShopMap();
                    hnShopName.setText(matchmakerShopMap.getShopName());
                    hnSetVendorContactName.setText(matchmakerShopMap.getContactPerson());
                    hnSetVendorContactPhone.setText(matchmakerShopMap.getContactPhone());
                    // Sex 1 shows 男 and 2 shows 女; any other value leaves the text as it was.
                    if (matchmakerShopMap.getSex() == 1) {
                        hnSetVendorContactSex.setText("男");
                    }
                    if (matchmakerShopMap.getSex() == 2) {
                        hnSetVendorContactSex.setText("女");
                    }
                    //添加省市区
                    CityEntity city = AreaDBManager.getInstance().getCity(matchmakerShopMap.getCityCode());
                    ProvinceEntity province = AreaDBManager.getInstance().getProvince(matchmakerShopMap.getProvinceCode());
                    // The area text is set only when both codes resolve in the local area
                    // database; province P and city C are joined with no separator, as "PC".
                    if (city != null && province != null) {
                        hnSetVendorContactSize.setText(province.getProvince() + city.getCity());
                    }
                    //其他情况判断
                    hnReason.setText(matchmakerShopMap.getRefuseReason());
                    // The refusal reason is the default text. Status "0" replaces it with the
                    // pending notice, status "1" hides the line, and any other status keeps the
                    // reason.
                    hnReason.setVisibility(View.VISIBLE);
                    if ("0".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerShopStatus())) {
                        hnReason.setText("审核中，请耐心等待");
                        hnReason.setVisibility(View.VISIBLE);
                    }
                    if ("1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerShopStatus())) {
                        hnReason.setVisibility(View.GONE);
                    }
                    String toPicUrl = WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo());
                    // em_default_face is passed as the default image for the shop logo.
                    CommonUtils.displayImage(toPicUrl, hnSetInfoPic, R.drawable.em_default_face);
                } else {
                    // A non-ok result shows the message at index 1 and leaves the fields unfilled.
                    CustomToast.showToast(HnVendorReviewedDetailActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnVendorReviewedDetailActivity.this, "");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending posts are cancelled before the activity is torn down.
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
