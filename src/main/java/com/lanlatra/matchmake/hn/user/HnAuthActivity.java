/*
 * Lets a user fill in and submit matchmaker identity verification: real name, ID number, and
 * camera shots of the ID card front, ID card back, a hand-held ID photo and a household register
 * page. bindView picks one of two branches from the shared BaseInfo user record. Each branch
 * fetches any earlier submission, shows its refuse reasons, masks the name and number, and stores
 * the server photo paths in applyMatchmakerAuthRequest. Tapping a photo opens the camera via
 * catchPicture, and onActivityResult reads the shot back from a UUID-named file. The submit button
 * checks the form and hands the request and photo lists to HnAgreementActivity; a RESULT_OK from
 * it locks the form.
 */
package com.lanlatra.matchmake.hn.user;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.photoselector.model.PhotoModel;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.bean.hn.ApplyMatchmakerAuthRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAuthInfoRequest;
import com.lanlatra.matchmake.common.bean.hn.GetMatchmakerAuthInfoResponse;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.util.CommonUtils;
import com.lanlatra.matchmake.common.util.IdcardUtils;
import com.lanlatra.matchmake.common.util.WebAddressAdapter;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.hn.user.adapter.AuthHnItem;
import com.lanlatra.matchmake.publicmatchmaker.HnAgreementActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HnAuthActivity extends ToolBarActivity {

    /**
     * Name of the SharedPreferences file and the key that keep the UUID of the pending camera
     * shot, so it outlives recreation of this activity.
     */
    private static final String SP_INFO = "PhotoSelectorActivity";
    private static final String SP_KEY_UUID = "UUID";
    /**
     * Cache directory ending with a separator, set in initView; a shot's path is this plus the
     * UUID plus ".jpg".
     */
    private static String APP_IMAGE_DIR;
    /**
     * Distinct request codes that catchPicture and the submit button pass on, so onActivityResult
     * can tell which photo slot, or the agreement screen, is returning.
     */
    private static final int CHOOSE_UPSIDE_OK = 289;
    private static final int CHOOSE_BACKSIDE_OK = 290;
    private static final int CHOOSE_PHOTO_OK = 291;
    private static final int CHOOSE_HOUSEHOLD_OK = 292;
    private static final int UPDATE_AUTH_OK = 293;
    /**
     * Extra keys under which the submit button passes the filled request and the four photo lists
     * to HnAgreementActivity.
     */
    public static final String INTENT_PUT_MSG = "intent_put_msg";
    public static final String INTENT_PUT_FRONTPIC = "intent_put_frontpic";
    public static final String INTENT_PUT_BGPIC = "intent_put_bgpic";
    public static final String INTENT_PUT_HANDHOLDPIC = "intent_put_handholdpic";
    public static final String INTENT_PUT_HOUSEHOLDPIC = "intent_put_householdpic";

    //访问网络
    private HttpProxy mHttpProxy;
    /**
     * Each refuse-reason TextView is shown over its input only when the server returns a reason,
     * and is hidden again on focus loss or when a new photo is taken.
     */
    @BindView(R.id.aha_tv_wrong_id)
    TextView mIDCardWrongNumTV;
    @BindView(R.id.aha_et_id_card)
    EditText mIDCardNumTV;
    @BindView(R.id.aha_tv_wrong_name)
    TextView mWrongNameTV;
    @BindView(R.id.aha_et_name)
    EditText mNameTV;
    @BindView(R.id.aha_tv_info)
    TextView mTipInfoTV;
    @BindView(R.id.aha_tv_wrong_front)
    TextView mIdCardWrongfrontTV;
    @BindView(R.id.aha_tv_wrong_background)
    TextView mIdCardBackgroundTV;
    @BindView(R.id.aha_iv_id_card)
    ImageView mIdCardIV;
    @BindView(R.id.aha_iv_front)
    ImageView mIdCardfrontIV;
    @BindView(R.id.aha_iv_id_household_card)
    ImageView mHouseholdCardIV;
    @BindView(R.id.iai_ll_household_card)
    LinearLayout mHouseholdCardLL;
    @BindView(R.id.iai_tv_hint)
    TextView iai_tv_hint;
    @BindView(R.id.aha_tv_auth_hint)
    TextView aha_tv_auth_hint;
    @BindView(R.id.aha_iv_wrong_id_household_card)
    TextView mHouseholdCardTV;
    @BindView(R.id.aha_iv_background)
    ImageView mIdCardWrongBackgroundIV;
    @BindView(R.id.aha_iv_wrong_id_card)
    TextView mIdCardTV;
    /**
     * Newly shot photos, one list per slot; onActivityResult clears a list before adding, so each
     * holds zero or one PhotoModel. An empty list means the server path stored in
     * applyMatchmakerAuthRequest is used instead.
     */
    private List<PhotoModel> frontPic = new ArrayList<>();
    private List<PhotoModel> handHoldPic = new ArrayList<>();
    private List<PhotoModel> bgPic = new ArrayList<>();
    private List<PhotoModel> houseHoldPic = new ArrayList<>();

    /**
     * Unmasked name and ID number as loaded from the server; the fields may show masked copies, so
     * submit falls back on these values.
     */
    private String mName;
    private String idNum;
    /**
     * Earlier submission returned by the server; only set when the response carries one.
     */
    private AuthHnItem authHnItem;
    /**
     * UUID of the latest camera shot, restored from SharedPreferences in initView so the result
     * handler can rebuild the file path.
     */
    String UUid = "";
    /**
     * Built up over the screen's life: the fetch callbacks store server photo paths in it, and
     * submit adds token, name and ID number.
     */
    ApplyMatchmakerAuthRequest applyMatchmakerAuthRequest = new ApplyMatchmakerAuthRequest();
    @Override
    public void initView() {
        // The left toolbar button is relabelled as the submit action; the click handler listens on
        // toolbar_right.
        setContentView(R.layout.activity_hn_auth);
        setStringTitle("认证信息");
        getMLeftBTN().setText("提交审核");
        ButterKnife.bind(this);
        // Uses external cache when storage is mounted, otherwise internal cache; either way the
        // camera writes there through the FileProvider.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {// 优先保存到SD卡中
            APP_IMAGE_DIR = getExternalCacheDir().getAbsolutePath()
                    + File.separator;
        } else {
            APP_IMAGE_DIR = getCacheDir().getAbsolutePath() + File.separator;
        }


        // Reloads the UUID that catchPicture saved, so a result arriving after the activity was
        // recreated still maps to the right file.
        UUid = getSharedPreferences(SP_INFO, Context.MODE_PRIVATE).getString(SP_KEY_UUID,
                "");
        // Leaving the name field hides its refuse reason; the ID field below does the same for its
        // own.
        mNameTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    mWrongNameTV.setVisibility(View.GONE);
                }
            }
        });
        mIDCardNumTV.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    mIDCardWrongNumTV.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    /**
     * Does nothing when there is no user info; mHttpProxy is only created here, which is why
     * onDestroy checks it for null.
     */
    @Override
    public void bindView() {
        // The household register row is always shown, though only the public branch loads an
        // earlier household photo into it.
        mHouseholdCardLL.setVisibility(View.VISIBLE);
        if (BaseInfo.getInstance().getmUserInfo() != null) {
            mHttpProxy = new HttpProxy(this);
            //如果是已审核状态 则不可修改信息
            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus()) || "1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())){
                // Hides submit when either the shop or the public status is "1"; the fetch
                // callbacks may hide it again for status "0" too.
                getMLeftBTN().setVisibility(View.GONE);
            }
            // PublicMatchmakerStatus "1" selects the public branch with its own title and hints;
            // any other value uses getShopNH.
            if ("1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerStatus())) {
                setStringTitle("红娘认证");
                aha_tv_auth_hint.setText("身份信息");
                iai_tv_hint.setText("上传本人认证照片");
                getPublicHN();
            } else {
                getShopNH();
            }
        }
    }
    /**
     * Driven by PublicMatchmakerAuthStatus: "0" shows the under-auth tip, "2" the refuse tip, and
     * "-1" skips the fetch so the form stays empty and editable.
     */
    private void getPublicHN() {
        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
            mTipInfoTV.setText(R.string.hn_under_auth);
            mTipInfoTV.setVisibility(View.VISIBLE);
        }
        if (!"-1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
            if ("2".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                mTipInfoTV.setText(R.string.hn_refuse_auth);
                mTipInfoTV.setVisibility(View.VISIBLE);
            }
            // The callback fills the form from the server; onErrorResponse is empty, so a failed
            // request leaves the form as it was.
            final GetMatchmakerAuthInfoRequest getMatchmakerAuthInfoRequest = new GetMatchmakerAuthInfoRequest();
            getMatchmakerAuthInfoRequest.setUserToken(BaseInfo.getUserToken());
            mHttpProxy.post(getMatchmakerAuthInfoRequest, new HttpProxy.OnResponse<GetMatchmakerAuthInfoResponse>() {
                @Override
                public void onResponse(GetMatchmakerAuthInfoResponse result) {
                    if (result.getMatchmakerAuthAuditMap() != null) {
                        authHnItem = result.getMatchmakerAuthAuditMap();
                        // The name refuse reason is shown whatever the status, while each of the
                        // other reasons below also needs status "2".
                        if (!TextUtils.isEmpty(authHnItem.getRealNameRefuseReason())) {
                            mWrongNameTV.setText(authHnItem.getRealNameRefuseReason());
                            mWrongNameTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getIdNoRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                            mIDCardWrongNumTV.setText(authHnItem.getIdNoRefuseReason());
                            mIDCardWrongNumTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getCardPositiveRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                            mIdCardWrongfrontTV.setText(authHnItem.getCardPositiveRefuseReason());
                            mIdCardWrongfrontTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getCardNegativeRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                            mIdCardBackgroundTV.setText(authHnItem.getCardNegativeRefuseReason());
                            mIdCardBackgroundTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getHandHeldRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                            mIdCardTV.setText(authHnItem.getHandHeldRefuseReason());
                            mIdCardTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getHouseholdRegisterRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                            mHouseholdCardTV.setText(authHnItem.getHouseholdRegisterRefuseReason());
                            mHouseholdCardTV.setVisibility(View.VISIBLE);
                        }
                        // mName keeps the full name even when the field shows a masked one.
                        mName = authHnItem.getRealName();
                        String nameStr = mName;

                        // Masks unless the response status is "2", so a refused applicant sees
                        // full values to correct. Example: "ABC" becomes "*BC"; a one-letter or
                        // already starred name is left as is.
                        if (!TextUtils.isEmpty(mName) && mName.length() > 1 && !mName.contains("*") && !"2".equals(result.getAuthAuditStatus())) {
                            nameStr = mName.replaceFirst(mName.substring(0, 1), "*");
                        }
                        mNameTV.setText(nameStr);
                        // Copying the server photo paths lets submit pass its photo checks without
                        // new shots.
                        applyMatchmakerAuthRequest.setCardPositive(authHnItem.getCardPositive());
                        applyMatchmakerAuthRequest.setCardNegative(authHnItem.getCardNegative());
                        applyMatchmakerAuthRequest.setHandHeld(authHnItem.getHandHeld());
                        applyMatchmakerAuthRequest.setHouseholdRegister(authHnItem.getHouseholdRegister());
                        // IDs of 15 or more characters show the first 3 and last 4 around eight
                        // stars, e.g. "123456789012345678" becomes "123********5678"; shorter ones
                        // are shown unmasked.
                        idNum = authHnItem.getIdNo();
                        if (idNum.length() >= 15 && !"2".equals(result.getAuthAuditStatus())) {
                            mIDCardNumTV.setText(idNum.substring(0, 3) + "".concat("********").concat(idNum.substring(idNum.length() - 4)));
                        } else {
                            mIDCardNumTV.setText(idNum);
                        }
                        // Each slot loads the server image, falling back to R.mipmap.defeat.
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getCardPositive()), mIdCardfrontIV, R.mipmap.defeat);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getCardNegative()), mIdCardWrongBackgroundIV, R.mipmap.defeat);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getHandHeld()), mIdCardIV, R.mipmap.defeat);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getHouseholdRegister()), mHouseholdCardIV, R.mipmap.defeat);
                        // For status "0" or "1" every input and photo slot is disabled and submit
                        // hidden, so the form is read-only.
                        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus()) || "1".equals(BaseInfo.getInstance().getmUserInfo().getPublicMatchmakerAuthStatus())) {
                            mNameTV.setEnabled(false);
                            mIDCardNumTV.setEnabled(false);
                            getMLeftBTN().setVisibility(View.GONE);
                            mIdCardfrontIV.setEnabled(false);
                            mIdCardWrongBackgroundIV.setEnabled(false);
                            mIdCardIV.setEnabled(false);
                            mHouseholdCardIV.setEnabled(false);
                        }
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                }
            });
        }
    }
    /**
     * Same flow as getPublicHN but keyed on MatchmakerStatus, and it neither loads, shows nor
     * disables the household register photo or its refuse reason.
     */
    private void getShopNH() {
        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
            mTipInfoTV.setText(R.string.hn_under_auth);
            mTipInfoTV.setVisibility(View.VISIBLE);
        }
        if (!"-1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
            if ("2".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                mTipInfoTV.setText(R.string.hn_refuse_auth);
                mTipInfoTV.setVisibility(View.VISIBLE);
            }
            final GetMatchmakerAuthInfoRequest getMatchmakerAuthInfoRequest = new GetMatchmakerAuthInfoRequest();
            getMatchmakerAuthInfoRequest.setUserToken(BaseInfo.getUserToken());
            mHttpProxy.post(getMatchmakerAuthInfoRequest, new HttpProxy.OnResponse<GetMatchmakerAuthInfoResponse>() {
                @Override
                public void onResponse(GetMatchmakerAuthInfoResponse result) {
                    if (result.getMatchmakerAuthAuditMap() != null) {
                        authHnItem = result.getMatchmakerAuthAuditMap();
                        if (!TextUtils.isEmpty(authHnItem.getRealNameRefuseReason())) {
                            mWrongNameTV.setText(authHnItem.getRealNameRefuseReason());
                            mWrongNameTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getIdNoRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                            mIDCardWrongNumTV.setText(authHnItem.getIdNoRefuseReason());
                            mIDCardWrongNumTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getCardPositiveRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                            mIdCardWrongfrontTV.setText(authHnItem.getCardPositiveRefuseReason());
                            mIdCardWrongfrontTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getCardNegativeRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                            mIdCardBackgroundTV.setText(authHnItem.getCardNegativeRefuseReason());
                            mIdCardBackgroundTV.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(authHnItem.getHandHeldRefuseReason()) && "2".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                            mIdCardTV.setText(authHnItem.getHandHeldRefuseReason());
                            mIdCardTV.setVisibility(View.VISIBLE);
                        }
                        mName = authHnItem.getRealName();
                        String nameStr = mName;

                        if (!TextUtils.isEmpty(mName) && mName.length() > 1 && !mName.contains("*") && !"2".equals(result.getAuthAuditStatus())) {
                            nameStr = mName.replaceFirst(mName.substring(0, 1), "*");
                        }
                        mNameTV.setText(nameStr);
                        applyMatchmakerAuthRequest.setCardPositive(authHnItem.getCardPositive());
                        applyMatchmakerAuthRequest.setCardNegative(authHnItem.getCardNegative());
                        applyMatchmakerAuthRequest.setHandHeld(authHnItem.getHandHeld());
                        idNum = authHnItem.getIdNo();
                        if (idNum.length() >= 15  && !"2".equals(result.getAuthAuditStatus())) {
                            mIDCardNumTV.setText(idNum.substring(0, 3) + "".concat("********").concat(idNum.substring(idNum.length() - 4)));
                        } else {
                            mIDCardNumTV.setText(idNum);
                        }
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getCardPositive()), mIdCardfrontIV, R.mipmap.defeat);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getCardNegative()), mIdCardWrongBackgroundIV, R.mipmap.defeat);
                        CommonUtils.displayImage(WebAddressAdapter.toPicUrl(authHnItem.getHandHeld()), mIdCardIV, R.mipmap.defeat);
                        if ("0".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus()) || "1".equals(BaseInfo.getInstance().getmUserInfo().getMatchmakerStatus())) {
                            mNameTV.setEnabled(false);
                            mIDCardNumTV.setEnabled(false);
                            getMLeftBTN().setVisibility(View.GONE);
                            mIdCardfrontIV.setEnabled(false);
                            mIdCardWrongBackgroundIV.setEnabled(false);
                            mIdCardIV.setEnabled(false);
                        }
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                }
            });
        }
    }

    /**
     * One handler for the four photo slots, each launching the camera with its own request code,
     * and for the submit button.
     */
    @OnClick({R.id.toolbar_right, R.id.aha_iv_id_card, R.id.aha_iv_front, R.id.aha_iv_background, R.id.aha_iv_id_household_card})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.aha_iv_front:
                catchPicture(CHOOSE_UPSIDE_OK);
                break;
            case R.id.aha_iv_background:
                catchPicture(CHOOSE_BACKSIDE_OK);
                break;
            case R.id.aha_iv_id_card:
                catchPicture(CHOOSE_PHOTO_OK);
                break;
            case R.id.aha_iv_id_household_card:
                catchPicture(CHOOSE_HOUSEHOLD_OK);
                break;
            case R.id.toolbar_right:
                // The checks below run in order and stop at the first failure with a toast.
                mName = mNameTV.getText().toString();
                if (TextUtils.isEmpty(mName)) {
                    CustomToast.showToast(this, "请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(mIDCardNumTV.getText().toString())) {
                    CustomToast.showToast(this, "请填写身份证号码");
                    return;
                }
                // A starred value is still the masked server copy, so the unmasked idNum loaded
                // earlier is kept; any typed value replaces it.
                if (!mIDCardNumTV.getText().toString().contains("*")) {
                    idNum = mIDCardNumTV.getText().toString();
                }
                // The ID check runs on idNum, not on the text in the field.
                if (!IdcardUtils.IDCardValidate(idNum)) {
                    CustomToast.showToast(this, "身份证号码输入有误");
                    return;
                }
                // Each photo is satisfied by either a new local shot or a server path from an
                // earlier submission.
                if (frontPic.size() < 1 && TextUtils.isEmpty(applyMatchmakerAuthRequest.getCardPositive())) {
                    CustomToast.showToast(this, "请上传身份证正面照");
                    return;
                }
                if (bgPic.size() < 1 && TextUtils.isEmpty(applyMatchmakerAuthRequest.getCardNegative())) {
                    CustomToast.showToast(this, "请上传身份证反面照");
                    return;
                }
                if (handHoldPic.size() < 1 && TextUtils.isEmpty(applyMatchmakerAuthRequest.getHandHeld())) {
                    CustomToast.showToast(this, "请上传手持身份证照");
                    return;
                }
                if (houseHoldPic.size() < 1 && TextUtils.isEmpty(applyMatchmakerAuthRequest.getHouseholdRegister())) {
                    CustomToast.showToast(this, "请上传户口本本人页");
                    return;
                }
                // Request and lists are sent as Serializable extras; HnAgreementActivity is handed
                // the upload and submission, and its RESULT_OK is handled under UPDATE_AUTH_OK.
                applyMatchmakerAuthRequest.setUserToken(BaseInfo.getUserToken());
                applyMatchmakerAuthRequest.setRealName(mName);
                applyMatchmakerAuthRequest.setIdNo(idNum);
                Intent intent = new Intent(HnAuthActivity.this,HnAgreementActivity.class);
                intent.putExtra(INTENT_PUT_MSG,applyMatchmakerAuthRequest);
                intent.putExtra(INTENT_PUT_BGPIC, (Serializable) bgPic);
                intent.putExtra(INTENT_PUT_FRONTPIC, (Serializable) frontPic);
                intent.putExtra(INTENT_PUT_HANDHOLDPIC, (Serializable) handHoldPic);
                intent.putExtra(INTENT_PUT_HOUSEHOLDPIC, (Serializable) houseHoldPic);
                startActivityForResult(intent,UPDATE_AUTH_OK);
                break;
            default:
                break;
        }
    }

    /**
     * Every shot gets a new file name, so a retake never reuses the previous file.
     */
    private void catchPicture(int request_code) {
        UUid = UUID.randomUUID().toString();
        // Saved before the camera starts, so the name survives if the activity is destroyed while
        // the camera app is open.
        getSharedPreferences(SP_INFO, Context.MODE_PRIVATE).edit().putString(SP_KEY_UUID, UUid).apply();
        // From API 23 the camera is opened and released as a probe; failure shows the
        // photoselector alert dialog and no capture is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Opening the camera checks that camera access is available
            try {
                Camera camera = Camera.open();
                if (camera != null) {
                    // Released at once, or the capture app could not open the camera.
                    camera.release();
                }
            } catch (RuntimeException e) {
                com.photoselector.util.CommonUtils.alertDialog(this);
                return;
            }
        }
        // The camera app writes full-size output to the FileProvider URI for APP_IMAGE_DIR + UUid
        // + ".jpg"; the grant flags let it write to that URI.
        com.photoselector.util.CommonUtils.launchActivityForResult(this, new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, "com.lanlatra.matchmake.fileprovider", new File(APP_IMAGE_DIR + UUid + ".jpg")))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION), request_code);
    }

    /**
     * Every photo case rebuilds the path from UUid, because ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT
     * writes to the file rather than returning it; a cancelled shot changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_PHOTO_OK:
                if (resultCode == RESULT_OK) {
                    mIdCardTV.setVisibility(View.GONE);
                    // Hides the slot's refuse reason first, as the new shot replaces the refused
                    // one.
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    // Clearing keeps one photo per slot, so a retake replaces the earlier shot.
                    handHoldPic.clear();
                    handHoldPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///" + handHoldPic.get(0).getOriginalPath(), mIdCardIV);
                }
                break;
            case CHOOSE_BACKSIDE_OK:
                if (resultCode == RESULT_OK) {
                    mIdCardBackgroundTV.setVisibility(View.GONE);
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    bgPic.clear();
                    bgPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///" + bgPic.get(0).getOriginalPath(), mIdCardWrongBackgroundIV);
                }
                break;
            case CHOOSE_UPSIDE_OK:
                if (resultCode == RESULT_OK) {
                    mIdCardWrongfrontTV.setVisibility(View.GONE);
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    frontPic.clear();
                    frontPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///" + frontPic.get(0).getOriginalPath(), mIdCardfrontIV);
                }
                break;
            case CHOOSE_HOUSEHOLD_OK:
                if (resultCode == RESULT_OK) {
                    mHouseholdCardTV.setVisibility(View.GONE);
                    String imgUrl = APP_IMAGE_DIR + UUid + ".jpg";
                    PhotoModel photoModel = new PhotoModel(imgUrl);
                    houseHoldPic.clear();
                    houseHoldPic.add(photoModel);
                    ImageLoader.getInstance().displayImage("file:///" + houseHoldPic.get(0).getOriginalPath(), mHouseholdCardIV);
                }
                break;
            // RESULT_OK from the agreement screen locks the form via setUnClickable.
            case UPDATE_AUTH_OK:
                if (resultCode == RESULT_OK) {
                    setUnClickable();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets MatchmakerStatus to "0" on the shared user info and shows the under-auth tip, then
     * masks and disables the inputs like a fetched record with status "0".
     */
    private void setUnClickable() {
        BaseInfo.getInstance().getmUserInfo().setMatchmakerStatus("0");
        mTipInfoTV.setText(R.string.hn_under_auth);
        mTipInfoTV.setVisibility(View.VISIBLE);
        String nameStr = mName;

        // Same masking as the fetch callbacks but without the status check, e.g. "ABC" becomes
        // "*BC".
        if (!TextUtils.isEmpty(mName) && mName.length() > 1 && !mName.contains("*") ) {
            nameStr = mName.replaceFirst(mName.substring(0, 1), "*");
        }
        mNameTV.setText(nameStr);
        mNameTV.setEnabled(false);
        mIDCardNumTV.setEnabled(false);
        // Masked without a length check; an 18-character idNum "123456789012345678" shows as
        // "123********5678".
        mIDCardNumTV.setText(idNum.substring(0, 3) + "".concat("********").concat(idNum.substring(idNum.length() - 4)));
        getMLeftBTN().setVisibility(View.GONE);
        mIdCardfrontIV.setEnabled(false);
        mIdCardWrongBackgroundIV.setEnabled(false);
        mIdCardIV.setEnabled(false);
        mHouseholdCardIV.setEnabled(false);
    }


    /**
     * Cancels pending requests before teardown so the fetch callbacks cannot write to views of a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mHttpProxy != null) {
            mHttpProxy.cancelAll();
        }
        super.onDestroy();
    }
}
