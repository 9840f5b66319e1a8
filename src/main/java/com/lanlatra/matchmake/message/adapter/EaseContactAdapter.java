package com.lanlatra.matchmake.message.adapter;

import android.content.Context;

import com.easemob.easeui.domain.EaseUser;

import java.util.List;

/**
 * The contact list adapter of the message pages: the EaseUI one (rows with initial-letter
 * headers, indexed for the side bar).
 */
public class EaseContactAdapter extends com.easemob.easeui.adapter.EaseContactAdapter {

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
    }
}
