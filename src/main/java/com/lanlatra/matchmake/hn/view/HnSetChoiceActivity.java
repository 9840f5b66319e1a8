/*
 * Shows a filter drawer where the user picks sex, education, company type, an age range, a
 * province and city, and matchmakers from the shop, then returns the choices to the caller as
 * intent extras. initView builds one adapter per filter. In single mode only the matchmaker list
 * is shown, and just one matchmaker can be picked. bindView relies on those adapters: it restores
 * the earlier choices from per-user JSON cache files, then asks the server for the shop's
 * matchmakers and adds the ones not already cached. Confirm builds the result and, outside single
 * mode, writes the choices back to the cache; reset brings back the defaults and a fresh copy of
 * the server list.
 */
package com.lanlatra.matchmake.hn.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlatra.matchmake.Fate.parent.ChooseBaseInfoUtil;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.common.BaseActivity;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.shop.SelectShopMatchmakerListRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.SelectShopMatchmakerListResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.lanlatra.matchmake.usercenter.entity.CityEntity;
import com.lanlatra.matchmake.usercenter.item.ProvinceEntity;
import com.renneza.io.JsonCacheHelper;
import com.renneza.util.UIUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HnSetChoiceActivity extends BaseActivity {
    /**
     * Extra keys shared with the caller. INTENT_ISSINGELE is read from the starting intent; the
     * others are written into the result intent on confirm.
     */
    public static final String INTENT_SEX = "intent_sex";
    public static final String INTENT_CPMPANYTYEPS = "intent_cpmpanytyeps";
    public static final String INTENT_MATCHMAKERID = "intent_matchmakerid";
    public static final String INTENT_MATCHMAKERIDS = "intent_matchmakerids";
    public static final String INTENT_ISSINGELE = "intent_issingele";
    public static final String INTENT_PROVINCECODE = "intent_provincecode";
    public static final String INTENT_CITYCODE = "intent_citycode";
    public static final String INTENT_MIN_AGE = "intent_min_age";
    public static final String INTENT_MAX_AGE = "intent_max_age";
    public static final String INTENT_EDUS = "intent_edus";
    /**
     * Request code for ChooseCityActivity, matched again in onActivityResult.
     */
    private static final int GET_CITY_OK = 305;
    /**
     * These names are built when the screen is created, so they keep the phone
     * number of the user logged in at that moment. That user info must already exist by then. The
     * suffix keeps each user's cached filters in separate files.
     */
    private final String EDU_CACHE_FILE_NAME = "edu_cache_file_name" + BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
    private final String COMPANY_TYPE_CACHE_FILE_NAME = "company_type_cache_file_name" + BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
    private final String HN_CACHE_FILE_NAME = "HN_CACHE_FILE_NAME" + BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
    private final String SEX_CACHE_FILE_NAME = "sex_cache_file_name" + BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
    private final String HN_SELECTED_CACHE_FILE_NAME = "hn_selected_cache_file_name" + BaseInfo.getInstance().getmUserInfo().getPhoneNumber();
    /**
     * Read from the starting intent. When true, the sex, education and company adapters are never
     * created, and confirm returns one matchmaker.
     */
    private boolean isSingle;
    @BindView(R.id.vs_recycleview_sex)
    NoScrollRecyclerView sexRecycleView;
    @BindView(R.id.vs_recycleview_edu)
    NoScrollRecyclerView eduRecycleView;
    @BindView(R.id.vs_recycleview_company_type)
    NoScrollRecyclerView companyRecycleView;
    @BindView(R.id.vs_recycleview_hn)
    NoScrollRecyclerView hnRecycleView;
    @BindView(R.id.sv_tv_city)
    TextView mLocationTV;
    @BindView(R.id.vs_et_min_age)
    TextView mMinAgeTV;
    @BindView(R.id.vs_et_max_age)
    TextView mMaxAgeTV;
    private RectangleTxtAdapter sexAdapter;
    private RectangleTxtAdapter eduAdapter;
    private RectangleTxtAdapter companyAdapter;
    private RectangleTxtAdapter hnAdapter;
    private String hnId;
    /**
     * 0 means no city has been picked; confirm then sends empty strings for both codes.
     */
    private int provinceCode;
    private int cityCode;

    /**
     * The list that confirm reads and saveValus caches. bindView and clearChoice refill it in
     * place instead of replacing it.
     */
    private ArrayList<ChoiceItem> eduList = new ArrayList<>();
    private ArrayList<ChoiceItem> companyTypeList;
    /**
     * Matchmakers shown in the drawer: cached selections first, then server entries whose ids are
     * not among them.
     */
    private ArrayList<HnUserInfoItem> hnUserItems = new ArrayList<>();
    /**
     * Code of the chosen sex; "" stands for the "全部" entry.
     */
    private String codeSex = "";
    private HnUserInfoItem hnUserItem;
    /**
     * Unchanged deep copy of the server's matchmaker list, used by clearChoice to reset.
     */
    private ArrayList<HnUserInfoItem> hnWithOutChoice = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        mIsTranslucentStatus = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.view_slider);
        ButterKnife.bind(this);
         /*
        点击外部可消失
         */
        setFinishOnTouchOutside(true);
        /*
        界面宽占屏幕4/5，高充满界面
         */
        getWindow().setLayout((UIUtil.getScreenWidth(HnSetChoiceActivity.this) * 4) / 5, ViewGroup.LayoutParams.MATCH_PARENT);
        /*
        窗口靠右显示
         */
        getWindow().getAttributes().gravity = Gravity.RIGHT;

        // Single mode hides every filter block except the matchmaker one.
        isSingle = getIntent().getBooleanExtra(INTENT_ISSINGELE, false);
        if (isSingle) {
            findViewById(R.id.vs_ll_sex).setVisibility(View.GONE);
            findViewById(R.id.vs_ll_edu).setVisibility(View.GONE);
            findViewById(R.id.vs_ll_company).setVisibility(View.GONE);
            findViewById(R.id.vs_ll_age).setVisibility(View.GONE);
            findViewById(R.id.vs_ll_location).setVisibility(View.GONE);
        } else {
            sexRecycleView.setLayoutManager(new FullyGridLayoutManager(this, 3));
            sexAdapter = new RectangleTxtAdapter(this);
            // Each list starts with a checked "全部" entry added by getListByType.
            sexAdapter.setContentList(getListByType("sex"));
            sexAdapter.setSingleChoose(true);
            sexRecycleView.setAdapter(sexAdapter);
            sexAdapter.setOnItemClickListener(new RectangleTxtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String code, int position) {
                    // Sex is single-choice, so the last clicked code is the whole selection.
                    codeSex = code;
                }
            });

            eduRecycleView.setLayoutManager(new FullyGridLayoutManager(this, 3));
            eduAdapter = new RectangleTxtAdapter(this);
            // Fills the existing list rather than assigning it, so the field keeps its identity
            // for later in-place refills.
            eduList.addAll(getListByType("edu"));
            eduAdapter.setContentList(eduList);
            eduRecycleView.setAdapter(eduAdapter);

            eduAdapter.setOnItemClickListener(new RectangleTxtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String code, int position) {

                }
            });

            companyRecycleView.setLayoutManager(new FullyGridLayoutManager(this, 3));
            companyAdapter = new RectangleTxtAdapter(this);
            companyTypeList = getListByType("companyType");
            companyAdapter.setContentList(companyTypeList);
            companyRecycleView.setAdapter(companyAdapter);
            companyAdapter.setOnItemClickListener(new RectangleTxtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String code, int position) {
                }
            });
        }
        hnRecycleView.setLayoutManager(new FullyGridLayoutManager(this, 3));
        // hnUserItems is still empty here; bindView fills it from the cache and the server.
        hnAdapter = new RectangleTxtAdapter(this, hnUserItems);
        if (isSingle) {
            hnAdapter.setSingleChoose(true);
            hnAdapter.setOnItemClickListener(new RectangleTxtAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(String code, int position) {
                    // Keeps the clicked item itself, which confirm returns under
                    // INTENT_MATCHMAKERID.
                    hnUserItem = hnUserItems.get(position);
                }
            });
        }
        // The matchmaker block is hidden only when this extra is present and its shopkeeper flag
        // is not 1; without the extra it stays visible.
        GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap = (GetMatchmakerShopInfoResponse.MatchmakerShopMapBean) getIntent().getSerializableExtra("intent_matchmakershopmap");
        if (matchmakerShopMap != null) {
            if (1 != matchmakerShopMap.getIsShopkeeper()) {
                findViewById(R.id.vs_ll_hn).setVisibility(View.GONE);
            }
        }

        hnRecycleView.setAdapter(hnAdapter);
    }

    /**
     * Converts the base-info entries of the given type into ChoiceItems and puts a checked "全部"
     * entry with an empty code at index 0. For example, entries A and B give [全部 (checked, ""), A,
     * B].
     */
    private ArrayList<ChoiceItem> getListByType(String type) {
        ArrayList<ChoiceItem> list = new ArrayList<>();
        List<BaseInfro> datas = ChooseBaseInfoUtil.getDatas(type);
        for (BaseInfro baseInfro : datas) {
            ChoiceItem choiceItem = new ChoiceItem();
            choiceItem.setDescription(baseInfro.getDescription());
            choiceItem.setCode(baseInfro.getCode());
            list.add(choiceItem);
        }
        ChoiceItem baseInfro = new ChoiceItem();
        baseInfro.setDescription("全部");
        baseInfro.setChecked(true);
        baseInfro.setCode("");
        list.add(0, baseInfro);
        return list;
    }

    @Override
    public void bindView() {
        // Restores the education list as saved by saveValus, with its check states. An empty
        // cache, an empty list or bad JSON leaves the defaults; exceptions are only printed.
        String eduCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(EDU_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(eduCache)) {
            try {
                Type type = new TypeToken<ArrayList<ChoiceItem>>() {
                }.getType();
                ArrayList<ChoiceItem> eduArrayList = gson.fromJson(eduCache, type);
                if (eduArrayList != null && !eduArrayList.isEmpty()) {
                    eduList.clear();
                    eduList.addAll(eduArrayList);
                    // eduList and the adapter's list hold the same ChoiceItem objects.
                    eduAdapter.setContentList(eduArrayList);
                    eduAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Cached as a JSON-encoded string written by saveValus, so it is parsed back into a plain
        // String before the adapter marks it.
        String sexstr = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(SEX_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(sexstr)) {
            try {
                Type type = new TypeToken<String>() {
                }.getType();
                codeSex = gson.fromJson(sexstr, type);
                sexAdapter.setCode(codeSex);
                sexAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String companyCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(COMPANY_TYPE_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(companyCache)) {
            try {
                Type type = new TypeToken<ArrayList<ChoiceItem>>() {
                }.getType();
                ArrayList<ChoiceItem> companyTypeArrayList = gson.fromJson(companyCache, type);
                if (companyTypeArrayList != null && !companyTypeArrayList.isEmpty()) {
                    companyTypeList.clear();
                    companyTypeList.addAll(companyTypeArrayList);
                    companyAdapter.setContentList(companyTypeArrayList);
                    companyAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Restores the matchmaker list saved at the last confirm, with its check states. The
        // server items are merged in below.
        String hnSelectedCache = JsonCacheHelper.getInstance(ZYApp.getInstance()).getContent(HN_SELECTED_CACHE_FILE_NAME);
        if (!TextUtils.isEmpty(hnSelectedCache)) {
            try {
                Type type = new TypeToken<ArrayList<HnUserInfoItem>>() {
                }.getType();
                ArrayList<HnUserInfoItem> hnArrayList = gson.fromJson(hnSelectedCache, type);
                if (hnArrayList != null && !hnArrayList.isEmpty()) {
                    hnUserItems.clear();
                    hnUserItems.addAll(hnArrayList);
                    hnAdapter.setContentList(hnArrayList);
                    hnAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Fetches the matchmakers of the logged-in user's shop, using the user token.
        HttpProxy httpProxy = new HttpProxy(HnSetChoiceActivity.this);

        SelectShopMatchmakerListRequest selectShopMatchmakerListRequest = new SelectShopMatchmakerListRequest();
        selectShopMatchmakerListRequest.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());
        selectShopMatchmakerListRequest.setUserToken(BaseInfo.getUserToken());
        httpProxy.post(selectShopMatchmakerListRequest, new HttpProxy.OnResponse<SelectShopMatchmakerListResponse>() {
                    @Override
                    public void onResponse(SelectShopMatchmakerListResponse result) {
                        if (result.isResultOk()) {
                            if (result.getShopMatchmakerList() != null && result.getShopMatchmakerList().size() > 0) {
                                // Takes a deep copy before the list is changed below, so a reset
                                // shows the server list as it came.
                                hnWithOutChoice.addAll(copyHnItems(result.getShopMatchmakerList()));
                                if (result.getShopMatchmakerList().size() > 0) {
                                    // checkList is the response's own list, so each removal
                                    // shrinks it. Server entries whose matchmakerId matches a
                                    // cached item are dropped, so cached check states win. For
                                    // example, cached [5] and server [5, 7] give checkList [7] and
                                    // a shown list of [5, 7].
                                    ArrayList<HnUserInfoItem> checkList = result.getShopMatchmakerList();
                                    for (HnUserInfoItem hnUserInfoItem : hnUserItems) {
                                        for (int i = 0; i < result.getShopMatchmakerList().size(); i++) {
                                            if (hnUserInfoItem.getMatchmakerId().equals(result.getShopMatchmakerList().get(i).getMatchmakerId())) {
                                                checkList.remove(result.getShopMatchmakerList().get(i));
                                            }
                                        }
                                    }

                                    hnUserItems.addAll(checkList);
                                    hnAdapter.setContentList(hnUserItems);
                                    hnAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // Failures are ignored; the drawer keeps only the cached matchmakers.
                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                    }
                }

        );

    }

    /**
     * Reset, confirm and the city label all share this handler through the view binding.
     */
    @OnClick({R.id.vs_tv_reset, R.id.vs_tv_confirm, R.id.sv_tv_city})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.vs_tv_reset:
                clearChoice();
                break;
            case R.id.vs_tv_confirm:
                Intent intent = new Intent();
                if (isSingle) {
                    // Returns the tapped matchmaker, or null if none was tapped. The cache is not
                    // written in this mode.
                    intent.putExtra(INTENT_MATCHMAKERID, hnUserItem);
                } else {
                    // Comma-joined ids of the checked matchmakers.
                    intent.putExtra(INTENT_MATCHMAKERIDS, getHnIds(hnUserItems));
                    intent.putExtra(INTENT_EDUS, getListCode(eduList));
                    intent.putExtra(INTENT_CPMPANYTYEPS, getListCode(companyTypeList));//企业类型
                    // provinceCode is still 0 when no city was picked or after a reset.
                    if (provinceCode == 0) {
                        intent.putExtra(INTENT_PROVINCECODE, "");
                        intent.putExtra(INTENT_CITYCODE, "");
                    } else {
                        intent.putExtra(INTENT_PROVINCECODE, "" + provinceCode);
                        intent.putExtra(INTENT_CITYCODE, "" + cityCode);
                    }
                    intent.putExtra(INTENT_SEX, codeSex);
                    intent.putExtra(INTENT_MAX_AGE, codeSex);
                    // Ages are sent as typed and may be empty.
                    intent.putExtra(INTENT_MIN_AGE, mMinAgeTV.getText().toString());
                    intent.putExtra(INTENT_MAX_AGE, mMaxAgeTV.getText().toString());

                    // If both ages are set and min is larger, they are swapped. For example, min
                    // 40 and max 25 are sent as min 25 and max 40.
                    if(!TextUtils.isEmpty(mMinAgeTV.getText().toString())&&!TextUtils.isEmpty(mMaxAgeTV.getText().toString())){
                        if((Integer.parseInt(mMinAgeTV.getText().toString())-Integer.parseInt(mMaxAgeTV.getText().toString()))>0){
                            intent.putExtra(INTENT_MIN_AGE, mMaxAgeTV.getText().toString());
                            intent.putExtra(INTENT_MAX_AGE, mMinAgeTV.getText().toString());
                        }
                    }
                    // Saved before finishing so the next opening restores these choices.
                    saveValus();
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.sv_tv_city:
                // The picked province and city come back through onActivityResult under
                // GET_CITY_OK.
                intent = new Intent(this, ChooseCityActivity.class);
                startActivityForResult(intent, GET_CITY_OK);
                break;
        }
    }

    /**
     * Resets only the on-screen state; the cache files stay as they are until the next confirm.
     */
    private void clearChoice() {
        codeSex = "";
        // In single mode these adapters were never created.
        if (!isSingle) {
            sexAdapter.setCode(codeSex);
            sexAdapter.setContentList(getListByType("sex"));
            sexAdapter.notifyDataSetChanged();

            eduList.clear();
            eduList.addAll(getListByType("edu"));
            eduAdapter.setContentList(eduList);
            eduAdapter.notifyDataSetChanged();

            companyTypeList.clear();
            companyTypeList.addAll(getListByType("companyType"));
            companyAdapter.setContentList(companyTypeList);
            companyAdapter.notifyDataSetChanged();
        }

        mMinAgeTV.setText("");
        mMaxAgeTV.setText("");

        hnUserItems.clear();
        // Takes a fresh copy so check states set on the shown items do not leak into
        // hnWithOutChoice for later resets.
        hnUserItems.addAll(copyHnItems(hnWithOutChoice));
        hnAdapter.setContentList(hnUserItems);
        hnAdapter.notifyDataSetChanged();

        cityCode = 0;
        provinceCode = 0;
        // Placeholder shown when no city is chosen.
        mLocationTV.setText("请选择>");
    }

    /**
     * Writes each choice as JSON to its per-user file with asyncCleanAndSave. Empty lists are
     * skipped, so an older cache file stays in that case. HN_CACHE_FILE_NAME is written here but
     * not read in this class.
     */
    private void saveValus() {
        JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(SEX_CACHE_FILE_NAME, gson.toJson(codeSex));

        if (hnUserItem != null)
            JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(HN_CACHE_FILE_NAME, gson.toJson(hnUserItem.getMatchmakerId()));

        if (eduList != null && !eduList.isEmpty()) {
            JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(EDU_CACHE_FILE_NAME, gson.toJson(eduList));
        }
        if (companyTypeList != null && !companyTypeList.isEmpty()) {
            JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(COMPANY_TYPE_CACHE_FILE_NAME, gson.toJson(companyTypeList));
        }
        if (hnUserItems != null && !hnUserItems.isEmpty()) {
            JsonCacheHelper.getInstance(ZYApp.getInstance()).asyncCleanAndSave(HN_SELECTED_CACHE_FILE_NAME, gson.toJson(hnUserItems));
        }
    }

    /**
     * Joins the codes of checked items, skipping "全部", then drops the trailing comma. For example,
     * 全部 checked plus codes "2" and "4" gives "2,4"; nothing checked gives "".
     */
    private String getListCode(ArrayList<ChoiceItem> lsit) {
        StringBuilder eduSB = new StringBuilder();
        eduSB.append("");
        for (ChoiceItem choiceItem : lsit) {
            if (choiceItem.isChecked() && !"全部".equals(choiceItem.getDescription())) {
                eduSB.append(choiceItem.getCode() + ",");
            }
        }
        if (eduSB.length() > 0) {
            eduSB.replace(eduSB.length() - 1, eduSB.length(), "");
        }
        return eduSB.toString();
    }

    /**
     * Same joining as getListCode, using matchmaker ids; there is no "全部" entry to skip.
     */
    private String getHnIds(ArrayList<HnUserInfoItem> lsit) {
        StringBuilder eduSB = new StringBuilder();
        eduSB.append("");
        for (HnUserInfoItem hnUserInfoItem : lsit) {
            if (hnUserInfoItem.isChecked()) {
                eduSB.append(hnUserInfoItem.getMatchmakerId() + ",");
            }
        }
        if (eduSB.length() > 0) {
            eduSB.replace(eduSB.length() - 1, eduSB.length(), "");
        }
        return eduSB.toString();
    }

    /**
     * Deep copy through JSON, so the reset list and the shown list never share check states.
     */
    private ArrayList<HnUserInfoItem> copyHnItems(ArrayList<HnUserInfoItem> items) {
        Type type = new TypeToken<ArrayList<HnUserInfoItem>>() {
        }.getType();
        return gson.fromJson(gson.toJson(items), type);
    }

    /**
     * Created with the instance, so it is ready before any lifecycle method uses it for cache
     * parsing or copies.
     */
    Gson gson = new Gson();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GET_CITY_OK:
                // data is null when the picker returns without a result; the old choice then
                // stays.
                if (data != null) {
                    ProvinceEntity provinceEntity = (ProvinceEntity) data.getSerializableExtra("intent_province");
                    CityEntity cityEntity = (CityEntity) data.getSerializableExtra("intent_city");
                    // A nonzero provinceCode makes confirm send both codes.
                    provinceCode = provinceEntity.getProvinceID();
                    cityCode = cityEntity.getCityID();
                    mLocationTV.setText(provinceEntity.getProvince() + " " + cityEntity.getCity());
                }
                break;
        }
    }
}
