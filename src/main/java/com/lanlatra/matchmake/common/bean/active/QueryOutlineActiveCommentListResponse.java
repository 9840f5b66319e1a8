/*
 * Response carrying an outline active's comments as a list of CommentActiveItem, with a getter and
 * a setter.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.bean.CommentActiveItem;
import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryOutlineActiveCommentListResponse extends RequestReponse {
    /**
     * Stays null until set, so readers have to handle null as well as an empty list.
     */
    private ArrayList<CommentActiveItem> outlineActiveCommentList;

    public ArrayList<CommentActiveItem> getOutlineActiveCommentList() {
        return outlineActiveCommentList;
    }

    public void setOutlineActiveCommentList(ArrayList<CommentActiveItem> outlineActiveCommentList) {
        this.outlineActiveCommentList = outlineActiveCommentList;
    }
}
