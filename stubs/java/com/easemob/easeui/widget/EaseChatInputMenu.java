// Stand-in for the old EaseUI 2.x source module (com.easemob.easeui), which no registry serves.
package com.easemob.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.domain.EaseEmojiconGroupEntity;

import java.util.List;

/**
 * The input area of the old screens: a primary text line (a text box with a send button, or the
 * screen's own set before init) and an extend area below it.
 */
public class EaseChatInputMenu extends LinearLayout {
    private EaseChatPrimaryMenuBase chatPrimaryMenu;
    private final LinearLayout extendMenuContainer;
    private ChatInputMenuListener listener;
    private boolean inited;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        /**
         * Nothing in this stub calls this, because it builds no emoji menu; the library calls it
         * when a big expression in its emoji menu is tapped.
         */
        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        extendMenuContainer = new LinearLayout(context);
        extendMenuContainer.setVisibility(GONE);
    }

    public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase customPrimaryMenu) {
        chatPrimaryMenu = customPrimaryMenu;
    }

    /** Puts the primary menu in place; the emoji groups are not shown. Runs once. */
    public void init(List<EaseEmojiconGroupEntity> emojiconGroupList) {
        if (inited) {
            return;
        }
        if (chatPrimaryMenu == null) {
            chatPrimaryMenu = new DefaultPrimaryMenu(getContext());
        }
        addView(chatPrimaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }

            @Override
            public void onToggleExtendClicked() {
                // The library's toggle also hides the soft keyboard and its emoji menu; this stub
                // only flips the extend area, which it leaves empty.
                extendMenuContainer.setVisibility(extendMenuContainer.getVisibility() == GONE ? VISIBLE : GONE);
            }
        });
        inited = true;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu() {
        return chatPrimaryMenu;
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }

    /** A text box and a send button that shows while there is text. */
    static class DefaultPrimaryMenu extends EaseChatPrimaryMenuBase {
        private final EditText editText;

        /**
         * Unlike the library's primary menu, this one has no voice, emoji or more buttons, so it
         * never calls onPressToSpeakBtnTouch or onToggleExtendClicked.
         */
        DefaultPrimaryMenu(Context context) {
            super(context);
            LinearLayout row = new LinearLayout(context);
            editText = new EditText(context);
            Button send = new Button(context);
            send.setText("发送");
            row.addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            row.addView(send, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            send.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = editText.getText().toString();
                    if (listener != null && !TextUtils.isEmpty(content)) {
                        editText.setText("");
                        listener.onSendBtnClicked(content);
                    }
                }
            });
        }

        @Override
        public EditText getEditText() {
            return editText;
        }
    }
}
