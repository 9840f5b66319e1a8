/*
 * Reads the three extras in initVar, loads the HTML into the editor in bindView, then lets the
 * member edit the text and add pictures through the photo selector. Each picked picture is
 * inserted into the editor and appended to photos. The done button checks the length of the plain
 * text and then goes through onBackPressed, which is the only place the result is set.
 */
package com.lanlatra.matchmake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.easemob.chatuidemo.richeditor.RichEditor;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.ToolBarActivity;
import com.lanlatra.matchmake.common.view.CustomToast;
import com.photoselector.model.PhotoModel;
import com.photoselector.ui.PhotoSelectorActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动介绍: edits the introduction of an offline activity as rich text with pictures, for
 * CreateActiveActivity. It receives "description" (HTML), "richtext" (plain text) and "photos"
 * (the PhotoModel list of pictures already inserted), and answers with the same three extras; the
 * pictures stay local paths in the HTML until CreateActiveActivity uploads them.
 */
public class ActiveDescriptionActivity extends ToolBarActivity implements View.OnClickListener {

    /**
     * Request code matched in onActivityResult to recognise the photo selector's answer.
     */
    private static final int CHOOSE_IMAGE = 0X141;
    /**
     * Both bounds count characters of the trimmed plain text from getPlainText, not of the HTML.
     */
    private static final int MIN_LENGTH = 30;
    private static final int MAX_LENGTH = 2000;

    private RichEditor mEditor;
    private String description;
    private String richText;
    /**
     * Starts empty so the answer always carries a list, even when the caller sent none.
     */
    private List<PhotoModel> photos = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_active_description_old);
        getMTitleTV().setText("活动介绍");
        mEditor = (RichEditor) findViewById(R.id.aad_editor);
        mEditor.setPlaceholder("活动介绍 (30-2000字以内)");
        findViewById(R.id.aad_iv_image).setOnClickListener(this);
        getRightBtn().setText("完成");
        getRightBtn().setVisibility(View.VISIBLE);
        getRightBtn().setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initVar(Bundle savedInstanceState) {
        description = getIntent().getStringExtra("description");
        richText = getIntent().getStringExtra("richtext");
        Serializable list = getIntent().getSerializableExtra("photos");
        // A missing or non-list extra leaves the empty list. A list is copied, so pictures added
        // here go into the copy, not into the list object read from the intent.
        if (list instanceof List) {
            photos = new ArrayList<>((List<PhotoModel>) list);
        }
    }

    @Override
    public void bindView() {
        if (!TextUtils.isEmpty(description)) {
            mEditor.setHtml(description);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.aad_iv_image) {
            Intent intent = new Intent(this, PhotoSelectorActivity.class);
            intent.putExtra("intent_photo_num_limit", 9);
            startActivityForResult(intent, CHOOSE_IMAGE);
        } else if (v == getRightBtn()) {
            String text = getPlainText();
            // For example, 29 characters shows the too-short toast, 30 to 2000 finishes, and 2001
            // shows the too-long toast.
            if (text.length() < MIN_LENGTH) {
                CustomToast.showToast(this, "内容不能低于30字哦");
            } else if (text.length() > MAX_LENGTH) {
                CustomToast.showToast(this, "内容不能超过2000字哦");
            } else {
                // Finishes through onBackPressed, so a confirmed text is answered the same way as
                // a back press.
                onBackPressed();
            }
        }
    }

    private String getPlainText() {
        String html = mEditor.getHtml();
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        // Html.fromHtml drops the tags, and each picture becomes one object replacement character,
        // so pictures also count toward the length.
        return Html.fromHtml(html).toString().trim();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, or data without extras, leaves the editor and photos unchanged.
        if (requestCode == CHOOSE_IMAGE && data != null && data.getExtras() != null) {
            List<PhotoModel> chosen = (List<PhotoModel>) data.getExtras().getSerializable("photos");
            if (chosen != null) {
                for (PhotoModel photoModel : chosen) {
                    // The local path goes into the HTML; CreateActiveActivity replaces it with the
                    // uploaded address.
                    mEditor.insertImage(photoModel.getOriginalPath(), "");
                    photos.add(photoModel);
                }
            }
        }
    }

    /**
     * Answers the caller with the edited introduction, whether confirmed or backed out of.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        String html = mEditor.getHtml();
        intent.putExtra("description", html == null ? "" : html);
        intent.putExtra("richtext", getPlainText());
        intent.putExtra("photos", (Serializable) photos);
        // RESULT_OK is set even on a plain back press, so the caller always gets the current text;
        // a null HTML is sent as "".
        setResult(RESULT_OK, intent);
        finish();
    }
}
