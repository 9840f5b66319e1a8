/*
 * Lets a matchmaker edit a shop profile (shop name, contact person, phone, contact sex, province
 * and city, cover image) and submit it for audit. initView fills the form from Intent extras,
 * using the user profile as a fallback, and creates the picker, area helper and HTTP proxy that
 * the click handler needs. The sex and area pickers write their codes into the shared
 * saveMatchmakerShopRequest as soon as a choice is confirmed. On submit, after validation and a
 * confirm dialog, a newly picked photo is uploaded first and uplodeInfo runs from the upload
 * callback; otherwise uplodeInfo runs at once with the existing cover. uplodeInfo fills any field
 * the pickers left unset and posts the request.
 */
package com.lanlatra.matchmake.hn.vendor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.SaveMatchmakerShopAuditResponse;
import com.lanlatra.matchmake.common.bean.hn.SaveMatchmakerShopRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.HnWorkActivity;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks: the submit button, the cover image and the sex and area labels all route
 * to onClick, which switches on the view id.
 */
public class HnSetVendorInfoActivity extends ToolBarActivity implements View.OnClickListener {

    @BindView(R.id.hn_set_info_pic)
    ImageView hnSetInfoPic;
    @BindView(R.id.hn_set_vendor_name)
    EditText hnSetVendorName;
    @BindView(R.id.hn_set_vendor_contact_name)
    EditText hnSetVendorContactName;
    @BindView(R.id.hn_set_vendor_contact_phone)
    EditText hnSetVendorContactPhone;
    @BindView(R.id.hn_set_vendor_contact_sex)
    TextView hnSetVendorContactSex;
    @BindView(R.id.hn_set_vendor_contact_size)
    TextView hnSetVendorContactSize;
    /**
     * Cover path from the "icon" extra. A non-null value lets a submit go ahead without a new
     * photo, and it becomes the shop logo when nothing was uploaded.
     */
    private String icon;
    /**
     * Set only inside query's success callback.
     */
    public GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;
    private HttpProxy httpProxy;
    /**
     * Server name built from the upload callbacks. Once set, it takes the place of icon as the
     * logo in uplodeInfo.
     */
    private String activeCover;
    private static final int HEAD_NAME = 289;
    /**
     * Code chosen in the sex picker. It stays null until a pick is confirmed, and while null
     * uplodeInfo sends sexGet instead.
     */
    private String sex;
    /**
     * Null until the first area pick. It becomes "" when the picked province has no cities, and
     * the area case in onClick tests for that.
     */
    private String cityCode;
    private String provinceCode;
    CityAction cityAction;
    /**
     * Area codes from the Intent extras. They set the first area label and are the fallback when
     * no pick was made.
     */
    private String city;
    private String province;
    /**
     * Sex from the "sex" int extra, -1 when absent. Only 1 and 2 set a label.
     */
    private int sexGet;
    @BindView(R.id.hn_reason)
    TextView hnReason;
    /**
     * 选择头像
     */
    private ArrayList<PhotoModel> arrays = new ArrayList<>();
    private List<PhotoModel> head = new ArrayList<>();
    private ScrollCheckView mScrollCheckView;
    /**
     * The picker lists read by the dialog callbacks. listAreas is replaced whenever the province
     * wheel scrolls, so the city index in clickOK always refers to the province now shown.
     */
    ArrayList<BaseInfro> datas = null;
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    private Dialog mClearCacheDialog;


    private String cityAndProvince = "";
    /**
     * One request object for the life of the screen. Picker values written into it stay there
     * across repeated submits.
     */
    private SaveMatchmakerShopRequest saveMatchmakerShopRequest = new SaveMatchmakerShopRequest();
    private GetMatchmakerShopInfoRequest getMatchmakerShopInfoRequest = new GetMatchmakerShopInfoRequest();
    private chageShopStateListener listener;

