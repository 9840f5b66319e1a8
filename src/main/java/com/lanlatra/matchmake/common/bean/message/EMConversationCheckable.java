/*
 * Extends the chat library's EMConversation with a checked flag that is false on creation, letting
 * a conversation carry a selection state. Each of the three constructors passes its arguments
 * straight to the matching superclass constructor and adds nothing else.
 */
package com.lanlatra.matchmake.common.bean.message;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.List;

public class EMConversationCheckable extends EMConversation 
{
	protected boolean isChecked = false;

	public EMConversationCheckable(String username)
	{
		super(username);
	}

	public boolean isChecked() 
	{
		return isChecked;
	}
	
	public void setIsChecked(boolean isChecked) 
	{
		this.isChecked = isChecked;
	}
	
	public EMConversationCheckable(String username, List<EMMessage> msgList, EMConversationType type, Long v)
	{
		super(username, msgList, type, v);
		
	}

	public EMConversationCheckable(String username, boolean rooms)
	{
		super(username, rooms);
	}
	
	
}
