/*
 * Hosts a rich-text editor in which a user writes an activity description with bold, underline and
 * inline images, then hands the result back to the caller. It reads any earlier HTML and plain
 * text from the launching intent, builds the editor and toolbar buttons, and wires clicks to
 * editor formatting calls. Toolbar flags and the current color and size are kept in fields so
 * formatting can be reapplied after the editor is cleared. The title bar's right button checks the
 * plain-text length, and the back path packs the editor's HTML, plain text and picked photos into
 * the result intent.
 */
package com.lanlatra.matchmake.ui.dynamic.create;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.base.BaseActivity;
import com.lanlatra.matchmake.databinding.ActivityActiveDescriptionBinding;
import com.lanlatra.matchmake.utils.PictureSelectUtil;
import com.lanlatra.matchmake.utils.ToastUtils;
import com.lanlatra.matchmake.view.OnClickViewListener;
import com.lanlatra.matchmake.view.RichEditor;

import java.util.ArrayList;
import java.util.List;

public class ActiveDescriptionActivity extends BaseActivity<ActivityActiveDescriptionBinding> implements View.OnClickListener {
    private ActiveDescriptionActivity activity = this;

    private InputMethodManager imm;

    public static final int RICH_IMAGE_CODE = 0x33;

    private String description;
    private String richText;
    private TextView bt_color;
    private ImageButton ib_Bold;
    private ImageButton ib_Img;

    private ImageButton ib_Italic;
    /**
     * Track whether the underline and bold toggles are on, so the button icons and
     * resertEditorState stay in step with the editor.
     */
    boolean isItalic = false;
    boolean isBold = false;
    boolean mIsFocused = false;

    int mCurrentColor;

    /**
     * Font size value reapplied by resertEditorState after the editor has been emptied.
     */
    int mCurrentSize = 2;

    private List<LocalMedia> selectedList = new ArrayList<>();

    private int[] colorNums;
    boolean isColor = false;


    private int mSizeSelect = 3;
    private int mColorSelect = -1;

    /**
     * True once the editor holds text, so an empty-text event schedules a restore only on the
     * change from some text to none.
     */
    private boolean isEnabled = false;
    private GridView mGvColor;

    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private boolean isNeeded = false;
    private RichEditor mEditor;

    @Override
    protected void initModel() {

    }

    @Override
    protected void initView() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Both extras may be absent; initViews loads each into the editor only when it is
        // non-empty.
        description = getIntent().getStringExtra("description");
        richText = getIntent().getStringExtra("richtext");

