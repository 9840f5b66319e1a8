/*
 * Builds one radio button per reason at start. The member adds pictures through the photo picker
 * in batches capped so the total never goes past three. On submit, the chosen reason, the intent's
 * ids, the trimmed description and the picture paths are sent in one request with a 30000 ms
 * timeout. The submit button is disabled while the request runs and enabled again only if it
 * fails; success shows a thank-you toast and closes the screen.
 */
package com.lanlatra.matchmake.tab.whathappen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.whathappen.SaveReportInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报: reports a post or picture ("bType" the kind, "id" the reported entity, "reportedMemberId"
 * its author): the member picks a reason, may describe it and attach up to three pictures as
 * proof, and the report is sent (saveReport).
 */
public class AccusationPhotoActy extends BaseActy {

    private static final int SAVE_REPORT_OK = 1;
    private static final int CHOOSE_PHOTO = 2;
    private static final int MAX_PHOTOS = 3;
    /**
     * The reasons; the chosen one is sent as sType, counted from 1.
     */
    private static final String[] REASONS = {"色情低俗", "广告骚扰", "政治敏感", "欺诈骗钱", "违法信息", "其他"};

    private RadioGroup reasonRG;
    private EditText descriptionET;
    private TextView photoTV;
    private Button submitBTN;
    private final List<String> imgList = new ArrayList<>();
    private SaveReportInfo saveReportInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_accusation_photo);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("举报");
        titleBar.back.setOnClickListener(this);
        reasonRG = (RadioGroup) findViewById(R.id.aap_rg_reason);
        for (int i = 0; i < REASONS.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            // Generated ids let the group track which button is checked and let submit look that
            // button up by id.
            radioButton.setId(View.generateViewId());
            // The tag holds the reason number, counted from 1, that submit sends as sType.
            radioButton.setTag(i + 1);
            radioButton.setText(REASONS[i]);
            reasonRG.addView(radioButton);
        }
        descriptionET = (EditText) findViewById(R.id.aap_et_description);
        photoTV = (TextView) findViewById(R.id.aap_tv_photo);
        photoTV.setOnClickListener(this);
        submitBTN = (Button) findViewById(R.id.aap_btn_submit);
        submitBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.aap_tv_photo:
                // The picker's limit is what is left of the cap: with one picture already added,
                // it may pick up to two more.
                if (imgList.size() >= MAX_PHOTOS) {
                    CustomToast.showToast(mContext, "最多添加" + MAX_PHOTOS + "张图片");
                    return;
                }
                Intent intent = new Intent(mContext, PhotoSelectorActivity.class);
                intent.putExtra("intent_photo_num_limit", MAX_PHOTOS - imgList.size());
                startActivityForResult(intent, CHOOSE_PHOTO);
                break;
            case R.id.aap_btn_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // With no reason chosen the checked id is -1, for which findViewById returns null, so the
        // submit is refused.
        View checked = reasonRG.findViewById(reasonRG.getCheckedRadioButtonId());
        if (checked == null) {
            CustomToast.showToast(mContext, "请选择举报原因");
            return;
        }
        // Disabled before sending, so a second tap cannot send a second report.
        submitBTN.setEnabled(false);
        ProgressDialogUtil.startProgressBar(mContext, "正在提交...");
        saveReportInfo = new SaveReportInfo();
        saveReportInfo.setbType(getIntent().getStringExtra("bType"));
        saveReportInfo.setsType(String.valueOf(checked.getTag()));
        saveReportInfo.setEntityId(getIntent().getStringExtra("id"));
        saveReportInfo.setReportedMemberId(getIntent().getStringExtra("reportedMemberId"));
        saveReportInfo.setDescription(descriptionET.getText().toString().trim());
        saveReportInfo.setImgList(imgList);
        // The answer arrives in handleMessaged under SAVE_REPORT_OK.
        HttpApi.getInstance().doActionWithMsgAndTimeOut(saveReportInfo, mHandler, SAVE_REPORT_OK, 30000);
    }

    @Override
    public void handleMessaged(Message msg) {
        if (msg.what != SAVE_REPORT_OK) {
            return;
        }
        ProgressDialogUtil.stopProgressBar();
        if ("0".equals(saveReportInfo.requestResult())) {
            CustomToast.showToast(mContext, "举报成功，我们会尽快处理~");
            finish();
        } else {
            submitBTN.setEnabled(true);
            CustomToast.showToast(mContext, TextUtils.isEmpty(saveReportInfo.getMessage()) ? "网络异常" : saveReportInfo.getMessage());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the result carries no data or extras, the list is left as it was.
        if (requestCode == CHOOSE_PHOTO && data != null && data.getExtras() != null) {
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos != null) {
                for (PhotoModel photo : photos) {
                    // Any pictures past three are dropped, even if the picker returned more than
                    // its limit.
                    if (imgList.size() < MAX_PHOTOS) {
                        imgList.add(photo.getOriginalPath());
                    }
                }
                // The label shows the running total; for example, picking one picture and then two
                // more gives 已添加3张图片.
                photoTV.setText("已添加" + imgList.size() + "张图片");
            }
        }
    }
}
