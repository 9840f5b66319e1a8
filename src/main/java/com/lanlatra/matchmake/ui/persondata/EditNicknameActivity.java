/*
 * A single text-editing screen serves four purposes, chosen by the int extra EDIT_TAG: a group
 * name, the user's own nickname inside a group, free-text reasons for closing friend-making or
 * deleting an account, and, by default, a plain nickname. initView reads the tag, sets maxLength
 * and the input filters, and wires the title bar's right button to one of three submit paths. The
 * two group modes send the text to the server, and the group-name mode also sends it to the
 * Hyphenate chat SDK; on success they return the trimmed text with the tag as result code. Every
 * other mode returns the untrimmed text with result code 0 and makes no network call.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityEditNicknameBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.UpdateGroupInfoRequest;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Locale;

public class EditNicknameActivity extends BaseActivity<ActivityEditNicknameBinding> {

    /**
     * The same key carries the starting text in the launching intent and the edited text back in
     * save().
     */
    public static final String EDIT_NICKNAME = "nickname";
    /**
     * A missing extra reads as 0, which matches none of the mode constants, so the screen falls
     * through to the default nickname mode.
     */
    public static final String EDIT_TAG = "edit_tag";

    /**
     * The two group constants are also used as result codes in setResult, so the caller can tell
     * which group field changed.
     */
    public static final int EDIT_CHAT_GROUP_NAME = 1;
    public static final int EDIT_CHAT_GROUP_MY_NAME = 2;
    public static final int EDIT_CLOSE_MAKE_FRIENDS_REASON = 3;
    public static final int EDIT_LOGOUT_ACCOUNT_REASON = 4;

    /**
     * The cap is applied through InputFilter.LengthFilter and is read by the TextWatcher on every
     * change as the counter's denominator, so it must be final before the initial setText runs.
     */
    private int maxLength;

    /**
     * Kept as a field because the right-button click dispatches on it long after initView returns.
     */
    private int tag;

    @Override
    protected int layoutResId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    protected void initView() {
        tag = getIntent().getIntExtra(EDIT_TAG, 0);
        // This chain gives a first value (10, 6, otherwise 7), and the switch below overrides it
        // for some modes; for tag 3 it is first set to 7 and then to 500.
        if (tag == EDIT_CHAT_GROUP_NAME) {
            maxLength = 10;
        } else if (tag == EDIT_CHAT_GROUP_MY_NAME) {
            maxLength = 6;
        } else {
            maxLength = 7;
        }
        // Only the default branch adds the special-character filter; setFilters replaces the whole
        // filter array, so the group and reason modes are limited by length alone.
        switch (tag) {
            case EDIT_CHAT_GROUP_NAME:
                dataBinding.titleBar.setTitle("群组名称");
                InputFilter[] filters1 = {new InputFilter.LengthFilter(maxLength)};
                dataBinding.et.setFilters(filters1);
                dataBinding.tvRemark.setVisibility(View.GONE);
                break;
            case EDIT_CHAT_GROUP_MY_NAME:
                dataBinding.titleBar.setTitle("我在本群的昵称");
                InputFilter[] filters2 = {new InputFilter.LengthFilter(maxLength)};
                dataBinding.et.setFilters(filters2);
                dataBinding.tvRemark.setVisibility(View.GONE);
                break;
            case EDIT_CLOSE_MAKE_FRIENDS_REASON:
                dataBinding.titleBar.setTitle("其他原因");
                dataBinding.titleBar.setRightText("提交");
                maxLength = 500;
                dataBinding.et.setHint("请输入您关闭交友状态的原因");
                InputFilter[] filters3 = {new InputFilter.LengthFilter(maxLength)};
                dataBinding.et.setFilters(filters3);
                // The reason modes have no clear button and use a taller box of at least 12 lines
                // for long text.
                dataBinding.ivClear.setVisibility(View.GONE);
                dataBinding.tvRemark.setVisibility(View.GONE);
                dataBinding.et.setMinLines(12);
                break;
            case EDIT_LOGOUT_ACCOUNT_REASON:
                dataBinding.titleBar.setTitle("其他原因");
                dataBinding.titleBar.setRightText("提交");
                maxLength = 500;
                dataBinding.et.setHint("请输入您注销账号的原因");
                InputFilter[] filters4 = {new InputFilter.LengthFilter(maxLength)};
                dataBinding.et.setFilters(filters4);
                dataBinding.ivClear.setVisibility(View.GONE);
                dataBinding.tvRemark.setVisibility(View.GONE);
                dataBinding.et.setMinLines(12);
                break;
            default:
                dataBinding.titleBar.setTitle("昵称");
                maxLength = 7;
                InputFilter[] filters = {SoftKeyBoardUtil.getInputFilterProhibitSpecialChar(), new InputFilter.LengthFilter(maxLength)};
                dataBinding.et.setFilters(filters);
        }

        // Tags 3, 4 and any unknown tag all end in save(), which makes no request.
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                if (tag == EDIT_CHAT_GROUP_NAME) {
                    updateGroupName();
                } else if (tag == EDIT_CHAT_GROUP_MY_NAME) {
                    updateGroupMyName();
                } else {
                    save();
                }
            }
        });
        dataBinding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is the UTF-16 length of the text; for "abc" in group-name mode it
                // shows "3/10".
                dataBinding.tvTextCount.setText(String.format(Locale.CHINA, "%d/%d", s.toString().length(), maxLength));
            }
        });
        // This runs after the watcher is attached so the counter is filled for the starting text.
        // The length filter also applies to setText, so a longer starting value is cut to
        // maxLength.
        dataBinding.et.setText(getIntent().getStringExtra(EDIT_NICKNAME));
        // Clearing through setText also fires the watcher, which resets the counter to 0.
        dataBinding.ivClear.setOnClickListener(v -> dataBinding.et.setText(""));
    }

    /**
     * Blank input is rejected after trimming, but the untrimmed text is returned; "  a " passes
     * and comes back as "  a ".
     */
    private void save() {
        if (TextUtils.isEmpty(dataBinding.et.getText().toString().trim())) {
            toast("不能为空");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EDIT_NICKNAME, dataBinding.et.getText().toString());
        // Result code 0 is the same value as Activity.RESULT_CANCELED, so callers read the
        // nickname extra rather than test for RESULT_OK.
        setResult(0, intent);
        finish();
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The SDK rename runs on its own thread, and its failures are only printed. The server request
     * starts at once without waiting for it, and the screen closes only when the server call
     * succeeds. Unlike save(), this path makes no empty-text check.
     */
    private void updateGroupName() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    EMClient.getInstance().groupManager().changeGroupName(getIntent().getStringExtra("groupId"), dataBinding.et.getText().toString());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        UpdateGroupInfoRequest request = new UpdateGroupInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setGroupId(getIntent().getStringExtra("groupId"));
        // The server and the returned extra get the trimmed name, while the SDK call uses the raw
        // text.
        request.setGroupName(dataBinding.et.getText().toString().trim());
        getHttpService().updateGroupInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this) {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        Intent intent = new Intent();
                        intent.putExtra("group_name", dataBinding.et.getText().toString().trim());
                        // Result code 1 tells the caller the extra is "group_name".
                        setResult(EDIT_CHAT_GROUP_NAME, intent);
                        finish();
                    }
                });
    }

    /**
     * This updates only the server, with no chat SDK call. The "groupId" extra is sent in the
     * userGroupId field rather than groupId.
     */
    private void updateGroupMyName() {
        UpdateGroupInfoRequest request = new UpdateGroupInfoRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setUserGroupId(getIntent().getStringExtra("groupId"));
        request.setGroupNickName(dataBinding.et.getText().toString().trim());
        getHttpService().updateGroupUserInfo(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this) {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        Intent intent = new Intent();
                        intent.putExtra("group_my_name", dataBinding.et.getText().toString().trim());
                        // Result code 2 tells the caller the extra is "group_my_name".
                        setResult(EDIT_CHAT_GROUP_MY_NAME, intent);
                        finish();
                    }
                });
    }
}