    /**
     * The submit button is hidden when the user's matchmaker status is "0" and shown for any other
     * value, null included.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_set_vendor_info);
        ButterKnife.bind(this);
        setStringTitle("商家信息");
        getRightBtn().setText("提交审核");
        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
            getRightBtn().setVisibility(View.GONE);
        } else {
            getRightBtn().setVisibility(View.VISIBLE);
        }

        String name = getIntent().getStringExtra("name");
        icon = getIntent().getStringExtra("icon");
        String contactname = getIntent().getStringExtra("contactname");
        String contactphone = getIntent().getStringExtra("contactphone");
        String contactsex = getIntent().getStringExtra("contactsex");
        city = getIntent().getStringExtra("citycode");
        province = getIntent().getStringExtra("provincecode");
        String reason = getIntent().getStringExtra("reason");
        sexGet = getIntent().getIntExtra("sex", -1);
        // The area label is set only when both codes resolve in the local area database. Otherwise
        // the layout's text stays.
        ProvinceEntity p = AreaDBManager.getInstance().getProvince(province);
        CityEntity c = AreaDBManager.getInstance().getCity(city);
        if (p != null && c != null) {
            hnSetVendorContactSize.setText(p.getProvince() + c.getCity());
        }
        hnSetVendorContactName.setText(contactname);
        hnSetVendorContactPhone.setText(contactphone);
        hnSetVendorName.setText(name);
        if (!TextUtils.isEmpty(reason)) {
            hnReason.setText(reason);
            hnReason.setVisibility(View.VISIBLE);
        } else {
            hnReason.setVisibility(View.GONE);
        }

        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(icon), hnSetInfoPic, R.drawable.h_pic2);
        // With status "1", a missing contact name or phone extra is replaced by the profile's real
        // name or phone number. Values that were passed in are set again unchanged.
        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
            if (contactname == null) {
                hnSetVendorContactName.setText(BaseInfo.getInstance().getmUserInfo().getRealName());
            } else {
                hnSetVendorContactName.setText(contactname);
            }
            if (contactphone != null) {
                hnSetVendorContactPhone.setText(contactphone);
            } else {
                hnSetVendorContactPhone.setText(BaseInfo.getInstance().getmUserInfo().getPhoneNumber());
            }
        }
        // Any sexGet other than 1 or 2 leaves the label as the layout has it.
        if (sexGet == 1) {
            hnSetVendorContactSex.setText("男");
        }
        if (sexGet == 2) {
            hnSetVendorContactSex.setText("女");
        }

        Logs.e("sex", "" + sex);
        getRightBtn().setOnClickListener(this);
        hnSetInfoPic.setOnClickListener(this);
        findViewById(R.id.hn_set_vendor_contact_sex).setOnClickListener(this);
        findViewById(R.id.hn_set_vendor_contact_size).setOnClickListener(this);
        // These helpers are made after binding and are used only from click handlers and requests,
        // so they must exist before any click arrives.
        mScrollCheckView = new ScrollCheckView(this);
        cityAction = new CityAction(this);
        httpProxy = new HttpProxy(this);
    }

    @Override
    public void bindView() {
    }

    /**
     * 查询店铺信息
     */
    private void query() {

        getMatchmakerShopInfoRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        getMatchmakerShopInfoRequest.setUserToken(BaseInfo.getUserToken());
        httpProxy.post(getMatchmakerShopInfoRequest, new HttpProxy.OnResponse<GetMatchmakerShopInfoResponse>() {
            @Override
            public void onResponse(GetMatchmakerShopInfoResponse result) {
                if (result.isResultOk()) {
                    matchmakerShopMap = result.getMatchmakerShopMap();
                    hnSetVendorName.setText(matchmakerShopMap.getShopName());
                    hnSetVendorContactName.setText(matchmakerShopMap.getContactPerson());
                    hnSetVendorContactPhone.setText(matchmakerShopMap.getContactPhone());
                    CityEntity c = AreaDBManager.getInstance().getCity(matchmakerShopMap.getCityCode());
                    ProvinceEntity p = AreaDBManager.getInstance().getProvince(matchmakerShopMap.getProvinceCode());
                    if (c != null && p != null) {
                        hnSetVendorContactSize.setText(p.getProvince() + c.getCity());
                    }

                    CommonUtils.displayImage(WebAddressAdapter.toPicUrl(matchmakerShopMap.getShopLogo()), hnSetInfoPic, R.drawable.em_default_face);
                } else {
                    CustomToast.showToast(HnSetVendorInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {
                CustomToast.showNetworkExceptionToast(HnSetVendorInfoActivity.this, "");

            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hn_set_info_pic:
                /**
                 * 选择照片
                 */
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.hn_set_vendor_contact_sex:

                // Options come from ChooseBaseInfoUtil under the key "sex". An empty list only
                // shows a toast and opens no dialog.
                datas = ChooseBaseInfoUtil.getDatas("sex");
                if (datas.size() < 1) {
                    CustomToast.showToast(this, "暂无数据");
                    return;
                }

                // The wheel opens at the position of the current sex code, which is null before
                // the first pick.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getStr(datas), ChooseBaseInfoUtil.getPosition(datas, sex));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int pos1, int pos2) {
                        // The label shows the chosen text, and its code goes straight into the
                        // save request, so uplodeInfo does not use sexGet after this.
                        hnSetVendorContactSex.setText(ChooseBaseInfoUtil.getStr(datas).get(pos1));
                        sex = datas.get(pos1).getCode();
                        saveMatchmakerShopRequest.setSex(sex);

                    }

                    @Override
                    public void scrollOverListenser(int pos1) {

                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                break;
            case R.id.hn_set_vendor_contact_size:
                listProvinces = cityAction.getDefaultProvinceList();
                // Before any pick, or after picking a province with no cities, cityCode is empty.
                // In that case "0" is used for both codes when placing the wheels, so they do not
                // open on the earlier province. The picked codes themselves are left as they are.
                String pickProvince = provinceCode;
                String pickCity = cityCode;
                if (TextUtils.isEmpty(cityCode)) {
                    pickProvince = "0";
                    pickCity = "0";
                } else {
                    // Codes stored by clickOK are the IDs themselves. For example, a pick of city
                    // ID 12 under province 3 gives cityCode "12", and the database gives pickCity
                    // "12" and pickProvince "3" from its father ID. If the city is not found, the
                    // stored codes are used as they are.
                    CityEntity c = (AreaDBManager.getInstance().getCity(cityCode));
                    if (c != null) {
                        pickCity = "" + c.getCityID();
                        pickProvince = "" + c.getFatherID();
                    }
                }

                // Both codes are parsed with Integer.parseInt, so they must be numeric strings. A
                // non-numeric code throws NumberFormatException here. The city wheel starts with
                // the cities of whichever province position the lookup returns.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(pickProvince))).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<String>();
                for (CityEntity c : listAreas) {
                    cityStr.add(c.getCity());
                }

                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr,
                        ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(pickProvince)),
                        ChooseBaseInfoUtil.getCityPosition(listAreas, Integer.parseInt(pickCity)));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int pos1, int pos2) {
                        // With cities, the label is "province city" joined by a space and both IDs
                        // are kept. With none, only the province is shown and cityCode becomes "",
                        // which makes the next open start from "0".
                        if (listAreas.size() > 0) {
                            cityAndProvince = listProvinces.get(pos1).getProvince() + " "
                                    + listAreas.get(pos2).getCity();
                            provinceCode = listProvinces.get(pos1).getProvinceID() + "";
                            cityCode = listAreas.get(pos2).getCityID() + "";
                        } else {
                            cityAndProvince = listProvinces.get(pos1).getProvince();
                            provinceCode = listProvinces.get(pos1).getProvinceID() + "";
                            cityCode = "";
                        }
                        saveMatchmakerShopRequest.setCityCode(cityCode);
                        saveMatchmakerShopRequest.setProvinceCode(provinceCode);
                        hnSetVendorContactSize.setText(cityAndProvince);

                    }

                    // Scrolling the province wheel reloads that province's cities and refreshes
                    // the second wheel, keeping listAreas in step with what is displayed.
                    @Override
                    public void scrollOverListenser(int pos1) {
                        listAreas = cityAction.getCityListByProvinceId(listProvinces
                                .get(pos1).getProvinceID());
                        ArrayList<String> cityStr = new ArrayList<String>();
                        for (CityEntity c : listAreas) {
                            cityStr.add(c.getCity());
                        }
                        mScrollCheckView.refreshData(cityStr);
                    }

                    @Override
                    public void clickCancel() {

                    }
                });

                break;
            // Checks run in order (shop name, contact name, phone, all trimmed, then cover), and
            // the first failure shows a toast and stops. A cover counts if a photo was picked or
            // an icon came in the extras.
            case R.id.toolbar_right:
                /**
                 * 提交审核
                 */
                if (TextUtils.isEmpty(hnSetVendorName.getText().toString().trim())) {
                    CustomToast.showToast(this, "请设置店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(hnSetVendorContactName.getText().toString().trim())) {
                    CustomToast.showToast(this, "请填写联系人姓名");
                    return;
                }
                if (TextUtils.isEmpty(hnSetVendorContactPhone.getText().toString().trim())) {
                    CustomToast.showToast(this, "请填写联系人电话");
                    return;
                }
                if (arrays.size() <= 0 && icon == null) {
                    CustomToast.showToast(this, "店铺封面未上传");
                    return;
                }
                ConfirmDialogHelper builder =
                        new ConfirmDialogHelper(this);
                builder.setMessage("商家信息已提交至掌缘进行信息审核")
                        .setCancelable(true).setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The progress dialog cannot be cancelled and the left toolbar
                                // button is disabled while saving. Both are released on upload
                                // failure and on a failed or errored save.
                                ProgressDialogHelper.getInstance(HnSetVendorInfoActivity.this).startProgressBar(HnSetVendorInfoActivity.this, "正在提交，请稍后...");
                                ProgressDialogHelper.getInstance(HnSetVendorInfoActivity.this).setCancelable(false);
                                getMLeftBTN().setEnabled(false);

                                // The two branches exclude each other. A picked photo is uploaded
                                // and the save follows from its callback. Otherwise the existing
                                // icon is saved directly.
                                if (arrays.size() > 0) {
                                    uplodeHead();
                                }

                                if (arrays.size() <= 0 && icon != null) {
                                    uplodeInfo();
                                }
                            }
                        });
                // A new dialog is built on every submit click.
                mClearCacheDialog = builder.create();
                if (!mClearCacheDialog.isShowing())
                    mClearCacheDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * arrays is cleared before any check, so a result with no data leaves no photo selected. For
     * request 0, the "photos" extra is read as a list of PhotoModel, and the first photo is shown
     * from its file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        arrays.clear();

