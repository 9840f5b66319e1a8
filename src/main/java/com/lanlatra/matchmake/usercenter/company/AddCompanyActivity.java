/*
 * Shows a form for registering an employer company, or for viewing and re-editing one the user
 * already has. On start it either loads a company from the server by id and shows it, or prefills
 * the fields from a company passed in the intent, or leaves them blank. The pickers write codes
 * into two shared request objects, and the picked photos live both in photos and in the grid
 * adapter. On Next the form is checked, the photos are uploaded, and their names are joined with
 * commas into cardPic, which goes out with a register or update request. On success
 * PerfectSelfInfoActivity is opened for a result, and on return the form goes read-only and is
 * reloaded.
 */
package com.lanlatra.matchmake.usercenter.company;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.Fate.ScrollCheckView;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.company.GetCompanyDetailRequest;
import com.lanlatra.matchmake.common.bean.company.GetCompanyDetailResponse;
import com.lanlatra.matchmake.common.bean.company.RegisterCompanyRequest;
import com.lanlatra.matchmake.common.bean.company.RegisterCompanyResponse;
import com.lanlatra.matchmake.common.bean.company.UpdateRegisterCompanyRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.db.AreaDBManager;
import com.lanlatra.matchmake.common.db.BaseDBManager;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.MyListViewDialog;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.CityAction;
import com.lanlatra.matchmake.bean.CompanyContent;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.lanlatra.matchmake.usercenter.user.PerfectSelfInfoActivity;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.NoScrollGridview;

import java.util.ArrayList;
import java.util.List;

public class AddCompanyActivity extends ToolBarActivity implements View.OnClickListener {
    static final String TAG = AddCompanyActivity.class.getSimpleName();
    /**
     * Set from the stored company or from a GET_ADDRESS result.
     */
    private String address = "", longitude = "", latitude = "";
    private Button mNextBTN;
    private EditText mCompanyNameET, mAddressDetailET, MIntroductionTV;
    private TextView mSizeTV, mIndustryTV, mTypeTV, mLocationTV, mUplodeTV;
    private HttpProxy mHttpProxy;
    /**
     * When non-empty, bindIntent loads the company from the server and Next can skip straight to
     * PerfectSelfInfoActivity. A successful register or update sets it, so a later bindIntent
     * reloads that company.
     */
    private String mCompanyId;
    /**
     * The size, industry and type pickers write their codes into both requests, so whichever one
     * is submitted carries the choice. The register request gets its name only at submit time.
     */
    private RegisterCompanyRequest mRegisterCompanyRequest = new RegisterCompanyRequest();
    /**
     * Used when a refused company is resubmitted. bindIntent seeds it with the stored codes, so
     * fields the user leaves alone keep their values.
     */
    private UpdateRegisterCompanyRequest mUpdateRegisterCompanyRequest = new UpdateRegisterCompanyRequest();
    private final ArrayList<PhotoModel> urlList = new ArrayList<>();

    /**
     * Photos picked on the device that are not yet uploaded. The adapter's own list also holds
     * stored pictures marked as web addresses, so the two lists can differ.
     */
    private List<PhotoModel> photos = new ArrayList<>();
    private NoScrollGridview mGridView;
    private AddComGridViewAdapter adapter;
    private Dialog mClearCacheDialog;
    private InputMethodManager mInputMethodManager;
    /**
     * Request code for the address picker result, matched in onActivityResult. Request code 0 is
     * the photo selector.
     */
    private static final int GET_ADDRESS = 289;
    /**
     * Request code for PerfectSelfInfoActivity. Its result switches the form to read-only.
     */
    private static final int LOOK_BACK = 290;
    private String area = "";
    private ArrayList<BaseInfro> datas = null;
    private String cityCode;
    private String provinceCode;
    /**
     * Text shown in the location field, as "Province City". On submit it is prefixed to the detail
     * address, and bindValus strips it back off a stored address.
     */
    private String cityAndProvince = "";
    private String cardPic;
    CityAction cityAction;
    List<ProvinceEntity> listProvinces = null;
    List<CityEntity> listAreas = null;
    /**
     * Collects comma-terminated paths of photos that uploadImg drops from photos because they are
     * not checked. It is appended to cardPic in the refused path.
     */
    String webUrl = "";
    private ScrollCheckView mScrollCheckView;
    private String authType;
    private CompanyContent.CompanyItem companyItem;
    public static final String INTENT_DATA_COMPANY_INFO = "intent_data_company_info";

