/*
 * Single-method callback that receives a tag string from its caller.
 */
package com.easemob.chatuidemo.richeditor;

public interface WebViewJavaScriptFunction
{

    void onJsFunctionCalled(String tag);

}
