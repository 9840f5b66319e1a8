/*
 * Edits a shop's details: head image, names, sex, phone and location. Tapping the head opens the
 * photo picker for a single image, which onActivityResult loads into the head view. Tapping sex or
 * location opens a ScrollCheckView wheel dialog filled from local base-info or area data, and the
 * choice is written back to the text view and to the sex, provinceCode and cityCode fields.
 * initView must run before the click handlers, since it creates the dialog and the CityAction they
 * use.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

public class EditHnInfoActivity extends ToolBarActivity {
    /**
     * CHOOSE_IMAGE is final and set here to 0x124, the same value onActivityResult matches as a
     * literal.
     */
    public EditHnInfoActivity() {
        CHOOSE_IMAGE = 0x124;
        head = new ArrayList<>();
        datas = null;
        listProvinces = null;
        listAreas = null;
        cityAndProvince = "";
    }

    @BindView(R.id.aehi_iv_head)
    ImageView mHeadIV;
    @BindView(R.id.aehi_et_hn_name)
    EditText mHnNameTV;
    @BindView(R.id.aehi_et_shop_name)
    EditText mNameTV;
    @BindView(R.id.aehi_tv_sex)
    TextView mSexTV;
    @BindView(R.id.aehi_et_phone)
    EditText mPhoneTV;
    @BindView(R.id.aehi_tv_location)
    TextView mLocationTV;
    private ScrollCheckView mScrollCheckView;
    CityAction cityAction;
    private String cityCode;
    private String sex;
    private final int CHOOSE_IMAGE;
    private List<PhotoModel> head;
    ArrayList<BaseInfro> datas;
    List<ProvinceEntity> listProvinces;
    List<CityEntity> listAreas;
    private String cityAndProvince;
    private String provinceCode;

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_hn_info);
        setStringTitle("商家信息");
        getMLeftBTN().setText("提交审核");
        ButterKnife.bind(this);
        mScrollCheckView = new ScrollCheckView(this);
        cityAction=new CityAction(this);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick({R.id.aehi_iv_head, R.id.aehi_tv_sex, R.id.aehi_tv_location})
    void Onclick(View v){
        switch (v.getId()){
            case R.id.aehi_iv_head:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("isHead", true);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;
            case R.id.aehi_tv_sex:
                // The sex options come from base-info type sex; an empty result shows 暂无数据 and
                // skips the dialog.
                datas=ChooseBaseInfoUtil.getDatas("sex");
                if(datas.size()<1){
                    CustomToast.showToast(this,"暂无数据");
                    break;
                }
                // The dialog starts at the position of the current sex code, and the listener is
                // replaced on each open, so clickOK stores the text and code of the picked entry.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, sex));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int position,int city) {
                        mSexTV.setText(ChooseBaseInfoUtil.getStr(datas).get(position));
                        sex =datas.get(position).getCode();
                    }

                    @Override
                    public void scrollOverListenser(int province) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.aehi_tv_location:

                listProvinces = cityAction.getDefaultProvinceList();
                // With no city chosen yet, both codes start at 0 for the initial wheel positions;
                // otherwise the stored code is looked up to get its city id and the province above
                // it.
                if (TextUtils.isEmpty(cityCode)) {//如果传参为空直接返回第一个
                    provinceCode = "0";
                    cityCode = "0";
                } else {
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);//根据区Code获取市
                    if (cityEntity != null) {
                        cityCode = cityEntity.getCityID() + "";
                        provinceCode = cityEntity.getFatherID() + "";
                    }
                }
                // provinceCode must parse as an integer here; the cities loaded are those of the
                // province at the found position, so the second wheel matches the first.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(provinceCode))).getProvinceID());//根据省ID获取市
                ArrayList<String> cityStr=new ArrayList<>();
                for (CityEntity cityEntity:listAreas){
                    cityStr.add(cityEntity.getCity());
                }

                // Both wheel positions are derived from the current codes, so reopening the dialog
                // starts on the last confirmed choice.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr, ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(provinceCode)), ChooseBaseInfoUtil.getCityPosition(listAreas, Integer.parseInt(cityCode)));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int province,int city) {
                        // A province with no cities yields only the province name and an empty
                        // cityCode, which the next open treats as no choice and resets both codes
                        // to 0.
                        if (listAreas.size() > 0) {
                            // Example: choosing province index 2 and city index 0 sets the text to
                            // that province name, a space, then the city name, and stores both ids
                            // as strings.
                            cityAndProvince = listProvinces.get(province).getProvince() + " " + listAreas.get(city).getCity();
                            provinceCode = listProvinces.get(province).getProvinceID() + "";
                            cityCode = listAreas.get(city).getCityID() + "";
                        } else {
                            cityAndProvince = listProvinces.get(province).getProvince();
                            provinceCode = listProvinces.get(province).getProvinceID() + "";
                            cityCode = "";
                        }
                        mLocationTV.setText(cityAndProvince);
                    }

                    @Override
                    public void scrollOverListenser(int province) {
                        // Scrolling the province wheel reloads listAreas and the city wheel, so
                        // clickOK's city index refers to the list of the province last scrolled
                        // to.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(province).getProvinceID());//根据省ID获取市
                        ArrayList<String> cityStr = new ArrayList<>();
                        for (CityEntity cityEntity : listAreas) {
                            cityStr.add(cityEntity.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr);

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x124:
                // Only a non-null result is used; the first photo's original path is shown as a
                // file URI through ImageLoader.
                if (data != null) {
                    head = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    ImageLoader.getInstance().displayImage("file:///" + head.get(0).getOriginalPath(), mHeadIV);
                }

                break;
        }
    }
}
