/*
 * Fills a header view with one item's profile: portrait, sex icon, age, name, company, location,
 * education, introduction, phone and a horizontal strip of photos. The constructor finds the views
 * once. setManager must come before initValue, because initValue reads isManager to choose between
 * two layouts: manager mode adds a company-type suffix and hides the second age label, while the
 * other mode hides the phone and keeper areas. Each initValue call refills the photo list and
 * builds a new layout manager and adapter for the strip.
 */
package com.lanlatra.matchmake.hn.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.shop.adapter.FullyLinearLayoutManager;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.usercenter.adapter.HorizontalImageAdapter;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.ArrayList;
import java.util.Arrays;

public class SetCustomUserHead {
    private ImageView mHeadIV;
    private TextView mAgeUserTV;
    private TextView mAgeTV;
    private LinearLayout mKeeperLL;
    private TextView mNameTV;
    private TextView mCompanyTV;
    private TextView mPhoneTV;
    private TextView mIntroDuctionTV;
    private NoScrollRecyclerView recycleView;
    private TextView mEduTV;
    private TextView mLocationTV;


    private final Context mContext;
    private HorizontalImageAdapter photoAdater;
    private final View headView;
    /**
     * Kept as a field, so when sex is neither "1" nor "2" the icon from the previous initValue
     * call is reused; before any match it is null.
     */
    private Drawable drawable;
    private boolean isManager;
    private ArrayList<String> mPicListItems = new ArrayList<>();


    public SetCustomUserHead(Context context, View view) {
        this.mContext = context;
        this.headView = view;
        ButterKnife.bind(this, view);
        bindView();
    }

    private void bindView() {
        mHeadIV = ButterKnife.findById(headView, R.id.ich_iv_head);
        mAgeTV = ButterKnife.findById(headView, R.id.ich_tv_age);
        mKeeperLL = ButterKnife.findById(headView, R.id.ich_ll_for_keeper);
        mAgeUserTV = ButterKnife.findById(headView, R.id.ich_tv_age_user);
        mNameTV = ButterKnife.findById(headView, R.id.ich_tv_name);
        mCompanyTV = ButterKnife.findById(headView, R.id.ich_tv_company);
        mPhoneTV = ButterKnife.findById(headView, R.id.ich_tv_phone);
        mIntroDuctionTV = ButterKnife.findById(headView, R.id.fhu_tv_self_introduction);
        recycleView = ButterKnife.findById(headView, R.id.ich_recycleview);
        mEduTV = ButterKnife.findById(headView, R.id.ich_tv_edu);
        mLocationTV = ButterKnife.findById(headView, R.id.ich_tv_location);
    }

    public void initValue(CustomItem customItem) {

        // 头像
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(customItem.getPortraitUrl()), mHeadIV, R.mipmap.head);
        // 性别
        if ("1".equals(customItem.getSex())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.male);
        } else if ("2".equals(customItem.getSex())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.female);
        }
        // setCompoundDrawables draws a drawable at the bounds it already has, so bounds are taken
        // from the drawable's minimum size before it is attached.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());   //此为必须写的
        }
        // Manager mode puts the sex icon to the left of the age text; the other mode puts it to
        // the right of the name. Views hidden in either branch are not made visible anywhere in
        // this class.
        if (isManager){
            mCompanyTV.setText(customItem.getCompanyName() + "|"
                    + ChooseBaseInfoUtil.getStr(customItem.getCompanyType(), "companyType"));
            mAgeUserTV.setVisibility(View.GONE);
            mAgeTV.setCompoundDrawables(drawable, null, null, null);
        }else {
            mCompanyTV.setText(customItem.getCompanyName());
            mPhoneTV.setVisibility(View.GONE);
            mKeeperLL.setVisibility(View.GONE);
            mNameTV.setCompoundDrawables(null, null, drawable, null);
        }

        // The empty-string concatenation turns the age into text, because setText with a bare int
        // would be read as a string resource id. Both age labels are filled in either mode.
        mAgeTV.setText(customItem.getAge() + "");
        mAgeUserTV.setText(customItem.getAge() + "");
        // 真实姓名
        mNameTV.setText(customItem.getRealName());
        //地理位置
        CityEntity cityEntity = AreaDBManager.getInstance().getCity(customItem.getCityCode());
        // The location is written only when the city code resolves. A province that is found is
        // prefixed with no separator. If the city is not found, the label keeps its previous text.
        if (cityEntity != null) {
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince((customItem.getProvinceCode()));
            if (provinceEntity != null) {
                mLocationTV.setText(provinceEntity.getProvince() + cityEntity.getCity());
            } else {
                mLocationTV.setText(cityEntity.getCity());
            }
        }
        //学历
        mEduTV.setText(ChooseBaseInfoUtil.getStr(customItem.getEdu(), "edu"));

        // 自我介绍
        mIntroDuctionTV.setText(customItem.getDescription());

        // 图片集
        mPicListItems.clear();
        // Starts empty, so a null or empty photos string yields no items; otherwise the comma
        // split gives one entry per piece, so "a.jpg,b.jpg" gives two.
        String[] myTag = {};
        if (!TextUtils.isEmpty(customItem.getPhotos())) {
            myTag = customItem.getPhotos().split(",");
        }
        // The strip is hidden only here, when the photo string was null or empty; later items with
        // photos do not make it visible again.
        if (myTag != null && myTag.length > 0) {
            mPicListItems.addAll(Arrays.asList(myTag));
        } else {
            recycleView.setVisibility(View.GONE);
        }
        // 联系电话
        mPhoneTV.setText(customItem.getMobilePhone());

        // A new horizontal layout manager and a new adapter are attached on every call, built over
        // mPicListItems, which was refilled above.
        LinearLayoutManager layoutManager = new FullyLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager);

        photoAdater = new HorizontalImageAdapter(mContext, mPicListItems);
        photoAdater.isHn(true);
        recycleView.setAdapter(photoAdater);

    }

    /**
     * Only initValue reads this flag, so it takes effect on the next initValue call.
     */
    public void setManager(boolean isManager) {
        this.isManager = isManager;
    }
}
