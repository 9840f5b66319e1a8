/*
 * Opens a picker screen that shows the message list as forwarding targets. The intent extras,
 * which carry the payload under the FORWARD_* keys, become the fragment's arguments with "forward"
 * set to true.
 */
package com.lanlatra.matchmake.ui.msg;

import android.os.Bundle;

import com.lanlatra.matchmake.common.base.BaseActivityWithFragment;
import com.lanlatra.matchmake.ui.MessageFragment;
import com.lanlatra.matchmake.view.TitleBar;

public class ChooseChatActivity extends BaseActivityWithFragment<MessageFragment> {
    /**
     * Callers set one of these keys. The conversation list checks them in a fixed order to decide
     * what to send and preview.
     */
    public static final String FORWARD_MESSAGE = "forward_chat_message";
    public static final String FORWARD_PIC_PATH = "forward_pic_path_";
    public static final String FORWARD_PIC_PATH_HEPAI = "forward_pic_path_hepai";
    public static final String FORWARD_ACTIVITY = "forward_activity";
    public static final String FORWARD_CHARACTER_TEST = "forward_character_test";

    @Override
    protected void initModel() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onInitTitleBar(TitleBar titleBar) {
        titleBar.setTitle("选择");
        // The intent's own extras bundle is changed in place and then given to the fragment. The
        // intent must carry extras, or this throws.
        Bundle arguments = getIntent().getExtras();
        arguments.putBoolean("forward",true);
        fragment.setArguments(arguments);
    }

    @Override
    public Class<MessageFragment> onInitFragment() {
        return MessageFragment.class;
    }

    @Override
    public void onFragmentLoadEnd(MessageFragment fragment) {

    }
}
