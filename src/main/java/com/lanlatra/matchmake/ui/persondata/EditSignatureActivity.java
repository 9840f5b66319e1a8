/*
 * Edits the user's signature, with input capped at 30 characters, emoji blocked and a live
 * character count. The starting text comes from the "signature" extra. Saving sends the text to
 * the server through updateSignature, and only on success returns it under the same key with
 * result code 2 and closes.
 */
package com.lanlatra.matchmake.ui.persondata;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ZYApp;
import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.common.base.BaseSubscriber;
import com.lanlatra.matchmake.databinding.ActivityEditSignatureBinding;
import com.lanlatra.matchmake.model.BaseRequest;
import com.lanlatra.matchmake.model.UpdateSignatureRequest;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;
import com.lanlatra.matchmake.view.OnClickViewListener;

import java.util.Locale;

public class EditSignatureActivity extends BaseActivity<ActivityEditSignatureBinding> {

    @Override
    protected int layoutResId() {
        return R.layout.activity_edit_signature;
    }

    @Override
    protected void initView() {
        // The emoji filter runs before the length cap, so removed emoji do not count toward the
        // 30.
        InputFilter[] filters = {SoftKeyBoardUtil.getInputFilterProhibitEmoji(), new InputFilter.LengthFilter(30)};
        dataBinding.et.setFilters(filters);
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                save();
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
                // The 30 here is written separately from the LengthFilter value above, so the two
                // must change together.
                dataBinding.tvTextCount.setText(String.format(Locale.CHINA, "%d/30", s.toString().length()));
            }
        });
        // This is set after the watcher is attached so the counter shows the starting length; a
        // longer starting value is cut to 30 by the filter.
        dataBinding.et.setText(getIntent().getStringExtra("signature"));
    }

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    private void save() {
        // Only a zero-length value is rejected, so whitespace such as "  " (length 2) is accepted
        // and sent untrimmed.
        if (dataBinding.et.getText().toString().length() < 1) {
            toast("请填写个性标签");
            return;
        }
        UpdateSignatureRequest request = new UpdateSignatureRequest();
        request.setUserToken(ZYApp.getInstance().getToken());
        request.setSignature(dataBinding.et.getText().toString());
        getHttpService().updateSignature(new BaseRequest<>(request).getData())
                .compose(apply())
                .subscribe(new BaseSubscriber<RequestReponse>(this, true) {
                    @Override
                    protected void onDoNext(RequestReponse requestReponse) {
                        Intent intent = new Intent();
                        intent.putExtra("signature",dataBinding.et.getText().toString());
                        // Result code 2 is how the caller recognises a returned signature.
                        setResult(2,intent);
                        finish();
                    }
                });
    }
}
