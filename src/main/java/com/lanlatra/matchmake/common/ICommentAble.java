package com.lanlatra.matchmake.common;

/**
 * Implementers take the comment text as a single String.
 */
public interface ICommentAble {

    /**
     * 
     * @param content 评论
     */
    void comment(String content);
}
