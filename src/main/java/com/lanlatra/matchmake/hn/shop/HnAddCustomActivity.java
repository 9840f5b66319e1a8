/*
 * Builds a form for adding or editing one customer resource, keeps every edit in a single
 * CustomItem, and sends it to the server on save. initView picks where the item comes from: a
 * server fetch by id in the public-matchmaker flow, otherwise the serialized item from the
 * launching intent, or a new empty item. setupView then turns the item into list rows, a
 * description box and a photo grid. Row edits, selector picks and text-editor results are written
 * back into the item by reflection through updateObjValue, and avatar and photo picks are uploaded
 * from onActivityResult and reach the UI through mHandler. On save, onClick checks the required
 * fields and saveBasic posts one of three requests, chosen by the edit flag and the
 * public-matchmaker status.
 */
package com.lanlatra.matchmake.hn.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerShopInfoResponse;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.AddPublicMatchmakerResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.GetPublicMatchmakerResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.GetPublicMatchmakerResourceResponse;
import com.lanlatra.matchmake.common.bean.hn.matchmaker.UpdatePublicMatchmakerResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.shop.SaveMatchmakerShopResourceRequest;
import com.lanlatra.matchmake.common.bean.hn.vendor.GetPublicMatchmakerAccountDetailResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.http.OkHttpHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.hn.shop.adapter.UserPropertyAdapter;
import com.lanlatra.matchmake.hn.shop.item.CustomItem;
import com.lanlatra.matchmake.hn.shop.item.OwnerCustomItemProxy;
import com.lanlatra.matchmake.hn.user.item.HnUserInfoItem;
import com.lanlatra.matchmake.message.search.FullyGridLayoutManager;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.publicmatchmaker.HnEditStrActivity;
import com.lanlatra.matchmake.publicmatchmaker.HnMineFragment;
import com.lanlatra.matchmake.usercenter.adapter.HorizontalImageAdapter;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.lanlatra.matchmake.usercenter.photo.ImagePagerActivity;
import com.lanlatra.matchmake.usercenter.user.UserPropSelectorFactory;
import com.lanlatra.matchmake.utils.Logs;
import com.renneza.view.EdtType;
import com.renneza.view.SetItemConvertHelper;
import com.renneza.view.SetItemValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 添加客户资源
 */
public class HnAddCustomActivity extends ToolBarActivity {


    private static final String TAG = HnAddCustomActivity.class.getSimpleName();

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them, so these codes
     * and CHOOSE_IMAGE must all hold different values.
     */
    private static final int REQUEST_CODE_SELECTOR_PICS = 0;
    private static final int DELETE_PHOTO = 290;
    private static final int EDIT_STR_OK = 274;
    private static final int GET_ID_OK = 273;
    /**
     * Extra key for the serialized CustomItem. actionIntent writes it, and initView and shopHN
     * read it. The field is not final, so reassigning it changes the key on both sides.
     */
    public static String INTNETN_CUSTONITEM = "intnetn_custonitem";
    /**
     * Extra keys shared with HnEditStrActivity: the row title and current text go out under these,
     * and the edited text comes back under INTENT_EDIT_STR in the EDIT_STR_OK branch of
     * onActivityResult.
     */
    public static final String INTENT_EDIT_STR_TITLE = "intent_edit_str_title";
    public static final String INTENT_EDIT_STR = "intent_edit_str";

