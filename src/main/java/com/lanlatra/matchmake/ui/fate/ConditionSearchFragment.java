/*
 * Builds a search form of fixed criteria rows, opens the matching picker for each row, and writes
 * each choice both to a SearchUserRequest and to the row's displayed text. Starting a search sends
 * the request to ResultOfSearchActivity. It then stores a copy in the BoxUtil history, keyed by a
 * text summary of the rows. Tapping a history entry restores that request and rebuilds the row
 * texts from its summary. init must run before the other methods, because it creates the adapters
 * and row list that every handler reads, and initData must come after the adapter exists.
 */
package com.lanlatra.matchmake.ui.fate;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.SimpleCellBean;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.databinding.FragmentConditionSearchBinding;
import com.lanlatra.matchmake.databinding.ListItemSimpleCellBinding;
import com.lanlatra.matchmake.dialog.AttentionDialog;
import com.lanlatra.matchmake.dialog.MultiSelectDialog;
import com.lanlatra.matchmake.dialog.SelectAgeDialog;
import com.lanlatra.matchmake.dialog.SelectHeightDialog;
import com.lanlatra.matchmake.dialog.SelectJobDialog;
import com.lanlatra.matchmake.dialog.SelectOneWheelDialog;
import com.lanlatra.matchmake.model.SearchUserRequest;
import com.lanlatra.matchmake.ui.adapter.ConditionSearchHistoryAdapter;
import com.lanlatra.matchmake.ui.listener.OnDialogSelectListener;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.List;

public class ConditionSearchFragment extends BaseFragment<FragmentConditionSearchBinding> {

    /**
     * Option lists loaded by type key from BoxUtil in init; drink, smoke and pet lists get an
     * extra leading entry.
     */
    private List<BaseInfro> companyList, mateHouseList, mateCarList, drinkList, smokeList, petLst;
    /**
     * One wheel dialog shared by every single-choice row; each show call passes its own title,
     * list and listener.
     */
    private SelectOneWheelDialog<BaseInfro> oneWheelDialog;
    private CityPickerView mCityPickerView;
    private List<BaseInfro> eduList, mateIncomeList, mateMarriageHistoryList;
    private SelectAgeDialog selectAgeDialog;
    private SelectHeightDialog selectHeightDialog;
    private SelectJobDialog selectJobDialog;
    /**
     * Multi-select picker for the company-type row, built lazily on its first use.
     */
    private MultiSelectDialog danweiDialog;

