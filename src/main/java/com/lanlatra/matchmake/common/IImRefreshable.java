/*
 * Contract for a screen that can refresh its unread-message label.
 */
package com.lanlatra.matchmake.common;

/**
 * 刷新聊天消息接口
 */
public interface IImRefreshable {
    
    public abstract void updateUnreadLabel();

}
