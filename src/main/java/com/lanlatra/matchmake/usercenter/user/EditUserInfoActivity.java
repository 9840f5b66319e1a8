/*
 * Shows one member's profile and, when the intent's canDelete flag is set, lets the owner edit it.
 * initView reads the intent extras, sets the title, then findViews wires the widgets and the two
 * tab fragments before bindValus fills the header from userItem. In view mode the bottom bar
 * offers chat and a follow toggle whose state lives in isFocus and goes back to the caller on
 * exit. In edit mode tapping the head picks and uploads a new portrait, and pressing back compares
 * JSON snapshots held by the fragments to decide whether to offer saving.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoHelper;
import com.easemob.chatuidemo.ui.ChatActivity;
import com.easemob.easeui.domain.EaseUser;
import com.google.gson.Gson;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;
import com.lanlatra.matchmake.MainFragmentPagerAdapter;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.ConcernSomeoneRequest;
import com.lanlatra.matchmake.common.bean.user.UpdatePortraitUrlRequest;
import com.lanlatra.matchmake.common.db.DBManager;
import com.lanlatra.matchmake.ui.msg.im.ChatPermissionHelper;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.ImageUploader;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.ConfirmDialogHelper;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.usercenter.item.MateItem;
import com.lanlatra.matchmake.utils.Logs;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class EditUserInfoActivity extends ToolBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{
    static final String TAG = EditUserInfoActivity.class.getSimpleName();
    /**
     * Result extra key under which saveInfo returns the final follow state to the starting
     * activity.
     */
    public static final String IS_FOCUS = "isFocus";

    /**
     * Request codes for startActivityForResult; onActivityResult routes on them, so each must stay
     * distinct from the others.
     */
    private final int EDIT_NICKNAME = 289;
    private final int EDIT_REALNAME = 290;
    private final int EDIT_SEX = 291;
    private final int CHOOSE_IMAGE = 292;
    private final int EDIT_REMARK = 293;

    private UserInfoItem userItem;
    private TextView mNickName;
    private LinearLayout mViewPager;
    private ImageView mHeadIV;
    private ImageView mSexIV;
    private TextView mId;
    private TextView mCompanyTV;
    private Button mMessageBTN;
    private Button mFocusBTN;
    private TextView mAuthStatusTV;
    private UserInfoItem mUserInfo;
    private MateItem mateItem;

    private MainFragmentPagerAdapter mSectionsPagerAdapter;


    private CommonUtils mCommonUtils;
    private TextView mReMarkName;
    private TextView mRealName;
    private TextView mSexTV;
    private TextView mJobTV;
    private TextView industryTV;
    private boolean isToChat;
    private HttpProxy mHttpProxy;
    private Dialog mClearCacheDialog;
    /**
     * Read from the "canDelete" intent extra; true means the member is editing their own profile,
     * false means a read-only view of someone else.
     */
    private boolean canDelete;
    /**
     * Current follow state for the shown member, seeded from userItem and flipped only after the
     * server answers "ok".
     */
    private boolean isFocus;

    private FragmentManager fm;
    private FragmentTransaction ft;
    private List<Fragment> mBaseFragmentList = new ArrayList<>();
    private EditBaseInfoFragment mBaseInfoFragment;
    private EditFriendRequirementFragment mEditFriendRequirement;
    private Gson gson;
    private LinearLayout remark_line;


    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_userinfo);
        mHttpProxy = new HttpProxy(this);
        // Both serializable extras are read before findViews and bindValus, which depend on
        // canDelete and userItem.
        canDelete = getIntent().getBooleanExtra("canDelete", false);
        userItem = (UserInfoItem) getIntent().getSerializableExtra("userItem");
        mateItem = (MateItem) getIntent().getSerializableExtra("mateItem");

        mBaseInfoFragment = new EditBaseInfoFragment();
        mEditFriendRequirement = new EditFriendRequirementFragment();

        // The title follows the mode chosen by canDelete: edit wording in edit mode, profile
        // wording otherwise.
        if (canDelete) {
            getMTitleTV().setText("修改资料");
        } else {
            getMTitleTV().setText("个人资料");
        }

        gson = new Gson();

        findViews();

        bindValus();
    }

    private void findViews() {
        mHeadIV = (ImageView) findViewById(R.id.aeu_civ_head);
        mSexIV = (ImageView) findViewById(R.id.aeu_iv_sex);
        mId = (TextView) findViewById(R.id.aeu_tv_id);
        mCompanyTV = (TextView) findViewById(R.id.aeu_tv_company);
        mNickName = (TextView) findViewById(R.id.aeu_tv_name);
        mAuthStatusTV = (TextView) findViewById(R.id.aeu_tv_authentication);
        mMessageBTN = (Button) findViewById(R.id.send_message);
        mFocusBTN = (Button) findViewById(R.id.focus);

        mMessageBTN.setOnClickListener(this);
        mFocusBTN.setOnClickListener(this);

        // In edit mode the head becomes clickable for a new portrait and the chat and follow bar
        // is hidden, since it only applies to other members.
        if (canDelete) {
            mHeadIV.setOnClickListener(this);
            findViewById(R.id.aui_ll_bottom).setVisibility(View.GONE);

        }

        ((RadioButton) findViewById(R.id.fa_radio_info)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.fa_radio_requirement)).setOnCheckedChangeListener(this);

        //添加两个fragment，默认显示基本资料
        fm = getFragmentManager();
        // After the activity is recreated the FragmentManager still holds the tagged fragments, so
        // they are looked up by tag first to avoid adding a second pair on top of the restored
        // ones.
        EditBaseInfoFragment restoredBaseInfo = (EditBaseInfoFragment) fm.findFragmentByTag("baseInfo");
        EditFriendRequirementFragment restoredRequirement = (EditFriendRequirementFragment) fm.findFragmentByTag("friendRequirement");
        // Only when both tags are found are the restored instances reused; otherwise the fresh
        // fragments from initView are added, with base info shown and requirements hidden.
        if (restoredBaseInfo != null && restoredRequirement != null) {
            mBaseInfoFragment = restoredBaseInfo;
            mEditFriendRequirement = restoredRequirement;
        } else {
            ft = fm.beginTransaction();
            ft.add(R.id.container, mBaseInfoFragment, "baseInfo");
            ft.add(R.id.container, mEditFriendRequirement, "friendRequirement");

            ft.show(mBaseInfoFragment);
            ft.hide(mEditFriendRequirement);
            ft.commit();
        }

        mViewPager = (LinearLayout) findViewById(R.id.container);



    }

    private void bindValus() {
        // userItem must be non-null here, since every header value and the initial follow state
        // come from it.
        isFocus = userItem.isFocus();
        CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(userItem.getPortraitUrl()),
                mHeadIV, R.mipmap.head);

        // Sex is an integer code: 1 shows the male icon, 2 the female icon, and any other value
        // hides the icon.
        if (1 ==userItem.getSex()){
            mSexIV.setVisibility(View.VISIBLE);
            mSexIV.setImageResource(R.mipmap.male);
        }else if (2 == userItem.getSex()){
            mSexIV.setVisibility(View.VISIBLE);
            mSexIV.setImageResource(R.mipmap.female);
        }else {
            mSexIV.setVisibility(View.GONE);
        }


        // An authenticated company keeps the layout's own text and style; otherwise the label is
        // switched to the "not authenticated" text with red styling.
        if (userItem.getIsCompanyAuth()) {
            mAuthStatusTV.setVisibility(View.VISIBLE);
        } else {
            mAuthStatusTV.setText("未认证");
            mAuthStatusTV.setTextColor(getResources().getColor(R.color.txt_company_not_auth));
            mAuthStatusTV.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_circle_red));
            mAuthStatusTV.setVisibility(View.VISIBLE);
        }
        mId.setText("ID:" + CommonUtils.getStr(userItem.getMemberNo()));
        mCompanyTV.setText(CommonUtils.getStr(userItem.getCompanyName()));
        mNickName.setText(CommonUtils.getStr(userItem.getNickname()));

        // Only the followed case needs changes, because the layout's default button already shows
        // the unfollowed look.
        if (isFocus) {
            mFocusBTN.setText("取消关注");
            Drawable drawable = getResources().getDrawable(R.mipmap.y_heart2);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its intrinsic minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mFocusBTN.setCompoundDrawables(null, drawable, null, null);
        }

    }


    @Override
    public void bindView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only reachable in edit mode, where findViews registers this listener; the picker is
            // limited to one photo and its result arrives under CHOOSE_IMAGE.
            case R.id.aeu_civ_head:
                Intent intent = new Intent(this, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", 1);
                intent.putExtra("isHead", true);
                startActivityForResult(intent, CHOOSE_IMAGE);
                break;
            case R.id.send_message:
                // The chat screen opens only if ChatPermissionHelper allows it; otherwise that
                // helper handles the prompt and nothing else happens here.
                if (ChatPermissionHelper.isCanOrPrompt(this)) {
                    intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("ex_info", userItem);
                    startActivity(intent);
                }
                break;
            case R.id.focus:
                String url;
                // The endpoint chosen depends on the current state: followed leads to the cancel
                // URL, not followed to the follow URL. Both paths end the method right after
                // focus.
                if (isFocus) {
                    url = WebUrl.WEB_BASE_ADDRESS + "5_00_3/cancelConcernSomeone.do";
                    focus(url);
                    return;
                } else {
                    url = WebUrl.WEB_BASE_ADDRESS + "5_11_4/concernSomeone.do";
                    focus(url);
                }

                break;
            default:
                break;

        }
    }

    /**
     * Posts a follow or unfollow request for userItem using the current user token; the URL alone
     * decides which action the server performs.
     */
    private void focus(String url) {
        ConcernSomeoneRequest mConcernSomeoneRequest = new ConcernSomeoneRequest();
        BaseInfo.getInstance();
        mConcernSomeoneRequest.setUserToken(BaseInfo.getUserToken());
        mConcernSomeoneRequest.setToUserId(userItem.getId());
        mConcernSomeoneRequest.setUrl(url);
        mHttpProxy.post(mConcernSomeoneRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);

                // State and button change only on an "ok" result, so a failed request leaves
                // isFocus and the button matching what the server last confirmed.
                if ("ok".equals(result.getResult())) {
                    if (isFocus) {
                        isFocus = false;
                        mFocusBTN.setText("关注");
                        Drawable drawable = getResources().getDrawable(R.mipmap.send_heart);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mFocusBTN.setCompoundDrawables(null, drawable, null, null);
                    } else {
                        // When isToChat is set, a successful follow also opens the chat screen,
                        // again gated by ChatPermissionHelper.
                        if (isToChat) {
                            if (ChatPermissionHelper.isCanOrPrompt(EditUserInfoActivity.this)) {
                                Intent intent = new Intent(EditUserInfoActivity.this, ChatActivity.class);
                                intent.putExtra("ex_info", userItem);
                                startActivity(intent);
                            }
                        }
                        isFocus = true;
                        mFocusBTN.setText("取消关注");
                        Drawable drawable = getResources().getDrawable(R.mipmap.y_heart2);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        mFocusBTN.setCompoundDrawables(null, drawable, null, null);
                    }
                } else {
                    // On a non-ok result the toast shows the second entry of the server's message
                    // list.
                    CustomToast.showToast(EditUserInfoActivity.this, result.getMessage().get(1));
                }


            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditUserInfoActivity.this, "网络异常，请稍后重试");
                Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code only, whatever the resultCode, so each case runs even
        // when the launched screen was cancelled.
        switch (requestCode) {
            case EDIT_NICKNAME:
                mNickName.setText(mCommonUtils.getStr(mUserInfo.getNickname()));
                break;
            case EDIT_REALNAME:
                mRealName.setText(mCommonUtils.getStr(mUserInfo.getRealName()));
                break;
            case EDIT_SEX:
                // Same sex codes as the header: 1 sets the male label, 2 the female label, and
                // other values leave the text unchanged.
                if (1 == mUserInfo.getSex()) {
                    mSexTV.setText("男");
                } else if (2 == mUserInfo.getSex()) {
                    mSexTV.setText("女");
                }
                break;
            case CHOOSE_IMAGE:
                // The picker returns its selection as a serializable list under "photos"; a
                // missing intent, extras or empty list skips the upload entirely.
                if (data != null && data.getExtras() != null) {
                    Bundle extras = data.getExtras();
                    List<PhotoModel> photos = (List<PhotoModel>) extras.getSerializable("photos");
                    if (photos != null && !photos.isEmpty()) {
                        StringBuffer sb = new StringBuffer();
                        for (PhotoModel photo : photos) {
                            sb.append(photo.getOriginalPath() + "\r\n");
                        }

                        String originalPath = photos.get(0).getOriginalPath();


                        final StringBuilder builder = new StringBuilder();
                        if (photos != null && !photos.isEmpty()) {
                            ImageUploader imageUploader = new ImageUploader();
                            // Each uploaded item's server name is appended to builder with no
                            // separator, so with the one-photo limit the final string is that
                            // single name, which is then sent as the new portrait URL.
                            imageUploader.setRecordUploadListener(new ImageUploader.RecordUploadListener() {
                                @Override
                                public void onRecordUploading(int progress) {

                                }

                                @Override
                                public void onOneItemOfRecordUploadSuccess(int position, PhotoModel photoModel,
                                                                           String onServerName) {
                                    String.format("--- onRecordUploading %d %s %s ", position,
                                            photoModel.getOriginalPath(), onServerName);
                                    builder.append(onServerName);
                                }

                                @Override
                                public void onRecordUploadSuccess() {
                                    // Runs after the uploader reports the whole list done, so
                                    // builder already holds every server name collected in
                                    // onOneItemOfRecordUploadSuccess.
                                    updateHeadPic(builder.toString());
                                }

                                @Override
                                public void onRecordUploadFail() {
                                }
                            });

                            imageUploader.uploadImageList(photos);
                        }


                    }
                }
                break;
            case EDIT_REMARK:
                // The new remark is read from the static UserInfoActivity.remark rather than from
                // the result intent.
                mReMarkName.setText(UserInfoActivity.remark);


                // If the member is in the chat contact list, the contact is saved again and the
                // matching local UserInfoItem record, found by huanxinId, is written back through
                // DBManager.
                EaseUser huanxinreeaseuser = DemoHelper.getInstance().getContactList().get(mUserInfo.getHuanxinId());
                if (null != huanxinreeaseuser) {
                    DemoHelper.getInstance().saveContact(huanxinreeaseuser);
                    UserInfoItem userInfoItemTEMP = DBManager.getInstance().querySingleRecord(UserInfoItem.class, " huanxinId = ? ", new String[]{mUserInfo.getHuanxinId()});
                    if (null != userInfoItemTEMP) {
                        // DBManager.insert throws reflection exceptions; both are only printed, so
                        // a failed write leaves the stored record as it was.
                        try {
                            DBManager.getInstance().insert(userInfoItemTEMP);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                }


                break;
        }

    }

    /**
     * Adds a right arrow to each given row in edit mode to mark it as tappable, and clears every
     * compound drawable in view mode.
     */
    private void isShowRow(TextView... textViews) {

        for (TextView t : textViews) {
            if (canDelete) {
                Drawable drawable = getResources().getDrawable(R.drawable.em_ic_right_arrow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                t.setCompoundDrawables(null, null, drawable, null);
            } else {
                t.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * Sends the uploaded portrait name to the server; a new HttpProxy is used locally for this one
     * request.
     */
    private void updateHeadPic(final String portraitUrl) {

        HttpProxy mHttpProxy = new HttpProxy(this);

        UpdatePortraitUrlRequest mUpdatePortraitUrlRequest = new UpdatePortraitUrlRequest();
        BaseInfo.getInstance();
        mUpdatePortraitUrlRequest.setUserToken(BaseInfo.getUserToken());
        mUpdatePortraitUrlRequest.setPortraitUrl(portraitUrl);

        mHttpProxy.post(mUpdatePortraitUrlRequest, new HttpProxy.OnResponse<RequestReponse>() {
            @Override
            public void onResponse(RequestReponse result) {
                Logs.v(TAG, "---- onResponse " + result);
                // On success the head image is redrawn from the new URL and the cached user in the
                // BaseInfo singleton gets the same portrait, keeping the shared copy in step with
                // the server.
                if ("ok".equals(result.getResult())) {
                    CommonUtils.displayImage(WebAddressAdapter.toCirclePicUrl(portraitUrl), mHeadIV, R.mipmap.head);
                    UserInfoItem userInfoJSao = BaseInfo.getInstance().getmUserInfo();
                    userInfoJSao.setPortraitUrl(portraitUrl);
                    BaseInfo.getInstance().setmUserInfo(userInfoJSao);
                } else {
                    CustomToast.showToast(EditUserInfoActivity.this, result.getMessage().get(1));
                }

            }

            @Override
            public void onErrorResponse(HttpResponse errorResponse) {
                CustomToast.showToast(EditUserInfoActivity.this, "网络异常，请稍后重试");
            }
        });

    }


    /**
     * 根据选中的选项切换显示的碎片
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener fires for both the button being unchecked and the one being checked; acting
        // only on isChecked means one transaction per tab switch instead of two.
        if (isChecked) {
            ft = fm.beginTransaction();
            switch (buttonView.getId()) {
                case R.id.fa_radio_info:
                    // Each tab logs its own analytics event before showing its fragment and hiding
                    // the other one.
                    CommonUtils.analytics(this,"UserDetailUserInfo");
                    ft.show(mBaseInfoFragment);
                    ft.hide(mEditFriendRequirement);
                    ft.commit();
                    break;
                case R.id.fa_radio_requirement:
                    CommonUtils.analytics(this,"UserDetailMate");
                    ft.show(mEditFriendRequirement);
                    ft.hide(mBaseInfoFragment);
                    ft.commit();
                    break;
            }
        }
    }

    /**
     * Back is routed through saveInfo without calling super, so saveInfo decides when to finish
     * and whether to ask about unsaved changes first.
     */
    @Override
    public void onBackPressed() {
        saveInfo();
    }


    private void saveInfo() {
        // In view mode there is nothing to save; the final follow state is returned with RESULT_OK
        // so the caller can update its own display.
        if (!canDelete) {
            Intent intent1 = new Intent();
            intent1.putExtra(IS_FOCUS, isFocus);
            setResult(RESULT_OK, intent1);
            finish();
        } else {

            // Each flag compares the JSON snapshot a fragment holds with the current request
            // object serialized by the same Gson; equal strings mean that section is unchanged.
            boolean basicBf = mBaseInfoFragment.basicBefore.equals(gson.toJson(mBaseInfoFragment.mUpdateUserBasicInfoRequest));
            boolean archiveJson = mBaseInfoFragment.archiveJsonBefore.equals(gson.toJson(mBaseInfoFragment.mUpdateUserArchiveRequest));
            // When the requirement fragment has no snapshot, mateBf stays false, so that section
            // counts as changed: the dialog appears and the positive button calls saveMate.
            boolean mateBf = false;
            if (mEditFriendRequirement.mMateBefore != null) {
                mateBf = mEditFriendRequirement.mMateBefore.equals(gson.toJson(mEditFriendRequirement.mUpdateMateSelectionRequest));
            }

            // Finishes at once only if all three sections match their snapshots; any difference
            // leads to the confirmation dialog.
            if (basicBf && archiveJson && mateBf) {
                finish();
            } else {

                // Copied to a final local so the anonymous positive-button listener can read it.
                final boolean finalMateBf = mateBf;
                ConfirmDialogHelper builder = new ConfirmDialogHelper(this);

                builder.setMessage("是否需要保存修改的资料")
                        .setCancelable(true).setNegativeButton(R.string.nop, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The negative button discards all edits and closes the screen without
                        // calling any save method.
                        EditUserInfoActivity.this.finish();
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton(R.string.yep, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The positive button calls only the save methods for sections whose
                        // snapshot differs, then closes the screen.
                        if (!basicBf){
                            mBaseInfoFragment.saveBasicInfo();
                        }
                        if (!archiveJson){
                            mBaseInfoFragment.saveArchivesInfo();
                        }
                        if (!finalMateBf){
                            mEditFriendRequirement.saveMate();
                        }
                        dialogInterface.dismiss();
                        finish();
                    }
                });

                mClearCacheDialog = builder.create();
                // The isShowing check avoids calling show again on a dialog that is already
                // visible.
                if (!mClearCacheDialog.isShowing()) {
                    mClearCacheDialog.show();
                }
            }


        }
    }

    /**
     * 点击空白区域隐藏键盘.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, before the event reaches any view; super is always called,
        // so the touch itself still goes through as normal.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否隐藏键盘.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can cause hiding. Its window location and size give its
        // rectangle, e.g. left 100, top 200, 300 by 50 gives 100..400 by 200..250; a touch at
        // (150, 220) is inside and returns false, while (50, 220) is outside and returns true.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on the box edge counts as outside and
            // hides the keyboard.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，不隐藏键盘
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏键盘.
     */
    private void hideSoftInput(IBinder token) {
        // A view not attached to a window has no token, so the call is skipped; HIDE_NOT_ALWAYS
        // leaves a keyboard the user opened explicitly on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