        initViews();
        initEvents();
    }

    @Override
    protected void initListener() {
        dataBinding.titleBar.setRightClickListener(new OnClickViewListener() {
            @Override
            public void presentClick(View view) {
                String html = mEditor.getHtml();
                String richtext = mEditor.getTxt();
                // Length is taken from the plain text, not the HTML: for example 29 characters
                // shows the lower-bound toast, 2001 shows the upper-bound toast, and 500 goes on
                // to return the result.
                if (TextUtils.isEmpty(richtext) || richtext.length() < 30) {
                    toast("内容不能低于30字哦");
                } else {
                    if (!TextUtils.isEmpty(richtext) && richtext.length() > 2000 || TextUtils.isEmpty(richtext)) {
                        ToastUtils.showToast("内容不能超过2000字哦");
                    } else {
                        onBackPressed();
                    }

                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Packs HTML, plain text and the latest picked photos into the result intent, with null
        // plain text sent as an empty string.
        final String text = mEditor.getHtml();

        String textxt = mEditor.getTxt();
        if (textxt == null) {
            textxt = "";
        }
        Intent intent = new Intent();
        intent.putExtra("description", text);
        intent.putExtra("photos", (ArrayList) selectedList);
        intent.putExtra("richtext", textxt);
        // The result code is RESULT_CANCELED even when content passed the length checks, so a
        // caller must read the extras rather than test for RESULT_OK.
        setResult(ActiveDescriptionActivity.RESULT_CANCELED, intent);
        finish();
    }

    private void initViews() {
        // Starting color is saved in mCurrentColor so resertEditorState can restore it later.
        mCurrentColor = getResources().getColor(R.color.black);
        mEditor = findViewById(R.id.editor);
        mEditor.setEditorFontSize(14);
        mEditor.setTextColor(mCurrentColor);
        mEditor.setInputEnabled(true);
        mEditor.setPlaceholder("活动介绍 (30-2000字以内)");

        // HTML is loaded first and the plain text after it, each only when present.
        if (!TextUtils.isEmpty(description)) {
            mEditor.setHtml(description);
        }
        if (!TextUtils.isEmpty(richText)) {
            mEditor.setTxt(richText);
        }
        ib_Bold = (ImageButton) findViewById(R.id.action_bold);
        ib_Italic = (ImageButton) findViewById(R.id.action_italic);
        ib_Img = (ImageButton) findViewById(R.id.action_image);
        bt_color = (TextView) findViewById(R.id.action_color);
    }

    private void initEvents() {

        ib_Bold.setOnClickListener(this);
        ib_Italic.setOnClickListener(this);
        ib_Img.setOnClickListener(this);

        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {

            @Override
            public void onTextChange(String text, boolean isUserChange) {
                // When the text becomes empty, formatting is reapplied after 1000 ms; the
                // isEnabled flag keeps repeated empty events from posting more restores.
                if (text.length() == 0) {
                    if (isEnabled) {
                        isEnabled = false;
                        mEditor.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                resertEditorState(true);
                            }
                        }, 1000);
                    }
                } else {
                    isEnabled = true;
                }
            }
        });

    }

    /**
     * 设置字体大小
     */
    public void setFontSize(View v) {
        mEditor.setFontSize(2);
    }

    /**
     * 设置字体颜色
     */
    public void setFontColor(View v) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected int layoutResId() {
        return R.layout.activity_active_description;
    }

    @Override
    public void onClick(View v) {
        // The first toolbar click focuses the editor so the formatting call that follows has a
        // target.
        if (!mIsFocused) {
            mIsFocused = true;
            mEditor.focusEditor();
        }

        switch (v.getId()) {
            case R.id.action_bold:
                // The icon is chosen from the old flag before it flips: with isBold false the
                // selected icon is shown, then isBold becomes true.
                ib_Bold.setImageResource(isBold ? R.mipmap.icon_rich_bold : R.mipmap.icon_rich_bold_ed);
                isBold = !isBold;
                mEditor.setBold();
                break;
            // This button's icons and editor call are for underline, and its flag isItalic is the
            // one resertEditorState uses to reapply underline.
            case R.id.action_italic:
                ib_Italic.setImageResource(isItalic ? R.mipmap.icon_rich_underline : R.mipmap.icon_rich_underline_ed);
                isItalic = !isItalic;
                mEditor.setUnderline();
                break;
            case R.id.action_image:
                choosePic(selectedList);
                break;
        }
    }

    /**
     * Restores the saved selection if asked, then reapplies color, size and any active underline
     * and bold toggles.
     */
    private void resertEditorState(boolean restore) {
        if (restore) {
            mEditor.restoreRange();
        }
        mEditor.setTextColor(mCurrentColor);
        mEditor.setFontSize(mCurrentSize);
        if (isItalic) {
            mEditor.setUnderline();
        }
        if (isBold) {
            mEditor.setBold();
        }
    }

    private void choosePic(List<LocalMedia> list) {
        PictureSelectUtil.selectByPhotoCrop(activity, list, new PictureSelectUtil.OnSelectPicture() {
            @Override
            public void onResult(List<LocalMedia> list) {
                // The picker's list replaces the previous selection, and every item in it is
                // inserted into the editor again.
                selectedList = list;
                for (int i = 0; i < selectedList.size(); i++) {
                    // For each photo the path is followed by a quote and a style text giving 100%
                    // width, and that same string is passed as both insertImage arguments; a path
                    // "/a.jpg" becomes /a.jpg"style="width: 100%;overflow: hidden;.
                    mEditor.insertImage(PictureSelectUtil.getPath(selectedList.get(i)) + "\"" + "style=\"width: " + 100 + "%;overflow: hidden;", PictureSelectUtil.getPath(selectedList.get(i)) + "\"" + "style=\"width: " + 100 + "%;overflow: hidden;");
                }
            }
        });
    }

}
