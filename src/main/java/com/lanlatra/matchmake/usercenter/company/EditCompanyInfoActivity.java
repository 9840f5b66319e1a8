/*
 * Lets the user edit a company's profile: location and detail address, size, industry, type,
 * description, tags, logo and up to nine gallery pictures. bindViews reads the company item and
 * picture list from the intent and fills the views. Picker dialogs write chosen codes into the
 * shared mUpdateCompanyDetailRequest, and updateCompany adds the remaining fields and posts it.
 * Tags, logo and gallery pictures are saved right away through their own requests, started from
 * onActivityResult when the tag editor or photo selector returns. A successful save or a back
 * press hands the item and picture list back to the caller with RESULT_OK.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.activity.BaiduMapSearchLocation;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.EditCompanyPicRequest;
import com.lanlatra.matchmake.common.bean.company.EditCompanyPicResponse;
import com.lanlatra.matchmake.common.bean.company.UpdateCompanyDetailRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateCompanyLogoRequest;
import com.lanlatra.matchmake.common.bean.company.UpdateCompanyTagRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.lanlatra.matchmake.utils.Logs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 单位资料编辑
 */
public class EditCompanyInfoActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * 地址
     */
    private static final int GET_ADDRESS = 289;
    /**
     * 标签
     */
    private static final int EDIT_TAGS_OK = 290;
    /**
     * 照片
     */
    private static final int UPLODE_PHOTOS = 291;
    /**
     * 删除照片
     */
    private static final int DELETE_PHOTO = 293;
    /**
     * Prefix for every log line written by this screen.
     */
    static final String TAG = EditCompanyInfoActivity.class.getSimpleName();

    /**
     * Created in initView; posts the detail, tag, logo and picture requests.
     */
    private HttpProxy mHttpProxy;
    /**
     * Collects the detail edit. bindViews seeds the size, industry and type codes from the item,
     * so pickers the user never opens still send the current codes. updateCompany sets every other
     * field just before posting.
     */
    private UpdateCompanyDetailRequest mUpdateCompanyDetailRequest = new UpdateCompanyDetailRequest();
    private ScrollCheckView mScrollCheckView;
    private TextView nameTV;
    private TextView sizeTV;
    private TextView industryTV;
    private TextView typeTV;
    private EditText briefET;
    private TextView numTV;
    /**
     * The base-info list behind the picker opened most recently. Its dialog callback reads the
     * code at the clicked position from it, so it is replaced each time a picker opens.
     */
    private ArrayList<BaseInfro> datas = null;
    /**
     * Latitude and longitude start from the item and are replaced by the map screen's result.
     * Their only other use is to seed the next map launch.
     */
    private String latitude;
    private String longitude;
    /**
     * Area code, taken from the item or the map result and sent unchanged by updateCompany.
     */
    private String area;
    private String address;
    /**
     * Numeric code strings. The location picker parses them with Integer.parseInt. clickOK leaves
     * cityCode empty when the chosen province has no cities.
     */
    private String cityCode;
    private String provinceCode;
    private EditText mAddressDetailET;
    private TextView addressTV;
    /**
     * Display text "Province City" for the location row. The same text is cut from the front of
     * the stored address in bindViews and put back in front of the detail address in
     * updateCompany.
     */
    private String cityAndProvince = "";
    private ImageView mCompanyLogo;
    //一进入页面判断是编辑图片 点击编辑图片的时候为true 是单图模式
    private boolean isEditLogo;
    /**
     * Server-side ID sent with every request; it stays null when no company item was passed in.
     */
    private String companyId;
    private LinearLayout mGridView;
    /**
     * Gallery pictures; downloadImg shows at most nine. The list is returned to the caller on save
     * or back.
     */
    private ArrayList<UserPicListItem> picList = new ArrayList<>();

    private InputMethodManager mInputMethodManager;
    private CompanyContent.CompanyItem companyItem;
    private LinearLayout mTags;
    /**
     * Static, so its contents outlive this screen and are shared by every instance. It is refilled
     * from the item's tag string or a successful tag update, split on single spaces.
     */
    private static List<String> tagsList = new ArrayList<>();
    //UI界面能够显示的tag的宽度
    private int mAvailableWidth;
    private TextView mLabelTV;
    /**
     * Picker state: listProvinces is loaded when the location dialog opens. listAreas holds the
     * cities of the province currently on the wheel, so clickOK's city index refers to that list.
     */
    CityAction cityAction;
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    private TextView mLocationTV;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // All helpers are created before findViews and bindViews run.
        mHttpProxy = new HttpProxy(this);
        mScrollCheckView = new ScrollCheckView(this);
        cityAction = new CityAction(this);
        // findViews must come first: bindViews writes into the views and needs mAvailableWidth,
        // which findViews computes.
        findViews();
        bindViews();
    }

    /**
     * 初始化数据
     */
    private void bindViews() {
        // Both extras are optional; a missing company item leaves every field blank.
        companyItem = (CompanyContent.CompanyItem) getIntent().getSerializableExtra("companyItem");
        picList = (ArrayList<UserPicListItem>) getIntent().getSerializableExtra("intent_company_pic");
        // Started without the picture list, the screen starts with none, as the field does.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        // Runs before the company check, so the gallery and its add button appear even without an
        // item.
        downloadImg(picList);
        if (companyItem != null) {
            companyId = companyItem.getId();
            nameTV.setText(CommonUtils.getStr(companyItem.getCompanyName()));

            if (!TextUtils.isEmpty(companyItem.getAddress())) {
                mAddressDetailET.setText(companyItem.getAddress());
            } else {
                mAddressDetailET.setHint("");
            }
            // Region codes come from the item as stored. The location picker and the map screen
            // can replace them later.
            area = companyItem.getAreaCode();
            cityCode = companyItem.getCityCode();
            provinceCode = companyItem.getProvinceCode();
            // Builds the region text from the area database. For province P and city C it gives "P
            // C". When only the city is found it gives " C" with a leading space; when neither is
            // found it stays as initialized.
            CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
            if (cityEntity != null) {
                cityAndProvince = " " + cityEntity.getCity();
            }
            ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(provinceCode);
            if (provinceEntity != null) {
                cityAndProvince = provinceEntity.getProvince() + cityAndProvince;
            }
            mLocationTV.setText(cityAndProvince);

            // indexOf only checks that the region text occurs somewhere, but the first
            // cityAndProvince.length() characters are always removed. Example: "P C Road 1" with
            // "P C" becomes " Road 1".
            if (!TextUtils.isEmpty(mAddressDetailET.getText().toString()) && mAddressDetailET.getText().toString().indexOf(cityAndProvince) != -1) {
                mAddressDetailET.setText(mAddressDetailET.getText().toString().substring(cityAndProvince.length()));
            }

            // Puts the cursor at the end of the address text.
            mAddressDetailET.setSelection(mAddressDetailET.getText().length());
            // getStr turns stored codes into display names through the base database. An unknown
            // code gives an empty name, which the save checks later reject.
            String companyType = getStr(companyItem.getCompanyType(), "companyType");
            String memberSize = getStr(companyItem.getMemberSize(), "memberSize");
            typeTV.setText(companyType);
            sizeTV.setText(memberSize);

            String industry = getStr(companyItem.getIndustry(), "industry");

            industryTV.setText(industry);
            //加载logo
            CommonUtils.displayImage(WebAddressAdapter.toPicUrl(companyItem.getCompanyLogo()), mCompanyLogo, R.mipmap.company_default);
            mUpdateCompanyDetailRequest.setMemberSize(companyItem.getMemberSize());
            mUpdateCompanyDetailRequest.setIndustry(companyItem.getIndustry());
            mUpdateCompanyDetailRequest.setCompanyType(companyItem.getCompanyType());

            briefET.setText(CommonUtils.getStr(companyItem.getDescription()));
            latitude = companyItem.getLatitude();
            longitude = companyItem.getLongitude();
            address = companyItem.getAddress();
            area = companyItem.getAreaCode();
            //加载标签
            if (!TextUtils.isEmpty(companyItem.getCompanyTag())) {
                tagsList.clear();
                String[] myTag = companyItem.getCompanyTag().split(" ");
                if (myTag != null && myTag.length > 0) {
                    tagsList.addAll(Arrays.asList(myTag));
                }
                addTagsView(tagsList, mTags, mAvailableWidth);
            }

        }
    }

    /**
     * Looks up the display name for a code of the given base-info type; returns an empty string
     * when the lookup finds nothing.
     */
    private String getStr(String type, String constantType) {
        BaseInfro baseInfro = BaseDBManager.getInstance().getBaseInfrosFromCodeAndtype(type, constantType);
        String str;
        if (baseInfro != null) {
            str = baseInfro.getName();
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 初始化view的对象
     */
    private void findViews() {
        // Must run before any findViewById call below.
        setContentView(R.layout.activity_edit_company);


        getMTitleTV().setText("编辑资料");
        // The toolbar button is relabelled as the confirm button and sends its clicks to onClick.
        getMLeftBTN().setText("确定");
        getMLeftBTN().setOnClickListener(this);

        nameTV = (TextView) findViewById(R.id.aec_tv_name);
        mCompanyLogo = (ImageView) findViewById(R.id.aec_iv_icon);
        mAddressDetailET = (EditText) findViewById(R.id.arc_et_address_detail);
        mLocationTV = (TextView) findViewById(R.id.arc_tv_location);
        sizeTV = (TextView) findViewById(R.id.aec_tv_size);
        industryTV = (TextView) findViewById(R.id.aec_tv_industry);
        typeTV = (TextView) findViewById(R.id.aec_tv_type);
        briefET = (EditText) findViewById(R.id.aec_et_description);
        numTV = (TextView) findViewById(R.id.aec_tv_num);

        mLabelTV = (TextView) findViewById(R.id.textView7);
        mGridView = (LinearLayout) findViewById(R.id.photos_gallary);
        // Starts the gallery empty so downloadImg and addPic only append.
        mGridView.removeAllViews();
        mTags = (LinearLayout) findViewById(R.id.aui_ll_product_tags);
        // Width left for tags on one row: screen width minus 41dp minus the label's measured
        // width. Example: 1080 px screen, 41dp at density 3 = 123 px, label 200 px, giving 757 px.
        mAvailableWidth = CommonUtils.getScreenWidth(this) - (int) CommonUtils.dip2px(this, 41) - CommonUtils.getWidgetWidthAndHeight(mLabelTV)[0];

        briefET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the description's live character count.
                numTV.setText(briefET.getText().length() + "");
                if (briefET.getText().length() > 500) {
                    //超过500的时候 后面调用后台 没有去编辑框的内容
                }
            }
        });
        sizeTV.setOnClickListener(this);
        industryTV.setOnClickListener(this);
        industryTV.setOnClickListener(this);
        typeTV.setOnClickListener(this);
        mCompanyLogo.setOnClickListener(this);
        findViewById(R.id.aec_ll_label).setOnClickListener(this);
        findViewById(R.id.arc_ll_location).setOnClickListener(this);
    }

    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arc_ll_location:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the dialog.
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

                listProvinces = cityAction.getDefaultProvinceList();
                // With no city yet, both codes become "0" and the picker opens at whatever
                // position the helpers return for 0. Otherwise the province is taken from the
                // city's parent ID; a city the area database does not know keeps the stored codes.
                // Both codes must parse as integers.
                if (TextUtils.isEmpty(cityCode)) {
                    provinceCode = "0";
                    cityCode = "0";
                } else {
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
                    if (cityEntity != null) {
                        cityCode = cityEntity.getCityID() + "";
                        provinceCode = cityEntity.getFatherID() + "";
                    }
                }
                // Finds the stored province's position in the list and loads that province's
                // cities, so the dialog opens on the current selection.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(provinceCode))).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<>();
                for (CityEntity cityEntity : listAreas) {
                    cityStr.add(cityEntity.getCity());
                }

                // The dialog gets province names, city names and the starting index for each
                // wheel.
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr, ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(provinceCode)), ChooseBaseInfoUtil.getCityPosition(listAreas, Integer.parseInt(cityCode)));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int item0, int item1) {
                        // A province without cities saves the province alone and clears cityCode.
                        // The next opening then treats the empty code as "0".
                        if (listAreas.size() > 0) {
                            cityAndProvince = listProvinces.get(item0).getProvince() + " " + listAreas.get(item1).getCity();
                            provinceCode = listProvinces.get(item0).getProvinceID() + "";
                            cityCode = listAreas.get(item1).getCityID() + "";
                        } else {
                            cityAndProvince = listProvinces.get(item0).getProvince();
                            provinceCode = listProvinces.get(item0).getProvinceID() + "";
                            cityCode = "";
                        }
                        mLocationTV.setText(cityAndProvince);
                    }

                    @Override
                    public void scrollOverListenser(int item0) {
                        // Reloads the city wheel whenever the province wheel settles, keeping
                        // listAreas matched to the province shown.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(item0).getProvinceID());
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
            case R.id.aca_ll_place:

                // Opens the map search with the current coordinates and address; its result
                // arrives under GET_ADDRESS.
                Intent intent = new Intent(this, BaiduMapSearchLocation.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                startActivityForResult(intent, GET_ADDRESS);
                break;
            case R.id.aec_iv_icon:
                // Opens the selector for a single photo. isEditLogo makes onActivityResult treat
                // the pick as the logo.
                Intent intentP = new Intent(this, PhotoSelectorActivity.class);
                intentP.putExtra("intent_photo_num_limit", 1);
                isEditLogo = true;
                startActivityForResult(intentP, UPLODE_PHOTOS);
                break;
            //单位规模
            case R.id.aec_tv_size:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                // The size, industry and type pickers all follow the same pattern. The dialog
                // shows names with placeholder entries removed. A pick updates the label and
                // stores the code at that position in datas into the detail request.
                datas = getDatas("memberSize");
                MyListViewDialog mSizeDialog = new MyListViewDialog(this, "请选择您的单位规模", getStr(datas), new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        sizeTV.setText(itemStr);
                        mUpdateCompanyDetailRequest.setMemberSize(datas.get(position).getCode());
                    }
                });
                mSizeDialog.show();
                break;
            //单位行业
            case R.id.aec_tv_industry:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                datas = getDatas("industry");
                MyListViewDialog mIndustryDialog = new MyListViewDialog(this, "请选择您的单位行业", getStr(datas), new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        industryTV.setText(itemStr);
                        mUpdateCompanyDetailRequest.setIndustry(datas.get(position).getCode());
                    }
                });
                mIndustryDialog.show();
                break;
            //单位类型
            case R.id.aec_tv_type:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                datas = getDatas("companyType");
                MyListViewDialog mTypeDialog = new MyListViewDialog(this, "请选择您的单位类别", getStr(datas), new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        typeTV.setText(itemStr);
                        mUpdateCompanyDetailRequest.setCompanyType(datas.get(position).getCode());
                    }
                });
                mTypeDialog.show();
                break;
            //单位标签
            case R.id.aec_ll_label:
                // Passes the current tags to the tag editor. Its result comes back under
                // EDIT_TAGS_OK as one space-separated string in "data".
                Intent intent2 = new Intent(this, EditUserTagsActivity.class);
                intent2.putStringArrayListExtra("tags", (ArrayList<String>) tagsList);
                startActivityForResult(intent2, EDIT_TAGS_OK);
                break;
            case R.id.toolbar_right:
                // Checks run in order and only the first failure is shown. The detail address must
                // be 5 to 50 characters inclusive, and size, industry and type must be non-empty.
                // Only when every check passes is the request sent.
                if (!(mAddressDetailET.getText().length() >= 5 && mAddressDetailET.getText().length() <= 50)) {
                    CustomToast.showToast(this, "请填写单位详细地址");
                } else if (TextUtils.isEmpty(sizeTV.getText().toString())) {
                    CustomToast.showToast(this, "请选择单位规模");
                } else if (TextUtils.isEmpty(industryTV.getText().toString())) {
                    CustomToast.showToast(this, "请选择单位行业");
                } else if (TextUtils.isEmpty(typeTV.getText().toString())) {
                    CustomToast.showToast(this, "请选择单位类型");
                } else {
                    updateCompany();
                }
                break;
        }
    }

    /**
     * Loads the selectable entries of one base-info type from the local database.
     */
    private ArrayList<BaseInfro> getDatas(String type) {
        return BaseDBManager.getInstance().getCardsForEdit(type);
    }

    /**
     * Collects display names, skipping the placeholder names listed below.
     */
    private ArrayList<String> getStr(ArrayList<BaseInfro> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (BaseInfro baseInfro : datas) {
            //把“未选”、“不限”、“未选择”、“无”项去掉
            if (!"未选".equals(baseInfro.getName()) && !"不限".equals(baseInfro.getName()) && !"未选择".equals(baseInfro.getName()) && !"无".equals(baseInfro.getName())) {
                strings.add(baseInfro.getName());
            }
        }
        return strings;
    }

    /**
     * Completes the detail request with token, description, name, address, ID and region codes,
     * then posts it. The address sent is the region text followed directly by the detail text, so
     * "P C" and "Road 1" become "P CRoad 1".
     */
    private void updateCompany() {
        mUpdateCompanyDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateCompanyDetailRequest.setDescription(briefET.getText().toString());
        mUpdateCompanyDetailRequest.setCompanyName(nameTV.getText().toString());
        mUpdateCompanyDetailRequest.setAddress(cityAndProvince + (mAddressDetailET.getText().toString()));
        mUpdateCompanyDetailRequest.setCompanyId(companyId);
        mUpdateCompanyDetailRequest.setCityCode(cityCode);
        mUpdateCompanyDetailRequest.setProvinceCode(provinceCode);
        mUpdateCompanyDetailRequest.setAreaCode(area);
        mHttpProxy.post(mUpdateCompanyDetailRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // On "ok" the item gets the new values, with the address stored without its region
                // prefix, and is returned with RESULT_OK before finishing. Any other result shows
                // the message at index 1 of the response's message list.
                if ("ok".equals(result.getResult())) {
                    companyItem.setCompanyType(mUpdateCompanyDetailRequest.getCompanyType());
                    companyItem.setMemberSize(mUpdateCompanyDetailRequest.getMemberSize());
                    companyItem.setIndustry(mUpdateCompanyDetailRequest.getIndustry());
                    companyItem.setDescription(briefET.getText().toString());
                    companyItem.setAddress(mAddressDetailET.getText().toString());
                    companyItem.setCompanyName(nameTV.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("intent_company_pic", picList);
                    intent.putExtra("companyItem", companyItem);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    CustomToast.showToast(EditCompanyInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditCompanyInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * 添加个性标签视图
     */
    private void addTagsView(List<String> list, LinearLayout layout, int width) {
        layout.removeAllViews();
        // An empty list gives the top-level container a centered hint; an empty nested row stays
        // blank.
        if (list.size() == 0) {
            if (layout == mTags) {
                TextView tv = new TextView(this);
                tv.setText("请点击添加个性标签");
                tv.setTextColor(getResources().getColor(R.color.light_gray));
                tv.setTextSize(15);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.CENTER_HORIZONTAL;
                layout.addView(tv, lp);
            }
        } else {
            // The top-level call adds one horizontal row and switches layout to it, so all tags
            // sit in rows inside mTags.
            if (layout == mTags) {
                //为标签创建一个子layout
                LinearLayout ll = new LinearLayout(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ll.setOrientation(LinearLayout.HORIZONTAL);
                layout.addView(ll, lp);
                layout = ll;
            }
            //最多显示两个标签
            final int lenth = list.size() < 2 ? list.size() : 2;
            for (int i = 0; i < lenth; i++) {
                //新建TextView并设置样式
                TextView tv = new TextView(this);
                tv.setText(list.get(i));
                tv.setTextColor(getResources().getColor(R.color.dark_gray));
                tv.setTextSize(16);
                tv.setPadding(30, 2, 30, 2);
                tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != 0) {
                    params.setMargins(12, 0, 0, 0);
                }
                tv.setLayoutParams(params);
                //如果当前layout总宽度小于这个TextView的宽度 需创建个新的layout来装这个TextView
                int tvWidth = CommonUtils.getWidgetWidthAndHeight(tv)[0];
                // The first tag of a row is always placed, even when too wide. Each placed tag
                // takes its width plus the 12 px margin from the width left. Example: 757 left,
                // tag of 300 leaves 445; a 500 px second tag then moves to a new row.
                if (width > tvWidth || i == 0) {
                    layout.addView(tv, params);
                    width -= (tvWidth + 12);
                } else {
                    LinearLayout ll = new LinearLayout(this);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Rows after the first get an 18 px top margin. The recursive call starts at
                    // the tag that did not fit.
                    lp.setMargins(0, 18, 0, 0);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    mTags.addView(ll, lp);
                    addTagsView(list.subList(i, list.size()), ll, mAvailableWidth);
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_ADDRESS:
                if (data != null) {
                    // The map result replaces coordinates and region codes, which the next
                    // updateCompany sends. The combined name and detail text only seeds the next
                    // map launch.
                    address = data.getStringExtra("name") + "\n" + data.getStringExtra("address_detail");
                    String searchAddress = data.getStringExtra("name");
                    String nextAddress = "(" + data.getStringExtra("address_detail") + ")";
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                    cityCode = data.getStringExtra("cityCode");
                    provinceCode = data.getStringExtra("provinceCode");
                    area = data.getStringExtra("area");
                }

                break;

            case EDIT_TAGS_OK:
                if (data != null) {
                    // The edited tag string is saved to the server at once.
                    String tags = data.getStringExtra("data");
                    updateTags(tags);
                }
                break;
            case UPLODE_PHOTOS:
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> photos = (List<PhotoModel>) (data.getExtras().getSerializable("photos"));
                    if (photos != null && !photos.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photo : photos) {
                            sb.append(photo.getOriginalPath() + "\r\n");
                        }
                        // In logo mode the local file is stored on the item and shown right away,
                        // before the upload completes.
                        if (isEditLogo) {
                            final String url = "file://" + photos.get(0).getOriginalPath();
                            companyItem.setCompanyLogo(url);
                            CommonUtils.displayImage(url, mCompanyLogo, R.mipmap.company_default);
                            Logs.v(TAG, url);
                        }

                        // Collects server file names as uploads succeed. Logo mode keeps a single
                        // name; gallery mode adds a comma after each, giving "a.jpg,b.jpg,".
                        final StringBuilder builder = new StringBuilder();
                        if (photos != null && !photos.isEmpty()) {
                            ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {

                                @Override
                                public void onRecordUploading(int position) {
                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                                    String t = String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                                    Logs.d(TAG, "--- onRecordUploading " + t);
                                    if (isEditLogo) {
                                        builder.append(onServerName);
                                    } else {
                                        builder.append(onServerName).append(",");
                                    }

                                }

                                @Override
                                public void onRecordUploadSuccess() {
                                    // Runs once every photo has uploaded, then saves either the
                                    // logo or the gallery names. isEditLogo is read at this point,
                                    // so it still holds the mode set when the selector was opened.
                                    Logs.d(TAG, "--- onRecordUploadSuccess " + builder.toString());
                                    if (isEditLogo) {
                                        addCompanyLogo(builder.toString());
                                    } else {
                                        addCompanyPic(builder.toString());
                                    }
                                }

                                @Override
                                public void onRecordUploadFail() {
                                    // A failed upload is only logged; nothing is sent and the
                                    // gallery is unchanged.
                                    Logs.d(TAG, "--- onRecordUploadFail ");
                                }
                            });

                            imageUploader.uploadImageList(photos);
                        }
                    }
                }
                break;
            case DELETE_PHOTO:
                if (data != null && data.getExtras() != null) {
                    // The image pager returns the pictures left after deletions under "picList".
                    // The gallery is rebuilt from that list.
                    picList.clear();
                    mGridView.removeAllViews();
                    ArrayList<UserPicListItem> urls = (ArrayList<UserPicListItem>) data.getSerializableExtra("picList");
                    if (urls.size() > 0) {
                        picList.addAll(urls);
                    }
                    downloadImg(picList);
                }

                break;
        }
    }

    /**
     * 更新标签
     *
     * @param tags
     */
    private void updateTags(String tags) {
        UpdateCompanyTagRequest mUpdateCompanyTagRequest = new UpdateCompanyTagRequest();
        mUpdateCompanyTagRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateCompanyTagRequest.setCompanyId(companyId);
        mUpdateCompanyTagRequest.setCompanyTag(tags);
        mHttpProxy.post(mUpdateCompanyTagRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    tagsList.clear();
                    companyItem.setCompanyTag(tags);
                    if (!TextUtils.isEmpty(tags)) {
                        String[] myTag = tags.split(" ");
                        if (myTag != null && myTag.length > 0) {
                            tagsList.addAll(Arrays.asList(myTag));
                        }
                    }
                    addTagsView(tagsList, mTags, mAvailableWidth);
                } else {
                    CustomToast.showToast(EditCompanyInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditCompanyInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * Saves the uploaded logo name. The preview was already replaced before upload, so only
     * failures are reported here.
     */
    private void addCompanyLogo(String s) {
        UpdateCompanyLogoRequest mUpdateCompanyLogoRequest = new UpdateCompanyLogoRequest();
        mUpdateCompanyLogoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateCompanyLogoRequest.setCompanyId(companyId);
        mUpdateCompanyLogoRequest.setLogoUrl(s);
        mHttpProxy.post(mUpdateCompanyLogoRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if (!"ok".equals(result.getResult())) {
                    CustomToast.showToast(EditCompanyInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditCompanyInfoActivity.this, "网络异常，请稍后重试");
            }
        });

    }

    /**
     * Saves the uploaded picture names. On "ok" the server's full list replaces picList, keeping
     * only the first nine: a list of 12 keeps entries 0 to 8. The gallery is then rebuilt.
     */
    private void addCompanyPic(String s) {
        EditCompanyPicRequest mEditCompanyPicRequest = new EditCompanyPicRequest();
        mEditCompanyPicRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mEditCompanyPicRequest.setCompanyId(companyId);
        mEditCompanyPicRequest.setPicFilePathArr(s);
        mHttpProxy.post(mEditCompanyPicRequest, new HttpProxy.OnResponse<EditCompanyPicResponse>() {
            @Override
            public void onResponse(EditCompanyPicResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                if ("ok".equals(result.getResult())) {
                    picList.clear();
                    if (result.getCompanyPicList().size() > 9) {
                        for (int i = 0; i < 9; i++) {
                            picList.add(result.getCompanyPicList().get(i));
                        }

                    } else {
                        picList.addAll(result.getCompanyPicList());
                    }


                    mGridView.removeAllViews();
                    downloadImg(picList);
                } else {
                    CustomToast.showToast(EditCompanyInfoActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditCompanyInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });

    }

    /**
     * Appends an 80dp square thumbnail for each picture to mGridView without clearing it, so
     * callers clear first. It stops at nine pictures or at a null entry; a null entry also skips
     * the add button. The add button follows only when fewer than nine thumbnails were added.
     */
    private void downloadImg(final ArrayList<UserPicListItem> picList) {
        if (picList == null || picList.size() == 0) {
            addPic();
        } else {
            int index = 0;
            for (UserPicListItem item : picList) {
                // 超过9张或遇到空项时停止，不再添加“添加图片”按钮
                if (index > 8 || item == null) {
                    return;
                }
                // Each thumbnail keeps its own index, so the pager opens on the tapped picture.
                final int position = index++;
                ImageView image = new ImageView(this);
                int width = Math.round(CommonUtils.dip2px(this, 80));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CommonUtils.displayImage(WebAddressAdapter.toRoundCornerSquarePicUrl(item.getPicFilePath(), width, width), image, R.mipmap.defeat);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(EditCompanyInfoActivity.this, ImagePagerActivity.class);
                        // The pager gets the whole list and may delete; its result returns under
                        // DELETE_PHOTO.
                        intent.putExtra("image_urls", picList);
                        intent.putExtra("image_index", position);
                        intent.putExtra("canDelete", true);
                        intent.putExtra("isCompany", true);
                        startActivityForResult(intent, DELETE_PHOTO);
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                lp.setMargins(10, 0, 0, 0);
                mGridView.addView(image, lp);
            }
            if (index > 8) {
                return;
            }
            addPic();
        }
    }


    /**
     * Adds the tile that opens the photo selector. The selection limit is nine minus the pictures
     * already held, so with 4 pictures up to 5 more can be chosen. isEditLogo is cleared so the
     * uploads count as gallery pictures.
     */
    private void addPic() {
        ImageView image = new ImageView(this);
        image.setImageResource(R.mipmap.add_photo);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (picList.size() == 9) {
                    CustomToast.showToast(EditCompanyInfoActivity.this, "最多只能上传9张图片哦~");
                } else {
                    Intent intent = new Intent(EditCompanyInfoActivity.this, PhotoSelectorActivity.class);
                    intent.putExtra("intent_photo_num_limit", 9 - picList.size());
                    isEditLogo = false;
                    startActivityForResult(intent, UPLODE_PHOTOS);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Math.round(CommonUtils.dip2px(this, 80)), Math.round(CommonUtils.dip2px(this, 80)));
        lp.setMargins(10, 0, 0, 0);
        mGridView.addView(image, lp);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("companyItem", companyItem);
        intent.putExtra("intent_company_pic", picList);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
