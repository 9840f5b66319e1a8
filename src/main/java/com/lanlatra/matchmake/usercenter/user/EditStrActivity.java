/*
 * One-field text editor whose purpose comes from the "actionType" intent extra. "5" saves the
 * signature, "8" saves a remark about another user, "9" saves a child's company name, and other
 * codes such as "2" (nickname) and "3" (real name) go through the general user-info update.
 * initView reads the extras and sets the title, hint and prefilled text. onClick checks the input
 * against a limit for each type. updateDates shows a progress dialog and posts the request that
 * matches the type. On an "ok" reply it either updates the shared user info in BaseInfo or returns
 * data to the caller, then finishes.
 */
package com.lanlatra.matchmake.usercenter.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.children.UpdateUserChildrenCompanyNameRequest;
import com.lanlatra.matchmake.common.bean.login.BaseInfo;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.user.UpdateSignatureRequest;
import com.lanlatra.matchmake.common.bean.user.UpdateUserInfoRequest;
import com.lanlatra.matchmake.common.bean.user.statistics.SaveUserRemarkRequest;
import com.lanlatra.matchmake.common.util.ProgressDialogHelper;
import com.lanlatra.matchmake.common.util.http.HttpProxy;
import com.lanlatra.matchmake.common.util.http.HttpResponse;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.utils.Logs;

