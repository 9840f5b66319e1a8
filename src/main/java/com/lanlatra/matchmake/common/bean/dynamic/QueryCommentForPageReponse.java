/*
 * Response holding one page of comments as Comment objects in commentMapList, which stays null if
 * never set.
 */
package com.lanlatra.matchmake.common.bean.dynamic;

import com.lanlatra.matchmake.bean.RequestReponse;

import java.util.ArrayList;

public class QueryCommentForPageReponse extends  RequestReponse{
    private ArrayList<Comment> commentMapList;

    public ArrayList<Comment> getCommentMapList() {
        return commentMapList;
    }

    public void setCommentMapList(ArrayList<Comment> commentMapList) {
        this.commentMapList = commentMapList;
    }
}
