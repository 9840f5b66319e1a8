/*
 * A question with an answer list, id, type and remote question text. Only hasAnswer has a setter,
 * so it is the one field this class lets callers change; answerList may be null.
 */
package com.lanlatra.matchmake.bean;

import java.io.Serializable;
import java.util.List;

public class MessageGame implements Serializable {

    private List<String> answerList;
    private String id;
    private String question;
    private String type;
    private boolean hasAnswer;
    private String remoteQuestion;

    public MessageGame() {
    }

    public List<String> getAnswerList() {
        return answerList;
    }

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }

    public boolean isHasAnswer() {
        return hasAnswer;
    }

    public void setHasAnswer(boolean hasAnswer) {
        this.hasAnswer = hasAnswer;
    }

    public String isRemoteQuestion() {
        return remoteQuestion;
    }

}
