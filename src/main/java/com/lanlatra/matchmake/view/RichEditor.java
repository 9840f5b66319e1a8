package com.lanlatra.matchmake.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A rich text editor that keeps its content as HTML: bold and underline are applied to the
 * selection (or to what is typed next), pictures are kept as img tags, and the listener hears
 * each change as the current HTML, the marker @HTML_TXT_SPLIT@ and the plain text ("" when empty).
 */
public class RichEditor extends EditText {

    public interface OnTextChangeListener {
        void onTextChange(String text, boolean isUserChange);
    }

    /** A character that Html.toHtml writes as its code. */
    private static final Pattern CHARACTER_CODE = Pattern.compile("&#(\\d+);");

    private OnTextChangeListener mTextChangeListener;
    private boolean mSettingText;
    private int mSavedStart = -1;
    private int mSavedEnd = -1;
    private boolean mBold;
    private boolean mUnderline;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.TOP | Gravity.START);
        addTextChangedListener(new TextWatcher() {
            private int changeStart;
            private int changeCount;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStart = start;
                changeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mSettingText && changeCount > 0) {
                    int end = Math.min(s.length(), changeStart + changeCount);
                    if (mBold) {
                        s.setSpan(new StyleSpan(Typeface.BOLD), changeStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (mUnderline) {
                        s.setSpan(new UnderlineSpan(), changeStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(getHtmlAndTxt(), !mSettingText);
                }
            }
        });
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    /** Replaces the content with this HTML. */
    public void setHtml(String html) {
        mSettingText = true;
        setText(html == null ? "" : Html.fromHtml(html));
        mSettingText = false;
    }

    /** Shows this HTML (as a web view would load it); the other arguments are not needed here. */
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding,
                                    String historyUrl) {
        setHtml(data);
    }

    /** Colour of the content text. */
    public void setEditorFontColor(int color) {
        setTextColor(color);
    }

    /** The content as HTML, its characters as typed (not as &#NNNNN; codes); empty when there is no content. */
    public String getHtml() {
        Editable text = getText();
        if (text == null || text.length() == 0) {
            return "";
        }
        Matcher code = CHARACTER_CODE.matcher(Html.toHtml(text).trim());
        StringBuffer html = new StringBuffer();
        while (code.find()) {
            code.appendReplacement(html, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(code.group(1))))));
        }
        return code.appendTail(html).toString();
    }

    private String getHtmlAndTxt() {
        return getTxt().isEmpty() ? "" : getHtml() + "@HTML_TXT_SPLIT@" + getTxt();
    }

    /** The content as plain text. */
    public String getTxt() {
        return getText() == null ? "" : getText().toString();
    }

    /** Replaces the content with plain text. */
    public void setTxt(String text) {
        mSettingText = true;
        setText(text == null ? "" : text);
        mSettingText = false;
    }

    public void setPlaceholder(String placeholder) {
        setHint(placeholder);
    }

    /** With false the content is shown but cannot be edited. */
    public void setInputEnabled(boolean enabled) {
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);
        setCursorVisible(enabled);
    }

    /** Text size in sp. */
    public void setEditorFontSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** HTML font size 1 to 7 (3 is normal, 14sp). */
    public void setFontSize(int fontSize) {
        int[] sizes = {10, 12, 14, 16, 18, 24, 32};
        int index = Math.max(1, Math.min(7, fontSize)) - 1;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sizes[index]);
    }

    public void focusEditor() {
        requestFocus();
        if (mSavedStart < 0) {
            setSelection(getText().length());
        }
    }

    /** Puts the cursor back where it was when the editor last lost the focus. */
    public void restoreRange() {
        int length = getText().length();
        if (mSavedStart >= 0 && mSavedStart <= length && mSavedEnd <= length) {
            setSelection(mSavedStart, Math.max(mSavedStart, mSavedEnd));
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        if (!focused) {
            mSavedStart = getSelectionStart();
            mSavedEnd = getSelectionEnd();
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /** Toggles bold on the selection, or for the text typed next. */
    public void setBold() {
        mBold = !mBold;
        toggleOnSelection(new StyleSpan(Typeface.BOLD), StyleSpan.class);
    }

    /** Toggles underline on the selection, or for the text typed next. */
    public void setUnderline() {
        mUnderline = !mUnderline;
        toggleOnSelection(new UnderlineSpan(), UnderlineSpan.class);
    }

    private void toggleOnSelection(CharacterStyle span, Class<? extends CharacterStyle> kind) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < 0 || end <= start) {
            return;
        }
        Spannable text = getText();
        CharacterStyle[] present = text.getSpans(start, end, kind);
        boolean removed = false;
        for (CharacterStyle s : present) {
            if (!(s instanceof StyleSpan) || ((StyleSpan) s).getStyle() == Typeface.BOLD) {
                int spanStart = text.getSpanStart(s);
                int spanEnd = text.getSpanEnd(s);
                int flags = text.getSpanFlags(s);
                text.removeSpan(s);
                if (spanStart < start) {
                    text.setSpan(copyOf(s), spanStart, start, flags);
                }
                if (spanEnd > end) {
                    text.setSpan(copyOf(s), end, spanEnd, flags);
                }
                removed = true;
            }
        }
        if (!removed) {
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static CharacterStyle copyOf(CharacterStyle s) {
        return s instanceof StyleSpan ? new StyleSpan(((StyleSpan) s).getStyle()) : new UnderlineSpan();
    }

    /** Adds a picture (its address or local path) at the end of the content. */
    public void insertImage(String url, String alt) {
        String html = getHtml() + "<img src=\"" + url + "\" alt=\"" + (alt == null ? "" : alt) + "\"><br>";
        setHtml(html);
        setSelection(getText().length());
        if (mTextChangeListener != null) {
            mTextChangeListener.onTextChange(getHtmlAndTxt(), true);
        }
    }
}