public class EditStrActivity extends ToolBarActivity implements View.OnClickListener {
    static final String TAG = EditStrActivity.class.getSimpleName();
    /**
     * The success callbacks read this field's text again rather than a saved copy, so what is
     * stored locally is the text present when the reply arrives.
     */
    private EditText mStrTV;
    /**
     * Chooses the titles, the validation rules and the request class, and is passed as-is in the
     * general update request.
     */
    private String actionType;
    /**
     * Intent extra key that returns the saved company name to the caller for action type "9".
     */
    public static final String COMPANY_NAME = "companyName";
    public static final String CHILDREN_ID = "childrenId";
    private String childrenId;
    /**
     * Created on the first save and reused for any later save from the same screen.
     */
    HttpProxy mHttpProxy;
    /**
     * Holds the shared user info object while a success callback changes it and writes it back to
     * BaseInfo.
     */
    private UserInfoItem mUserInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_edit_str);
        this.actionType = getIntent().getStringExtra("actionType");
        String name = getIntent().getStringExtra("name");
        this.childrenId = getIntent().getStringExtra("childrenId");

        mStrTV = (EditText) findViewById(R.id.aes_et_str);
        // Type "9" uses fixed company-name texts. Every other type builds its title, label and
        // hint from the "name" extra plus fixed text.
        if ("9".equals(actionType)) {
            getMTitleTV().setText("填写单位");
            ((TextView) findViewById(R.id.editstr_title)).setText("填写单位");
            mStrTV.setHint("请填写单位名");
        } else {
            getMTitleTV().setText(name + "名 ");
            ((TextView) findViewById(R.id.editstr_title)).setText("设置" + name + "名：");
            mStrTV.setHint("请输入" + name + "名");
        }

        getMLeftBTN().setText("保存");
        getMLeftBTN().setOnClickListener(this);
        // Runs after mStrTV is looked up, because it writes into that field.
        setValues();
    }

    @Override
    public void initVar(Bundle savedInstanceState) {

    }

    @Override
    public void bindView() {

    }

    private void setValues() {
        // A missing or empty "str" extra leaves the field blank. Otherwise the text is filled in
        // and the cursor is placed after its last character.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("str"))) {
            mStrTV.setText(getIntent().getStringExtra("str"));
            mStrTV.setSelection(getIntent().getStringExtra("str").length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right:
                // Empty input is accepted only for remark ("8") and signature ("5"), so only those
                // two can be cleared. Every other type shows the empty-content toast. Lengths are
                // String lengths (UTF-16 units): signature at most 30, nickname 7, real name 10,
                // remark 7. For example, a 31-character signature shows the 30-character toast and
                // sends nothing.
                if (!TextUtils.isEmpty(mStrTV.getText().toString()) || "8".equals(actionType) || "5".equals(actionType)) {
                    if ("5".equals(actionType) && mStrTV.getText().toString().length() > 30) {
                        CustomToast.showToast(EditStrActivity.this, "签名最多30字哦");
                    } else if ("2".equals(actionType) && mStrTV.getText().toString().length() > 7) {
                        CustomToast.showToast(EditStrActivity.this, "昵称最多7个字哦");
                    } else if ("3".equals(actionType) && mStrTV.getText().toString().length() > 10) {
                        CustomToast.showToast(EditStrActivity.this, "姓名最多10个字哦");
                    } else if ("8".equals(actionType) && mStrTV.getText().toString().length() > 7) {
                        CustomToast.showToast(EditStrActivity.this, "备注最多7个字哦");
                    } else if ("9".equals(actionType) && TextUtils.isEmpty(mStrTV.getText().toString())) {
                        CustomToast.showToast(this, "单位名称不能为空");
                    } else if ("9".equals(actionType) && filterEmoji(mStrTV.getText().toString())) {
                        CustomToast.showToast(this, "单位名称不能包含表情或特殊符号");
                    } else {
                        // Reached only when every check for the current type has passed.
                        updateDates();
                    }
                } else {
                    CustomToast.showToast(this, "内容不能为空哦");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns true for a char outside the allowed set: 0x9, 0xA, 0xD, 0x20–0xD7FF and
     * 0xE000–0xFFFD. So control chars such as 0x1F, and both surrogate halves 0xD800–0xDFFF, count
     * as flagged, which covers characters outside the basic plane such as most emoji. 0x0 returns
     * false. For example, 'A' (0x41) gives false and 0xD83D gives true.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint != 0x0) && (codePoint != 0x9) && (codePoint != 0xA) && (codePoint != 0xD)
                && ((codePoint < 0x20) || (codePoint > 0xD7FF))
                && ((codePoint < 0xE000) || (codePoint > 0xFFFD))
                && ((codePoint < 0x10000) || (codePoint > 0x10FFFF));
    }


    /**
     * 判断字符串是否含有emoji或其他非文字类型的字符
     */
    public static boolean filterEmoji(String source) {
        // Copies every unflagged char into buf and then compares lengths. If any char was flagged,
        // buf is shorter than the input and the result is true. For example, "AB" keeps 2 of 2 and
        // gives false, while "A" followed by an emoji surrogate pair keeps 1 of 3 and gives true.
        // A null source throws here.
        int len = source.length();

        StringBuilder buf = null;

        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {

                if (buf == null) {
                    buf = new StringBuilder(source.length());
                }
                buf.append(codePoint);
            }
        }
        // buf stays null when no char survived, which happens for an empty string or an
        // all-flagged string. Both report true.
        if (buf == null) {
            return true;
        } else {
            if (buf.length() == len) {
                return false;
            } else {
                return true;
            }
        }

    }

    private void updateDates() {
        // The dialog is started once before the branch, and each callback below stops it before
        // doing anything else, so it closes on success, on a rejected reply and on error.
        ProgressDialogHelper.getInstance(this).startProgressBar(this, null);
        if (mHttpProxy == null) {
            mHttpProxy = new HttpProxy(EditStrActivity.this);
        }
        if ("5".equals(actionType)) {
            UpdateSignatureRequest mUpdateSignatureRequest = new UpdateSignatureRequest();
            mUpdateSignatureRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            mUpdateSignatureRequest.setSignature(mStrTV.getText().toString());
            mHttpProxy.post(mUpdateSignatureRequest, new HttpProxy.OnResponse<RequestReponse>() {

                @Override
                public void onResponse(RequestReponse result) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    Logs.v(TAG, "---- onResponse " + result);

                    // Only an "ok" reply changes the shared user info. Any other reply shows a
                    // toast and the screen stays open for another try.
                    if ("ok".equals(result.getResult())) {
                        mUserInfo = BaseInfo.getInstance().getmUserInfo();
                        mUserInfo.setSignature(mStrTV.getText().toString());
                        BaseInfo.getInstance().setmUserInfo(mUserInfo);

                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                    Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                }
            });
        } else if ("8".equals(actionType)) {
            SaveUserRemarkRequest saveUserRemarkRequest = new SaveUserRemarkRequest();
            saveUserRemarkRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            // The remark is attached to the user whose id the caller passed as "otherUserId".
            saveUserRemarkRequest.setFriendUserId(getIntent().getStringExtra("otherUserId"));
            saveUserRemarkRequest.setRemark(mStrTV.getText().toString());
            mHttpProxy.post(saveUserRemarkRequest, new HttpProxy.OnResponse<RequestReponse>() {

                @Override
                public void onResponse(RequestReponse result) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    if ("ok".equals(result.getResult())) {
                        String remark = mStrTV.getText().toString();
                        // When opened from a friend-agree flow, the remark goes back in the result
                        // intent with code 0, the value of RESULT_CANCELED. Otherwise it is
                        // written to the static UserInfoActivity.remark and the result is
                        // RESULT_OK with no data.
                        boolean isAgreeFriend = getIntent().getBooleanExtra("isAgreeFriend", false);
                        if (isAgreeFriend) {
                            Intent intent = new Intent();
                            intent.putExtra("remark", remark);
                            setResult(0, intent);
                            finish();
                        } else {
                            UserInfoActivity.remark = remark;
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        // Unlike the other branches, a rejected remark shows the message supplied
                        // by the server instead of the fixed network text.
                        String message = result.getMessageToPrompt();
                        CustomToast.showToast(EditStrActivity.this, message);
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorMsg) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                }
            });
        } else if ("9".equals(actionType)) {
            UpdateUserChildrenCompanyNameRequest mUpdateSignatureRequest = new UpdateUserChildrenCompanyNameRequest();
            mUpdateSignatureRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            // The child record comes from the "childrenId" extra read in initView.
            mUpdateSignatureRequest.setUserChildrenId(childrenId);
            mUpdateSignatureRequest.setCompanyName(mStrTV.getText().toString());
            mHttpProxy.post(mUpdateSignatureRequest, new HttpProxy.OnResponse<RequestReponse>() {

                @Override
                public void onResponse(RequestReponse result) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    Logs.v(TAG, "---- onResponse " + result);

                    if ("ok".equals(result.getResult())) {
                        Intent intent = new Intent();
                        // The company name is returned only through the result intent. BaseInfo is
                        // not changed in this branch.
                        intent.putExtra(COMPANY_NAME, mStrTV.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                    Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                }
            });
        } else {
            // Every type not handled above goes through the general update. A type other than 2, 3
            // or 5 sends only the token and the type, and on "ok" changes nothing locally but
            // still finishes with RESULT_OK.
            UpdateUserInfoRequest mUpdateUserInfoRequest = new UpdateUserInfoRequest();
            mUpdateUserInfoRequest.setUserToken(BaseInfo.getInstance().getUserToken());
            mUpdateUserInfoRequest.setActionType(actionType);
            if ("2".equals(actionType)) {
                mUpdateUserInfoRequest.setNickname(mStrTV.getText().toString());
            } else if ("3".equals(actionType)) {
                mUpdateUserInfoRequest.setRealName(mStrTV.getText().toString());
            } else if ("5".equals(actionType)) {
                mUpdateUserInfoRequest.setSignature(mStrTV.getText().toString());
            }
            mHttpProxy.post(mUpdateUserInfoRequest, new HttpProxy.OnResponse<RequestReponse>() {

                @Override
                public void onResponse(RequestReponse result) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    Logs.v(TAG, "---- onResponse " + result);

                    if ("ok".equals(result.getResult())) {
                        mUserInfo = BaseInfo.getInstance().getmUserInfo();
                        if ("2".equals(actionType)) {
                            mUserInfo.setNickname(mStrTV.getText().toString());
                            BaseInfo.getInstance().setmUserInfo(mUserInfo);
                        } else if ("3".equals(actionType)) {
                            mUserInfo.setRealName(mStrTV.getText().toString());
                            BaseInfo.getInstance().setmUserInfo(mUserInfo);
                        } else if ("5".equals(actionType)) {
                            mUserInfo.setSignature(mStrTV.getText().toString());
                            BaseInfo.getInstance().setmUserInfo(mUserInfo);
                        }
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                    }
                }

                @Override
                public void onErrorResponse(HttpResponse errorResponse) {
                    ProgressDialogHelper.getInstance(EditStrActivity.this).stopProgressBar();
                    CustomToast.showToast(EditStrActivity.this, "网络异常，请稍后重试");
                    Logs.v(TAG, "---- onErrorResponse " + errorResponse.statusCode + " " + errorResponse.getMessage());
                }
            });
        }
    }

}