    /**
     * Criteria being edited; pickers write into it, and a history click replaces it with the
     * stored entry.
     */
    private SearchUserRequest request;
    /**
     * Form rows; the left text is both the visible label and the key the click switch and the
     * history parser match on.
     */
    private List<SimpleCellBean> simpleCellList;
    private BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>> adapter;
    private ConditionSearchHistoryAdapter adapterHistory;
    private List<SearchUserRequest> historyList;
    /**
     * Tracks whether the history list is expanded; toggled by the more icon.
     */
    private boolean showAllHistory = false;
    private AttentionDialog clearDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_condition_search;
    }

    @Override
    protected void init() {
        // A fresh request starts with no criteria set, so only rows the user touches change it.
        request = new SearchUserRequest();
        historyList = BoxUtil.getInstance().getSearchUserRequestList();
        oneWheelDialog = new SelectOneWheelDialog<>(getContext());
        companyList = BoxUtil.getInstance().getMateCardsFromType("companyType");
        eduList = BoxUtil.getInstance().getMateCardsFromType("edu");
        mateIncomeList = BoxUtil.getInstance().getMateCardsFromType("income");
        mateMarriageHistoryList = BoxUtil.getInstance().getMateCardsFromType("marriageHistory");
        mateHouseList = BoxUtil.getInstance().getMateCardsFromType("house");
        mateCarList = BoxUtil.getInstance().getMateCardsFromType("car");
        drinkList = BoxUtil.getInstance().getMateCardsFromType("drinking");
        smokeList = BoxUtil.getInstance().getMateCardsFromType("smoking");
        petLst = BoxUtil.getInstance().getMateCardsFromType("pet");
        // Prepends a "不限" option with code "0" to these three lists only, so drinking, smoking and
        // pets can be reset to no preference.
        drinkList.add(0, new BaseInfro("不限", "0"));
        smokeList.add(0, new BaseInfro("不限", "0"));
        petLst.add(0, new BaseInfro("不限", "0"));

        mCityPickerView = new CityPickerView();
        mCityPickerView.init(getContext());
        // Both lists sit inside a scrolling parent, so nested scrolling is turned off to let the
        // parent scroll them.
        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rvHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rv.setNestedScrollingEnabled(false);
        mDataBinding.rvHistory.setNestedScrollingEnabled(false);
        // Row adapter that binds each SimpleCellBean to the simple cell layout through data
        // binding.
        mDataBinding.rv.setAdapter(adapter = new BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>>(R.layout.list_item_simple_cell) {
            @Override
            protected void convert(BaseDataBindingHolder<ListItemSimpleCellBinding> helper, SimpleCellBean item) {
                helper.getDataBinding().setData(item);
            }
        });
        // The history adapter is built on the list BoxUtil returned when init ran.
        mDataBinding.rvHistory.setAdapter(adapterHistory = new ConditionSearchHistoryAdapter(historyList));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Dispatches on the row label, so each case string must equal the label added in
                // initData exactly; an unknown label does nothing.
                switch (simpleCellList.get(position).getLeftText()) {
                    case "工作地区":
                        selectCity("工作地区", position);
                        break;
                    case "家乡":
                        selectCity("家乡", position);
                        break;
                    case "年龄":
                        // The age dialog is built once and keeps the position from the first
                        // click; this works because the row order never changes.
                        if (selectAgeDialog == null) {
                            selectAgeDialog = new SelectAgeDialog(getContext()) {
                                @Override
                                public void sureClick(String minAge, String maxAge) {
                                    // "不限" on either end becomes "0", which the branches below
                                    // read as an open bound. For example, min "不限" and max "30"
                                    // gives text "不限-30岁" and sends minAge "0", maxAge "30".
                                    if (TextUtils.equals(minAge, "不限")) {
                                        minAge = "0";
                                    }
                                    if (TextUtils.equals(maxAge, "不限")) {
                                        maxAge = "0";
                                    }
                                    if (minAge.equals("0") && maxAge.equals("0")) {
                                        simpleCellList.get(position).setRightText("不限-不限");
                                    } else if (minAge.equals("0")) {
                                        simpleCellList.get(position).setRightText("不限-" + maxAge + "岁");
                                    } else if (maxAge.equals("0")) {
                                        simpleCellList.get(position).setRightText(minAge + "岁-不限");
                                    } else {
                                        simpleCellList.get(position).setRightText(minAge + "岁-" + maxAge + "岁");
                                    }
                                    request.setMinAge(minAge);
                                    request.setMaxAge(maxAge);
                                    // Only this row is redrawn, so the new right text shows
                                    // without rebinding the whole list.
                                    adapter.notifyItemChanged(position);
                                }
                            };
                        }
                        selectAgeDialog.show();

                        break;
                    case "身高":
                        if (selectHeightDialog == null) {
                            selectHeightDialog = new SelectHeightDialog(getContext()) {
                                @Override
                                public void sureClick(String minHeight, String maxHeight) {
                                    // Same open-bound rule as age, with a "cm" suffix; for
                                    // example, "160" and "不限" becomes "160cm-不限" with maxHeight
                                    // "0".
                                    if (TextUtils.equals(minHeight, "不限")) {
                                        minHeight = "0";
                                    }
                                    if (TextUtils.equals(maxHeight, "不限")) {
                                        maxHeight = "0";
                                    }
                                    if (minHeight.equals("0") && maxHeight.equals("0")) {
                                        simpleCellList.get(position).setRightText("不限-不限");
                                    } else if (minHeight.equals("0")) {
                                        simpleCellList.get(position).setRightText("不限-" + maxHeight + "cm");
                                    } else if (maxHeight.equals("0")) {
                                        simpleCellList.get(position).setRightText(minHeight + "cm-不限");
                                    } else {
                                        simpleCellList.get(position).setRightText(minHeight + "cm-" + maxHeight + "cm");
                                    }
                                    request.setMinHeight(minHeight);
                                    request.setMaxHeight(maxHeight);
                                    adapter.notifyItemChanged(position);
                                }
                            };
                        }
                        selectHeightDialog.show();
                        break;
                    case "婚姻状况":
                        // Each single-choice picker stores the chosen code in the request and
                        // shows the chosen name in the row.
                        oneWheelDialog.show("婚姻状况", mateMarriageHistoryList, new OnDialogSelectListener<BaseInfro>() {

                            @Override
                            public void sureClick(BaseInfro infro) {
                                request.setMarriageHistory(infro.getCode());
                                simpleCellList.get(position).setRightText(infro.getName());
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case "学历":
                        oneWheelDialog.show("学历", eduList, new OnDialogSelectListener<BaseInfro>() {
                            @Override
                            public void sureClick(BaseInfro infro) {
                                request.setEdu(infro.getCode());
                                simpleCellList.get(position).setRightText(infro.getName());
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case "职业":
                        if (selectJobDialog == null) {
                            // Only the second-level job is used; its code goes into the request
                            // and its name into the row, and the first-level choice is ignored.
                            selectJobDialog = new SelectJobDialog(getContext(), false) {
                                @Override
                                public void sureClick(BaseInfro firstJob, BaseInfro secondJob) {
                                    request.setSecondJobType(secondJob.getCode());
                                    simpleCellList.get(position).setRightText(secondJob.getName());
                                    adapter.notifyItemChanged(position);
                                }
                            };
                        }
                        selectJobDialog.show();
                        break;
                    case "收入":
                        // The dialog title "月收入" differs from the row label "收入"; only the row
                        // label takes part in matching.
                        oneWheelDialog.show("月收入", mateIncomeList, new OnDialogSelectListener<BaseInfro>() {
                            @Override
                            public void sureClick(BaseInfro infro) {
                                request.setIncome(infro.getCode());
                                simpleCellList.get(position).setRightText(infro.getName());
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case "购车情况":
                        oneWheelDialog.show("购车情况", mateCarList, infro -> {
                            request.setCar(infro.getCode());
                            simpleCellList.get(position).setRightText(infro.getName());
                            adapter.notifyItemChanged(position);
                        });
                        break;
                    case "购房情况":
                        oneWheelDialog.show("购房情况", mateHouseList, new OnDialogSelectListener<BaseInfro>() {

                            @Override
                            public void sureClick(BaseInfro o) {
                                request.setHouse(o.getCode());
                                simpleCellList.get(position).setRightText(o.getName());
                                adapter.notifyItemChanged(position);
                            }
                        });
                        break;
                    case "单位性质":
                        if (danweiDialog == null) {
                            danweiDialog = new MultiSelectDialog(getContext()) {
                                @Override
                                public void sureClick(List<BaseInfro> selectedInfors) {
                                    // Joins the codes and names of the chosen items into
                                    // comma-separated strings; an empty or null selection becomes
                                    // code "0" and name "不限".
                                    StringBuilder code = new StringBuilder();
                                    StringBuilder name = new StringBuilder();
                                    if (selectedInfors == null || selectedInfors.size() == 0) {
                                        code.append("0");
                                        name.append("不限");
                                    } else {
                                        for (int i = 0; i < selectedInfors.size(); i++) {
                                            // The expression i - size == -1 holds only for the
                                            // last item, so no comma trails. For example, codes
                                            // "1","3" give "1,3".
                                            code.append(selectedInfors.get(i).getCode()).append(i - selectedInfors.size() == -1 ? "" : ",");
                                            name.append(selectedInfors.get(i).getName()).append(i - selectedInfors.size() == -1 ? "" : ",");
                                        }
                                    }
                                    request.setCompanyType(code.toString());
                                    simpleCellList.get(position).setRightText(name.toString());
                                    adapter.notifyItemChanged(position);
                                }
                            };
                        }
                        // The current row text is handed to the dialog each time it opens.
                        danweiDialog.show(simpleCellList.get(position).getRightText());
                        break;
                    case "是否喝酒":
                        oneWheelDialog.show("是否喝酒", drinkList, infro -> {
                            request.setDrinking(infro.getCode());
                            simpleCellList.get(position).setRightText(infro.getName());
                            adapter.notifyItemChanged(position);
                        });
                        break;
                    case "是否抽烟":
                        oneWheelDialog.show("是否抽烟", smokeList, infro -> {
                            request.setSmoking(infro.getCode());
                            simpleCellList.get(position).setRightText(infro.getName());
                            adapter.notifyItemChanged(position);
                        });
                        break;
                    case "是否养宠物":
                        oneWheelDialog.show("是否养宠物", petLst, infro -> {
                            request.setPet(infro.getCode());
                            simpleCellList.get(position).setRightText(infro.getName());
                            adapter.notifyItemChanged(position);
                        });
                        break;
                }
            }
        });

        adapterHistory.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                // The stored history object itself becomes the active request, so later picker
                // choices write into that entry.
                request = (SearchUserRequest) adapter.getItem(i);
                // Rebuilds every row's text from the entry's summary string, since the request
                // holds codes rather than display names.
                setDataString(((SearchUserRequest) adapter.getItem(i)).getDataStr());
            }
        });
        mDataBinding.ivMore.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Flips between collapsed and expanded history, swapping the arrow icon and
                // telling the adapter whether to show all entries.
                if (showAllHistory) {
                    showAllHistory = false;
                    mDataBinding.ivMore.setImageDrawable(getResources().getDrawable(R.mipmap.ic_more_down));
                    adapterHistory.setShowCount(false);
                } else {
                    showAllHistory = true;
                    mDataBinding.ivMore.setImageDrawable(getResources().getDrawable(R.mipmap.ic_more_down_close));
                    adapterHistory.setShowCount(true);
                }
            }
        });
        mDataBinding.btEnter.setVisibility(View.VISIBLE);
        mDataBinding.btEnter.setText("开始搜索");
        mDataBinding.btEnter.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // The request goes to the results screen first; only afterwards is its summary
                // string set and the request added to history.
                Intent intent = new Intent(getContext(), ResultOfSearchActivity.class);
                intent.putExtra("search", request);
                startActivity(intent);
                // The summary is taken from the row texts, not from the request fields.
                request.setDataStr(getDataString());
                addData(request);
            }
        });
        // Confirmation dialog for clearing history; the first button only closes it.
        clearDialog = new AttentionDialog(getBaseActivity(), "确定清除搜索历史吗？", "取消", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                clearDialog.dismiss();
            }
        }, "确定", new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                // Clears both the stored history and the adapter's list, then recomputes the more
                // icon and the history section visibility the same way onResume does.
                BoxUtil.getInstance().clearSearchUserRequest();
                adapterHistory.getData().clear();
                clearDialog.dismiss();
                adapterHistory.notifyDataSetChanged();
                mDataBinding.ivMore.setVisibility(adapterHistory.getData().size() > 3 ? View.VISIBLE : View.GONE);
                mDataBinding.llHistory.setVisibility(adapterHistory.getData().size() <= 0 ? View.GONE : View.VISIBLE);
            }
        });
        // The clear icon only opens the confirmation, so history is never wiped without a second
        // tap.
        mDataBinding.ivClear.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                clearDialog.show();
            }
        });

        // Must run after the row adapter is assigned above, because initData hands it the row
        // list.
        initData();
    }

    /**
     * Saves a clone of the request to the BoxUtil history unless the summary is empty or equals
     * the summary of the first stored entry. Only the first entry is compared, so a summary
     * matching an older entry is still added. A clone failure is printed and nothing is saved.
     */
    private void addData(SearchUserRequest request) {
        try {
            if (BoxUtil.getInstance().getSearchUserRequestList() != null && BoxUtil.getInstance().getSearchUserRequestList().size() > 0 && BoxUtil.getInstance().getSearchUserRequestList().get(0).getDataStr().equals(request.getDataStr())) {
                return;
            }
            // An empty summary means no row had a value, so a search with no criteria is not
            // recorded.
            if (!TextUtils.isEmpty(request.getDataStr()))
                BoxUtil.getInstance().addSearchUserRequest((SearchUserRequest) request.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins each non-empty row as label, ":", text and "；". For example, only the age row set to
     * "20岁-30岁" gives "年龄:20岁-30岁；". An untouched form gives "".
     */
    private String getDataString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < simpleCellList.size(); i++) {
            if (!TextUtils.isEmpty(simpleCellList.get(i).getRightText())) {
                builder.append(simpleCellList.get(i).getLeftText() + ":" + simpleCellList.get(i).getRightText() + "；");
            }
        }
        return builder.toString();
    }

    /**
     * Inverse of getDataString: it first blanks every row so values from the previous form do not
     * remain.
     */
    private void setDataString(String dataStr) {
        for (int i = 0; i < simpleCellList.size(); i++) {
            simpleCellList.get(i).setRightText("");
            adapter.notifyItemChanged(i);
        }
        // Splitting on "；" drops the trailing empty piece, and an empty summary yields one empty
        // piece that matches no label, so the rows stay blank.
        String[] strings = dataStr.split("；");
        for (int i = 0; i < strings.length; i++) {
            for (int j = 0; j < simpleCellList.size(); j++) {
                // The first row whose label occurs in the piece wins, and the text after the first
                // ":" becomes its value. For example, "家乡:江苏省南京市" sets the 家乡 row to "江苏省南京市".
                if (strings[i].contains(simpleCellList.get(j).getLeftText())) {
                    simpleCellList.get(j).setRightText(strings[i].split(":")[1]);
                    adapter.notifyItemChanged(j);
                    break;
                }
            }
        }
    }

    /**
     * Refreshes history every time the screen shows. The more icon appears only with more than
     * three entries, and the whole history section is hidden when there are none.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapterHistory.notifyDataSetChanged();
        mDataBinding.ivMore.setVisibility(adapterHistory.getData().size() > 3 ? View.VISIBLE : View.GONE);
        mDataBinding.llHistory.setVisibility(adapterHistory.getData().size() <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the fourteen fixed rows with empty right text; these labels are the keys used by the
     * click switch, the city handler and setDataString.
     */
    private void initData() {
        simpleCellList = new ArrayList<>();
        simpleCellList.add(new SimpleCellBean("工作地区", "", true));
        simpleCellList.add(new SimpleCellBean("家乡", "", true));
        simpleCellList.add(new SimpleCellBean("年龄", "", true));
        simpleCellList.add(new SimpleCellBean("身高", "", true));
        simpleCellList.add(new SimpleCellBean("婚姻状况", "", true));
        simpleCellList.add(new SimpleCellBean("学历", "", true));
        simpleCellList.add(new SimpleCellBean("职业", "", true));
        simpleCellList.add(new SimpleCellBean("收入", "", true));
        simpleCellList.add(new SimpleCellBean("购车情况", "", true));
        simpleCellList.add(new SimpleCellBean("购房情况", "", true));
        simpleCellList.add(new SimpleCellBean("单位性质", "", true));
        simpleCellList.add(new SimpleCellBean("是否喝酒", "", true));
        simpleCellList.add(new SimpleCellBean("是否抽烟", "", true));
        simpleCellList.add(new SimpleCellBean("是否养宠物", "", true));

        adapter.setNewInstance(simpleCellList);
    }

    /**
     * Reconfigures the shared city picker for this row on every call. It shows province and city
     * wheels with a preset starting selection, and it converts resource colors to hex strings with
     * Integer.toHexString.
     */
    private void selectCity(String title, int position) {
        //自定义获取属性
        CityConfig cityConfig = new CityConfig.Builder()
                .title(title)
                .province("江苏省")
                .city("南京市")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示类，只显示省份一级，显示省市两级，显示省市区三级
                .titleTextColor(Integer.toHexString(getResources().getColor(R.color.text_black)))
                .titleTextSize(15)
                .cancelTextColor(Integer.toHexString(getResources().getColor(R.color.a73787C)))
                .cancelTextSize(14)
                .cancelText("取消")
                .confirTextColor("#FF3455")
                .confirmTextSize(14)
                .setLineColor(Integer.toHexString(getResources().getColor(R.color.divider)))
                .setShowGAT(true)
                .provinceCyclic(false)//省份滚轮是否循环滚动
                .cityCyclic(false)//城市滚轮是否循环滚动
                .visibleItemsCount(5)//滚轮显示的item个数
                .titleBackgroundColor(Integer.toHexString(getResources().getColor(R.color.white1)))
                .build();
        mCityPickerView.setConfig(cityConfig);

        //监听选择点击事件及返回结果
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The work-area row stores both province and city ids, and the hometown row stores
                // only the city id.
                switch (title) {
                    case "工作地区":
                        request.setProvinceCode(province.getId());
                        request.setCityCode(city.getId());
                        break;
                    case "家乡":
                        request.setNativePlace(city.getId());
                        break;
                }
                // Shows the province and city names joined, with every "不限" removed, so a choice
                // left open shows only the part that was set.
                simpleCellList.get(position).setRightText((province.getName() + city.getName()).replace("不限", ""));
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
