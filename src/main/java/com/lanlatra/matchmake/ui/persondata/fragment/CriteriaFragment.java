/*
 * Shows the nine partner-preference rows (company type, age, height, education, income, work
 * location, marital status, housing and car) and saves what the user picks for each. Every pick is
 * written into one shared FirstSaveMateSelectionRequest. In first-time mode, set by setData(null),
 * picks change only the rows until the enter button sends the whole request once. Otherwise each
 * pick sends the whole request at once through update(), and the row text changes only after the
 * server reports success. setData fills the rows from a saved request by turning stored codes back
 * into display names.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityParseHelper;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lanlatra.matchmake.MainActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.SimpleCellBean;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentBaseInformationBinding;
import com.lanlatra.matchmake.databinding.ListItemSimpleCellBinding;
import com.lanlatra.matchmake.dialog.MultiSelectDialog;
import com.lanlatra.matchmake.dialog.SelectAgeDialog;
import com.lanlatra.matchmake.dialog.SelectHeightDialog;
import com.lanlatra.matchmake.dialog.SelectOneWheelDialog;
import com.lanlatra.matchmake.events.UpdatePercentEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.FirstSaveMateSelectionRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.model.UpdateUserInfoResponse;
import com.lanlatra.matchmake.ui.listener.OnDialogSelectListener;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CriteriaFragment extends BaseFragment<FragmentBaseInformationBinding> {

    /**
     * Row labels in display order; the index of each label is the position the click switch, the
     * notifyItemChanged calls and setData all use, so reordering this list means changing all of
     * them.
     */
    private List<String> list = Arrays.asList("单位类别", "年龄", "身高", "学历", "月收入", "工作所在地", "婚姻状况",
            "购房要求", "购车要求");

    List<SimpleCellBean> simpleCellBeanList;
    private BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>> adapter;

    /**
     * Shared state behind every row: each picker writes its codes here, and both update() and
     * enter() send this object, so every server call carries all fields, not only the one just
     * edited.
     */
    FirstSaveMateSelectionRequest firstSaveMateSelectionRequest = new FirstSaveMateSelectionRequest();

    MultiSelectDialog danweiDialog;

    SelectAgeDialog selectAgeDialog;

    SelectHeightDialog selectHeightDialog;

    /**
     * One wheel dialog is reused for education, income, marital status, housing and car; each
     * show() passes that row's list and a new listener.
     */
    SelectOneWheelDialog<BaseInfro> oneWheelDialog;
    List<BaseInfro> eduList;
    List<BaseInfro> mateCarList;
    List<BaseInfro> mateHouseList;
    List<BaseInfro> mateIncomeList;
    List<BaseInfro> mateMarriageHistoryList;

    /**
     * False means edit mode, where each pick is saved at once; setData(null) switches it to true
     * for first-time setup, where saving waits for the enter button.
     */
    boolean isFirst = false;

    /**
     * Loads the option lists, prepares the city data and picker, builds one row per label and
     * wires row clicks and the enter button; the rows and adapter must exist before setData can
     * fill them.
     */
    @Override
    protected void init() {
        // Each option list comes from the same lookup by type key that setData later uses to turn
        // codes back into names, so the keys here and there must match.
        companyList = BoxUtil.getInstance().getMateCardsFromType("mateCompanyType");
        eduList = BoxUtil.getInstance().getMateCardsFromType("mateEdu");
        mateIncomeList = BoxUtil.getInstance().getMateCardsFromType("mateIncome");
        mateMarriageHistoryList = BoxUtil.getInstance().getMateCardsFromType("mateMarriageHistory");
        if (mateMarriageHistoryList.size() > 0) {
            //去掉最后一项
            mateMarriageHistoryList.remove(mateMarriageHistoryList.size() - 1);
        }
        mateHouseList = BoxUtil.getInstance().getMateCardsFromType("mateHouse");
        mateCarList = BoxUtil.getInstance().getMateCardsFromType("mateCar");

        // Province data is parsed once here; setData searches provinceBeanList to turn saved
        // province and city ids back into names.
        cityParseHelper = new CityParseHelper();
        cityParseHelper.initData(getContext());
        provinceBeanList = cityParseHelper.getProvinceBeanArrayList();
        oneWheelDialog = new SelectOneWheelDialog<>(getContext());

        // The token is set only on the initial request object; setData replaces that object with
        // the one it is given.
        firstSaveMateSelectionRequest.setUserToken(ZYApp.getInstance().getToken());
        mCityPickerView.init(getContext());
        simpleCellBeanList = new ArrayList<>();
        // Rows start with only a label; their right-hand text is filled by setData or by a picker.
        for (int i = 0; i < list.size(); i++) {
            simpleCellBeanList.add(new SimpleCellBean(list.get(i)));
        }
        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list scrolls together with its parent layout
        // rather than by itself.
        mDataBinding.rv.setNestedScrollingEnabled(false);
        mDataBinding.rv.setAdapter(adapter = new BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>>(R.layout.list_item_simple_cell, simpleCellBeanList) {
            @Override
            protected void convert(BaseDataBindingHolder<ListItemSimpleCellBinding> holder, SimpleCellBean item) {
                holder.getDataBinding().setData(item);
            }
        });

        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int position) {
                // Each case index matches a label's position in list; case 5 opens the city picker
                // and the others open a dialog whose confirm handler writes the request and
                // refreshes that same row.
                switch (position) {
                    case 0:
                        // The dialog is built on first use and kept, so later clicks reuse it and
                        // its handler.
                        if (danweiDialog == null) {
                            danweiDialog = new MultiSelectDialog(getContext()) {

                                @Override
                                public void sureClick(List<BaseInfro> result) {
                                    // Builds the code string for the request and the name string
                                    // for the row side by side from the same selection.
                                    StringBuilder code = new StringBuilder();
                                    StringBuilder name = new StringBuilder();
                                    // No selection at all is saved as code "0" with the 不限 label,
                                    // the same "0" convention the other fields use for no limit.
                                    if (result == null || result.size() == 0) {
                                        code.append("0");
                                        name.append("不限");
                                    } else {
                                        for (int i = 0; i < result.size(); i++) {
                                            // A comma follows every item but the last; for two
                                            // items with codes 2 and 5 the result is "2,5", the
                                            // form setData later splits on commas.
                                            code.append(result.get(i).getCode()).append(result.size() - i == 1 ? "" : ",");
                                            name.append(result.get(i).getName()).append(result.size() - i == 1 ? "" : ",");
                                        }
                                    }
                                    firstSaveMateSelectionRequest.setCompanyType(code.toString());

                                    // In edit mode the row text changes only inside update's
                                    // success callback, so a failed request leaves the old text;
                                    // in first-time mode the row changes at once.
                                    if (!isFirst) {
                                        update(() -> {
                                            simpleCellBeanList.get(position).setRightText(name.toString());
                                            adapter.notifyItemChanged(0);
                                        });
                                    } else {
                                        simpleCellBeanList.get(position).setRightText(name.toString());
                                        adapter.notifyItemChanged(0);
                                    }
                                }
                            };
                        }
                        // Passes the row's current text, the comma-joined names written by this
                        // handler or setData.
                        danweiDialog.show(simpleCellBeanList.get(0).getRightText());

                        break;
                    case 1:
                        if (selectAgeDialog == null) {
                            selectAgeDialog = new SelectAgeDialog(getContext()) {

                                @Override
                                public void sureClick(String minAge, String maxAge) {
                                    // The 不限 choice is stored as "0", the value setData reads as
                                    // no limit.
                                    if (TextUtils.equals(minAge, "不限")) {
                                        minAge = "0";
                                    }
                                    if (TextUtils.equals(maxAge, "不限")) {
                                        maxAge = "0";
                                    }

                                    // Puts the bounds in order when both are set; for example min
                                    // "30", max "25" become 25 and 30. A max of "0" means no upper
                                    // bound and skips the swap, and a min of "0" never exceeds a
                                    // real max, so it is left as is.
                                    if (!"0".equals(maxAge) && Integer.parseInt(minAge) > Integer.parseInt(maxAge)) {
                                        String temp = minAge;
                                        minAge = maxAge;
                                        maxAge = temp;
                                    }

                                    firstSaveMateSelectionRequest.setMinAge(minAge);
                                    firstSaveMateSelectionRequest.setMaxAge(maxAge);

                                    if (!isFirst) {

                                        // Copies into effectively final locals so the anonymous
                                        // callback can read the values after swapping.
                                        String finalMinAge = minAge;
                                        String finalMaxAge = maxAge;
                                        update(new OnUpdateListener() {
                                            @Override
                                            public void onSuccess() {
                                                // Row text uses 不限 for a "0" side and adds the 岁
                                                // unit to real values; for example min 20, max 0
                                                // shows "20岁-不限".
                                                if (finalMinAge.equals("0") && finalMaxAge.equals("0")) {
                                                    simpleCellBeanList.get(position).setRightText("不限-不限");
                                                } else if (finalMinAge.equals("0")) {
                                                    simpleCellBeanList.get(position).setRightText("不限-" + finalMaxAge + "岁");
                                                } else if (finalMaxAge.equals("0")) {
                                                    simpleCellBeanList.get(position).setRightText(finalMinAge + "岁-不限");
                                                } else {
                                                    simpleCellBeanList.get(position).setRightText(finalMinAge + "岁-" + finalMaxAge + "岁");
                                                }
                                                adapter.notifyItemChanged(1);
                                            }
                                        });
                                    } else {
                                        if (minAge.equals("0") && maxAge.equals("0")) {
                                            simpleCellBeanList.get(position).setRightText("不限-不限");
                                        } else if (minAge.equals("0")) {
                                            simpleCellBeanList.get(position).setRightText("不限-" + maxAge + "岁");
                                        } else if (maxAge.equals("0")) {
                                            simpleCellBeanList.get(position).setRightText(minAge + "岁-不限");
                                        } else {
                                            simpleCellBeanList.get(position).setRightText(minAge + "岁-" + maxAge + "岁");
                                        }
                                        adapter.notifyItemChanged(1);
                                    }
                                }
                            };
                        }
                        selectAgeDialog.show();
                        break;
                    case 2:
                        if (selectHeightDialog == null) {
                            selectHeightDialog = new SelectHeightDialog(getContext()) {
                                @Override
                                public void sureClick(String minHeight, String maxHeight) {
                                    // Same rules as the age row: 不限 becomes "0", and the bounds
                                    // are swapped only when both are set and min is larger.
                                    if (TextUtils.equals(minHeight, "不限")) {
                                        minHeight = "0";
                                    }
                                    if (TextUtils.equals(maxHeight, "不限")) {
                                        maxHeight = "0";
                                    }

                                    if (!"0".equals(maxHeight) && Integer.valueOf(minHeight) > Integer.valueOf(maxHeight)) {
                                        String temp = minHeight;
                                        minHeight = maxHeight;
                                        maxHeight = temp;
                                    }

                                    firstSaveMateSelectionRequest.setMinHeight(minHeight);
                                    firstSaveMateSelectionRequest.setMaxHeight(maxHeight);

                                    if (!isFirst) {
                                        String finalMinHeight = minHeight;
                                        String finalMaxHeight = maxHeight;
                                        update(new OnUpdateListener() {
                                            @Override
                                            public void onSuccess() {
                                                // Row text uses the cm unit; for example min 0, max
                                                // 180 shows "不限-180cm".
                                                if (finalMinHeight.equals("0") && finalMaxHeight.equals("0")) {
                                                    simpleCellBeanList.get(position).setRightText("不限-不限");
                                                } else if (finalMinHeight.equals("0")) {
                                                    simpleCellBeanList.get(position).setRightText("不限-" + finalMaxHeight + "cm");
                                                } else if (finalMaxHeight.equals("0")) {
                                                    simpleCellBeanList.get(position).setRightText(finalMinHeight + "cm-不限");
                                                } else {
                                                    simpleCellBeanList.get(position).setRightText(finalMinHeight + "cm-" + finalMaxHeight + "cm");
                                                }
                                                adapter.notifyItemChanged(2);
                                            }
                                        });
                                    } else {

                                        if (minHeight.equals("0") && maxHeight.equals("0")) {
                                            simpleCellBeanList.get(position).setRightText("不限-不限");
                                        } else if (minHeight.equals("0")) {
                                            simpleCellBeanList.get(position).setRightText("不限-" + maxHeight + "cm");
                                        } else if (maxHeight.equals("0")) {
                                            simpleCellBeanList.get(position).setRightText(minHeight + "cm-不限");
                                        } else {
                                            simpleCellBeanList.get(position).setRightText(minHeight + "cm-" + maxHeight + "cm");
                                        }
                                        adapter.notifyItemChanged(2);
                                    }
                                }
                            };
                        }
                        selectHeightDialog.show();
                        break;
                    case 3:
                        // The request stores the chosen item's code and the row shows its name;
                        // setData reverses this with a lookup by the same type key.
                        oneWheelDialog.show("学历", eduList, new OnDialogSelectListener<BaseInfro>() {
                            @Override
                            public void sureClick(BaseInfro result) {
                                firstSaveMateSelectionRequest.setEdu(result.getCode());
                                // Same two paths as the other rows: saved and then shown in edit
                                // mode, or shown right away in first-time mode.
                                if (!isFirst) {
                                    update(new OnUpdateListener() {
                                        @Override
                                        public void onSuccess() {
                                            simpleCellBeanList.get(position).setRightText(result.getName());
                                            adapter.notifyItemChanged(3);
                                        }
                                    });
                                } else {
                                    simpleCellBeanList.get(position).setRightText(result.getName());
                                    adapter.notifyItemChanged(3);
                                }
                            }
                        });
                        break;
                    case 4:
                        // Income follows the education pattern with its own list and request
                        // field.
                        oneWheelDialog.show("月收入", mateIncomeList, new OnDialogSelectListener<BaseInfro>() {
                            @Override
                            public void sureClick(BaseInfro result) {
                                firstSaveMateSelectionRequest.setMateIncome(result.getCode());
                                if (!isFirst) {
                                    update(new OnUpdateListener() {
                                        @Override
                                        public void onSuccess() {
                                            simpleCellBeanList.get(position).setRightText(result.getName());
                                            adapter.notifyItemChanged(4);
                                        }
                                    });
                                } else {
                                    simpleCellBeanList.get(position).setRightText(result.getName());
                                    adapter.notifyItemChanged(4);
                                }
                            }
                        });
                        break;
                    case 5:
                        // Work location uses a province-city picker in place of a wheel dialog;
                        // see selectCity.
                        selectCity();
                        break;
                    case 6:
                        // The list here is one item shorter because init drops its last option.
                        oneWheelDialog.show("婚姻状况", mateMarriageHistoryList, new OnDialogSelectListener<BaseInfro>() {
                            @Override
                            public void sureClick(BaseInfro result) {
                                firstSaveMateSelectionRequest.setMarriageHistory(result.getCode());
                                if (!isFirst) {
                                    update(new OnUpdateListener() {
                                        @Override
                                        public void onSuccess() {
                                            simpleCellBeanList.get(position).setRightText(result.getName());
                                            adapter.notifyItemChanged(6);
                                        }
                                    });
                                } else {
                                    simpleCellBeanList.get(position).setRightText(result.getName());
                                    adapter.notifyItemChanged(6);
                                }
                            }
                        });
                        break;
                    case 7:
                        // Housing requirement, same code-in-request and name-in-row pattern.
                        oneWheelDialog.show("购房要求", mateHouseList, new OnDialogSelectListener<BaseInfro>() {
                            @Override
                            public void sureClick(BaseInfro result) {
                                firstSaveMateSelectionRequest.setHouse(result.getCode());
                                if (!isFirst) {
                                    update(new OnUpdateListener() {
                                        @Override
                                        public void onSuccess() {
                                            simpleCellBeanList.get(position).setRightText(result.getName());
                                            adapter.notifyItemChanged(7);
                                        }
                                    });
                                } else {
                                    simpleCellBeanList.get(position).setRightText(result.getName());
                                    adapter.notifyItemChanged(7);
                                }
                            }
                        });
                        break;
                    case 8:
                        // Car requirement; the lambda form works because the listener has a single
                        // sureClick method.
                        oneWheelDialog.show("购车要求", mateCarList, result -> {
                            firstSaveMateSelectionRequest.setCar(result.getCode());
                            if (!isFirst) {
                                update(new OnUpdateListener() {
                                    @Override
                                    public void onSuccess() {
                                        simpleCellBeanList.get(position).setRightText(result.getName());
                                        adapter.notifyItemChanged(8);
                                    }
                                });
                            } else {
                                simpleCellBeanList.get(position).setRightText(result.getName());
                                adapter.notifyItemChanged(8);
                            }
                        });
                        break;
                }
            }
        });

        // The enter button is shown only after setData(null), so this path is the first-time save.
        mDataBinding.btEnter.setOnClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                enter();
            }
        });
    }


    /**
     * Sends the whole request once. On success in first-time mode it saves a shared-preference
     * flag marking the info as edited, opens the main screen and finishes the current activity; in
     * edit mode it only shows the server's message.
     */
    private void enter() {
        getHttpService().firstSaveMateSelection(new BaseRequest<>(firstSaveMateSelectionRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<UpdateUserInfoResponse>(getContext(), true) {
                    @Override
                    protected void onDoNext(UpdateUserInfoResponse response) {
                        if (isFirst) {
                            // apply() writes the flag in the background; the flag is set before
                            // the new screen opens.
                            ZYApp.getInstance().getSp().edit().putBoolean("like_have_edit_info", true).apply();
                            launch(MainActivity.class);
                            getActivity().finish();
                        } else {
                            toast(response.getMessageToPrompt());
                        }

                    }
                });
    }

    /**
     * Saves one edited field in edit mode by sending the whole request as JSON inside a user-info
     * update. listener.onSuccess runs only from onDoNext, so rows change only after the server
     * accepts the change.
     */
    final void update(OnUpdateListener listener) {

        UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
        updateUserInfoRequest.setUserToken(ZYApp.getInstance().getToken());
        // Gson serializes the current request, including fields not touched in this edit, so the
        // server gets the full set each time.
        updateUserInfoRequest.setMateInfoJsonString(new Gson().toJson(firstSaveMateSelectionRequest));

        getHttpService().updateUserInfo(new BaseRequest<>(updateUserInfoRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<UpdateUserInfoResponse>() {

                    @Override
                    protected void onDoNext(UpdateUserInfoResponse response) {
                        toast("操作成功");
                        // Passes the server's completion tip to EventBus subscribers so other
                        // screens can refresh their completion display.
                        EventBus.getDefault().post(new UpdatePercentEvent(response.getPerfectionTip()));
                        listener.onSuccess();
                    }
                });
    }


    /**
     * Fills the rows from a saved request, or with null switches to first-time mode. With a
     * request it needs init to have run first: if the rows don't exist yet it returns without
     * storing the request.
     */
    public void setData(FirstSaveMateSelectionRequest request) {
        // Null means nothing saved yet: the enter button appears and picks are held until enter()
        // sends them.
        if (request == null) {
            mDataBinding.btEnter.setVisibility(View.VISIBLE);
            isFirst = true;
            return;
        } else if (simpleCellBeanList == null) {
            return;
        }

        // From here on pickers write into the passed object, so the next update() sends these
        // saved values plus the new change.
        firstSaveMateSelectionRequest = request;

        StringBuilder company = new StringBuilder("");
        // Company codes are stored comma-separated; each is mapped to a name and the names are
        // joined with commas; for example "2,5" gives "name2,name5".
        String[] split = request.getCompanyType().split(",");
        for (int i = 0; i < split.length; i++) {
            String nameByCode = BoxUtil.getInstance().getNameByCode("mateCompanyType", split[i]);
            company.append(nameByCode).append(",");
        }
        // Removes the comma added after the last name.
        company.deleteCharAt(company.lastIndexOf(","));
        simpleCellBeanList.get(0).setRightText(company.toString());

        // An empty or "0" bound shows as 不限; for example min "25", max "0" gives "25岁-不限".
        String age = String.format("%s-%s", ((!TextUtils.isEmpty(request.getMinAge()) && !TextUtils.equals(request.getMinAge(), "0")
                ? request.getMinAge() + "岁" : "不限")),
                (!TextUtils.isEmpty(request.getMaxAge()) && !TextUtils.equals(request.getMaxAge(), "0") ? request.getMaxAge() + "岁" : "不限"));
        simpleCellBeanList.get(1).setRightText(age);

        String height = String.format("%s-%s", ((!TextUtils.isEmpty(request.getMinHeight()) && !TextUtils.equals(request.getMinHeight(), "0")
                ? request.getMinHeight() + "cm" : "不限")),
                (!TextUtils.isEmpty(request.getMaxHeight()) && !TextUtils.equals(request.getMaxHeight(), "0") ? request.getMaxHeight() + "cm" : "不限"));
        simpleCellBeanList.get(2).setRightText(height);

        // When both ends are open the row shows a single 不限 in place of "不限-不限".
        if ("不限-不限".equals(simpleCellBeanList.get(1).getRightText())) {
            simpleCellBeanList.get(1).setRightText("不限");
        }
        if ("不限-不限".equals(simpleCellBeanList.get(2).getRightText())) {
            simpleCellBeanList.get(2).setRightText("不限");
        }

        // Single-choice fields hold one code each, mapped back to a name with the same type key
        // the option list was loaded with.
        String edu = BoxUtil.getInstance().getNameByCode("mateEdu", request.getEdu());
        simpleCellBeanList.get(3).setRightText(edu);

        String income = BoxUtil.getInstance().getNameByCode("mateIncome", request.getMateIncome());
        simpleCellBeanList.get(4).setRightText(income);

        StringBuilder sb = new StringBuilder("");
        // A province code of "0" means no location limit; otherwise the province is found by id
        // and, inside it, the city by id.
        if (!"0".equals(request.getProvinceCode())) {
            for (int i = 0; i < provinceBeanList.size(); i++) {
                // If no province matches the id, sb stays empty and the row gets empty text.
                if (TextUtils.equals(request.getProvinceCode(), provinceBeanList.get(i).getId())) {
                    sb.append(provinceBeanList.get(i).getName());
                    List<CityBean> data = provinceBeanList.get(i).getCityList();
                    for (int j = 0; j < data.size(); j++) {
                        if (TextUtils.equals(request.getCityCode(), data.get(j).getId())) {
                            sb.append(data.get(j).getName());
                            break;
                        }
                    }
                    break;
                }
            }
        } else {
            sb.append("不限");
        }
        // Drops the first 不限 from the joined names, so a province followed by a city labeled 不限
        // shows only the province name.
        if (sb.toString().equals("不限")) {
            simpleCellBeanList.get(5).setRightText("不限");
        } else {
            simpleCellBeanList.get(5).setRightText(sb.toString().replaceFirst("不限", ""));
        }


        // Looked up in the full type list, not the shortened list the marital dialog uses.
        String marry = BoxUtil.getInstance().getNameByCode("mateMarriageHistory", request.getMarriageHistory());
        simpleCellBeanList.get(6).setRightText(marry);

        String house = BoxUtil.getInstance().getNameByCode("mateHouse", request.getHouse());
        simpleCellBeanList.get(7).setRightText(house);

        String car = BoxUtil.getInstance().getNameByCode("mateCar", request.getCar());
        simpleCellBeanList.get(8).setRightText(car);


        // Redraws every row at once because all nine texts may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Loaded in init.
     */
    private List<BaseInfro> companyList;

    /**
     * Parses the province and city data that setData searches.
     */
    private CityParseHelper cityParseHelper;
    private List<ProvinceBean> provinceBeanList;
    /**
     * One picker instance, initialized in init and configured again on every selectCity call.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * The last chosen province and city names; selectCity passes them to the config so the picker
     * opens on the previous choice. They start empty.
     */
    private String province = "";
    private String city = "";
    private String area = "";

    /**
     * Builds a province-city config each time, so the wheel opens on the last chosen province and
     * city, then shows the picker. The listener stores the chosen ids in the request and the names
     * in the fields.
     */
    final void selectCity() {
        // The resource colors are given as hex strings made by Integer.toHexString, while the
        // confirm color is given as a literal string.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("工作所在地")
                .province(province)
                .city(city)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY)
                .titleTextColor(Integer.toHexString(getResources().getColor(R.color.text_black)))
                .titleTextSize(15)
                .cancelTextColor(Integer.toHexString(getResources().getColor(R.color.a73787C)))
                .cancelTextSize(14)
                .confirTextColor("#FF3455")
                .confirmTextSize(14)
                .setShowGAT(true)
                .provinceCyclic(false)
                .cityCyclic(false)
                .visibleItemsCount(5)
                .titleBackgroundColor(Integer.toHexString(getResources().getColor(R.color.white1)))
                .build();
        mCityPickerView.setConfig(cityConfig);
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {

                // The listener's parameters hide the province and city fields, so those fields are
                // reached through CriteriaFragment.this below.
                super.onSelected(province, city, district);
                // Only ids go into the request; setData resolves them back to names through
                // provinceBeanList.
                firstSaveMateSelectionRequest.setProvinceCode(province.getId());
                firstSaveMateSelectionRequest.setCityCode(city.getId());
                CriteriaFragment.this.province = province.getName();
                CriteriaFragment.this.city = city.getName();
                // Same mode split as the other rows: in edit mode the request is saved before row
                // 5 changes.
                if (!isFirst) {
                    update(new OnUpdateListener() {
                        @Override
                        public void onSuccess() {
                            // Removes the first 不限 from the joined names, matching the text
                            // setData builds for the same choice.
                            simpleCellBeanList.get(5).setRightText((province.getName() + city.getName()).replaceFirst("不限", ""));
                            adapter.notifyItemChanged(5);
                        }
                    });
                } else {
                    simpleCellBeanList.get(5).setRightText((province.getName() + city.getName()).replaceFirst("不限", ""));
                    adapter.notifyItemChanged(5);
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        // The picker reports through the listener set just above, so it must be set before
        // showing.
        mCityPickerView.showCityPicker();
    }

    /**
     * Layout shared with the base-information screen; it supplies the rv list and the btEnter
     * button used above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_information;
    }


}
