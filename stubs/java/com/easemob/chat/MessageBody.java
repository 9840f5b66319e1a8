// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see EMChatManager.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBody {
    abstract void write(JSONObject json) throws JSONException;
}
