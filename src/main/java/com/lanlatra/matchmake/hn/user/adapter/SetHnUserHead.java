/*
 * Fills a header view with one user item: portrait, age, nickname, member number, number served,
 * service area, a verified badge, a star rating and a sex icon beside the name. The constructor
 * looks up the views once from the given view, after which initValue writes an item into them.
 * Some parts change only when their data matches: the badge is only ever shown, and the area and
 * the sex icon are set only when found, so otherwise they keep whatever an earlier call or the
 * layout left.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.RatingBar;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;

public class SetHnUserHead {
    private ImageView mHeadIV;
    private TextView mAgeTV; // 右上角年龄
    private TextView mNameTV; // 姓名
    private TextView mIDTV; // ID
    private TextView mHnTV; // 编号 暂时没用到
    private TextView mAuthTV; // 是否认证
    private RatingBar ratingBar; // 等级
    private TextView mLocationTV; // 地理位置
    private TextView mServiceNumTV; // 服务人数


    private final View headView;
    private final Context mContext;

    public SetHnUserHead(Context context, View view) {
        this.mContext = context;
        this.headView = view;
        ButterKnife.bind(this, view);
        bindView();
    }

    private void bindView() {
        mHeadIV = ButterKnife.findById(headView, R.id.ihh_iv_head);
        mAgeTV = ButterKnife.findById(headView, R.id.ihh_tv_age);
        mNameTV = ButterKnife.findById(headView, R.id.ihh_tv_name);
        mIDTV = ButterKnife.findById(headView, R.id.ihh_tv_id);
        mHnTV = ButterKnife.findById(headView, R.id.hh_tv_hn);
        mAuthTV = ButterKnife.findById(headView, R.id.hh_tv_is_auth);
        ratingBar = ButterKnife.findById(headView, R.id.ihh_ratingbar);
        mServiceNumTV = ButterKnife.findById(headView, R.id.ihh_tv_service_num);
        mLocationTV = ButterKnife.findById(headView, R.id.ihh_tv_location);
    }

    public void initValue(HnUserInfoItem hnUserInfoItem) {

        // 头像
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(hnUserInfoItem.getPortraitUrl()), mHeadIV, R.mipmap.head);
        // Concatenating with "" turns the age into text; setText with a bare int would be read as
        // a string resource id.
        mAgeTV.setText("" + hnUserInfoItem.getAge());
        mNameTV.setText(hnUserInfoItem.getNickname());
        mIDTV.setText("ID：" + hnUserInfoItem.getMemberNo());

        //服务人数
        mServiceNumTV.setText("服务人数：" + hnUserInfoItem.getServiceNumber());
        // 地理位置
        CityEntity cityEntity = AreaDBManager.getInstance().getCity(hnUserInfoItem.getCityCode());
        // The service area is written only when the city code resolves in the area database;
        // otherwise the label keeps its previous text.
        if (cityEntity != null) {
            mLocationTV.setText("服务区域：" + cityEntity.getCity());
        }
        // 是否认证
        if (1 == hnUserInfoItem.getStatus()) {
            mAuthTV.setVisibility(View.VISIBLE);
        }
        // 等级
        ratingBar.setStar(hnUserInfoItem.getStar());

        // 性别
        if (1 == hnUserInfoItem.getSex()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.male);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());   //此为必须写的
            mNameTV.setCompoundDrawables(null, null, drawable, null);
        } else if (2 == hnUserInfoItem.getSex()) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.female);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());   //此为必须写的
            mNameTV.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