        if (requestCode == 0 && data != null) {
            if (data.getExtras() != null) {
                List<PhotoModel> photos = (List<PhotoModel>) data.getExtras()
                        .getSerializable("photos");
                if (photos != null && !photos.isEmpty()) {
                    arrays.addAll(photos);
                    if (arrays != null) {
                        ImageLoader.getInstance().displayImage("file:///"
                                + arrays.get(0).getOriginalPath(), hnSetInfoPic);
                    }

                }
            }
        }
    }

    /**
     * 上传头像
     */
    private void uplodeHead() {
        // Server names are appended in upload order with no separator. With the one-photo limit
        // this is a single name, which becomes activeCover.
        final StringBuffer names = new StringBuffer();
        final StringBuilder names1 = new StringBuilder();
        if (arrays != null && !arrays.isEmpty()) {
            ImageUploader imageUploader = new ImageUploader();
            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                @Override
                public void onRecordUploading(int which) {

                }

                @Override
                public void onOneItemOfRecordUploadSuccess(int which,
                                                           PhotoModel photoModel, String onServerName) {
                    String.format("--- onRecordUploading %d %s %s ", which, photoModel.getOriginalPath(), onServerName);
                    names1.append(onServerName);

                }

                @Override
                public void onRecordUploadSuccess() {
                    activeCover = names1.toString();
                    // The save runs only after every image has reported success, so the logo field
                    // already holds the new server name.
                    uplodeInfo();
                }

                @Override
                public void onRecordUploadFail() {
                    // The callback may run off the main thread, so the progress and button changes
                    // are posted to the UI thread.
                    runOnUiThread(() -> {
                        ProgressDialogHelper.getInstance(HnSetVendorInfoActivity.this).stopProgressBar();
                        getMLeftBTN().setEnabled(true);
                    });
                }

            });
            imageUploader.uploadImageList(arrays);
        }
    }

    /**
     * 上传数据
     */
    private void uplodeInfo() {
        saveMatchmakerShopRequest.setUserToken(BaseInfo.getUserToken());
        if (sex == null) {
            saveMatchmakerShopRequest.setSex(sexGet + "");
        }
        if (cityCode == null) {
            saveMatchmakerShopRequest.setCityCode(city);
        }
        if (provinceCode == null) {
            saveMatchmakerShopRequest.setProvinceCode(province);
        }
        if (activeCover == null) {
            saveMatchmakerShopRequest.setShopLogo(icon);
        } else {
            saveMatchmakerShopRequest.setShopLogo(activeCover);
        }
        saveMatchmakerShopRequest.setShopName(hnSetVendorName.getText().toString());
        saveMatchmakerShopRequest.setContactPerson(hnSetVendorContactName.getText().toString());
        saveMatchmakerShopRequest.setContactPhone(hnSetVendorContactPhone.getText().toString());
        httpProxy.post(saveMatchmakerShopRequest, new HttpProxy.OnResponse<SaveMatchmakerShopAuditResponse>() {
            @Override
            public void onResponse(SaveMatchmakerShopAuditResponse result) {
                ProgressDialogHelper.getInstance(HnSetVendorInfoActivity.this).stopProgressBar();
                // On success, the listener (if one was set) is told first. The profile's shop
                // status is then set to "0" and its shop ID to the one returned, and the work
                // screen is opened.
                if (result.isResultOk()) {
                    if (listener != null) {
                        getListener().change();
                        Logs.e("hehe", "2");
                    }
                    BaseInfo.getInstance().getmUserInfo().setMatchmakerShopStatus("0");
                    BaseInfo.getInstance().getmUserInfo().setShopId(result.getShopId());
                    startActivity(new Intent(HnSetVendorInfoActivity.this, HnWorkActivity.class));
                    CustomToast.showToast(HnSetVendorInfoActivity.this, "提交成功");
                } else {
                    ProgressDialogHelper.getInstance(HnSetVendorInfoActivity.this).stopProgressBar();
                    // Failure shows the second entry of the response's message list and re-enables
                    // the left button.
                    CustomToast.showToast(HnSetVendorInfoActivity.this, result.getMessage().get(1));
                    getMLeftBTN().setEnabled(true);
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorMsg) {

                // A transport error only closes the progress dialog and re-enables the button. No
                // message is shown.
                ProgressDialogHelper.getInstance(HnSetVendorInfoActivity.this).stopProgressBar();
                getMLeftBTN().setEnabled(true);
            }
        });
    }


    /**
     * change() is called after a successful save, and only when a listener was set through
     * setListener.
     */
    public interface chageShopStateListener {
        void change();
    }

    public chageShopStateListener getListener() {
        return listener;
    }

    public void setListener(chageShopStateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDestroy() {

        // httpProxy is null if the activity is destroyed before initView ran, hence the check.
        // Cancelling comes before super.onDestroy.
        if(httpProxy != null){
            httpProxy.cancelAll();
        }

        super.onDestroy();
    }
}
