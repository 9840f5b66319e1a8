/*
 * Collects a star rating and a comment for the offline activity named by "activeId" and sends them
 * as one saveOutLineActiveComment request. onClick validates the input, disables the submit button
 * and shows a progress dialog before sending. handleMessaged is reached through BaseActy's handler
 * and dismisses the dialog. It then either closes the screen with RESULT_OK or re-enables the
 * button so the member can retry.
 */
package com.lanlatra.matchmake.tab.gathering;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.gather.SaveOutLineActiveCommentInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;

/**
 * 评价活动: a member who took part in an ended offline activity ("activeId") gives it 1 to 5 stars
 * and a comment (saveOutLineActiveComment); the screen closes once the server accepts it.
 */
public class EvaluateActiveActy extends BaseActy {

    private static final int SAVE_COMMENT_OK = 1;

    /**
     * Read once in onCreate and sent unchanged with the comment.
     */
    private String activeId;
    private RatingBar levelRB;
    private EditText contentET;
    private Button submitBTN;
    private SaveOutLineActiveCommentInfo saveOutLineActiveCommentInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_evaluate_active);
        activeId = getIntent().getStringExtra("activeId");
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("评价活动");
        titleBar.back.setOnClickListener(this);
        levelRB = (RatingBar) findViewById(R.id.aea_rb_level);
        contentET = (EditText) findViewById(R.id.aea_et_content);
        submitBTN = (Button) findViewById(R.id.aea_btn_submit);
        submitBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() != R.id.aea_btn_submit) {
            return;
        }
        // The bar's float rating is rounded to a whole star: 2.5 becomes 3 and 0.4 becomes 0,
        // which the next check rejects as no rating.
        int level = Math.round(levelRB.getRating());
        String content = contentET.getText().toString().trim();
        if (level < 1) {
            CustomToast.showToast(mContext, "请给活动打分~");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            CustomToast.showToast(mContext, "请输入评价内容~");
            return;
        }
        // Disabling here keeps a second tap from sending a duplicate comment while this one is
        // pending.
        submitBTN.setEnabled(false);
        ProgressDialogUtil.startProgressBar(mContext, "正在提交...");
        saveOutLineActiveCommentInfo = new SaveOutLineActiveCommentInfo();
        saveOutLineActiveCommentInfo.setOutlineActiveId(activeId);
        // The level goes to the server as text, for example "4".
        saveOutLineActiveCommentInfo.setCommentLevel(String.valueOf(level));
        saveOutLineActiveCommentInfo.setCommentContent(content);
        HttpApi.getInstance().doActionWithMsg(saveOutLineActiveCommentInfo, mHandler, SAVE_COMMENT_OK);
    }

    @Override
    public void handleMessaged(Message msg) {
        if (msg.what != SAVE_COMMENT_OK) {
            return;
        }
        ProgressDialogUtil.stopProgressBar();
        if ("0".equals(saveOutLineActiveCommentInfo.requestResult())) {
            CustomToast.showToast(mContext, "评价成功~");
            // RESULT_OK tells a screen that started this one for a result that the comment was
            // saved.
            setResult(RESULT_OK);
            finish();
        } else {
            submitBTN.setEnabled(true);
            CustomToast.showToast(mContext, TextUtils.isEmpty(saveOutLineActiveCommentInfo.getMessage()) ? "网络异常" : saveOutLineActiveCommentInfo.getMessage());
        }
    }
}
