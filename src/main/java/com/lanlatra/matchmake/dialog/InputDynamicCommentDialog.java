/*
 * Shows a bottom-anchored, full-width comment input dialog built around an EaseChatInputMenu whose
 * primary menu is a DynamicCommentPrimaryMenu inflated in the constructor. The constructor
 * inflates that menu, wires it into the dialog's layout in init, then sizes the window in
 * setLayout. Text sent from the input menu goes to the OnTextSendListener set through
 * setmOnTextSendListener. setPromptHint and dismiss work directly on the same primary menu
 * instance, so the hint and the typed text live in that one view.
 */
package com.lanlatra.matchmake.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.ui.msg.view.EaseChatInputMenu;
import com.lanlatra.matchmake.view.DynamicCommentPrimaryMenu;

public class InputDynamicCommentDialog  extends AppCompatDialog {

    /**
     * Receives sent text. It has to be set before the user sends, because onSendMessage calls it
     * without a null check.
     */
    private OnTextSendListener mOnTextSendListener;

    private final DynamicCommentPrimaryMenu dynamicCommentPrimaryMenu;
    private Context mContext;

    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    public InputDynamicCommentDialog(Context context, int themeStyle) {
        super(context, themeStyle);
        this.mContext = context;
        // Inflated with a null parent, so it is not attached here; init hands it to the input menu
        // as its custom primary menu before calling inputMenu.init.
        dynamicCommentPrimaryMenu = (DynamicCommentPrimaryMenu) LayoutInflater.from(context).inflate(R.layout.layout_dynamic_comment_primary_menu, null);
        init(dynamicCommentPrimaryMenu);
        setLayout();
    }

    private void init(DynamicCommentPrimaryMenu dynamicCommentPrimaryMenu) {
        setContentView(R.layout.dialog_input_comment);
        EaseChatInputMenu inputMenu = findViewById(R.id.input_menu);
        inputMenu.setCustomPrimaryMenu(dynamicCommentPrimaryMenu);
        inputMenu.init(null);
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
            @Override
            public void onSendMessage(String content) {
                mOnTextSendListener.onTextSend(content);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Returning false reports the touch as unhandled.
                return false;
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {

            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * 设置dialog的宽高
     */
    private void setLayout() {
        Window dialogWindow = getWindow();
        // Gravity BOTTOM together with MATCH_PARENT width and WRAP_CONTENT height makes the dialog
        // a full-width strip at the bottom of the screen, as tall as its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindow().getWindowManager();//获取窗口管理器
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
        setCancelable(true);
        // Asks for the soft keyboard to be shown when the dialog window gains focus, so the user
        // can type at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setPromptHint(String hintReply) {
        dynamicCommentPrimaryMenu.setPromptHint(hintReply);
    }

    public interface OnTextSendListener {
        void onTextSend(String text);
    }

    @Override
    public void dismiss() {
        // Clearing the field before dismissing means a dialog that is shown again starts with an
        // empty input.
        dynamicCommentPrimaryMenu.getEditText().setText("");
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }
}
