/*
 * An ArrayAdapter over checkable conversations for choosing share recipients. Each row shows a
 * nickname, or the chat user name, and an avatar, both taken from
 * EaseConversationAdapater.getConversationInfo, plus a check box. The checked state lives in the
 * items rather than the views, so it survives row reuse, and each toggle is passed to the optional
 * listener together with the item and its info.
 */
package com.lanlatra.matchmake.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.lanlatra.matchmake.R;
import com.lanlatra.matchmake.common.bean.login.UserInfoItem;
import com.lanlatra.matchmake.common.bean.message.EMConversationCheckable;
import com.lanlatra.matchmake.utils.GlideUtils;

import java.util.List;

/**
 * Recent conversations with a check box each, for picking who gets a share.
 */
public class ConversationContactPickAdapater extends ArrayAdapter<EMConversationCheckable> {

    public interface OnCheckedChangeListener {
        /**
         * Called after the item's own checked flag has been updated.
         */
        void onCheckedChanged(CompoundButton buttonView, EMConversationCheckable conversation, UserInfoItem userInfoItem);
    }

    private final int resource;
    private OnCheckedChangeListener onCheckedChangeListener;

    public ConversationContactPickAdapater(Context context, int resource, List<EMConversationCheckable> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is offered; otherwise inflates the layout given to the
        // constructor.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        final EMConversationCheckable conversation = getItem(position);
        final UserInfoItem info = EaseConversationAdapater.getConversationInfo(conversation);
        ((TextView) view.findViewById(R.id.name)).setText(info.getNickname() != null ? info.getNickname() : conversation.getUserName());
        GlideUtils.loadImageNormal(getContext(), info.getPortraitUrl(), (ImageView) view.findViewById(R.id.avatar));
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The old listener is detached first; otherwise, on a recycled row, setChecked would fire
        // the previous item's listener and write this row's state into that item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(conversation.isChecked());
        // Each bind captures this position's item and info, so a toggle always updates the row's
        // current item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                conversation.setIsChecked(isChecked);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(buttonView, conversation, info);
                }
            }
        });
        return view;
    }
}
