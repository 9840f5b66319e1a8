/*
 * Lets the signed-in user edit one group of their profile in a list and save it to the server. The
 * INTENT_EDIT_TYPE extra picks the group: 1 for mate conditions, 2 for basic info, 3 for the
 * archive. initV builds the item lists from the shared user info in BaseInfo and the mate
 * selection, then seeds the update requests and takes JSON snapshots. bindV attaches an adapter
 * whose callbacks write each change by field name through reflection and queue it in
 * mPendingUserInfo. The save button posts only real changes and applies the queue to BaseInfo
 * after success.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.GetUserExpandInfoRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserExpandInfoResponse;
import com.lanlatra.matchmake.common.bean.user.UpdateUserArchiveRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserBasicInfoRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoResponse;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.userinfo.OwnerMateInfoProxy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.renneza.view.SetItemConvertHelper;
import com.renneza.view.SetItemValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EditMateSelectActivity extends ToolBarActivity {
    /**
     * Intent extra that selects the group being edited. Any value other than 1, 2 or 3, including
     * the default 0, sets no adapter or title, and saving then shows the no-change toast.
     */
    public static final String INTENT_EDIT_TYPE = "intent_edit_type";
    /**
     * JSON snapshots taken before any edit. The save handler compares the basic-info and archive
     * snapshots with the current request JSON to decide whether anything changed.
     */
    public String mMateBefore, archiveJsonBefore, basicBefore;
    HttpProxy mHttpProxy;
    /**
     * Created on the first save click with the user token and reused on later clicks, so a JSON
     * string set by an earlier failed attempt stays on it.
     */
    UpdateUserInfoRequest mUpdateUserInfoRequest;
    @BindView(R.id.ar_recycleview)
    RecyclerView recyclerView;
    UserPropertyAdapter mBaseInfoAdapter;
    UserPropertyAdapter mArchiveAdapter;
    private UserPropertyAdapter mMateConditionAdapter;
    private int type;
    private MateItem mateItem;
    /**
     * Filled by SetItemConvertHelper in initV. The adapters built in bindV hold these same list
     * objects, so initV must run first.
     */
    List<SetItemValue> mBaseInfoList;
    List<SetItemValue> mArchiveList;
    /**
     * Created here rather than in initV so the mate adapter can be built before a fetch fills it.
     * The fetch adds into this same list and then notifies the adapter.
     */
    List<SetItemValue> mMateConditionList = new ArrayList<>();
    private Gson gson;
    /**
     * Maps field names to new values for basic info and archive edits, applied to the shared
     * UserInfoItem only after a successful save. In this LinkedHashMap, a field edited twice keeps
     * its first position but holds the latest value.
     */
    private final Map<String, String> mPendingUserInfo = new LinkedHashMap<>();
    /**
     * userPropSelectorFactory opens pickers for basic-info and archive items.
     * mateUserPropSelectorFactory opens pickers for mate condition items.
     */
    UserPropSelectorFactory userPropSelectorFactory;
    UserPropSelectorFactory mateUserPropSelectorFactory;
    GetUserExpandInfoRequest getUserExpandInfoRequest = new GetUserExpandInfoRequest();
    /**
     * Request bodies edited in place by the callbacks. setValues seeds both from the shared user
     * info before any edit.
     */
    UpdateUserBasicInfoRequest mUpdateUserBasicInfoRequest = new UpdateUserBasicInfoRequest();
    UpdateUserArchiveRequest mUpdateUserArchiveRequest=new UpdateUserArchiveRequest();

    @Override
    public void initView() {
        setContentView(R.layout.activity_recycleview);
        ButterKnife.bind(this);
        getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mateUserPropSelectorFactory = new UserPropSelectorFactory(this);
        // initV must come before bindV. It fills mBaseInfoList and mArchiveList, which bindV hands
        // to the adapters, and it creates the selector factories that the click listeners use.
        initV();
        bindV();
    }

    private void bindV() {
        // Kept in a field because the save handler branches on it too.
        type = getIntent().getIntExtra(INTENT_EDIT_TYPE, 0);
        if (1 == type) {
            setStringTitle("编辑择偶条件");
            mMateConditionAdapter = new UserPropertyAdapter(this, mMateConditionList);
            mMateConditionAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final SetItemValue setItem) {
                    // The current value is passed as a string, so a null value becomes the text
                    // "null".
                    mateUserPropSelectorFactory.createSelector(setItem.getType(), "" + setItem.getValue(), new UserPropSelectorFactory.OnSelectorOverListener() {
                        @Override
                        public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... events) {
                            // A selector may report several events. The value ends as the last
                            // event's value, while the display text joins every event's display
                            // value in order. For example, events ("A","1") and ("B","2") give
                            // display "AB" and value "2".
                            String value = null;
                            StringBuilder builder = new StringBuilder();
                            for (UserPropSelectorFactory.SelectOverEvent event : events) {
                                value = event.getValue();
                                builder.append(event.getDisplayValue());
                            }
                            setItem.setDisplayValue(builder.toString());
                            setItem.setValue(value);

                            mMateConditionAdapter.notifyDataSetChanged();

                            // Range items write the lower and upper bounds to their own fields
                            if ("multiAge".equals(setItem.getType())) {
                                // Needs at least two events, or events[1] throws. The item's own
                                // field is written with the lower bound and then with the upper
                                // bound, so it ends holding events[1]'s value.
                                String minAgeField = "minAge";
                                updateObjValue(mateItem, minAgeField, events[0].getValue());
                                String fieldName = setItem.getFieldName();
                                updateObjValue(mateItem, fieldName, events[0].getValue());
                                String maxAgeField = "maxAge";
                                updateObjValue(mateItem, maxAgeField, events[1].getValue());
                                updateObjValue(mateItem, fieldName, events[1].getValue());
                            } else if ("multiHeight".equals(setItem.getType())) {
                                String minHeightField = "minHeight";
                                updateObjValue(mateItem, minHeightField, events[0].getValue());
                                String fieldName = setItem.getFieldName();
                                updateObjValue(mateItem, fieldName, events[0].getValue());
                                String maxHeightField = "maxHeight";
                                updateObjValue(mateItem, maxHeightField, events[1].getValue());
                                updateObjValue(mateItem, fieldName, events[1].getValue());
                            } else {
                                // mateItem is the object held in BaseInfo, so these writes change
                                // the shared copy at once, before any save.
                                String fieldName = setItem.getFieldName();
                                updateObjValue(mateItem, fieldName, value);
                            }


                        }
                    });
                }
            });
            recyclerView.setAdapter(mMateConditionAdapter);
        }
        if (2 == type) {
            setStringTitle("编辑基本资料");
            mBaseInfoAdapter = new UserPropertyAdapter(this, mBaseInfoList);
            mBaseInfoAdapter.setOnEdtOverListener(new UserPropertyAdapter.OnEdtOverListener() {
                @Override
                public void onEdtOver(CharSequence charSequence, SetItemValue setItem) {
                    String value = charSequence.toString();
                    setItem.setDisplayValue(value);
                    setItem.setValue(value);
                    String fieldName = setItem.getFieldName();
                    // Each edit goes to the pending request and is queued for the shared user info
                    // in BaseInfo, which is only updated once saving succeeds.
                    updateObjValue(mUpdateUserBasicInfoRequest, fieldName, value);
                    updateUserInfoValue(fieldName, value);
                }
            });
            mBaseInfoAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final SetItemValue setItem) {
                    // If the company-auth flag is set and sex is already non-zero, a toast is
                    // shown and no selector opens.
                    if ("sex".equals(setItem.getFieldName()) && BaseInfo.getInstance().getmUserInfo().getIsCompanyAuth() && BaseInfo.getInstance().getmUserInfo().getSex() != 0) {
                        CustomToast.showToast(EditMateSelectActivity.this, "不能修改性别");
                        return;
                    }

                    userPropSelectorFactory.createSelector(setItem.getType(), "" + setItem.getValue(), new UserPropSelectorFactory.OnSelectorOverListener() {
                        @Override
                        public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... events) {
                            String value = null;
                            StringBuilder builder = new StringBuilder();
                            for (UserPropSelectorFactory.SelectOverEvent event : events) {
                                value = event.getValue();
                                builder.append(event.getDisplayValue());
                            }
                            setItem.setDisplayValue(builder.toString());
                            setItem.setValue(value);
                            mBaseInfoAdapter.notifyDataSetChanged();
                            // With two events, events[0] goes to provinceCode and the item's own
                            // field gets events[1]'s value. Both writes go to the request and to
                            // the pending queue.
                            if ("location".equals(setItem.getType())) {
                                String provinceCodeField = "provinceCode";
                                updateObjValue(mUpdateUserBasicInfoRequest, provinceCodeField, events[0].getValue());
                                updateUserInfoValue(provinceCodeField, events[0].getValue());
                                String fieldName = setItem.getFieldName();
                                updateObjValue(mUpdateUserBasicInfoRequest, fieldName, value);
                                updateUserInfoValue(fieldName, value);
                            } else if ("jobType".equals(setItem.getType())) {
                                String firstJobTypeField = "firstJobType";
                                updateObjValue(mUpdateUserBasicInfoRequest, firstJobTypeField, events[0].getValue());
                                updateUserInfoValue(firstJobTypeField, events[0].getValue());
                                String fieldName = setItem.getFieldName();
                                updateObjValue(mUpdateUserBasicInfoRequest, fieldName, value);
                                updateUserInfoValue(fieldName, value);
                            } else {
                                String fieldName = setItem.getFieldName();
                                updateObjValue(mUpdateUserBasicInfoRequest, fieldName, value);
                                updateUserInfoValue(fieldName, value);
                            }
                        }
                    });
                }
            });
            recyclerView.setAdapter(mBaseInfoAdapter);
        }
        if (3 == type) {
            setStringTitle("编辑小档案");
            // The archive group follows the basic-info pattern but writes to
            // mUpdateUserArchiveRequest. It has no multi-part branches and no sex guard.
            mArchiveAdapter = new UserPropertyAdapter(this, mArchiveList);
            mArchiveAdapter.setOnEdtOverListener(new UserPropertyAdapter.OnEdtOverListener() {
                @Override
                public void onEdtOver(CharSequence charSequence, SetItemValue setItem) {
                    String value = charSequence.toString();
                    setItem.setDisplayValue(value);
                    setItem.setValue(value);
                    String fieldName = setItem.getFieldName();
                    updateObjValue(mUpdateUserArchiveRequest, fieldName, value);
                    updateUserInfoValue(fieldName, value);
                }
            });
            mArchiveAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final SetItemValue setItem) {
                    userPropSelectorFactory.createSelector(setItem.getType(), "" + setItem.getValue(), new UserPropSelectorFactory.OnSelectorOverListener() {
                        @Override
                        public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... events) {
                            String value = null;
                            StringBuilder builder = new StringBuilder();
                            for (UserPropSelectorFactory.SelectOverEvent event : events) {
                                value = event.getValue();
                                builder.append(event.getDisplayValue());
                            }
                            setItem.setDisplayValue(builder.toString());
                            setItem.setValue(value);
                            mArchiveAdapter.notifyDataSetChanged();
                            String fieldName = setItem.getFieldName();
                            updateObjValue(mUpdateUserArchiveRequest, fieldName, value);
                            updateUserInfoValue(fieldName, value);
                        }
                    });
                }
            });
            recyclerView.setAdapter(mArchiveAdapter);
        }
        // The right toolbar button, bound to onBTNClick, becomes the save button for every type.
        getRightBtn().setText(R.string.save);

    }

    private void initV() {
        SetItemConvertHelper converHelper = new SetItemConvertHelper();
        // Both groups are converted from the shared UserInfoItem for every type, though only the
        // one matching type is shown.
        converHelper.convert(BaseInfo.getInstance().getmUserInfo());
        mBaseInfoList = converHelper.getSetItemGroup().get("property_group_id_a");
        mArchiveList = converHelper.getSetItemGroup().get("property_group_id_b");

        SetItemConvertHelper mateConverHelper = new SetItemConvertHelper();
        // Mate conditions come from the MateItem cached in BaseInfo when one is present. Otherwise
        // they are fetched, and the list stays empty until a successful reply.
        if (1 == getIntent().getIntExtra(INTENT_EDIT_TYPE, 0)) {
            if (BaseInfo.getInstance().getMateItem() != null) {
                mateItem = BaseInfo.getInstance().getMateItem();
                mateItem.setUserInfoProxy(new OwnerMateInfoProxy());
                mateConverHelper.convert(mateItem);
                mMateConditionList.addAll(mateConverHelper.getSetItemGroup().get("property_group_id"));
            } else {
                getUserExpandInfoRequest.setUserToken(BaseInfo.getUserToken());
                if (mHttpProxy == null) {
                    mHttpProxy = new HttpProxy(EditMateSelectActivity.this);
                }
                // The reply notifies mMateConditionAdapter, which bindV creates, so this relies on
                // the reply arriving after bindV has run. The fetched item is also cached in
                // BaseInfo.
                mHttpProxy.post(getUserExpandInfoRequest, new HttpProxy.OnResponse<GetUserExpandInfoResponse>() {
                    @Override
                    public void onResponse(GetUserExpandInfoResponse result) {
                        // A reply that is not OK leaves the list empty with no message, while a
                        // network error closes the screen.
                        if (result.isResultOk()) {
                            mateItem = result.getMateSelection();
                            BaseInfo.getInstance().setMateItem(mateItem);
                            mateItem.setUserInfoProxy(new OwnerMateInfoProxy());
                            mateConverHelper.convert(mateItem);
                            mMateConditionList.addAll(mateConverHelper.getSetItemGroup().get("property_group_id"));
                            mMateConditionAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        CustomToast.showNetworkExceptionToast(EditMateSelectActivity.this, null);
                        finish();
                    }
                });
            }

        }

        // These replace the factory made in initView. The basic-info and archive factory allows
        // custom entries, and the mate factory is set to mate mode.
        userPropSelectorFactory = new UserPropSelectorFactory(EditMateSelectActivity.this);
        userPropSelectorFactory.setAddCustom(true);
        mateUserPropSelectorFactory = new UserPropSelectorFactory(EditMateSelectActivity.this);
        mateUserPropSelectorFactory.setIsMate(true);

        gson = new Gson();
        // setValues seeds the requests and takes the basic and archive snapshots. setDefaultValues
        // snapshots the mate item only when it was already cached, since a fetched one arrives
        // later.
        setValues();
        setDefaultValues();
    }

    @Override
    public void bindView() {

    }

    /**
     * Only queues the value. Nothing touches BaseInfo until applyUserInfoValues runs after a
     * successful save.
     */
    private void updateUserInfoValue(String fieldName, String value) {
        mPendingUserInfo.put(fieldName, value);
    }

    /**
     * Writes every queued value into the shared UserInfoItem by reflection, then empties the
     * queue. Sex is parsed to an int to match how the user info holds it, so "2" becomes 2; a
     * non-numeric value throws NumberFormatException.
     */
    private void applyUserInfoValues() {
        for (Map.Entry<String, String> entry : mPendingUserInfo.entrySet()) {
            String fieldName = entry.getKey();
            String value = entry.getValue();
            if ("sex".equals(fieldName)) {
                updateObjValue(BaseInfo.getInstance().getmUserInfo(), fieldName, Integer.parseInt(value));
            } else {
                updateObjValue(BaseInfo.getInstance().getmUserInfo(), fieldName, value);
            }
        }
        mPendingUserInfo.clear();
    }

    /**
     * Sets a field by name through reflection. getDeclaredField looks only at the object's own
     * class, not its superclasses. A missing name or an access failure is printed and skipped, so
     * a wrong field name drops the edit silently. A value of the wrong type makes Field.set throw
     * IllegalArgumentException, which is not caught.
     */
    private void updateObjValue(Object obj, String fieldName, String value) {
        Field field;
        try {
            field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * int variant used for sex. The value is boxed, and Field.set unwraps it for a primitive int
     * field.
     */
    private void updateObjValue(Object obj, String fieldName, int value) {
        Field field;
        try {
            field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tl_right_btn)
    void onBTNClick() {
        if (mUpdateUserInfoRequest == null) {
            mUpdateUserInfoRequest = new UpdateUserInfoRequest();
            mUpdateUserInfoRequest.setUserToken(BaseInfo.getUserToken());
        }
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(EditMateSelectActivity.this);
        }
        // The nickname check applies only to basic info: an empty nickname or one longer than
        // seven characters blocks the save with a toast. length() counts UTF-16 units, so a
        // character outside the Basic Multilingual Plane counts as two.
        if (2 == type && TextUtils.isEmpty(mUpdateUserBasicInfoRequest.getNickname())) {
            CustomToast.showToast(this, "昵称不能为空");
            return;
        }
        if (2 == type && mUpdateUserBasicInfoRequest.getNickname().length() > 7) {
            CustomToast.showToast(this, "昵称不能超过七个字哦");
            return;
        }
        // Serialized for every type but only sent for type 1.
        String mateJson = gson.toJson(mateItem);
        boolean isNeedToUpdate = false;
        // Type 1 is always sent. Types 2 and 3 are sent only when their JSON differs from the
        // snapshot taken in setValues, so a value edited back to its original counts as no change.
        switch (type) {
            case 1:
                mUpdateUserInfoRequest.setMateInfoJsonString(mateJson);
                isNeedToUpdate = true;
                break;
            case 2:
                String baseInfoJson = gson.toJson(mUpdateUserBasicInfoRequest);
                if (!basicBefore.equals(baseInfoJson)) {
                    mUpdateUserInfoRequest.setUserInfoJsonString(baseInfoJson);
                    isNeedToUpdate = true;
                }
                break;
            case 3:
                String archiveJson = gson.toJson(mUpdateUserArchiveRequest);
                if (!archiveJsonBefore.equals(archiveJson)) {
                    mUpdateUserInfoRequest.setArchiveInfoJsonString(archiveJson);
                    isNeedToUpdate = true;
                }
                break;
        }
        if (isNeedToUpdate) {
            ProgressDialogHelper.getInstance(EditMateSelectActivity.this).startProgressBar(EditMateSelectActivity.this, "正在保存，请稍后...");
            mHttpProxy.post(mUpdateUserInfoRequest, new HttpProxy.OnResponse<UpdateUserInfoResponse>() {
                @Override
                public void onResponse(UpdateUserInfoResponse result) {
                    // The progress dialog is stopped before any branching, so it closes on success
                    // and on a failed result alike.
                    ProgressDialogHelper.getInstance(EditMateSelectActivity.this).stopProgressBar();
                    // The server's constellation and zodiac replace the local ones for basic info
                    // once the save succeeds.
                    if (2 == type && result.isResultOk()) {
                        BaseInfo.getInstance().getmUserInfo().setConstellation(result.getConstellation());
                        BaseInfo.getInstance().getmUserInfo().setZodiac(result.getZodiac());
                    }
                    if (result.isResultOk()) {
                        // Earned points are added to the stored points string: "120" plus a score
                        // of 5 stores "125". With no stored points, the score itself is stored. A
                        // non-numeric stored value throws NumberFormatException.
                        if (result.getScore() > 0) {
                            String prompt = String.format(getResources().getString(R.string.get_score_prompt), result.getScore());
                            CustomToast.showToast(EditMateSelectActivity.this, prompt);
                            if (!TextUtils.isEmpty(BaseInfo.getInstance().getmUserInfo().getPoints())) {
                                int points = Integer.parseInt(BaseInfo.getInstance().getmUserInfo().getPoints());
                                points += result.getScore();
                                BaseInfo.getInstance().getmUserInfo().setPoints("" + points);
                            } else {
                                BaseInfo.getInstance().getmUserInfo().setPoints("" + result.getScore());
                            }
                        } else {
                            CustomToast.showToast(EditMateSelectActivity.this, R.string.action_success);
                        }
                        // Queued edits reach the shared user info only here. A failed save leaves
                        // BaseInfo unchanged, and the queue keeps the edits for the next attempt.
                        applyUserInfoValues();
                        // The tip flags from the reply overwrite the local ones.
                        BaseInfo.getInstance().getmUserInfo().setFirstPerfectArchiveTip(result.getFirstPerfectArchiveTip());
                        BaseInfo.getInstance().getmUserInfo().setFirstPerfectBasicInfoTip(result.getFirstPerfectBasicInfoTip());
                        BaseInfo.getInstance().getmUserInfo().setFirstPerfectMateSelectionTip(result.getFirstPerfectMateSelectionTip());
                        BaseInfo.getInstance().getmUserInfo().setNotPerfectionTip(result.getNotPerfectionTip());
                        // Mate edits return the MateItem to the caller under "mateItem". Other
                        // types return RESULT_OK with no data.
                        if (1 == type) {
                            Intent intent = new Intent();
                            intent.putExtra("mateItem", mateItem);
                            setResult(RESULT_OK, intent);
                        } else {
                            setResult(RESULT_OK);
                        }
                        finish();
                    } else {
                        // A failed result keeps the screen open with the server's message so the
                        // user can try again.
                        CustomToast.showToast(EditMateSelectActivity.this, result.getMessageToPrompt());
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    // A network failure also keeps the screen open, and the pending edits stay
                    // queued.
                    ProgressDialogHelper.getInstance(EditMateSelectActivity.this).stopProgressBar();
                    CustomToast.showNetworkExceptionToast(EditMateSelectActivity.this, null);
                }
            });
        } else {
            CustomToast.showToast(this, "您未做任何修改!");
        }
    }

    /**
     * Set only when the mate item was available synchronously.
     */
    private void setDefaultValues() {
        if (null != mateItem) {
            mMateBefore = gson.toJson(mateItem);
        }
    }

    private void setValues() {
        // Copies the current shared values into both update requests, then snapshots each as JSON
        // for the save handler's comparison.
        UserInfoItem userItem = BaseInfo.getInstance().getmUserInfo();
        // 基本资料
        mUpdateUserBasicInfoRequest.setNickname(userItem.getNickname());
        // Sex is a number in the user info and a string in the request, so 1 becomes "1".
        mUpdateUserBasicInfoRequest.setSex("" + userItem.getSex());
        mUpdateUserBasicInfoRequest.setHeight(userItem.getHeight());
        mUpdateUserBasicInfoRequest.setBirthday(userItem.getBirthday());
        mUpdateUserBasicInfoRequest.setCityCode(userItem.getCityCode());
        mUpdateUserBasicInfoRequest.setProvinceCode(userItem.getProvinceCode());
        mUpdateUserBasicInfoRequest.setLoveType(userItem.getLoveType());
        mUpdateUserBasicInfoRequest.setEdu(userItem.getEdu());
        mUpdateUserBasicInfoRequest.setIncome(userItem.getIncome());
        mUpdateUserBasicInfoRequest.setFirstJobType(userItem.getFirstJobType());
        mUpdateUserBasicInfoRequest.setSecondJobType(userItem.getSecondJobType());
        mUpdateUserBasicInfoRequest.setMarriageHistory(userItem.getMarriageHistory());
        mUpdateUserBasicInfoRequest.setHouse(userItem.getHouse());
        mUpdateUserBasicInfoRequest.setCar(userItem.getCar());
        basicBefore = gson.toJson(mUpdateUserBasicInfoRequest);

        // 小档案
        mUpdateUserArchiveRequest.setWeight(userItem.getWeight());
        mUpdateUserArchiveRequest.setNativePlace(userItem.getNativePlace());
        mUpdateUserArchiveRequest.setHousehold(userItem.getHousehold());
        mUpdateUserArchiveRequest.setNation(userItem.getNation());
        mUpdateUserArchiveRequest.setWeight(userItem.getWeight());
        mUpdateUserArchiveRequest.setBloodType(userItem.getBloodType());
        mUpdateUserArchiveRequest.setConstellation(userItem.getConstellation());
        mUpdateUserArchiveRequest.setCooking(userItem.getCooking());
        mUpdateUserArchiveRequest.setDrinking(userItem.getDrinking());
        mUpdateUserArchiveRequest.setSmoking(userItem.getSmoking());
        mUpdateUserArchiveRequest.setZodiac(userItem.getZodiac());
        archiveJsonBefore = gson.toJson(mUpdateUserArchiveRequest);
    }
}
