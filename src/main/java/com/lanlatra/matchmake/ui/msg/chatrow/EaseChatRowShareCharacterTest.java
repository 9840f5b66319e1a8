/*
 * Renders a shared character-test result as an image. The id from the message's share data, read
 * through ShareCharacterTestMsgHelper, is mapped by BitmapHelper to a drawable on the
 * invite_content view.
 */
package com.lanlatra.matchmake.ui.msg.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hyphenate.chat.EMMessage;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.bean.CharacterShareBean;
import com.lanlatra.matchmake.ui.msg.im.ShareCharacterTestMsgHelper;
import com.lanlatra.matchmake.utils.BitmapHelper;

public class EaseChatRowShareCharacterTest extends EaseChatRowText {

    public EaseChatRowShareCharacterTest(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_character_test_receive_msg : R.layout.ease_row_character_test_send_msg, this);
    }

    @Override
    protected void onFindViewById() {
    }


    @Override
    protected void onViewUpdate(EMMessage msg) {
        super.onViewUpdate(msg);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSetUpView() {
        ImageView txtView_description = (ImageView) findViewById(R.id.invite_content);
        // If the layout has no invite_content, or the message has no share data, the image keeps
        // what the layout defines.
        if (txtView_description != null) {
            CharacterShareBean shareParams = ShareCharacterTestMsgHelper.getShareParams(message);
            if (shareParams != null) {
                txtView_description.setImageResource(BitmapHelper.getImage(shareParams.getId()));
            }
        }
    }

    public static final String TAG = EaseChatRowShareCharacterTest.class.getSimpleName();

}
