/*
 * Shows an editable profile screen for the current user, with three property lists (basic info,
 * archive and mate conditions) and a header of photos, tags and signature. initVar converts the
 * shared user info and the mate item into SetItemValue lists, fills two request objects from the
 * user info, and records JSON snapshots of them and of the mate item. bindView attaches adapters
 * whose click and edit callbacks write the chosen values into those request objects, the mate item
 * and the shared user info by reflecting on field names. The save button serializes each part
 * again and sends only the parts whose JSON differs from its snapshot, in one combined request.
 * Photo, portrait and tag changes come back through onActivityResult and are posted to the server
 * at once, separately from the save button.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.AddUserPicRequest;
import com.lanlatra.matchmake.common.bean.user.AddUserPicResponse;
import com.lanlatra.matchmake.common.bean.user.GetUserExpandInfoRequest;
import com.lanlatra.matchmake.common.bean.user.GetUserExpandInfoResponse;
import com.lanlatra.matchmake.common.bean.user.UpdatePortraitUrlRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateTagsRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserArchiveRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserBasicInfoRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.util.userinfo.OwnerMateInfoProxy;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.common.view.NoScrollRecyclerView;
import com.lanlatra.matchmake.message.search.FullyLinearLayoutManager;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.usercenter.item.OutlineActiveAndTimelineItem;
import com.lanlatra.matchmake.bean.UserPicListItem;
import com.renneza.view.SetItemConvertHelper;
import com.renneza.view.SetItemValue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnClickListener only for the toolbar's right button, which bindView labels as save.
 */
public class EditUserInfo3Activity extends ToolBarActivity implements View.OnClickListener
{

    /**
     * Request code matched in onActivityResult; the header then reloads the signature from the
     * shared user info rather than from the returned intent.
     */
    private static final int EDIT_SIGNATURE = 289;

    /**
     * Request code whose result carries a "picList" extra that replaces the header's whole photo
     * list.
     */
    private static final int DELETE_PHOTO = 290;

    @BindView(R.id.auc_include_head)
    View auc_include_head;

    @BindView(R.id.list_mate_condition)
    NoScrollRecyclerView mMateConditionRecyclerView;

    UserPropertyAdapter mMateConditionAdapter;

    /**
     * Created empty and filled either at once from the intent's mate item or later by the
     * expand-info response. The adapter keeps this same list object, so it is appended to rather
     * than replaced.
     */
    List<SetItemValue> mMateConditionList = new ArrayList<>();

    @BindView(R.id.list_base_info)
    NoScrollRecyclerView mBaseInfoRecyclerView;

    UserPropertyAdapter mBaseInfoAdapter;

    /**
     * Taken from the converter's "property_group_id_a" group and edited in place by the adapter
     * callbacks.
     */
    List<SetItemValue> mBaseInfoList;

    @BindView(R.id.list_archive)
    NoScrollRecyclerView mArchiveRecyclerView;

    UserPropertyAdapter mArchiveAdapter;

    /**
     * Taken from the converter's "property_group_id_b" group and edited in place by the adapter
     * callbacks.
     */
    List<SetItemValue> mArchiveList;

    /**
     * Sent only when no mate item came with the intent.
     */
    GetUserExpandInfoRequest getUserExpandInfoRequest = new GetUserExpandInfoRequest();

    /**
     * Holds the basic fields that the save button compares against basicBefore; setValues fills
     * it, then updateObjValue changes it field by field.
     */
    UpdateUserBasicInfoRequest mUpdateUserBasicInfoRequest = new UpdateUserBasicInfoRequest();

    /**
     * Holds the archive fields that the save button compares against archiveJsonBefore, filled and
     * changed the same way as the basic request.
     */
    UpdateUserArchiveRequest mUpdateUserArchiveRequest = new UpdateUserArchiveRequest();

    /**
     * Created lazily on the first save click and reused on later clicks.
     */
    UpdateUserInfoRequest mUpdateUserInfoRequest;
    /**
     * Created in initView, and created again where it may still be null.
     */
    HttpProxy mHttpProxy;
    private SetUserHead setUserHead;
    private MateItem mateItem;

