/*
 * Shows one of four small dialogs chosen by an int type: STATE with two radio options, CANCEL with
 * a confirm button and warning text, TAG with a length-limited tag input, and BLACK with two
 * buttons. init inflates the matching layout and registers this dialog as the click listener, and
 * for TAG also as the text watcher. Any other type sets no content. onClick routes taps by view
 * id: it clears the tag text, dismisses, reports a radio choice to OnCheckedClickListener, or
 * reports any other button to OnClearClickListener and then dismisses. show sizes the window and
 * resets the radio selection and the input before displaying.
 */
package com.lanlatra.matchmake.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.utils.DisplayUtils;
import com.lanlatra.matchmake.utils.SoftKeyBoardUtil;

public class Mdialog extends Dialog implements TextWatcher, View.OnClickListener {
    /**
     * Type codes for init. Any other value, including the 0 passed by the shorter constructors,
     * selects no layout.
     */
    public static final int STATE = 1;
    public static final int CANCEL = 2;
    public static final int TAG = 3;
    public static final int BLACK = 4;

    public Mdialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context, themeResId);
    }

    protected Mdialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context, 0);
    }

    public Mdialog(Context context) {
        super(context);
        init(context,0);
    }

    public Mdialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        int type1 = type;
        init(context, type1);

    }


    /**
     * Close icon in the STATE and CANCEL layouts; tapping it only dismisses.
     */
    private ImageView iv_clear;

    /**
     * Text input in the CANCEL and TAG layouts. It is null for STATE and BLACK, and show checks
     * for that before clearing it.
     */
    private EditText etTag;
    /**
     * Confirm button in CANCEL and TAG. afterTextChanged enables it, and only TAG attaches that
     * watcher.
     */
    private View button;

    private ImageView ivClearText;

    private RadioGroup radioGroup;


    private TextView title;

    private OnCheckedClickListener onCheckedClickListener;
    private OnClearClickListener onClearClickListener;

    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }


    public interface OnClearClickListener {
        void onClear();
    }

    public void setOnCheckedClickListener(OnCheckedClickListener onCheckedClickListener) {
        this.onCheckedClickListener = onCheckedClickListener;
    }


    public interface OnCheckedClickListener {
        void onChecked(int checkId);
    }


    private RadioButton rdb_1;
    private RadioButton rdb_2;


    private void init(Context context, int type) {
        switch (type) {
            case STATE: {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_friend_state, null);
                iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
                iv_clear.setOnClickListener(this);
                radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

                // The radio buttons get click listeners rather than a group change listener, so
                // tapping the option that is already checked still reports it.
                view.findViewById(R.id.rdb_1).setOnClickListener(this);
                view.findViewById(R.id.rdb_2).setOnClickListener(this);
                setContentView(view);
                break;
            }
            case CANCEL: {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_cancel_number, null);
                etTag = (EditText) view.findViewById(R.id.et_pwd);
                button = view.findViewById(R.id.button);
                iv_clear = (ImageView) view.findViewById(R.id.iv_clear);
                TextView textView = view.findViewById(R.id.textView);

                textView.setText(Html.fromHtml("注销将会<font color='#F30034'>删除您的账号</font>！<br>请谨慎操作！"));
                button.setOnClickListener(this);
                iv_clear.setOnClickListener(this);
                setContentView(view);
                break;
            }
            case TAG: {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tag, null);
                etTag = (EditText) view.findViewById(R.id.et_tag);
                button = view.findViewById(R.id.button);
                // Blocks emoji and caps input at 6 characters, so a pasted longer tag keeps only
                // its first 6.
                InputFilter[] filters = {SoftKeyBoardUtil.getInputFilterProhibitEmoji(),new InputFilter.LengthFilter(6)};
                etTag.setFilters(filters  );
                etTag.addTextChangedListener(this);
                ivClearText = view.findViewById(R.id.iv_clear_text);
                ivClearText.setOnClickListener(this);
                button.setOnClickListener(this);
                setContentView(view);
                break;
            }
            case BLACK: {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_black, null);
                // Both BLACK buttons fall to the default branch of onClick, so each one reports
                // onClear and dismisses.
                view.findViewById(R.id.button).setOnClickListener(this);
                view.findViewById(R.id.button2).setOnClickListener(this);
                setContentView(view);
                break;
            }


            default:
                break;
        }


        // Looked up after setContentView. With no layout chosen it is null, which setTitle checks.
        // In CANCEL this is the same view that holds the warning text, so setTitle replaces that
        // text.
        title = findViewById(R.id.textView);


    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Whitespace-only text keeps the button disabled while the clear icon follows the raw
        // length, so "  " shows the icon but disables the button.
        button.setEnabled(editable.toString().trim().length() > 0);
        if (ivClearText != null) {
            ivClearText.setVisibility(editable.length() <= 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Any view without its own case, including the CANCEL and TAG confirm buttons and both
        // BLACK buttons, ends in the default branch.
        switch (view.getId()) {
            case R.id.iv_clear_text:
                etTag.setText("");
                break;
            case R.id.iv_clear:
                dismiss();
                break;
            case R.id.rdb_1:
            case R.id.rdb_2:
                if (onCheckedClickListener != null) {
                    // The listener gets the view id, R.id.rdb_1 or R.id.rdb_2, not an index.
                    onCheckedClickListener.onChecked(view.getId());
                }
                dismiss();
                break;
            default:
                if (onClearClickListener != null) {
                    onClearClickListener.onClear();
                }
                dismiss();
                break;

        }
    }

    /**
     * Lets callers read the entered text; returns null for STATE and BLACK.
     */
    public EditText getEtTag() {
        return etTag;
    }

    public void setTitle(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    @Override
    public void show() {
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Three quarters of the screen width, for example 1080 * 3 / 4 = 810 px on a 1080 px
        // screen.
        params.width = DisplayUtils.getScreenWidthPx() * 3 / 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
        if (radioGroup != null) {
            // Clearing before each show means a reused dialog opens with no option selected.
            radioGroup.clearCheck();

        }
        if (etTag != null) {
            // For TAG this fires afterTextChanged, which disables the button and hides the clear
            // icon. For CANCEL no watcher is attached, so only the text is cleared.
            etTag.setText("");
        }

        super.show();
    }
}