    private final int CHOOSE_IMAGE = 292;
    /**
     * Message codes for mHandler. Only the avatar and pics codes trigger work; the birthday and
     * cancel codes fall through with nothing done.
     */
    private static final int HANDLER_UPDATE_AVATAR = 11;
    private static final int HANDLER_UPDATE_PICS = 12;
    private static final int HANDLER_UPDATE_BIRTHDAY = 13;
    private static final int HANDLER_CANCEL_PROGRESS = 21;
    private UserPropSelectorFactory mateUserPropSelectorFactory;
    /**
     * The one model behind the form. Row edits, selector picks and the avatar upload write into
     * it, and saveBasic reads every request field from it. It is non-null once setupView has run,
     * which in the fetch-by-id path happens only after a successful reply.
     */
    private CustomItem customItem;
    /**
     * Rows of the "property_group_id" group produced by SetItemConvertHelper; the basic-info
     * adapter displays them and its listeners update them in place.
     */
    private List<SetItemValue> mBaseInfoList;
    @BindView(R.id.haac_recycleview)
    NoScrollRecyclerView basicRecycleview;
    @BindView(R.id.layout_pics)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.txtView_introduce_txt_count)
    TextView mIntroCountTextView;
    @BindView(R.id.edt_introduce)
    EditText mIntroEditText;
    @BindView(R.id.haac_iv_head)
    ImageView mHeadIV;
    /**
     * Each request object is created once and reused. Every save attempt overwrites its fields
     * before posting, so a retry after a failure sends the current form values.
     */
    SaveMatchmakerShopResourceRequest saveMatchmakerShopResourceRequest = new SaveMatchmakerShopResourceRequest();
    AddPublicMatchmakerResourceRequest addPublicMatchmakerResourceRequest = new AddPublicMatchmakerResourceRequest();
    UpdatePublicMatchmakerResourceRequest updatePublicMatchmakerResourceRequest = new UpdatePublicMatchmakerResourceRequest();
    UserPropertyAdapter mBaseInfoAdapter;
    /**
     * Row handed to HnEditStrActivity. The EDIT_STR_OK result is written into this row, so it has
     * to be set before that editor is started.
     */
    private SetItemValue filedSetItem;
    /**
     * Ordered photo names. The saved comma string is split into it, uploads append to it, and the
     * viewer result replaces it; save joins it back into the item's photos. The add-tile click
     * keeps it at nine entries or fewer.
     */
    private ArrayList<String> mPicListItems = new ArrayList<>();
    private HttpProxy mHttpProxy;

    /**
     * Created in a field initializer with no Looper argument, so it runs on the thread that builds
     * the activity. Upload callbacks send messages here instead of touching views themselves.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_UPDATE_AVATAR:
                    // Reads the portrait URL that onRecordUploadSuccess stored just before sending
                    // this message, and shows it as a circle image with head_t as the placeholder.
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(customItem.getPortraitUrl()), mHeadIV, R.mipmap.head_t);
                    break;
                case HANDLER_UPDATE_PICS:
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
                case HANDLER_UPDATE_BIRTHDAY:
                    break;
                case HANDLER_CANCEL_PROGRESS:
                    break;
            }
        }
    };
    /**
     * Resource id sent by the update request; taken from the intent extra in initView or from the
     * item in setupView.
     */
    private String id;
    private HorizontalImageAdapter mPhotoAdapter;
    /**
     * Shop data from the launching intent, set only in the non-public branch of initView; it may
     * still be null if the extra is missing.
     */
    private GetMatchmakerShopInfoResponse.MatchmakerShopMapBean matchmakerShopMap;
    /**
     * True when an existing resource is shown. saveBasic sends an update only when this is set and
     * the public status is "1".
     */
    private boolean isEdit;

    /**
     * Starts the screen with the given item under INTNETN_CUSTONITEM. A null item makes setupView
     * start a new resource.
     */
    public static void actionIntent(Context mContext, CustomItem customItem) {
        Intent intent = new Intent(mContext, HnAddCustomActivity.class);
        intent.putExtra(INTNETN_CUSTONITEM, customItem);
        intent.putExtra(HnAddCustomActivity.INTNETN_CUSTONITEM, customItem);
        mContext.startActivity(intent);
    }

    @Override
    public void initVar(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // Pans the window for the soft keyboard rather than resizing it, so the long form keeps
        // its layout while a field is being typed in.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.hn_activity_add_custom);
        setStringTitle("添加资源");
        getRightBtn().setText("保存");
        ButterKnife.bind(this);
        mHeadIV.setFocusable(true);
        mHeadIV.setFocusableInTouchMode(true);
        basicRecycleview.setLayoutManager(new FullyLinearLayoutManager(this));
        // The user's public-matchmaker status, compared with "1", selects the flow here and again
        // in saveBasic, so the two checks must agree.
        if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
            // Only when no item is passed but an id string is does the screen load the resource
            // from the server. The inner test repeats the outer one, so on this path isEdit and id
            // are always set before the fetch.
            if (getIntent().getSerializableExtra(INTNETN_CUSTONITEM) == null && !TextUtils.isEmpty(getIntent().getStringExtra("intnetn_customitem_id"))) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("intnetn_customitem_id"))) {
                    //编辑
                    isEdit = true;
                    id = getIntent().getStringExtra("intnetn_customitem_id");
                }
                publicAddResource();
            } else {
                shopHN();
            }
        } else {
            // Non-public flow: keep the shop data for the setItemView click, then build the form
            // from the intent item exactly as the public no-id path does.
            matchmakerShopMap = (GetMatchmakerShopInfoResponse.MatchmakerShopMapBean) getIntent().getSerializableExtra("intent_matchmakershopmap");
            shopHN();
        }


    }

    /**
     * Fetches the resource by id and builds the form only after a successful reply. A non-OK
     * result shows the server's message and leaves the form unbuilt. A thrown error closes the screen.
     */
    private void publicAddResource() {
        GetPublicMatchmakerResourceRequest getPublicMatchmakerResourceRequest = new GetPublicMatchmakerResourceRequest();
        getPublicMatchmakerResourceRequest.setUserToken(BaseInfo.getUserToken());
        // Reads the same extra that initView stored in id, so the fetched resource matches the one
        // the update will target.
        getPublicMatchmakerResourceRequest.setId(getIntent().getStringExtra("intnetn_customitem_id"));
        OkHttpHelper.instance(HnAddCustomActivity.this).createObservable(getPublicMatchmakerResourceRequest, GetPublicMatchmakerResourceResponse.class, HnMineFragment.class.getSimpleName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetPublicMatchmakerResourceResponse>() {
                    @Override
                    public void call(GetPublicMatchmakerResourceResponse result) {
                        if (result.isResultOk()) {
                            customItem = result.getResource();
                            setupView();
                        } else {
                            CustomToast.showToast(HnAddCustomActivity.this, result.getMessageToPrompt());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finish();
                    }
                });
    }

    /**
     * Takes the item from the intent. A missing extra leaves customItem null, and setupView treats
     * that as adding a new resource.
     */
    private void shopHN() {
        customItem = (CustomItem) getIntent().getSerializableExtra(INTNETN_CUSTONITEM);
        setupView();
    }

    /**
     * Must run after ButterKnife.bind and after customItem is settled, because it fills bound
     * views from the item and installs every adapter and listener. Running it twice would append
     * the saved photos to mPicListItems a second time.
     */
    private void setupView() {
        // A new item gets the current user's matchmaker id. The GET_ID_OK result may later replace
        // it when a shopkeeper picks another matchmaker.
        if (this.customItem == null) {
            customItem = new CustomItem();
            customItem.setMatchmakerId(BaseInfo.getInstance().getmUserInfo().getMatchmakerId());
        } else {
            //编辑
            isEdit = true;
            id = customItem.getId();
            setStringTitle("编辑资源");
            CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(customItem.getPortraitUrl()), mHeadIV, R.mipmap.head);
            mIntroEditText.setText(customItem.getDescription());
            // Shows characters left out of 200, for example 150 typed gives "50". The watcher
            // below keeps it current, and it goes negative past 200, which the save check then
            // rejects.
            mIntroCountTextView.setText((200 - mIntroEditText.length()) + "");

            String[] myTag = new String[0];
            // Photos are stored as a comma-joined string with a trailing comma, as onClick builds
            // it. "a.jpg,b.jpg," splits to two names because String.split drops trailing empty
            // strings, and an empty or null string leaves the list empty.
            if (!TextUtils.isEmpty(customItem.getPhotos())) {
                myTag = customItem.getPhotos().split(",");
            }
            if (myTag != null && myTag.length > 0) {
                mPicListItems.addAll(Arrays.asList(myTag));
            }
        }
        // Shop id is overwritten from the logged-in user in both add and edit, so the saved item
        // always carries the current user's shop.
        customItem.setShopId(BaseInfo.getInstance().getmUserInfo().getShopId());


        SetItemConvertHelper mateConverHelper = new SetItemConvertHelper();
        // The proxy is attached before convert so the helper can build the rows from the item; the
        // row values then start from the item's current fields.
        this.customItem.setUserInfoProxy(new OwnerCustomItemProxy());
        mateConverHelper.convert(this.customItem);
        Map<String, List<SetItemValue>> setItemGroup = mateConverHelper.getSetItemGroup();
        // This effectively final local lets the anonymous listeners below capture the item; it is
        // the same object the field holds, and the field is not reassigned afterwards.
        CustomItem customItem = this.customItem;
        mBaseInfoList = setItemGroup.get("property_group_id");
        mateUserPropSelectorFactory = new UserPropSelectorFactory(HnAddCustomActivity.this);
        mateUserPropSelectorFactory.setAddCustom(true);
        mBaseInfoAdapter = new UserPropertyAdapter(HnAddCustomActivity.this, mBaseInfoList);
        mBaseInfoAdapter.setTitleBlack(true);
        // Inline text edits update both the row and the matching field of the item, named by the
        // row's field name.
        mBaseInfoAdapter.setOnEdtOverListener(new UserPropertyAdapter.OnEdtOverListener() {
            @Override
            public void onEdtOver(CharSequence s, SetItemValue setItemValue) {
                Logs.d(TAG, "--- onEdtOver " + s);
                String value;
                value = s.toString();
                setItemValue.setDisplayValue(value);
                setItemValue.setValue(value);

                String fieldName = setItemValue.getFieldName();
                updateObjValue(customItem, fieldName, value);
            }
        });
        mBaseInfoAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final SetItemValue setItemValue) {
                // Free-text rows open a separate editor and return early. The result lands in
                // onActivityResult under EDIT_STR_OK, using filedSetItem to know which row it was.
                if (setItemValue.getEdtType() == EdtType.edt) {
                    HnAddCustomActivity.this.filedSetItem = setItemValue;
                    Intent intent = new Intent(HnAddCustomActivity.this, HnEditStrActivity.class);
                    intent.putExtra(HnAddCustomActivity.INTENT_EDIT_STR_TITLE, getResources().getString(setItemValue.getTitle()));
                    // A null display value becomes an empty string; any other value is turned into
                    // a String by concatenation.
                    intent.putExtra(HnAddCustomActivity.INTENT_EDIT_STR, setItemValue.getDisplayValue() == null ? "" : setItemValue.getDisplayValue() + "");
                    startActivityForResult(intent, EDIT_STR_OK);
                    return;
                }
                // Every other row opens a selector built from its type and current value, and the
                // chosen events come back in onSelectOver.
                mateUserPropSelectorFactory.createSelector(setItemValue.getType(), setItemValue.getValue() + "",
                        new UserPropSelectorFactory.OnSelectorOverListener() {

                            @Override
                            public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... selectOverEvents) {
                                // Several events mean a multi-level pick. The row's value becomes
                                // the last event's value and its display text joins every event's
                                // display text with no separator; for example a two-level pick
                                // shows the first and second display names run together and stores
                                // the second value.
                                String value = null;
                                StringBuilder dispSb = new StringBuilder();
                                for (UserPropSelectorFactory.SelectOverEvent overEvent : selectOverEvents) {
                                    value = overEvent.getValue();
                                    dispSb.append(overEvent.getDisplayValue());
                                }
                                setItemValue.setDisplayValue(dispSb.toString());
                                setItemValue.setValue(value);
                                mBaseInfoAdapter.notifyDataSetChanged();
                                // For location and job-type rows the first event's value also goes
                                // into provinceCode or firstJobType, and the last value into the
                                // row's own field. With a single event both fields get the same
                                // value.
                                if ("location".equals(setItemValue.getType())) {
                                    String fieldName = "provinceCode";
                                    updateObjValue(customItem, fieldName, selectOverEvents[0].getValue());
                                    fieldName = setItemValue.getFieldName();
                                    updateObjValue(customItem, fieldName, value);

                                } else if ("jobType".equals(setItemValue.getType())) {
                                    String fieldName = "firstJobType";
                                    updateObjValue(customItem, fieldName, selectOverEvents[0].getValue());
                                    fieldName = setItemValue.getFieldName();
                                    updateObjValue(customItem, fieldName, value);

                                } else {
                                    String fieldName = setItemValue.getFieldName();
                                    updateObjValue(customItem, fieldName, value);
                                }
                            }
                        });
            }
        });
        basicRecycleview.setAdapter(mBaseInfoAdapter);

        mIntroEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText in setupView, so the counter always
                // matches the current text length.
                mIntroCountTextView.setText((200 - s.length()) + "");
            }
        });
        // Three-column photo grid. The adapter is given an add icon through setUploadPic, and a
        // click at position equal to the list size is treated as that add tile.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        mPhotoAdapter = new HorizontalImageAdapter(HnAddCustomActivity.this, mPicListItems);
        mPhotoAdapter.isSelf(true);
        mPhotoAdapter.setCanLongClick(true);
        mPhotoAdapter.setOnItemClickListener(new HorizontalImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                boolean isSelf = true;
                // isSelf is always true here, so the test reduces to whether the add tile was
                // clicked; any other position opens the viewer.
                if (position == mPicListItems.size() && isSelf) {
                    // More than 8 names means nine are present, the cap. Otherwise the picker
                    // limit is what remains: with 4 photos, 9 - 4 = 5 may be chosen.
                    if (mPicListItems.size() > 8) {
                        CustomToast.showToast(HnAddCustomActivity.this, "最多只能上传9张图片");
                    } else {
                        Intent intent = new Intent(HnAddCustomActivity.this, PhotoSelectorActivity.class);
                        //限制最大选取图片张数
                        int selectedAlbumIginalSize = 9;
                        intent.putExtra("intent_photo_num_limit",
                                selectedAlbumIginalSize - mPicListItems.size());

                        startActivityForResult(intent, REQUEST_CODE_SELECTOR_PICS);
                    }
                } else {
                    // The viewer gets every photo wrapped as a UserPicListItem plus the clicked
                    // index, and its returned list is read back under DELETE_PHOTO.
                    Intent intent = new Intent(HnAddCustomActivity.this, ImagePagerActivity.class);
                    ArrayList<UserPicListItem> urls = new ArrayList<>();
                    for (String picUrl : mPicListItems) {
                        UserPicListItem item = new UserPicListItem();
                        item.setPicUrl(picUrl);
                        urls.add(item);
                    }
                    intent.putExtra("image_urls", urls);
                    intent.putExtra("image_index", position);
                    intent.putExtra("canDelete", false);
                    intent.putExtra("isSelf", true);
                    startActivityForResult(intent, DELETE_PHOTO);
                }
            }
        });
        mPhotoAdapter.setUploadPic(R.mipmap.add_photo);
        recyclerView.setAdapter(mPhotoAdapter);
    }

    /**
     * Sets a String field on the object by name through reflection. getDeclaredField searches only
     * the object's own class, not its superclasses, and the field must accept a String. A missing
     * field only prints a stack trace, so the edit is silently dropped and saving proceeds with
     * the old value.
     */
    private void updateObjValue(Object object, String fieldName, String value) {

        try {
            Field declaredField = object.getClass().getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(object, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void bindView() {

    }

    @OnClick({R.id.haac_btn_complete, R.id.toolbar_right, R.id.haac_iv_head, R.id.setItemView})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.haac_btn_complete:
            case R.id.toolbar_right:
                // Both save controls share this check, so a tap while a request is running is
                // ignored.
                if (!getRightBtn().isClickable()) {
                    break;
                }

                // Each name is followed by a comma, for example ["a","b"] gives "a,b,"; no photos
                // give an empty string. setupView parses this same format.
                StringBuilder builder = new StringBuilder();
                for (String picUrl : mPicListItems) {
                    builder.append(picUrl).append(",");
                }
                customItem.setPhotos(builder.toString());
                customItem.setDescription(mIntroEditText.getText().toString());

                // Checks run in a fixed order and only the first failure is shown. Company name
                // and mobile phone are not required by any of them.
                if (TextUtils.isEmpty(customItem.getPortraitUrl())) {
                    CustomToast.showToast(this, "请上传头像");
                } else if (TextUtils.isEmpty(customItem.getRealName())) {
                    CustomToast.showToast(this, "请填写姓名");
                } else if (TextUtils.isEmpty(customItem.getSex())) {
                    CustomToast.showToast(this, "请选择性别");
                } else if (TextUtils.isEmpty(customItem.getBirthday())) {
                    CustomToast.showToast(this, "请选择生日");
                } else if (TextUtils.isEmpty(customItem.getHeight())) {
                    CustomToast.showToast(this, "请选择身高");
                } else if (TextUtils.isEmpty(customItem.getEdu())) {
                    CustomToast.showToast(this, "请选择学历");
                } else if (TextUtils.isEmpty(customItem.getCityCode())) {
                    CustomToast.showToast(this, "请选择所在地");
                } else if (TextUtils.isEmpty(customItem.getCompanyType())) {
                    CustomToast.showToast(this, "请选择单位类别");
                } else if (customItem.getDescription().length() > 200) {
                    CustomToast.showToast(this, "个人介绍最多200字");
                } else {

                    // The toolbar button is disabled while the request is in flight, and both save
                    // buttons are ignored until it is enabled again. Every failure and error
                    // callback re-enables it, and success finishes the activity.
                    getRightBtn().setClickable(false);

                    saveBasic();
                }
                break;

            case R.id.haac_iv_head:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                //限制最大选取图片张数
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("isHead", true);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;
            case R.id.setItemView:
                // matchmakerShopMap is set only in the non-public branch of initView, so in the
                // public flow it is null and this case does nothing. Only a shopkeeper (value 1)
                // may pick which matchmaker owns the resource.
                if (matchmakerShopMap != null && 1 == matchmakerShopMap.getIsShopkeeper()) {
                    Intent intentHn = new Intent(this, ChooseHnActivity.class);
                    intentHn.putExtra("intent_shopid", matchmakerShopMap.getId());
                    startActivityForResult(intentHn, GET_ID_OK);

                }
                break;
        }
    }

    /**
     * Builds and posts the save request for the validated item: an update when editing in the
     * public flow, an add in the public flow otherwise, and in the non-public flow the whole item
     * as JSON. Each success sets RESULT_OK and closes the screen.
     */
    private void saveBasic() {
        // The proxy is created on the first save and reused for later attempts.
        if (null == mHttpProxy) {
            mHttpProxy = new HttpProxy(this);
        }
        // Non-public edits never come here; they go through the shop save below, which sends the
        // full item, id included if the item holds one.
        if (isEdit && "1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
            //编辑
            updatePublicMatchmakerResourceRequest.setId(id);
            updatePublicMatchmakerResourceRequest.setBirthday(customItem.getBirthday());
            updatePublicMatchmakerResourceRequest.setProvinceCode(customItem.getProvinceCode());
            updatePublicMatchmakerResourceRequest.setCityCode(customItem.getCityCode());
            updatePublicMatchmakerResourceRequest.setCompanyName(customItem.getCompanyName());
            updatePublicMatchmakerResourceRequest.setCompanyType(customItem.getCompanyType());
            updatePublicMatchmakerResourceRequest.setEdu(customItem.getEdu());
            updatePublicMatchmakerResourceRequest.setDescription(customItem.getDescription());
            updatePublicMatchmakerResourceRequest.setHeight(customItem.getHeight());
            updatePublicMatchmakerResourceRequest.setBirthday(customItem.getBirthday());
            updatePublicMatchmakerResourceRequest.setMobilePhone(customItem.getMobilePhone());
            updatePublicMatchmakerResourceRequest.setPics(customItem.getPhotos());
            updatePublicMatchmakerResourceRequest.setPortraitUrl(customItem.getPortraitUrl());
            updatePublicMatchmakerResourceRequest.setUserToken(BaseInfo.getUserToken());
            updatePublicMatchmakerResourceRequest.setRealName(customItem.getRealName());
            updatePublicMatchmakerResourceRequest.setSex(customItem.getSex());
            mHttpProxy.post(updatePublicMatchmakerResourceRequest, new HttpProxy.OnResponse<RequestReponse>() {
                @Override
                public void onResponse(RequestReponse result) {
                    if (result.isResultOk()) {
                        CustomToast.showToast(HnAddCustomActivity.this, "编辑成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        getRightBtn().setClickable(true);
                        // A rejected request shows the second entry of the server's message list,
                        // index 1, and re-enables the save button so the user can correct and
                        // retry.
                        CustomToast.showToast(HnAddCustomActivity.this, result.getMessage().get(1));
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    getRightBtn().setClickable(true);
                }
            });
        } else {
            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
                addPublicMatchmakerResourceRequest.setBirthday(customItem.getBirthday());
                addPublicMatchmakerResourceRequest.setProvinceCode(customItem.getProvinceCode());
                addPublicMatchmakerResourceRequest.setCityCode(customItem.getCityCode());
                addPublicMatchmakerResourceRequest.setCompanyName(customItem.getCompanyName());
                addPublicMatchmakerResourceRequest.setCompanyType(customItem.getCompanyType());
                addPublicMatchmakerResourceRequest.setEdu(customItem.getEdu());
                addPublicMatchmakerResourceRequest.setDescription(customItem.getDescription());
                addPublicMatchmakerResourceRequest.setHeight(customItem.getHeight());
                addPublicMatchmakerResourceRequest.setBirthday(customItem.getBirthday());
                addPublicMatchmakerResourceRequest.setMobilePhone(customItem.getMobilePhone());
                addPublicMatchmakerResourceRequest.setPics(customItem.getPhotos());
                addPublicMatchmakerResourceRequest.setPortraitUrl(customItem.getPortraitUrl());
                addPublicMatchmakerResourceRequest.setUserToken(BaseInfo.getUserToken());
                addPublicMatchmakerResourceRequest.setRealName(customItem.getRealName());
                addPublicMatchmakerResourceRequest.setSex(customItem.getSex());
                mHttpProxy.post(addPublicMatchmakerResourceRequest, new HttpProxy.OnResponse<GetPublicMatchmakerAccountDetailResponse>() {
                    @Override
                    public void onResponse(GetPublicMatchmakerAccountDetailResponse result) {
                        if (result.isResultOk()) {
                            CustomToast.showToast(HnAddCustomActivity.this, "添加成功");
                            // Stores the server's new resource count in the shared user info so
                            // other screens read the updated number.
                            UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
                            userInfoItem.setPublicMatchmakerResourceSize(result.getResourceSize());
                            BaseInfo.getInstance().setmUserInfo(userInfoItem);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            getRightBtn().setClickable(true);
                            CustomToast.showToast(HnAddCustomActivity.this, result.getMessage().get(1));
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        getRightBtn().setClickable(true);
                    }
                });
            } else {
                // Gson serializes the item's fields, including those set by reflection, the shop
                // id and the matchmaker id, into one JSON string sent as the resource info.
                Gson gson = new Gson();
                String json = gson.toJson(customItem);
                saveMatchmakerShopResourceRequest.setUserToken(BaseInfo.getUserToken());
                saveMatchmakerShopResourceRequest.setResourceInfoJsonString(json);
                mHttpProxy.post(saveMatchmakerShopResourceRequest, new HttpProxy.OnResponse<RequestReponse>() {
                    @Override
                    public void onResponse(RequestReponse result) {
                        if (result.isResultOk()) {
                            CustomToast.showToast(HnAddCustomActivity.this, "添加成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            getRightBtn().setClickable(true);
                            CustomToast.showToast(HnAddCustomActivity.this, result.getMessage().get(1));
                        }
                    }

                    @Override
                    public void onErrorResponse(HttpResponse errorMsg) {
                        getRightBtn().setClickable(true);
                    }
                });
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the request code. Only EDIT_STR_OK checks resultCode; the picker and
        // viewer branches rely on data being null or empty when the user backs out.
        switch (requestCode) {
            case CHOOSE_IMAGE:
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> list = (List<PhotoModel>) data.getExtras().getSerializable("photos");

                    if (list != null && !list.isEmpty()) {
                        StringBuffer buffer = new StringBuffer();
                        for (PhotoModel photo : list) {
                            buffer.append(photo.getOriginalPath() + "\r\n");
                        }
                        list.get(0).getOriginalPath();
                        final StringBuilder builder = new StringBuilder();
                        if (list != null && !list.isEmpty()) {
                            // The avatar picker is limited to one photo, so this upload normally
                            // sends a single image.
                            final ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                                @Override
                                public void onRecordUploading(int progress) {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                                    String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                                    // Names are appended with no separator, so with one image the
                                    // builder holds exactly that server name, which becomes the
                                    // portrait URL.
                                    builder.append(onServerName);
                                }

                                @Override
                                public void onRecordUploadSuccess() {
                                    // The view is updated through mHandler rather than directly,
                                    // because this callback may not run on the main thread.
                                    customItem.setPortraitUrl(builder.toString());
                                    mHandler.sendEmptyMessage(HANDLER_UPDATE_AVATAR);
                                }

                                @Override
                                public void onRecordUploadFail() {
                                    // Upload failure leaves the old portrait in place; the cancel
                                    // message does nothing in mHandler.
                                    mHandler.sendEmptyMessage(HANDLER_CANCEL_PROGRESS);
                                }
                            });

                            imageUploader.uploadImageList(list);
                        }
                    }
                }
                break;

            case REQUEST_CODE_SELECTOR_PICS:
                if (data != null && data.getExtras() != null) {
                    List<PhotoModel> list = (List<PhotoModel>) data.getExtras().getSerializable("photos");


                    if (list != null && !list.isEmpty()) {
                        // A non-cancelable progress dialog blocks the form while the photos
                        // upload; both the success and the failure callbacks stop it.
                        ProgressDialogHelper.getInstance(HnAddCustomActivity.this).startProgressBar(HnAddCustomActivity.this, "");
                        ProgressDialogHelper.getInstance(HnAddCustomActivity.this).setCancelable(false);

                        StringBuffer buffer = new StringBuffer();
                        for (PhotoModel photo : list) {
                            buffer.append(photo.getOriginalPath() + "\r\n");
                        }
                        list.get(0).getOriginalPath();
                        final StringBuilder builder = new StringBuilder();
                        ArrayList<String> toAddPicList = new ArrayList<>();
                        if (list != null && !list.isEmpty()) {
                            final ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                                @Override
                                public void onRecordUploading(int progress) {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int index, PhotoModel photoModel, String onServerName) {
                                    String.format("--- onRecordUploading %d %s %s ", index, photoModel.getOriginalPath(), onServerName);
                                    builder.append(onServerName).append(",");
                                    // Server names are collected in the order the per-item
                                    // callbacks arrive and are added to the grid only when the
                                    // whole batch succeeds.
                                    toAddPicList.add(onServerName);
                                }

                                @Override
                                public void onRecordUploadSuccess() {

                                    for (String picUrl : mPicListItems) {
                                        builder.append(picUrl);
                                        builder.append(",");
                                    }
                                    // New names go after the existing ones, so earlier photos keep
                                    // their positions; the grid refresh is posted through
                                    // mHandler.
                                    mPicListItems.addAll(toAddPicList);
                                    ProgressDialogHelper.getInstance(HnAddCustomActivity.this).stopProgressBar();
                                    mHandler.sendEmptyMessage(HANDLER_UPDATE_PICS);
                                }

                                @Override
                                public void onRecordUploadFail() {
                                    // stopProgressBar is posted to mHandler's thread because this
                                    // callback may not run on the main thread. Failed uploads add
                                    // no photos.
                                    mHandler.post(() -> ProgressDialogHelper.getInstance(HnAddCustomActivity.this).stopProgressBar());
                                    mHandler.sendEmptyMessage(HANDLER_CANCEL_PROGRESS);
                                }
                            });

                            imageUploader.uploadImageList(list);
                        }
                    }
                }
                break;
            case DELETE_PHOTO:
                if (data != null && data.getExtras() != null) {
                    // The viewer's list replaces the grid entirely. Each entry uses its local file
                    // path when present and falls back to its URL, in the order returned.
                    ArrayList<UserPicListItem> picList = (ArrayList<UserPicListItem>) data.getSerializableExtra("picList");
                    mPicListItems.clear();
                    for (UserPicListItem item : picList) {
                        if (!TextUtils.isEmpty(item.getPicFilePath())) {
                            mPicListItems.add(item.getPicFilePath());
                        } else {
                            mPicListItems.add(item.getPicUrl());
                        }
                    }
                    mPhotoAdapter.notifyDataSetChanged();
                }
                break;
            case EDIT_STR_OK:
                // Only a confirmed edit is applied: the text goes into the remembered row and into
                // the item's field named by that row.
                if (resultCode == RESULT_OK) {
                    String value = data.getStringExtra(HnAddCustomActivity.INTENT_EDIT_STR);
                    filedSetItem.setDisplayValue(value);
                    filedSetItem.setValue(value);

                    updateObjValue(customItem, filedSetItem.getFieldName(), value);
                    mBaseInfoAdapter.notifyDataSetChanged();

                }
                break;
            case GET_ID_OK:
                // The chosen matchmaker replaces the item's matchmaker id, which the shop save
                // sends inside the JSON.
                if (data != null) {
                    HnUserInfoItem userInfoItem = (HnUserInfoItem) data.getSerializableExtra("intent_matchmakerid");
                    customItem.setMatchmakerId(userInfoItem.getMatchmakerId());
                }
                break;
        }
    }
}