    /**
     * Two selector factories: the mate one is flagged with setIsMate(true) and serves only the
     * mate-condition list.
     */
    UserPropSelectorFactory userPropSelectorFactory;
    UserPropSelectorFactory mateUserPropSelectorFactory;

    /**
     * Must exist before setValues and setDefaultValues run, because both serialize snapshots with
     * it.
     */
    private Gson gson;

    /**
     * JSON snapshots taken right after loading. mMateBefore stays null when no mate item is
     * loaded, and the save step then skips the mate part.
     */
    public String basicBefore;
    public String archiveJsonBefore;
    public String mMateBefore;

    private String height;
    private String weight;
    private String birthday;
    private String cityCode;
    private String provinceCode;
    private String loveType;
    private String sex;
    private String edu;
    private String firstJobType;
    private String constellation;
    private String secondJobType;
    private String income;

    private String marriageHistory;
    private String house;
    private String car;
    private String nativePlace;
    private String houseHold;
    private String nation;
    private String bloodType;
    private String cooking;
    private String drinking;
    private String zodiac;
    private String smoking;

    private String sport;
    private String book;

    private String movie;

    /**
     * Shown in the header's active and timeline area; it comes from the intent or from the
     * expand-info response.
     */
    private OutlineActiveAndTimelineItem outlineActiveAndTimelineItem;

    @Override
    public void initView()
    {
        setContentView(R.layout.activity_edit_user_info_3);
        ButterKnife.bind(this);
        setStringTitle("个人详情");

        mHttpProxy = new HttpProxy(this);
        setUserHead = new SetUserHead(this, auc_include_head);
        // When the photo-list extra is present, the header is filled from intent data. When it is
        // absent, the expand-info response in initVar can fill it later.
        if ((ArrayList<Object>) getIntent().getSerializableExtra("intent_piclist") != null)
        {
            userPicListItems = (ArrayList<Object>) getIntent().getSerializableExtra("intent_piclist");
            outlineActiveAndTimelineItem = (OutlineActiveAndTimelineItem) getIntent()
                    .getSerializableExtra("dynamicAndactive");
            setUserHead.setDatas(BaseInfo.getInstance().getmUserInfo(), userPicListItems, true);
            setUserHead.setActiveAndDynamic(outlineActiveAndTimelineItem);
        }

        mMateConditionRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mBaseInfoRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mArchiveRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
    }

    @Override
    public void initVar(Bundle savedInstanceState)
    {
        // A mate item passed in the intent is used directly; without one it is fetched with the
        // expand-info request.
        mateItem = (MateItem) getIntent().getSerializableExtra("mateItem");

        // The converter splits the shared user info into named groups. These same list objects are
        // later handed to the adapters, so changes to their items show after notifyDataSetChanged.
        SetItemConvertHelper converHelper = new SetItemConvertHelper();
        converHelper.convert(BaseInfo.getInstance().getmUserInfo());
        mBaseInfoList = converHelper.getSetItemGroup().get("property_group_id_a");
        mArchiveList = converHelper.getSetItemGroup().get("property_group_id_b");


        final SetItemConvertHelper mateConverHelper = new SetItemConvertHelper();

        // Both branches attach an OwnerMateInfoProxy before converting the mate item and take its
        // "property_group_id" group.
        if (mateItem != null)
        {
            mateItem.setUserInfoProxy(new OwnerMateInfoProxy());
            mateConverHelper.convert(mateItem);
            mMateConditionList.addAll(mateConverHelper.getSetItemGroup().get("property_group_id"));

        } else
        {
            getUserExpandInfoRequest.setUserToken(BaseInfo.getUserToken());
            if (mHttpProxy == null)
            {
                mHttpProxy = new HttpProxy(this);
            }

            // The response arrives asynchronously. When it runs, this callback expects
            // mMateConditionAdapter (set in bindView) and gson (set further down in initVar) to be
            // assigned. It also appends the returned photos to userPicListItems before refreshing
            // the header.
            mHttpProxy.post(getUserExpandInfoRequest, new HttpProxy.OnResponse<GetUserExpandInfoResponse>()
            {
                @Override
                public void onResponse(GetUserExpandInfoResponse result)
                {
                    if (result.isResultOk())
                    {
                        mateItem = result.getMateSelection();
                        mateItem.setUserInfoProxy(new OwnerMateInfoProxy());
                        mateConverHelper.convert(mateItem);
                        mMateConditionList.addAll(mateConverHelper.getSetItemGroup().get("property_group_id"));
                        mMateConditionAdapter.notifyDataSetChanged();
                        // Snapshot of the loaded mate conditions, compared on save
                        mMateBefore = gson.toJson(mateItem);

                        userPicListItems.addAll(result.getUserPicList());
                        setUserHead.setDatas(BaseInfo.getInstance().getmUserInfo(), userPicListItems, true);
                        // The timeline part of the response is optional and is applied only when
                        // present.
                        if (result.getOutlineActiveAndTimeline() != null)
                        {
                            outlineActiveAndTimelineItem = result.getOutlineActiveAndTimeline();
                            setUserHead.setActiveAndDynamic(outlineActiveAndTimelineItem);
                        }

                    }
                }

                // Errors are ignored here, leaving the mate list empty and mMateBefore null.
                @Override
                public void onErrorResponse(HttpResponse errorMsg)
                {

                }
            });

        }

        userPropSelectorFactory = new UserPropSelectorFactory(this);
        mateUserPropSelectorFactory = new UserPropSelectorFactory(this);
        mateUserPropSelectorFactory.setIsMate(true);

        gson = new Gson();

        // setValues fills the request objects and their snapshots. setDefaultValues snapshots the
        // mate item only if it is already known here; otherwise the response callback takes that
        // snapshot.
        setValues();
        setDefaultValues();
    }

