// Stand-in for the Easemob IM SDK 2.x (a jar that no registry serves): part of the in-process IM, see chat/EMChatManager.
package com.easemob;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
