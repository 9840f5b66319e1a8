/*
 * Builds a chat input area from two stacked containers: the primary text line on top and, below
 * it, a horizontal row of extend menu items that starts hidden. init places the primary menu, a
 * custom one if set beforehand or otherwise the default, and relays its sends, typing and
 * press-to-speak touches to the ChatInputMenuListener. The "+" toggle on the primary menu shows or
 * hides the extend row. Items may be registered at any time, and they share the row in equal
 * widths.
 */
package com.lanlatra.matchmake.ui.msg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

/**
 * The input area of a chat: a primary text line (the default one or a custom one set before
 * init) and an extend menu of registered items (picture, location, ...), shown by the "+".
 */
public class EaseChatInputMenu extends LinearLayout {
    /**
     * Null until init unless a custom menu was set first, so getPrimaryMenu returns null before
     * then.
     */
    private EaseChatPrimaryMenuBase chatPrimaryMenu;
    private final LinearLayout primaryMenuContainer;
    private final LinearLayout extendMenuContainer;
    /**
     * Read by each relayed callback at call time, so it can be set before or after init.
     */
    private ChatInputMenuListener listener;
    /**
     * Makes init run once, so a second call neither adds the primary menu twice nor replaces its
     * listener.
     */
    private boolean inited;

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);

        void onTyping(CharSequence s, int start, int before, int count);
    }

    /** Hears taps on the extend menu's items. */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public EaseChatInputMenu(Context context) {
        this(context, null);
    }

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        primaryMenuContainer = new LinearLayout(context);
        extendMenuContainer = new LinearLayout(context);
        extendMenuContainer.setOrientation(HORIZONTAL);
        // Stays hidden until toggleMore shows it.
        extendMenuContainer.setVisibility(GONE);
        addView(primaryMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenuContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets a primary menu of the screen's own; must come before init. */
    public void setCustomPrimaryMenu(EaseChatPrimaryMenuBase customPrimaryMenu) {
        this.chatPrimaryMenu = customPrimaryMenu;
    }

    /** Puts the primary menu in place; the emoji groups are not shown. Runs once. */
    public void init(List<EaseEmojicon> emojiconGroupList) {
        if (inited) {
            return;
        }
        // Falls back to the default text line only when no custom menu was set before this call.
        if (chatPrimaryMenu == null) {
            chatPrimaryMenu = new EaseChatPrimaryMenu(getContext());
        }
        // A custom menu is added here as it is; one that already has a parent would make addView
        // throw IllegalStateException.
        primaryMenuContainer.addView(chatPrimaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        chatPrimaryMenu.setChatPrimaryMenuListener(new EaseChatPrimaryMenuBase.EaseChatPrimaryMenuListener() {
            @Override
            public void onSendBtnClicked(String content) {
                if (listener != null) {
                    listener.onSendMessage(content);
                }
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Without a listener the touch is reported as not handled.
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }

            // The "+" is handled here and is never passed to the outer listener.
            @Override
            public void onToggleExtendClicked() {
                toggleMore();
            }
        });
        inited = true;
    }

    /**
     * Each item is a text view with its icon above the label; a drawableRes of 0 gives no icon.
     */
    public void registerExtendMenuItem(String name, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener clickListener) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(itemId, v);
                }
            }
        });
        // Width 0 with weight 1 gives every item an equal share of the row; with four items each
        // takes a quarter.
        extendMenuContainer.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public EaseChatPrimaryMenuBase getPrimaryMenu() {
        return chatPrimaryMenu;
    }

    private void toggleMore() {
        // Opening the row also closes the keyboard; closing it leaves the keyboard as it is.
        if (extendMenuContainer.getVisibility() == GONE) {
            chatPrimaryMenu.hideKeyboard();
            extendMenuContainer.setVisibility(VISIBLE);
        } else {
            extendMenuContainer.setVisibility(GONE);
        }
    }

    public void hideExtendMenuContainer() {
        extendMenuContainer.setVisibility(GONE);
    }

    /** True when the back press only closed the extend menu. */
    public boolean onBackPressed() {
        // Returns false when this press closed an open extend row, and true when there was nothing
        // to close, so the caller may handle the back press itself.
        if (extendMenuContainer.getVisibility() == VISIBLE) {
            hideExtendMenuContainer();
            return false;
        }
        return true;
    }
}