    @Override
    public void bindView()
    {
        // Clicking a mate condition opens a mate selector, then writes the selection back into the
        // list item and into mateItem.
        mMateConditionAdapter = new UserPropertyAdapter(this, mMateConditionList);
        mMateConditionAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(final SetItemValue setItem)
            {
                // The selector opens with the item's current value as a string; a null value
                // becomes the text "null".
                mateUserPropSelectorFactory.createSelector(setItem.getType(), "" + setItem.getValue(),
                        new UserPropSelectorFactory.OnSelectorOverListener()
                        {

                            @Override
                            public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... events)
                            {
                                // Multi-part selectors deliver several events. Display texts are
                                // joined in order, while value keeps only the last event's value:
                                // events shown as "A" and "B" give the display "AB" and the second
                                // event's value.
                                String value = null;
                                StringBuilder builder = new StringBuilder();
                                for (UserPropSelectorFactory.SelectOverEvent event : events)
                                {
                                    value = event.getValue();
                                    builder.append(event.getDisplayValue());
                                }

                                setItem.setDisplayValue(builder.toString());
                                setItem.setValue(value);
                                mMateConditionAdapter.notifyDataSetChanged();
                                // Range types need two events. The first goes to minAge and the
                                // second to maxAge, and the item's own field is written twice, so
                                // it ends with the second value. With events "20" and "30",
                                // mateItem gets minAge "20", maxAge "30" and "30" in the item's
                                // field.
                                if ("multiAge".equals(setItem.getType()))
                                {
                                    String field = "minAge";
                                    updateObjValue(mateItem, field, events[0].getValue());
                                    field = setItem.getFieldName();
                                    updateObjValue(mateItem, field, events[0].getValue());

                                    field = "maxAge";
                                    updateObjValue(mateItem, field, events[1].getValue());
                                    field = setItem.getFieldName();
                                    updateObjValue(mateItem, field, events[1].getValue());
                                } else if ("multiHeight".equals(setItem.getType()))
                                {
                                    String field = "minHeight";
                                    updateObjValue(mateItem, field, events[0].getValue());
                                    field = setItem.getFieldName();
                                    updateObjValue(mateItem, field, events[0].getValue());

                                    field = "maxHeight";
                                    updateObjValue(mateItem, field, events[1].getValue());
                                    field = setItem.getFieldName();
                                    updateObjValue(mateItem, field, events[1].getValue());
                                } else
                                {
                                    // Single selections write the last event's value into the mate
                                    // item's field named by the list item.
                                    String field = setItem.getFieldName();
                                    updateObjValue(mateItem, field, value);
                                }

                            }
                        });


            }
        });
        mMateConditionRecyclerView.setAdapter(mMateConditionAdapter);

        mBaseInfoAdapter = new UserPropertyAdapter(this, mBaseInfoList);
        // Typed text goes to three places at once: the list item, the basic request compared on
        // save, and the shared user info. The shared copy therefore changes before any save
        // succeeds.
        mBaseInfoAdapter.setOnEdtOverListener(new UserPropertyAdapter.OnEdtOverListener()
        {
            @Override
            public void onEdtOver(CharSequence charSequence, SetItemValue setItem)
            {
                String value = charSequence.toString();
                setItem.setDisplayValue(value);
                setItem.setValue(value);
                String field = setItem.getFieldName();
                updateObjValue(mUpdateUserBasicInfoRequest, field, value);
                updateUserInfoValue(field, value);
            }
        });
        // Selections from the basic list update the basic request and the shared user info through
        // the same field-name reflection.
        mBaseInfoAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(final SetItemValue setItem)
            {
                userPropSelectorFactory.createSelector(setItem.getType(), "" + setItem.getValue(),
                        new UserPropSelectorFactory.OnSelectorOverListener()
                        {

                            @Override
                            public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... events)
                            {
                                String value = null;
                                StringBuilder builder = new StringBuilder();
                                for (UserPropSelectorFactory.SelectOverEvent event : events)
                                {

                                    value = event.getValue();
                                    builder.append(event.getDisplayValue());
                                }
                                setItem.setDisplayValue(builder.toString());
                                setItem.setValue(value);
                                mBaseInfoAdapter.notifyDataSetChanged();
                                // For location, the first event is stored as provinceCode and the
                                // last event's value under the item's field name. With a single
                                // event, both get the same value.
                                if ("location".equals(setItem.getType()))
                                {
                                    String field = "provinceCode";
                                    updateObjValue(mUpdateUserBasicInfoRequest, field, events[0].getValue());
                                    updateUserInfoValue(field, events[0].getValue());

                                    field = setItem.getFieldName();
                                    updateObjValue(mUpdateUserBasicInfoRequest, field, value);
                                    updateUserInfoValue(field, value);
                                } else if ("jobType".equals(setItem.getType()))
                                {
                                    String field = "firstJobType";
                                    updateObjValue(mUpdateUserBasicInfoRequest, field, events[0].getValue());
                                    updateUserInfoValue(field, events[0].getValue());

                                    field = setItem.getFieldName();
                                    updateObjValue(mUpdateUserBasicInfoRequest, field, value);
                                    updateUserInfoValue(field, value);
                                } else
                                {
                                    String field = setItem.getFieldName();
                                    updateObjValue(mUpdateUserBasicInfoRequest, field, value);
                                    updateUserInfoValue(field, value);
                                }
                            }
                        });


            }
        });
        mBaseInfoRecyclerView.setAdapter(mBaseInfoAdapter);

        mArchiveAdapter = new UserPropertyAdapter(this, mArchiveList);
        // Typed archive text is written to the list item, the archive request and the shared user
        // info.
        mArchiveAdapter.setOnEdtOverListener(new UserPropertyAdapter.OnEdtOverListener()
        {
            @Override
            public void onEdtOver(CharSequence charSequence, SetItemValue setItem)
            {
                String value = charSequence.toString();
                setItem.setDisplayValue(value);
                setItem.setValue(value);
                String field = setItem.getFieldName();
                updateObjValue(mUpdateUserArchiveRequest, field, value);

                updateUserInfoValue(field, value);
            }
        });
        // Archive selections have no multi-part special case, so only the last event's value
        // reaches the archive request and the shared user info.
        mArchiveAdapter.setOnItemClickListener(new UserPropertyAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(final SetItemValue setItem)
            {
                userPropSelectorFactory.createSelector(setItem.getType(), "" + setItem.getValue(),
                        new UserPropSelectorFactory.OnSelectorOverListener()
                        {

                            @Override
                            public void onSelectOver(UserPropSelectorFactory.SelectOverEvent... events)
                            {
                                String value = null;
                                StringBuilder builder = new StringBuilder();
                                for (UserPropSelectorFactory.SelectOverEvent event : events)
                                {

                                    value = event.getValue();
                                    builder.append(event.getDisplayValue());
                                }
                                setItem.setDisplayValue(builder.toString());
                                setItem.setValue(value);
                                mArchiveAdapter.notifyDataSetChanged();

                                String field = setItem.getFieldName();
                                updateObjValue(mUpdateUserArchiveRequest, field, value);

                                updateUserInfoValue(field, value);
                            }
                        });


            }
        });
        mArchiveRecyclerView.setAdapter(mArchiveAdapter);

        // The right toolbar button becomes the save button handled in onClick.
        getRightBtn().setText(R.string.save);
        getRightBtn().setOnClickListener(this);
    }

    /**
     * Mirrors an edit into the shared user info singleton, so it holds the new value even before
     * saving.
     */
    private void updateUserInfoValue(String field, String value)
    {
        UserInfoItem userInfoItem = BaseInfo.getInstance().getmUserInfo();
        updateObjValue(userInfoItem, field, value);
    }

    /**
     * Sets a field by reflection using the list item's field name. Only fields declared directly
     * on obj's runtime class are found, and the field must accept a String. An unknown name is
     * printed and ignored, so the edit does not reach that object.
     */
    private void updateObjValue(Object obj, String field, String value)
    {
        try
        {
            Field objField = obj.getClass().getDeclaredField(field);
            objField.setAccessible(true);

            objField.set(obj, value);
        } catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Request codes for the portrait picker and the tag editor, matched in onActivityResult below.
     */
    private final int CHOOSE_IMAGE = 292;

    private final int USERINFO_ADD_TAGS = 293;

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch runs whatever the result code, so a cancelled screen still takes its branch;
        // the branches that read data first check it and its extras for null.
        switch (requestCode)
        {
            case EDIT_SIGNATURE:
                setUserHead.setSignature(BaseInfo.getInstance().getmUserInfo().getSignature());
                break;
            case DELETE_PHOTO:
                if (data != null && data.getExtras() != null)
                {
                    ArrayList<UserPicListItem> urls = (ArrayList<UserPicListItem>) data
                            .getSerializableExtra("picList");
                    setUserHead.setClearAndAddUserPicListItems(urls);
                }
                break;
            // Request code 0 uploads the picked photos to the album. Each server name is appended
            // with a trailing comma, so uploads named x and y produce "x,y,", which addUserPic
            // sends once every upload has finished.
            case 0:
                if (data != null && data.getExtras() != null)
                {
                    Bundle bundle = data.getExtras();
                    // The picker returns its selection under "photos"; an absent or empty list
                    // skips the upload.
                    List<PhotoModel> phototCuts = ((List<PhotoModel>) bundle.getSerializable("photos"));
                    if (phototCuts != null && !phototCuts.isEmpty())
                    {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photoList : phototCuts)
                        {
                            sb.append(photoList.getOriginalPath() + "\r\n");
                        }
                        String filePath = phototCuts.get(0).getOriginalPath();

                        final StringBuilder builder = new StringBuilder();
                        if (phototCuts != null && !phototCuts.isEmpty())
                        {

                            ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener()
                            {
                                @Override
                                public void onRecordUploading(int uploadedCount)
                                {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int uploadedCount, PhotoModel photoModel,
                                                                           String onServerName)
                                {
                                    String msg = String.format("--- onRecordUploading %d %s %s ",
                                            uploadedCount, photoModel.getOriginalPath(), onServerName);

                                    builder.append(onServerName);
                                    builder.append(",");

                                }

                                @Override
                                public void onRecordUploadSuccess()
                                {


                                    addUserPic(builder.toString());

                                }

                                // On upload failure no message is shown and no request is sent.
                                @Override
                                public void onRecordUploadFail()
                                {

                                }
                            });
                            imageUploader.uploadImageList(phototCuts);
                        }
                    }
                }

                break;
            // Uploads the picked photo for the portrait. Server names are appended with no
            // separator, so a single photo yields exactly its server name, which updateHeadPic
            // posts as the new portrait URL.
            case CHOOSE_IMAGE:
                if (data != null && data.getExtras() != null)
                {
                    Bundle bundle = data.getExtras();
                    List<PhotoModel> phototCuts = ((List<PhotoModel>) bundle.getSerializable("photos"));
                    if (phototCuts != null && !phototCuts.isEmpty())
                    {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photoList : phototCuts)
                        {
                            sb.append(photoList.getOriginalPath() + "\r\n");
                        }
                        String filePath = phototCuts.get(0).getOriginalPath();

                        final StringBuilder builder = new StringBuilder();
                        if (phototCuts != null && !phototCuts.isEmpty())
                        {

                            ImageUploader imageUploader = new ImageUploader();
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener()
                            {
                                @Override
                                public void onRecordUploading(int uploadedCount)
                                {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int uploadedCount, PhotoModel photoModel,
                                                                           String onServerName)
                                {
                                    String msg = String.format("--- onRecordUploading %d %s %s ",
                                            uploadedCount, photoModel.getOriginalPath(), onServerName);

                                    builder.append(onServerName);
                                }

                                @Override
                                public void onRecordUploadSuccess()
                                {

                                    updateHeadPic(builder.toString());

                                }

                                @Override
                                public void onRecordUploadFail()
                                {

                                }
                            });
                            imageUploader.uploadImageList(phototCuts);
                        }
                    }
                }

                break;
            // The tag editor returns its tags in the "data" extra, and they are posted unchanged.
            case USERINFO_ADD_TAGS:
                if (data != null && data.getExtras() != null)
                {
                    String tags = data.getStringExtra("data");

                    sendMyTagRequet(tags);
                }
                break;
        }

    }

    /**
     * Posts the new portrait URL. On an "ok" result it updates the header image and the shared
     * user info, writing the item back through setmUserInfo; otherwise it shows the second entry
     * of the server's message list.
     */
    private void updateHeadPic(final String filePath)
    {
        UpdatePortraitUrlRequest mUpdatePortraitUrlRequest = new UpdatePortraitUrlRequest();
        mUpdatePortraitUrlRequest.setUserToken(BaseInfo.getUserToken());
        mUpdatePortraitUrlRequest.setPortraitUrl(filePath);
        mHttpProxy.post(mUpdatePortraitUrlRequest, new HttpProxy.OnResponse<RequestReponse>()
        {
            @Override
            public void onResponse(RequestReponse result)
            {
                if ("ok".equals(result.getResult()))
                {
                    setUserHead.setHead(filePath);
                    UserInfoItem item = BaseInfo.getInstance().getmUserInfo();
                    item.setPortraitUrl(filePath);
                    BaseInfo.getInstance().setmUserInfo(item);
                } else
                {
                    CustomToast.showToast(EditUserInfo3Activity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse)
            {
                CustomToast.showToast(EditUserInfo3Activity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Registers the uploaded picture names with the server. On success, the header's photo list is
     * replaced by the full list the server returns rather than appended locally.
     */
    private void addUserPic(final String filePath)
    {
        AddUserPicRequest mAddUserPicRequest = new AddUserPicRequest();
        mAddUserPicRequest.setUserToken(BaseInfo.getUserToken());
        mAddUserPicRequest.setPicUrl(filePath);
        mHttpProxy.post(mAddUserPicRequest, new HttpProxy.OnResponse<AddUserPicResponse>()
        {
            @Override
            public void onResponse(AddUserPicResponse result)
            {
                if ("ok".equals(result.getResult()))
                {
                    setUserHead.setUserPicListItems(result.getUserPicList());
                } else
                {
                    CustomToast.showToast(EditUserInfo3Activity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse)
            {
                CustomToast.showToast(EditUserInfo3Activity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Buffer of the current tags, reused and cleared before each successful update.
     */
    private List<String> tagsList = new ArrayList<>();

    /**
     * Tags travel as one ';'-separated string. On success "a;b" becomes ["a", "b"] for the header,
     * and an empty string passes an empty list. The raw string is also stored on the shared user
     * info, and setResult(RESULT_OK) marks the screen's result as changed while the activity stays
     * open.
     */
    private void sendMyTagRequet(final String tags)
    {
        UpdateTagsRequest mUpdateTagsRequest = new UpdateTagsRequest();
        mUpdateTagsRequest.setUserToken(BaseInfo.getUserToken());
        mUpdateTagsRequest.setTags(tags);
        mHttpProxy.post(mUpdateTagsRequest, new HttpProxy.OnResponse<RequestReponse>()
        {
            @Override
            public void onResponse(RequestReponse result)
            {
                if ("ok".equals(result.getResult()))
                {
                    tagsList.clear();
                    setResult(RESULT_OK);
                    if (!TextUtils.isEmpty(tags))
                    {
                        String[] myTag = tags.split(";");
                        if (myTag != null && myTag.length > 0)
                        {
                            tagsList.addAll(Arrays.asList(myTag));
                        }

                    }

                    setUserHead.addTagsView(tagsList);
                    BaseInfo.getInstance().getmUserInfo().setTags(tags);

                } else
                {
                    CustomToast.showToast(EditUserInfo3Activity.this, result.getMessage().get(1));
                }
            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse)
            {
                CustomToast.showToast(EditUserInfo3Activity.this, "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Photo list shared by the intent path and the expand-info response, which appends to it
     * before refreshing the header.
     */
    private ArrayList<Object> userPicListItems = new ArrayList<>();

    /**
     * Only the toolbar save button is handled.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.toolbar_right:
                if (mUpdateUserInfoRequest == null)
                {
                    mUpdateUserInfoRequest = new UpdateUserInfoRequest();
                    mUpdateUserInfoRequest.setUserToken(BaseInfo.getUserToken());
                }
                if (mHttpProxy == null)
                {
                    mHttpProxy = new HttpProxy(EditUserInfo3Activity.this);
                }
                // A nickname longer than seven chars, counted by String length, blocks saving with
                // a toast before anything is compared.
                if (mUpdateUserBasicInfoRequest.getNickname().length() > 7)
                {
                    CustomToast.showToast(EditUserInfo3Activity.this, "昵称不能超过七个字哦");
                    return;
                }

                // Each part is serialized again and compared with its snapshot as JSON text, and
                // only the parts that differ go into the combined request. For example, editing
                // only the height changes the basic JSON, so only setUserInfoJsonString is called.
                boolean hasValuesChanged = false;
                String mate = gson.toJson(mateItem);
                // The mate part is skipped when no mate snapshot was taken.
                if (mMateBefore != null && !mMateBefore.equals(mate))
                {
                    mUpdateUserInfoRequest.setMateInfoJsonString(mate);
                    hasValuesChanged = true;
                }

                String basic = gson.toJson(mUpdateUserBasicInfoRequest);
                if (!basicBefore.equals(basic))
                {
                    mUpdateUserInfoRequest.setUserInfoJsonString(basic);
                    hasValuesChanged = true;
                }

                String archive = gson.toJson(mUpdateUserArchiveRequest);
                if (!archiveJsonBefore.equals(archive))
                {
                    mUpdateUserInfoRequest.setArchiveInfoJsonString(archive);
                    hasValuesChanged = true;
                }

                if (hasValuesChanged)
                {
                    ProgressDialogHelper.getInstance(EditUserInfo3Activity.this).startProgressBar(EditUserInfo3Activity.this, "正在保存，请稍后...");
                    // On success, the edited mate item is returned to the caller under "mateItem"
                    // and the screen closes. On failure, the progress dialog is stopped and the
                    // server's prompt or a network toast is shown, leaving the screen open for
                    // another try.
                    mHttpProxy.post(mUpdateUserInfoRequest, new HttpProxy.OnResponse<RequestReponse>()
                    {
                        @Override
                        public void onResponse(RequestReponse result)
                        {
                            ProgressDialogHelper.getInstance(EditUserInfo3Activity.this).stopProgressBar();
                            if (result.isResultOk())
                            {
                                CustomToast.showToast(EditUserInfo3Activity.this, R.string.action_success);
                                Intent intent = new Intent();
                                intent.putExtra("mateItem", mateItem);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else
                            {
                                CustomToast.showToast(EditUserInfo3Activity.this, result.getMessageToPrompt());
                            }
                        }

                        @Override
                        public void onErrorResponse(HttpResponse errorMsg)
                        {
                            ProgressDialogHelper.getInstance(EditUserInfo3Activity.this).stopProgressBar();
                            CustomToast.showNetworkExceptionToast(EditUserInfo3Activity.this, null);
                        }
                    });
                } else
                {
                    // With no differences, no request is sent.
                    CustomToast.showToast(EditUserInfo3Activity.this, "您未做任何修改!");
                }
                break;
        }
    }

    /**
     * Snapshots the mate item only if it is already known; the expand-info response covers the
     * case where it arrives later.
     */
    private void setDefaultValues()
    {
        if (mateItem != null)
        {
            mMateBefore = gson.toJson(mateItem);
        }
    }

    /**
     * Copies the shared user info into the basic and archive request objects, and records each
     * one's JSON right after it is filled. Each snapshot must come after all setters of its part;
     * taken earlier, the remaining loaded values would look like user changes on save.
     */
    private void setValues()
    {
        UserInfoItem userItem = BaseInfo.getInstance().getmUserInfo();

        // Snapshots of the basic and archive values, compared on save to detect changes
        mUpdateUserBasicInfoRequest.setNickname(userItem.getNickname());

        // Sex is turned into a string by concatenation, so the basic request and its snapshot hold
        // its text form.
        sex = "" + userItem.getSex();
        mUpdateUserBasicInfoRequest.setSex(sex);

        height = userItem.getHeight();

        mUpdateUserBasicInfoRequest.setHeight(userItem.getHeight());
        birthday = userItem.getBirthday();
        mUpdateUserBasicInfoRequest.setBirthday(userItem.getBirthday());

        cityCode = userItem.getCityCode();
        mUpdateUserBasicInfoRequest.setCityCode(userItem.getCityCode());

        provinceCode = userItem.getProvinceCode();
        mUpdateUserBasicInfoRequest.setProvinceCode(userItem.getProvinceCode());


        loveType = userItem.getLoveType();
        mUpdateUserBasicInfoRequest.setLoveType(userItem.getLoveType());

        edu = userItem.getEdu();
        mUpdateUserBasicInfoRequest.setEdu(userItem.getEdu());

        income = userItem.getIncome();
        mUpdateUserBasicInfoRequest.setIncome(userItem.getIncome());

        firstJobType = userItem.getFirstJobType();
        mUpdateUserBasicInfoRequest.setFirstJobType(userItem.getFirstJobType());

        secondJobType = userItem.getSecondJobType();
        mUpdateUserBasicInfoRequest.setSecondJobType(userItem.getSecondJobType());

        marriageHistory = userItem.getMarriageHistory();
        mUpdateUserBasicInfoRequest.setMarriageHistory(userItem.getMarriageHistory());

        house = userItem.getHouse();
        mUpdateUserBasicInfoRequest.setHouse(userItem.getHouse());

        car = userItem.getCar();
        mUpdateUserBasicInfoRequest.setCar(userItem.getCar());

        basicBefore = gson.toJson(mUpdateUserBasicInfoRequest);


        mUpdateUserArchiveRequest.setWeight(userItem.getWeight());

        nativePlace = userItem.getNativePlace();
        mUpdateUserArchiveRequest.setNativePlace(userItem.getNativePlace());

        houseHold = userItem.getHousehold();
        mUpdateUserArchiveRequest.setHousehold(userItem.getHousehold());

        nation = userItem.getNation();
        mUpdateUserArchiveRequest.setNation(userItem.getNation());

        weight = userItem.getWeight();
        mUpdateUserArchiveRequest.setWeight(userItem.getWeight());

        bloodType = userItem.getBloodType();
        mUpdateUserArchiveRequest.setBloodType(userItem.getBloodType());

        constellation = userItem.getConstellation();
        mUpdateUserArchiveRequest.setConstellation(userItem.getConstellation());

        cooking = userItem.getCooking();
        mUpdateUserArchiveRequest.setCooking(userItem.getCooking());

        drinking = userItem.getDrinking();
        mUpdateUserArchiveRequest.setDrinking(userItem.getDrinking());

        smoking = userItem.getSmoking();
        mUpdateUserArchiveRequest.setSmoking(userItem.getSmoking());

        zodiac = userItem.getZodiac();
        mUpdateUserArchiveRequest.setZodiac(userItem.getZodiac());

        archiveJsonBefore = gson.toJson(mUpdateUserArchiveRequest);

    }


}
