/*
 * Collects the text and picked photo paths of a new timeline post and submits them in one request,
 * reporting back through the activity's handler. Photo picks go out to PhotoSelectorActivity and
 * come back through onActivityResult, which appends paths to imgList. The send click builds a
 * WriteActiveInfo from the trimmed text and imgList and hands it to HttpApi with the SAVE_OK code.
 * handleMessaged then reads the outcome from that same writeActiveInfo field, which a send has
 * always set before a SAVE_OK message can arrive.
 */
package com.lanlatra.matchmake.tab.whathappen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.api.HttpApi;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.lanlatra.matchmake.info.whathappen.WriteActiveInfo;
import com.lanlatra.matchmake.tab.baseacty.BaseActy;
import com.lanlatra.matchmake.utils.ProgressDialogUtil;
import com.lanlatra.matchmake.view.TitleBar;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发动态: writes a post of the member's "what happened" timeline: text and up to nine pictures,
 * sent with saveTimeLinePic. It answers RESULT_OK when the post is saved, so the caller's list
 * reloads.
 */
public class WriteActiveActy extends BaseActy {

    /**
     * Message code the request posts back to mHandler; handleMessaged drops any other code.
     */
    private static final int SAVE_OK = 1;
    private static final int CHOOSE_PHOTO = 2;
    /**
     * Caps imgList both when the picker is opened and when its returned paths are added.
     */
    private static final int MAX_PHOTOS = 9;

    private EditText contentET;
    private TextView photoTV;
    private Button sendBTN;
    /**
     * Original file paths of the picked photos, in pick order; this screen only ever adds to it,
     * never removes.
     */
    private final List<String> imgList = new ArrayList<>();
    /**
     * Created anew on each send and read again by handleMessaged for the server's result and
     * message.
     */
    private WriteActiveInfo writeActiveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_write_active);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText("发动态");
        titleBar.back.setOnClickListener(this);
        contentET = (EditText) findViewById(R.id.awa_et_content);
        photoTV = (TextView) findViewById(R.id.awa_tv_photo);
        photoTV.setOnClickListener(this);
        sendBTN = (Button) findViewById(R.id.awa_btn_send);
        sendBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.awa_tv_photo:
                // With nine paths already held, tapping only shows the limit toast and the picker
                // is not opened.
                if (imgList.size() >= MAX_PHOTOS) {
                    CustomToast.showToast(mContext, "最多添加" + MAX_PHOTOS + "张图片");
                    return;
                }
                Intent intent = new Intent(mContext, PhotoSelectorActivity.class);
                // The picker is limited to the room left: with 4 photos held it allows 5 more.
                intent.putExtra("intent_photo_num_limit", MAX_PHOTOS - imgList.size());
                startActivityForResult(intent, CHOOSE_PHOTO);
                break;
            case R.id.awa_btn_send:
                String content = contentET.getText().toString().trim();
                // A post needs text or at least one photo; whitespace-only text counts as empty
                // after trim.
                if (TextUtils.isEmpty(content) && imgList.isEmpty()) {
                    CustomToast.showToast(mContext, "说点什么吧~");
                    return;
                }
                // Blocks a second send while the request runs; only a failure enables it again,
                // because success closes the screen.
                sendBTN.setEnabled(false);
                ProgressDialogUtil.startProgressBar(mContext, "正在发布...");
                writeActiveInfo = new WriteActiveInfo();
                writeActiveInfo.setContent(content);
                writeActiveInfo.setImgList(imgList);
                // The request is given a 60000 ms timeout.
                HttpApi.getInstance().doActionWithMsgAndTimeOut(writeActiveInfo, mHandler, SAVE_OK, 60000);
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessaged(Message msg) {
        if (msg.what != SAVE_OK) {
            return;
        }
        ProgressDialogUtil.stopProgressBar();
        // A result of "0" means the post was saved; RESULT_OK tells the caller to reload its list.
        if ("0".equals(writeActiveInfo.requestResult())) {
            CustomToast.showToast(mContext, "发布成功");
            setResult(RESULT_OK);
            finish();
        } else {
            sendBTN.setEnabled(true);
            // Falls back to "网络异常" when the server returned no message.
            CustomToast.showToast(mContext, TextUtils.isEmpty(writeActiveInfo.getMessage()) ? "网络异常" : writeActiveInfo.getMessage());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns null data and is skipped; resultCode itself is not checked.
        if (requestCode == CHOOSE_PHOTO && data != null && data.getExtras() != null) {
            List<PhotoModel> photos = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (photos != null) {
                for (PhotoModel photo : photos) {
                    // Paths beyond the cap are dropped: with 7 held and 4 returned, only the first
                    // 2 are added.
                    if (imgList.size() < MAX_PHOTOS) {
                        imgList.add(photo.getOriginalPath());
                    }
                }
                photoTV.setText("已添加" + imgList.size() + "张图片");
            }
        }
    }
}
