/*
 * Callback asking that a comment with the given text be posted for a holder.
 */
package com.lanlatra.matchmake.common;

/**
 * 请求评论回调接口
 */
public interface IRequestCommentAble {
    void requestComment(ICommentAble holder, String text);
}
