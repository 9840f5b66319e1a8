/*
 * Shows the signed-in user's profile as a list of label/value rows and lets each row be edited
 * through a picker, a dialog or a separate nickname screen. setValues copies the cached user info
 * into two request objects, and initData builds the rows from the same cache, turning stored codes
 * into display names. Each picker writes its chosen code into one of those request objects and
 * calls update or update2. Those methods send the request and, only when a response arrives
 * through onDoNext, change that row's text and refresh it in the adapter.
 */
package com.lanlatra.matchmake.ui.persondata.fragment;

import android.content.Intent;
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
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.BaseInfro;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.SimpleCellBean;
import com.lanlatra.matchmake.bean.UserInfoBean;
import com.lanlatra.matchmake.common.base.BaseFragment;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.FragmentBaseInformationBinding;
import com.lanlatra.matchmake.databinding.ListItemSimpleCellBinding;
import com.lanlatra.matchmake.dialog.SelectJobDialog;
import com.lanlatra.matchmake.dialog.SelectOneWheelDialog;
import com.lanlatra.matchmake.dialog.SelectTwoWheelDialog;
import com.lanlatra.matchmake.events.UpdatePercentEvent;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.UpdateUserArchiveRequest;
import com.lanlatra.matchmake.model.UpdateUserBasicInfoRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.model.UpdateUserInfoResponse;
import com.lanlatra.matchmake.ui.listener.OnUpdateListener;
import com.lanlatra.matchmake.ui.persondata.EditNicknameActivity;
import com.lanlatra.matchmake.utils.BoxUtil;
import com.lanlatra.matchmake.view.OnBaseRVAdapterItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The binding type parameter supplies mDataBinding, whose rv list and btEnter button are set up in
 * init.
 */
public class BaseInformationFragment extends BaseFragment<FragmentBaseInformationBinding> {

    /**
     * Assigned inline inside the setAdapter call in init, so it stays null until init has run;
     * selectCity and onActivityResult use it to refresh a single row.
     */
    private BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>> adapter;
    private List<String> leftTextList = Arrays.asList("单位类别", "年龄", "身高", "学历", "月收入", "工作所在地", "婚姻状况", "购房要求", "购车要求");

    /**
     * Rows in display order. A row's index field selects the click behaviour, while its list
     * position is what gets passed around as i or position; the two differ from position 7 onward.
     */
    List<SimpleCellBean> simpleCellList;
    /**
     * Height choices as strings; filled in init from 140 to 220 inclusive, which gives 81 entries.
     */
    List<String> heightList;
    /**
     * One code-list picker shared by every row whose choices come from BoxUtil.getCardsFromType;
     * each show call passes its own title, list and callback.
     */
    SelectOneWheelDialog<BaseInfro> infroSelectOneWheelDialog;
    private SelectTwoWheelDialog<BaseInfro> twoWheelDialog;
    SelectOneWheelDialog<String> oneWheelDialog;
    SelectJobDialog selectJobDialog;