    public static final String INTENT_IS_COMPANY_BE_REFUSED = "intent_is_company_be_refused";

    /**
     * True when a refused company is being resubmitted. The fields then stay editable and the
     * stored pictures are loaded into the grid. It is cleared on return from LOOK_BACK.
     */
    private boolean isBeRefused;

    private ViewGroup scrollLayout;
    private ViewGroup contentLayout;

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The intent extras are read before findViews and bindIntent, because bindIntent branches
        // on isBeRefused and companyItem. findViews must run first so that the adapter and views
        // exist when values are bound.
        setContentView(R.layout.activity_register_company);
        mHttpProxy = new HttpProxy(this);
        mScrollCheckView = new ScrollCheckView(this);
        cityAction = new CityAction(this);
        authType = getIntent().getStringExtra("authType");
        companyItem = (CompanyContent.CompanyItem) getIntent().getSerializableExtra(INTENT_DATA_COMPANY_INFO);
        isBeRefused = getIntent().getBooleanExtra(INTENT_IS_COMPANY_BE_REFUSED, false);
        findViews();
        bindIntent();
    }

    /**
     * The id is taken from the intent only while mCompanyId is empty, so a call after a successful
     * submit reloads the id the server just returned. The title set here replaces the one
     * findViews set.
     */
    private void bindIntent() {
        if (TextUtils.isEmpty(mCompanyId)) mCompanyId = getIntent().getStringExtra("companyId");
        getMTitleTV().setText("单位资料");
        // Existing company: details are fetched asynchronously. The pickers get click listeners
        // only in refused mode, so otherwise the fields stay display-only.
        if (!TextUtils.isEmpty(mCompanyId)) {
            GetCompanyDetailRequest mGetCompanyDetailRequest = new GetCompanyDetailRequest();
            mGetCompanyDetailRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            mGetCompanyDetailRequest.setCompanyId(mCompanyId);
            mHttpProxy.post(mGetCompanyDetailRequest, new HttpProxy.OnResponse<GetCompanyDetailResponse>() {
                @Override
                public void onResponse(GetCompanyDetailResponse result) {
                    Logs.v(TAG, "---- onResponse " + result);
                    if ("ok".equals(result.getResult())) {
                        bindValus(result.getCompany());
                        if (isBeRefused) {
                            findViewById(R.id.arc_ll_location).setOnClickListener(AddCompanyActivity.this);
                            mSizeTV.setOnClickListener(AddCompanyActivity.this);
                            mIndustryTV.setOnClickListener(AddCompanyActivity.this);
                            mTypeTV.setOnClickListener(AddCompanyActivity.this);
                        }
                    } else {
                        // Shows the second entry of the server's message list, so the response
                        // must carry at least two messages.
                        CustomToast.showToast(AddCompanyActivity.this, result.getMessage().get(1));
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    CustomToast.showToast(AddCompanyActivity.this, "网络异常，请稍后重试");
                    Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                }
            });
        } else {
            // No company id: a new or refused entry, so the pickers are always clickable. In
            // refused mode companyItem must come in the intent, because it is dereferenced right
            // away.
            findViewById(R.id.arc_ll_location).setOnClickListener(AddCompanyActivity.this);
            mSizeTV.setOnClickListener(this);
            mIndustryTV.setOnClickListener(this);
            mTypeTV.setOnClickListener(this);
            if (isBeRefused) {
                bindValus(companyItem);
                cityCode = companyItem.getCityCode();
                address = companyItem.getAddress();
                area = companyItem.getAreaCode();
                latitude = companyItem.getLatitude();
                longitude = companyItem.getLongitude();
                provinceCode = companyItem.getProvinceCode();
                mUpdateRegisterCompanyRequest.setMemberSize(companyItem.getMemberSize());
                mUpdateRegisterCompanyRequest.setCompanyName(companyItem.getCompanyName());
                mUpdateRegisterCompanyRequest.setCompanyType(companyItem.getCompanyType());
                mUpdateRegisterCompanyRequest.setIndustry(companyItem.getIndustry());
            }
        }
    }

    /**
     * Fills every field from a CompanyItem, turning stored codes into names through the local
     * base-info tables. The company name is always locked. The address and description are locked
     * only when not in refused mode.
     */
    private void bindValus(CompanyContent.CompanyItem companyItem) {
        new CommonUtils();
        mCompanyNameET.setText(CommonUtils.getStr(companyItem.getCompanyName()));
        mCompanyNameET.setFocusable(false);
        if (!TextUtils.isEmpty(companyItem.getAddress())) {
            mAddressDetailET.setText(companyItem.getAddress());
        } else {
            mAddressDetailET.setHint("");
        }
        if (!isBeRefused) {
            mAddressDetailET.setFocusable(false);
        } else {
            mAddressDetailET.setSelection(mAddressDetailET.getText().length());
        }
        // cityAndProvince is rebuilt from the codes. If both are found, city "C" gives " C", then
        // province "P" gives "P C".
        cityCode = companyItem.getCityCode();
        provinceCode = companyItem.getProvinceCode();
        CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
        if (cityEntity != null) cityAndProvince = " " + cityEntity.getCity();
        ProvinceEntity provinceEntity = AreaDBManager.getInstance().getProvince(provinceCode);
        if (provinceEntity != null) cityAndProvince = provinceEntity.getProvince() + cityAndProvince;
        mLocationTV.setText(cityAndProvince);

        // A stored address is the location text plus the detail, as registerCompany writes it. For
        // example, "P CRoad 5" starts with "P C" and shows "Road 5", so a resubmit does not double
        // the prefix.
        if (!TextUtils.isEmpty(mAddressDetailET.getText().toString()) && mAddressDetailET.getText().toString().startsWith(cityAndProvince)) {
            mAddressDetailET.setText(mAddressDetailET.getText().toString().substring(cityAndProvince.length()));
        }
        longitude = companyItem.getLongitude();
        latitude = companyItem.getLatitude();
        // A non-empty code that has no match in the table shows "未选择", while an empty code leaves
        // the field blank with its hint removed.
        if (!TextUtils.isEmpty(companyItem.getMemberSize())) {
            String memberSize = getStr(companyItem.getMemberSize(), "memberSize");
            mSizeTV.setText(memberSize);
        } else {
            mSizeTV.setHint("");
        }
        if (!TextUtils.isEmpty(companyItem.getIndustry())) {
            String industry = getStr(companyItem.getIndustry(), "industry");
            mIndustryTV.setText(industry);
        } else {
            mIndustryTV.setHint("");
        }

        if (!TextUtils.isEmpty(companyItem.getCompanyType())) {
            String companyType = getStr(companyItem.getCompanyType(), "companyType");
            mTypeTV.setText(companyType);
        } else {
            mTypeTV.setHint("");
        }

        MIntroductionTV.setText(CommonUtils.getStr(companyItem.getDescription()));
        if (!isBeRefused) {
            MIntroductionTV.setFocusable(false);
            MIntroductionTV.setHint("");
        }
        mUplodeTV.setVisibility(View.GONE);
        mUplodeTV.setVisibility(View.GONE);

        // In refused mode the grid is replaced by the stored pictures. They are split from the
        // comma-separated cardPic and marked as web addresses, so uploadImg sends them back as
        // they are and does not upload them. For example, "a.jpg,b.jpg," splits into two entries,
        // because String.split drops trailing empty strings.
        if (isBeRefused) {
            photos.clear();
            if (adapter.getArrays() != null) adapter.getArrays().clear();
            String[] companyCard = companyItem.getCardPic().split(",");
            ArrayList<PhotoModel> tmpWebPhotoList = new ArrayList<>();
            for (int i = 0; i < companyCard.length; i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(companyCard[i]);
                photoModel.setWebAddress(true);
                tmpWebPhotoList.add(photoModel);
            }
            adapter.getArrays().addAll(tmpWebPhotoList);
            adapter.notifyDataSetChanged();
        }

        findViewById(R.id.arc_tv_warning).setVisibility(View.GONE);
    }

    /**
     * Maps a stored code of the given type to its display name, or returns "未选择" when the table
     * has no match.
     */
    private String getStr(String type, String constantType) {
        BaseInfro baseInfro = BaseDBManager.getInstance()
                .getBaseInfrosFromCodeAndtype(type, constantType);
        String str;
        if (baseInfro != null) {
            str = baseInfro.getName();
        } else {
            str = "未选择";
        }
        return str;
    }

    /**
     * Binds the views and builds the photo grid adapter. It also fixes the content height before
     * any data is shown.
     */
    private void findViews() {
        getMTitleTV().setText("登记单位");
        mCompanyNameET = (EditText) findViewById(R.id.arc_et_company);
        mLocationTV = (TextView) findViewById(R.id.arc_tv_location);
        mAddressDetailET = (EditText) findViewById(R.id.arc_et_address_detail);
        mSizeTV = (TextView) findViewById(R.id.arc_tv_size);
        mIndustryTV = (TextView) findViewById(R.id.arc_tv_industry);
        mTypeTV = (TextView) findViewById(R.id.arc_tv_type);
        MIntroductionTV = (EditText) findViewById(R.id.arc_et_introduction);
        mGridView = (NoScrollGridview) findViewById(R.id.arc_gv_album);
        adapter = new AddComGridViewAdapter(this);
        // Removing a photo from the grid also drops it from photos, so it is not uploaded. This
        // listener does not change the adapter's own list.
        adapter.setGridViewAdapterDeletePhotoListenser(new AddComGridViewAdapter.GridViewAdapterDeletePhotoListenser() {
            @Override
            public void deletephoto(int position, PhotoModel item) {
                photos.remove(item);
                adapter.notifyDataSetChanged();
            }
        });
        adapter.setStrings("AddCompanyUpload");
        mGridView.setAdapter(adapter);
        mUplodeTV = (TextView) findViewById(R.id.arc_tv_upload);
        mNextBTN = (Button) findViewById(R.id.arc_btn_next);
        mNextBTN.setOnClickListener(this);

        // Each child is measured with a zero spec, which is UNSPECIFIED mode, and the heights are
        // summed. For example, 120 + 300 + 80 = 500 px, which is applied to both the content and
        // the scroll container. Margins are not part of a measured height, and the sizes reflect
        // the layout before any text is bound.
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        scrollLayout = (ViewGroup) findViewById(R.id.scroll_view);
        int count = contentLayout.getChildCount();
        int tH = 0;
        for (int i = 0; i < count; i++) {
            View childView = contentLayout.getChildAt(i);
            childView.measure(0, 0);
            int childH = childView.getMeasuredHeight();
            tH += childH;
        }
        contentLayout.getLayoutParams().height = tH;
        scrollLayout.getLayoutParams().height = tH;

    }

    @Override
    public void bindView() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens a two-column province/city wheel positioned on the current selection. The
            // province and city codes must parse as integers here.
            case R.id.arc_ll_location:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
                listProvinces = cityAction.getDefaultProvinceList();
                // With no city chosen yet, both codes become "0", and the wheel positions are
                // looked up for id 0.
                if (TextUtils.isEmpty(cityCode)) {
                    provinceCode = "0";
                    cityCode = "0";
                } else {
                    // A known city code is normalised to the city entity's id, and the province
                    // code to its parent id, so the two columns agree.
                    CityEntity cityEntity = AreaDBManager.getInstance().getCity(cityCode);
                    if (cityEntity != null) {
                        cityCode = "" + cityEntity.getCityID();
                        provinceCode = "" + cityEntity.getFatherID();
                    }
                }
                // The city column is loaded for the province the wheel starts on.
                // scrollOverListenser replaces it whenever the province column moves.
                listAreas = cityAction.getCityListByProvinceId(listProvinces.get(ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(provinceCode))).getProvinceID());
                ArrayList<String> cityStr = new ArrayList<>();
                for (CityEntity cityEntity : listAreas) {
                    cityStr.add(cityEntity.getCity());
                }
                mScrollCheckView.showDialog(ChooseBaseInfoUtil.getProvince(listProvinces), cityStr, ChooseBaseInfoUtil.getProvincePosition(listProvinces, Integer.parseInt(provinceCode)), ChooseBaseInfoUtil.getCityPosition(listAreas, Integer.parseInt(cityCode)));
                mScrollCheckView.setClickScrollListenser(new ScrollCheckView.ClickScrollListenser() {
                    @Override
                    public void clickOK(int position, int position1) {
                        // A province with no cities is saved alone, with an empty city code. The
                        // next time the wheel opens, an empty city code resets both codes to "0".
                        if (listAreas.size() > 0) {
                            cityAndProvince = listProvinces.get(position).getProvince() + " " + listAreas.get(position1).getCity();
                            provinceCode = listProvinces.get(position).getProvinceID() + "";
                            cityCode = listAreas.get(position1).getCityID() + "";
                        } else {
                            cityAndProvince = listProvinces.get(position).getProvince();
                            provinceCode = listProvinces.get(position).getProvinceID() + "";
                            cityCode = "";
                        }
                        mLocationTV.setText(cityAndProvince);
                    }

                    @Override
                    public void scrollOverListenser(int position) {
                        // Reloading listAreas here keeps clickOK's second index pointing into the
                        // current province's cities.
                        listAreas = cityAction.getCityListByProvinceId(listProvinces.get(position).getProvinceID());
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
            case R.id.arc_tv_size:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
                // datas is shared by the size, industry and type dialogs. It is refilled before
                // each dialog opens, and the callback reads the chosen code from it by position.
                datas = getDatas("memberSize");
                MyListViewDialog mSizeDialog = new MyListViewDialog(this, "请选择您的单位规模", getStr(datas), new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        mSizeTV.setText(itemStr);
                        mRegisterCompanyRequest.setMemberSize(datas.get(position).getCode());
                        mUpdateRegisterCompanyRequest.setMemberSize(datas.get(position).getCode());
                    }
                });
                mSizeDialog.show();
                break;
            case R.id.arc_tv_industry:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);
                datas = getDatas("industry");
                MyListViewDialog mIndustryDialog = new MyListViewDialog(this, "请选择您的单位行业", getStr(datas), new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        mIndustryTV.setText(itemStr);
                        mRegisterCompanyRequest.setIndustry(datas.get(position).getCode());
                        mUpdateRegisterCompanyRequest.setIndustry(datas.get(position).getCode());
                    }
                });
                mIndustryDialog.show();
                break;
            case R.id.arc_tv_type:
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // This case hides the keyboard using the decor view's token, while the other
                // pickers use the focused view's token.
                mInputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                datas = getDatas("companyType");
                MyListViewDialog mTypeDialog = new MyListViewDialog(this, "请选择您的单位类别", getStr(datas), new MyListViewDialog.OnDlgItemOnClickListener() {
                    @Override
                    public void onDlgItemOnClick(int position, String itemStr) {
                        mTypeTV.setText(itemStr);
                        mRegisterCompanyRequest.setCompanyType(datas.get(position).getCode());
                        mUpdateRegisterCompanyRequest.setCompanyType(datas.get(position).getCode());
                    }
                });
                mTypeDialog.show();
                break;
            // With an existing company, authType "1" opens the profile screen for a result and "2"
            // opens it without one. Any other case validates the form and submits it.
            case R.id.arc_btn_next:
                CommonUtils.analytics(this, "AddCompanyNext");
                if ("1".equals(authType) && !TextUtils.isEmpty(mCompanyId)) {
                    Intent intent = new Intent(this, PerfectSelfInfoActivity.class);
                    intent.putExtra("authType", authType);
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("companyName", mCompanyNameET.getText().toString());
                    startActivityForResult(intent, LOOK_BACK);
                } else if (!TextUtils.isEmpty(mCompanyId) && "2".equals(authType)) {
                    Intent intent = new Intent(this, PerfectSelfInfoActivity.class);
                    intent.putExtra("authType", authType);
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("companyName", mCompanyNameET.getText().toString());
                    startActivity(intent);
                } else {
                    // The checks run in the order of the form. The first one that fails shows its
                    // toast and stops the submit.
                    if (TextUtils.isEmpty(mCompanyNameET.getText().toString())) {
                        CustomToast.showToast(this, "请输入单位名称");
                        break;
                    }
                    mRegisterCompanyRequest.setCompanyName(mCompanyNameET.getText().toString());
                    if (TextUtils.isEmpty(mLocationTV.getText().toString())) {
                        CustomToast.showToast(this, "请选择单位所在地");
                        break;
                    }

                    // The detail address must be 5 to 50 characters inclusive. For example, 4 or
                    // 51 characters is rejected and 5 is accepted.
                    if ((mAddressDetailET.getText().length()) < 5 || mAddressDetailET.getText().length() > 50) {
                        CustomToast.showToast(this, "单位详细地址应在5-50字");
                        break;
                    }

                    if (TextUtils.isEmpty(mSizeTV.getText().toString())) {
                        CustomToast.showToast(this, "请选择单位规模");
                        break;
                    }
                    if (TextUtils.isEmpty(mIndustryTV.getText().toString())) {
                        CustomToast.showToast(this, "请选择单位行业");
                        break;
                    }
                    if (TextUtils.isEmpty(mTypeTV.getText().toString())) {
                        CustomToast.showToast(this, "请选择单位类型");
                        break;
                    }


                    // At least one local photo or any grid entry, including stored pictures, is
                    // needed.
                    if (photos.size() < 1 && (adapter.getArrays() == null || adapter.getArrays().isEmpty())) {
                        CustomToast.showToast(this, "请上传认证资料");
                        break;
                    }
                    // The progress dialog cannot be cancelled and the button is disabled to stop a
                    // double submit. Every later outcome stops the progress dialog and re-enables
                    // the button, except the refused path with no new photos, whose request
                    // callbacks do it.
                    ProgressDialogHelper.getInstance(this).startProgressBar(this, "正在注册，请稍后...");
                    ProgressDialogHelper.getInstance(this).setCancelable(false);
                    mNextBTN.setEnabled(false);
                    uploadImg();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Loads the editable base-info entries of one type, such as "memberSize", from the local
     * database.
     */
    private ArrayList<BaseInfro> getDatas(String type) {
        return BaseDBManager.getInstance()
                .getCardsForEdit(type);
    }

    /**
     * Builds the dialog labels, leaving out the placeholder names "未选", "不限", "未选择" and "无".
     */
    private ArrayList<String> getStr(ArrayList<BaseInfro> datas) {
        ArrayList<String> strings = new ArrayList<>();
        strings.clear();
        for (BaseInfro baseInfro : datas) {
            if (!"未选".equals(baseInfro.getName())
                    && !"不限".equals(baseInfro.getName())
                    && !"未选择".equals(baseInfro.getName())
                    && !"无".equals(baseInfro.getName())) {
                strings.add(baseInfro.getName());
            }
        }
        return strings;
    }

    /**
     * 上传图片
     */
    private void uploadImg() {

        StringBuffer sb = new StringBuffer();
        int picLength = photos.size();
        // The loop runs over the original size. Removing an entry and stepping i back keeps the
        // next entry from being skipped, and the size check stops the loop once the list has
        // shrunk. For example, with [A checked, B unchecked, C checked], B is removed at i=1, C
        // moves to index 1 and is kept, and i=2 fails the size check.
        for (int i = 0; i < picLength; i++) {
            if (i < photos.size()) {
                sb.append(photos.get(i).getOriginalPath() + "\r\n");
                if (photos.get(i).isChecked()) {
                } else {
                    webUrl += photos.get(i).getOriginalPath() + ",";
                    photos.remove(i--);
                }
            }
        }

        final StringBuilder builder = new StringBuilder();

        // Refused with no new photos: cardPic becomes the comma-terminated paths of the stored
        // pictures in the grid, and the update is posted without any upload.
        if (isBeRefused && photos.size() == 0) {
            cardPic = webUrl;
            Logs.d(TAG, "--- 没有新增图片，直接上传 " + builder.toString());
            if (adapter.getArrays() != null)
                for (PhotoModel photo : adapter.getArrays()) {
                    if (photo.isWebAddress()) {
                        builder.append(photo.getOriginalPath()).append(",");
                    }
                }
            cardPic = builder.toString();
            UpdateRegisterCompany();
            return;
        }

        // If no local photos remain, the submit ends here: the progress dialog stops, the button
        // is re-enabled, and no request is sent.
        if (photos == null || photos.isEmpty()) {
            ProgressDialogHelper.getInstance(this).stopProgressBar();
            mNextBTN.setEnabled(true);
            return;
        }
        // Each successful upload appends its server name. When all of them finish, the stored web
        // pictures are appended, giving for example "s1,w1,", and then the update or the register
        // request is sent.
        final ImageUploader imageUploader = new ImageUploader();
        imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
            @Override
            public void onRecordUploading(int index) {
            }

            @Override
            public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                String t = String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                Logs.d(TAG, "--- onRecordUploading " + t);
                builder.append(onServerName).append(",");
            }

            @Override
            public void onRecordUploadSuccess() {
                Logs.d(TAG, "--- onRecordUploadSuccess " + builder.toString());
                if (adapter.getArrays() != null)
                    for (PhotoModel photo : adapter.getArrays()) {
                        if (photo.isWebAddress()) {
                            builder.append(photo.getOriginalPath()).append(",");
                        }
                    }
                cardPic = builder.toString();

                if (isBeRefused) {
                    cardPic += webUrl;
                    UpdateRegisterCompany();
                } else {
                    registerCompany();
                }
            }

            @Override
            public void onRecordUploadFail() {
                Logs.d(TAG, "--- onRecordUploadFail ");
                // The failure callback moves to the UI thread before touching views, so this
                // callback may arrive off the main thread.
                runOnUiThread(() -> {
                    ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                    mNextBTN.setEnabled(true);
                });
            }
        });
        imageUploader.uploadImageList(photos);
    }

    /**
     * Resubmits a refused company under companyItem's id, so companyItem must be set. The address
     * is the location text joined to the detail with no separator, for example "P C" + "Road 5".
     */
    private void UpdateRegisterCompany() {
        mUpdateRegisterCompanyRequest.setCompanyId(companyItem.getCompanyId());
        mUpdateRegisterCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mUpdateRegisterCompanyRequest.setDescription(MIntroductionTV.getText().toString());
        mUpdateRegisterCompanyRequest.setCardPic(cardPic);
        mUpdateRegisterCompanyRequest.setAddress(cityAndProvince + mAddressDetailET.getText().toString());
        mUpdateRegisterCompanyRequest.setCityCode(cityCode);
        mUpdateRegisterCompanyRequest.setProvinceCode(provinceCode);

        mHttpProxy.post(mUpdateRegisterCompanyRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
                // On success the profile screen opens for LOOK_BACK, and the user's company id is
                // filled in only if it was empty. A refresh broadcast is sent when the activity
                // was launched with an "em_msg" message.
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(AddCompanyActivity.this, "单位登记成功~");
                    Intent intent = new Intent(AddCompanyActivity.this, PerfectSelfInfoActivity.class);
                    intent.putExtra("authType", authType);
                    mCompanyId = companyItem.getCompanyId();
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("companyName", mCompanyNameET.getText().toString());
                    startActivityForResult(intent, LOOK_BACK);
                    if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getCompanyId())) {
                        BaseInfo.getInstance().getmUserInfo().setCompanyId(mCompanyId);
                    }
                    EMMessage message = getIntent().getParcelableExtra("em_msg");
                    if (message != null) {
                        Intent broadcast = new Intent("intent_action_refresh");
                        sendBroadcast(broadcast);
                    }
                } else {
                    ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                    mNextBTN.setEnabled(true);
                    CustomToast.showToast(AddCompanyActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
                CustomToast.showToast(AddCompanyActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    /**
     * 注册单位
     */
    private void registerCompany() {
        // Sends the new company with the codes and cardPic collected so far. The company name was
        // set during validation.
        mRegisterCompanyRequest.setUserToken(BaseInfo.getInstance().getUserToken());
        mRegisterCompanyRequest.setDescription(MIntroductionTV.getText().toString());
        mRegisterCompanyRequest.setCardPic(cardPic);
        mRegisterCompanyRequest.setAddress(cityAndProvince + mAddressDetailET.getText().toString());
        mRegisterCompanyRequest.setCityCode(cityCode);
        mRegisterCompanyRequest.setProvinceCode(provinceCode);

        mHttpProxy.post(mRegisterCompanyRequest, new HttpProxy.OnResponse<RegisterCompanyResponse>() {
            @Override
            public void onResponse(RegisterCompanyResponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
                if ("ok".equals(result.getResult())) {
                    CustomToast.showToast(AddCompanyActivity.this, "单位登记成功~");
                    Intent intent = new Intent(AddCompanyActivity.this, PerfectSelfInfoActivity.class);
                    intent.putExtra("authType", authType);
                    // The id returned by the server becomes mCompanyId, so the LOOK_BACK reload
                    // fetches the newly created company.
                    mCompanyId = result.getCompanyId();
                    intent.putExtra("companyId", mCompanyId);
                    intent.putExtra("companyName", mCompanyNameET.getText().toString());
                    startActivityForResult(intent, LOOK_BACK);
                    if (TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getCompanyId())) {
                        BaseInfo.getInstance().getmUserInfo().setCompanyId(mCompanyId);
                    }
                    EMMessage message = getIntent().getParcelableExtra("em_msg");
                    if (message != null) {
                        Intent broadcast = new Intent("intent_action_refresh");
                        sendBroadcast(broadcast);
                    }
                } else {
                    ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                    mNextBTN.setEnabled(true);
                    CustomToast.showToast(AddCompanyActivity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                ProgressDialogHelper.getInstance(AddCompanyActivity.this).stopProgressBar();
                mNextBTN.setEnabled(true);
                CustomToast.showToast(AddCompanyActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null && data.getExtras() != null) {
                    // The selector result is appended to photos and to the grid. Grid
                    // entries from earlier picks and stored pictures remain.
                    List<PhotoModel> picked = (List<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (picked != null && !picked.isEmpty()) {
                        photos.addAll(picked);
                        adapter.getArrays().addAll(picked);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            // Stores the picked place: the address is the name and the detail joined by a newline,
            // along with the coordinates and codes.
            case GET_ADDRESS:
                if (data != null) {
                    address = data.getStringExtra("name") + "\n"
                            + data.getStringExtra("address_detail");
                    data.getStringExtra("name");
                    String s = "(" + data.getStringExtra("address_detail") + ")";
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                    cityCode = data.getStringExtra("cityCode");
                    provinceCode = data.getStringExtra("provinceCode");
                    area = data.getStringExtra("area");
                }
                break;

            // Runs whatever the result code is. Refused mode is cleared before bindIntent, so the
            // server reload does not reattach the picker listeners and the form stays read-only.
            case LOOK_BACK:
                isBeRefused = false;
                adapter.setEditAble(false);
                adapter.notifyDataSetChanged();
                setDisClickable();
                bindIntent();
                break;

            default:
                break;
        }
    }

    /**
     * Locks the name and turns off clicks on the location row and the three pickers. The address
     * and description are locked by bindValus once refused mode is off.
     */
    private void setDisClickable() {
        mCompanyNameET.setFocusable(false);
        mLocationTV.setClickable(false);
        findViewById(R.id.arc_ll_location).setClickable(false);
        mSizeTV.setClickable(false);
        mIndustryTV.setClickable(false);
        mTypeTV.setClickable(false);
    }

}