    /**
     * Seeded from the cached user in setValues and then changed in place by each picker. Every
     * update serializes the whole object, so unchanged fields are sent again each time.
     */
    UpdateUserBasicInfoRequest mUpdateUserBasicInfoRequest = new UpdateUserBasicInfoRequest();
    /**
     * Archive fields, seeded the same way. It is sent inside update's combined request and, with a
     * token set on it, on its own by update2.
     */
    UpdateUserArchiveRequest mUpdateUserArchiveRequest = new UpdateUserArchiveRequest();
    /**
     * JSON snapshots of both request objects, taken right after setValues seeds them.
     */
    private String basicBefore;
    private String archiveJsonBefore;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_information;
    }

    /**
     * init must call init on it before selectCity can show the picker.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * A single envelope reused by every update call; its token and both JSON strings are
     * overwritten before each send.
     */
    private UpdateUserInfoRequest request = new UpdateUserInfoRequest();
    /**
     * Province list, each with its cities, taken from cityParseHelper. getLocal searches it to
     * turn stored codes into names.
     */
    private List<ProvinceBean> provinceBeanList;
    private CityParseHelper cityParseHelper;

    @Override
    protected void init() {
        //身高
        oneWheelDialog = new SelectOneWheelDialog<>(getBaseActivity());

        infroSelectOneWheelDialog = new SelectOneWheelDialog<>(getBaseActivity());

        twoWheelDialog = new SelectTwoWheelDialog<>(getBaseActivity());

        // Built on every init; 140 through 220 becomes "140" … "220".
        heightList = new ArrayList<>();
        for (int i = 140; i <= 220; i++) {
            heightList.add(i + "");
        }

        // Parse the city data before reading the province list, because initData, through
        // getLocal, reads provinceBeanList.
        cityParseHelper = new CityParseHelper();
        cityParseHelper.initData(getContext());

        mCityPickerView.init(getContext());
        provinceBeanList = cityParseHelper.getProvinceBeanArrayList();

        // setValues runs first so the request objects hold the cached values before any picker can
        // change them. initData must come before the adapter is built because simpleCellList is
        // passed to its constructor.
        setValues();
        initData();

        mDataBinding.btEnter.setVisibility(View.GONE);

        mDataBinding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.rv.setNestedScrollingEnabled(false);
        // The adapter gets the same simpleCellList instance, so setRightText on an element
        // followed by notifyItemChanged is enough to redraw that row.
        mDataBinding.rv.setAdapter(adapter = new BaseQuickAdapter<SimpleCellBean, BaseDataBindingHolder<ListItemSimpleCellBinding>>(R.layout.list_item_simple_cell, simpleCellList) {
            @Override
            protected void convert(BaseDataBindingHolder<ListItemSimpleCellBinding> holder, SimpleCellBean simpleCellBean) {
                holder.getDataBinding().setData(simpleCellBean);
                // The hint appears only while the value text is empty; the nickname row never
                // shows the "click to select" hint.
                holder.getDataBinding().tvRight.setHint(TextUtils.equals("昵称", simpleCellBean.getLeftText()) ? "" : "点击选择");
            }
        });


        adapter.setOnItemClickListener(new OnBaseRVAdapterItemClickListener() {
            @Override
            public void presentClick(BaseQuickAdapter adapter, View view, int i) {

                // The switch uses the row's index, but i is its position. For example, 家乡 has
                // index 9 but sits at position 10, so case 9 calls selectCity with 10.
                switch (simpleCellList.get(i).getIndex()) {
                    case 0:
                        // Request code 1 is matched in onActivityResult, which sends the new
                        // nickname; the current name is passed so that screen can start from it.
                        Intent intent = new Intent(getContext(), EditNicknameActivity.class);
                        intent.putExtra("nickname", simpleCellList.get(i).getRightText());
                        startActivityForResult(intent, 1);
                        break;
                    case 1:
                        // The picked height string is stored as is, and the row shows it with "cm"
                        // added, e.g. "172" becomes "172cm".
                        oneWheelDialog.show("身高", heightList, s -> {
                            mUpdateUserBasicInfoRequest.setHeight(s);
                            update(new OnUpdateListener() {
                                @Override
                                public void onSuccess() {
                                    simpleCellList.get(i).setRightText(s + "cm");
                                    adapter.notifyItemChanged(i);
                                }
                            });
                        });
                        break;
                    case 2:
                        // Passes the position, not the index; selectCity's switch is keyed by
                        // position.
                        selectCity("工作所在地", i);
                        break;
                    case 3:
                        // When the user's education auth status is 1, the row only shows a toast
                        // and cannot be changed.
                        if (BoxUtil.getInstance().getUserInfoBean().getUserEducationAuthStatus() == 1) {
                            toast("学历已认证");
                        } else {
                            infroSelectOneWheelDialog.show("学历", BoxUtil.getInstance().getCardsFromType("edu"), infro -> {
                                mUpdateUserBasicInfoRequest.setEdu(infro.getCode());
                                update(new OnUpdateListener() {
                                    @Override
                                    public void onSuccess() {
                                        simpleCellList.get(i).setRightText(infro.getName());
                                        adapter.notifyItemChanged(i);
                                    }
                                });
                            });
                        }
                        break;
                    case 4:
                        // Built once on first use and reused afterwards. Its callback stores both
                        // job type codes but displays only the second level's name, matching how
                        // initData resolves this row from secondJobType.
                        if (selectJobDialog == null) {
                            selectJobDialog = new SelectJobDialog(getContext(), true) {
                                @Override
                                public void sureClick(BaseInfro position, BaseInfro protitle) {
                                    mUpdateUserBasicInfoRequest.setFirstJobType(position.getCode());
                                    mUpdateUserBasicInfoRequest.setSecondJobType(protitle.getCode());
                                    update(() -> {
                                        simpleCellList.get(i).setRightText(protitle.getName());
                                        adapter.notifyItemChanged(i);
                                    });
                                }
                            };
                        }
                        selectJobDialog.show();
                        break;
                    case 5:
                        // Cases 5 to 8 follow one pattern: pick from a code list, store the code
                        // in the basic-info request, send update, and on success show the picked
                        // name.
                        infroSelectOneWheelDialog.show("月收入", BoxUtil.getInstance().getCardsFromType("income"), infro -> {
                            mUpdateUserBasicInfoRequest.setIncome(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 6:
                        infroSelectOneWheelDialog.show("婚姻状况", BoxUtil.getInstance().getCardsFromType("marriageHistory"), infro -> {
                            mUpdateUserBasicInfoRequest.setMarriageHistory(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 7:
                        infroSelectOneWheelDialog.show("购房情况", BoxUtil.getInstance().getCardsFromType("house"), infro -> {
                            mUpdateUserBasicInfoRequest.setHouse(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 8:
                        infroSelectOneWheelDialog.show("购车情况", BoxUtil.getInstance().getCardsFromType("car"), infro -> {
                            mUpdateUserBasicInfoRequest.setCar(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 9:
                        // 家乡 and 户口 share selectCity with 工作所在地; which request field changes
                        // depends only on the position passed here.
                        selectCity("家乡", i);
                        break;
                    case 10:
                        selectCity("户口", i);
                        break;
                    case 11:
                        infroSelectOneWheelDialog.show("民族", BoxUtil.getInstance().getCardsFromType("nation"), infro -> {
                            // Cases 11 to 16 store their code in the archive request instead, but
                            // still go through update, which also sends the basic-info request.
                            mUpdateUserArchiveRequest.setNation(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 12:
                        infroSelectOneWheelDialog.show("血型", BoxUtil.getInstance().getCardsFromType("bloodType"), infro -> {
                            mUpdateUserArchiveRequest.setBloodType(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 13:
                        infroSelectOneWheelDialog.show("是否喝酒", BoxUtil.getInstance().getCardsFromType("drinking"), infro -> {
                            mUpdateUserArchiveRequest.setDrinking(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 14:
                        infroSelectOneWheelDialog.show("是否抽烟", BoxUtil.getInstance().getCardsFromType("smoking"), infro -> {
                            mUpdateUserArchiveRequest.setSmoking(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 15:
                        infroSelectOneWheelDialog.show("是否养宠物", BoxUtil.getInstance().getCardsFromType("pet"), infro -> {
                            mUpdateUserArchiveRequest.setPet(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 16:
                        infroSelectOneWheelDialog.show("厨艺", BoxUtil.getInstance().getCardsFromType("cooking"), infro -> {
                            mUpdateUserArchiveRequest.setCooking(infro.getCode());
                            update(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                    case 17:
                        infroSelectOneWheelDialog.show("是否有小孩", BoxUtil.getInstance().getCardsFromType("hasChild"), infro -> {
                            mUpdateUserArchiveRequest.setHasChild(infro.getCode());
                            // The only row that uses update2, which sends just the archive request
                            // and posts no UpdatePercentEvent.
                            update2(() -> {
                                simpleCellList.get(i).setRightText(infro.getName());
                                adapter.notifyItemChanged(i);
                            });
                        });
                        break;
                }

            }
        });
    }

    private void initData() {
        simpleCellList = new ArrayList<>();
        // Must stay at position 0, because onActivityResult reads and refreshes element 0 for the
        // nickname.
        simpleCellList.add(new SimpleCellBean(0, "昵称", BoxUtil.getInstance().getUserInfoBean().getNickname(), true));
        // Height is concatenated as is, so a missing height becomes the text followed by "cm".
        simpleCellList.add(new SimpleCellBean(1, "身高", BoxUtil.getInstance().getUserInfoBean().getHeight() + "cm", true));
        // Both the province code and the city code are passed, so a province code of "0" blanks
        // this row.
        simpleCellList.add(new SimpleCellBean(2, "工作所在地", getLocal(BoxUtil.getInstance().getUserInfoBean().getProvinceCode(), BoxUtil.getInstance().getUserInfoBean().getCityCode()), true));//地址
        simpleCellList.add(new SimpleCellBean(3, "学历", BoxUtil.getInstance().getNameByCode("edu", BoxUtil.getInstance().getUserInfoBean().getEdu()), true));
        simpleCellList.add(new SimpleCellBean(4, "职业", BoxUtil.getInstance().getNameByCode("jobType", BoxUtil.getInstance().getUserInfoBean().getSecondJobType()), true));
        simpleCellList.add(new SimpleCellBean(5, "月收入", BoxUtil.getInstance().getNameByCode("income", BoxUtil.getInstance().getUserInfoBean().getIncome()), true));
        simpleCellList.add(new SimpleCellBean(6, "婚姻状况", BoxUtil.getInstance().getNameByCode("marriageHistory", BoxUtil.getInstance().getUserInfoBean().getMarriageHistory()), true));
        // Index 17 is inserted at position 7, so every later row's position is one more than its
        // index.
        simpleCellList.add(new SimpleCellBean(17, "是否有小孩", BoxUtil.getInstance().getNameByCode("hasChild", BoxUtil.getInstance().getUserInfoBean().getHasChild()), true));
        simpleCellList.add(new SimpleCellBean(7, "购房情况", BoxUtil.getInstance().getNameByCode("house", BoxUtil.getInstance().getUserInfoBean().getHouse()), true));
        simpleCellList.add(new SimpleCellBean(8, "购车情况", BoxUtil.getInstance().getNameByCode("car", BoxUtil.getInstance().getUserInfoBean().getCar()), true));
        // An empty province code never equals "0", so these two rows resolve the place from the
        // city code alone.
        simpleCellList.add(new SimpleCellBean(9, "家乡", getLocal("", BoxUtil.getInstance().getUserInfoBean().getNativePlace()), true));
        simpleCellList.add(new SimpleCellBean(10, "户口", getLocal("", BoxUtil.getInstance().getUserInfoBean().getHousehold()), true));
        simpleCellList.add(new SimpleCellBean(11, "民族", BoxUtil.getInstance().getNameByCode("nation", BoxUtil.getInstance().getUserInfoBean().getNation()), true));
        simpleCellList.add(new SimpleCellBean(12, "血型", BoxUtil.getInstance().getNameByCode("bloodType", BoxUtil.getInstance().getUserInfoBean().getBloodType()), true));
        simpleCellList.add(new SimpleCellBean(13, "是否喝酒", BoxUtil.getInstance().getNameByCode("drinking", BoxUtil.getInstance().getUserInfoBean().getDrinking()), true));
        simpleCellList.add(new SimpleCellBean(14, "是否抽烟", BoxUtil.getInstance().getNameByCode("smoking", BoxUtil.getInstance().getUserInfoBean().getSmoking()), true));
        simpleCellList.add(new SimpleCellBean(15, "是否养宠物", BoxUtil.getInstance().getNameByCode("pet", BoxUtil.getInstance().getUserInfoBean().getPet()), true));
        simpleCellList.add(new SimpleCellBean(16, "厨艺", BoxUtil.getInstance().getNameByCode("cooking", BoxUtil.getInstance().getUserInfoBean().getCooking()), true));
    }

    private void setValues() {
        // Copies each profile field the pickers may send into the matching request, so a partial
        // edit still sends the user's other values unchanged.
        UserInfoBean userInfoBean = BoxUtil.getInstance().getUserInfoBean();

        mUpdateUserBasicInfoRequest.setNickname(userInfoBean.getNickname());
        // Sex is turned into a string by concatenation.
        mUpdateUserBasicInfoRequest.setSex(userInfoBean.getSex() + "");
        mUpdateUserBasicInfoRequest.setHeight(userInfoBean.getHeight());
        mUpdateUserBasicInfoRequest.setBirthday(userInfoBean.getBirthday());
        mUpdateUserBasicInfoRequest.setCityCode(userInfoBean.getCityCode());
        mUpdateUserBasicInfoRequest.setProvinceCode(userInfoBean.getProvinceCode());
        mUpdateUserBasicInfoRequest.setLoveType(userInfoBean.getLoveType());
        mUpdateUserBasicInfoRequest.setEdu(userInfoBean.getEdu());
        mUpdateUserBasicInfoRequest.setIncome(userInfoBean.getIncome());
        mUpdateUserBasicInfoRequest.setFirstJobType(userInfoBean.getFirstJobType());
        mUpdateUserBasicInfoRequest.setSecondJobType(userInfoBean.getSecondJobType());
        mUpdateUserBasicInfoRequest.setMarriageHistory(userInfoBean.getMarriageHistory());
        mUpdateUserBasicInfoRequest.setHouse(userInfoBean.getHouse());
        mUpdateUserBasicInfoRequest.setCar(userInfoBean.getCar());
        basicBefore = new Gson().toJson(mUpdateUserBasicInfoRequest);

        mUpdateUserArchiveRequest.setNativePlace(userInfoBean.getNativePlace());
        mUpdateUserArchiveRequest.setHousehold(userInfoBean.getHousehold());
        mUpdateUserArchiveRequest.setNation(userInfoBean.getNation());
        mUpdateUserArchiveRequest.setWeight(userInfoBean.getWeight());
        mUpdateUserArchiveRequest.setBloodType(userInfoBean.getBloodType());
        mUpdateUserArchiveRequest.setConstellation(userInfoBean.getConstellation());
        mUpdateUserArchiveRequest.setCooking(userInfoBean.getCooking());
        mUpdateUserArchiveRequest.setDrinking(userInfoBean.getDrinking());
        mUpdateUserArchiveRequest.setSmoking(userInfoBean.getSmoking());
        mUpdateUserArchiveRequest.setPet(userInfoBean.getPet());
        mUpdateUserArchiveRequest.setZodiac(userInfoBean.getZodiac());
        mUpdateUserArchiveRequest.setHasChild(userInfoBean.getHasChild());
        archiveJsonBefore = new Gson().toJson(mUpdateUserArchiveRequest);
    }

    /**
     * Sends both request objects as JSON strings in one call. The listener runs only inside
     * onDoNext, after the success toast and the completeness event, so a row keeps its old text
     * unless a response arrives there. The picked value stays in the request object either way.
     */
    final void update(OnUpdateListener listener) {
        // The token is read again on every call rather than cached in the envelope.
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setUserInfoJsonString(new Gson().toJson(mUpdateUserBasicInfoRequest));
        request.setArchiveInfoJsonString(new Gson().toJson(mUpdateUserArchiveRequest));
        getHttpService().updateUserInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<UpdateUserInfoResponse>() {
                    @Override
                    protected void onDoNext(UpdateUserInfoResponse reponse) {
                        toast("操作成功");
                        // Posts the response's perfection tip through the default EventBus, for
                        // whatever subscriber shows profile completeness.
                        EventBus.getDefault().post(new UpdatePercentEvent(reponse.getPerfectionTip()));

                        listener.onSuccess();
                    }
                });
    }

    /**
     * Like update, but it sends only the archive request, with the token set on that object
     * itself, and expects a plain RequestReponse.
     */
    final void update2(OnUpdateListener listener) {
        mUpdateUserArchiveRequest.setUserToken(ZYApp.getInstance().getToken());
        getHttpService().updateUserArchive(new BaseRequest<> (mUpdateUserArchiveRequest).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>() {
                    @Override
                    protected void onDoNext(RequestReponse reponse) {
                        toast("操作成功");

                        listener.onSuccess();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the nickname screen, started with request code 1 and returning result
        // code 0, are handled.
        if (requestCode == 1 && resultCode == 0) {
            if (data != null) {
                String nickname = data.getStringExtra("nickname");
                // An empty result, or one equal to the shown nickname, returns without changing
                // the request or sending anything.
                if (TextUtils.isEmpty(nickname) || TextUtils.equals(nickname, simpleCellList.get(0).getRightText())) {
                    return;
                }
                // The request field is set before sending, so it holds the new nickname even if
                // the row is not refreshed.
                mUpdateUserBasicInfoRequest.setNickname(nickname);
                update(new OnUpdateListener() {
                    @Override
                    public void onSuccess() {
                        simpleCellList.get(0).setRightText(nickname);
                        adapter.notifyItemChanged(0);
                    }
                });

            }
        }
    }

    /**
     * Returns the province name followed by the city name, found from cityCode. provinceCode is
     * only checked for the value "0", and cityCode must not be null because its length is read
     * first.
     */
    private String getLocal(String provinceCode, String cityCode) {
        StringBuilder builder = new StringBuilder("");
        // Codes shorter than two characters, or a "0" province, give an empty string.
        if (TextUtils.equals("0", provinceCode) || cityCode.length() < 2) {
            return builder.toString();
        }

        for (int i = 0; i < provinceBeanList.size(); i++) {
            // The province is picked by prefix: for a cityCode of "123400" the first province
            // whose id starts with "12" is used.
            if (provinceBeanList.get(i).getId().startsWith(cityCode.substring(0, 2))) {
                builder.append(provinceBeanList.get(i).getName());
                List<CityBean> cityList = provinceBeanList.get(i).getCityList();
                // The city must match the full code. If none does, only the province name is
                // returned; if no province matches, the result is empty.
                for (int j = 0; j < cityList.size(); j++) {
                    if (TextUtils.equals(cityCode, cityList.get(j).getId())) {
                        builder.append(cityList.get(j).getName());
                        break;
                    }
                }
                break;
            }
        }
        // Strips the picker's "不限" label wherever it appears, so a "不限" city leaves just the
        // province name.
        return builder.toString().replace("不限", "");
    }


    /**
     * Shows the province/city picker and, once a choice is made, stores the codes that belong to
     * the row at this position and sends update.
     */
    final void selectCity(String name, int position) {
        // PRO_CITY gives two wheels, province and city, so district is ignored; the title is the
        // row label passed in.
        CityConfig cityConfig = new CityConfig.Builder()
                .title(name)
                .province("江苏省")
                .city("南京市")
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
                .titleBackgroundColor(Integer.toHexString(getResources().getColor(R.color.white1))).build();

        mCityPickerView.setConfig(cityConfig);

        // The listener is replaced on each call, so the latest position is the one that is used.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // Position 2 stores both province and city codes; positions 10 (家乡) and 11 (户口)
                // store only the city id. These match the list positions, not the row indexes.
                switch (position) {
                    case 2:
                        mUpdateUserBasicInfoRequest.setProvinceCode(province.getId());
                        mUpdateUserBasicInfoRequest.setCityCode(city.getId());
                        break;
                    case 10:
                        mUpdateUserArchiveRequest.setNativePlace(city.getId());
                        break;
                    case 11:
                        mUpdateUserArchiveRequest.setHousehold(city.getId());
                        break;
                }
                // The row text is built from the picked names with "不限" removed, the same way
                // getLocal displays stored codes.
                update(() -> {
                    simpleCellList.get(position).setRightText((province.getName() + city.getName()).replace("不限", ""));
                    adapter.notifyItemChanged(position);
                });
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });

        mCityPickerView.showCityPicker();
    }
}
