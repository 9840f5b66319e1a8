/*
 * Holds one timeline post: the post, its user map, lists of praise and comments, their counts and
 * a praise flag. The four nested classes are ObjectBox PropertyConverters that turn the post, the
 * user map and the two lists into JSON strings with Gson, and turn those strings back into
 * objects. Each converter maps a null object to a null string. Each maps a null or empty string
 * back to null, so a null value survives a round trip. The class is Serializable, so its post,
 * user map, praise and comment types must serialize too.
 */
package com.lanlatra.matchmake.bean;

import com.lanlatra.matchmake.common.bean.dynamic.Timeline;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.objectbox.converter.PropertyConverter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表
 */
public class TimelineMap implements Serializable {

    /**
     * Has package access and no accessors, so only code in this package reads or sets it.
     */
    long id;//动态id
    private Timeline timeline;
    private TimelineUserMapBean userMap;
    private ArrayList<Prasie> prasieMapList;
    private ArrayList<Comment> commentList;

    /**
     * The counts are separate from the lists, and nothing keeps prasieCount equal to
     * prasieMapList's size.
     */
    private int prasieCount;
    private int commentCount;
    /**
     * Set and read only through its accessors; nothing here derives it from the praise list.
     */
    private boolean hasPrasie;

    public boolean isHasPrasie() {
        return hasPrasie;
    }

    public void setHasPrasie(boolean hasPrasie) {
        this.hasPrasie = hasPrasie;
    }

    public TimelineUserMapBean getUserMap() {
        return userMap;
    }

    public void setUserMap(TimelineUserMapBean userMap) {
        this.userMap = userMap;
    }

    public int getPrasieCount() {
        return prasieCount;
    }

    public void setPrasieCount(int prasieCount) {
        this.prasieCount = prasieCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public Timeline getTimeline() {
        return timeline;
    }

    public void setTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    public ArrayList<Prasie> getPrasieMapList() {
        return prasieMapList;
    }

    public void setPrasieMapList(ArrayList<Prasie> prasieMapList) {
        this.prasieMapList = prasieMapList;
    }

    public ArrayList<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(ArrayList<Comment> commentList) {
        this.commentList = commentList;
    }


    /**
     * Stores the Timeline as one JSON string column and rebuilds it on read.
     */
    public static class TimelineConverter implements PropertyConverter<Timeline, String> {

        @Override
        public Timeline convertToEntityProperty(String databaseValue) {
            Timeline entityProperty = null;
            // TextUtils.isEmpty is true for null and "", so both give null without calling Gson;
            // non-empty malformed text makes Gson throw JsonSyntaxException.
            if (!TextUtils.isEmpty(databaseValue)) {
                // A new Gson is built on each call, so calls share no state.
                Gson gson = new Gson();
                entityProperty = gson.fromJson(databaseValue, Timeline.class);
            }
            return entityProperty;
        }

        @Override
        public String convertToDatabaseValue(Timeline entityProperty) {
            String databaseValue = null;
            // A null Timeline stays null in the database instead of becoming the text "null".
            if (entityProperty != null) {
                Gson gson = new Gson();
                databaseValue = gson.toJson(entityProperty);
            }
            return databaseValue;
        }
    }

    /**
     * Same scheme for the user map: JSON text in the database, TimelineUserMapBean in memory.
     */
    public static class UserMapConverter implements PropertyConverter<TimelineUserMapBean, String> {

        @Override
        public TimelineUserMapBean convertToEntityProperty(String databaseValue) {
            TimelineUserMapBean entityProperty = null;
            if (!TextUtils.isEmpty(databaseValue)) {
                Gson gson = new Gson();
                entityProperty = gson.fromJson(databaseValue, TimelineUserMapBean.class);
            }
            return entityProperty;
        }

        @Override
        public String convertToDatabaseValue(TimelineUserMapBean entityProperty) {
            String databaseValue = null;
            if (entityProperty != null) {
                Gson gson = new Gson();
                databaseValue = gson.toJson(entityProperty);
            }
            return databaseValue;
        }
    }

    /**
     * Same scheme for the praise list, but reading needs a generic type.
     */
    public static class PraiseMapListConverter implements PropertyConverter<List<Prasie>, String> {

        @Override
        public List<Prasie> convertToEntityProperty(String databaseValue) {
            List<Prasie> entityProperty = null;
            if (!TextUtils.isEmpty(databaseValue)) {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the element type List<Prasie>; with plain
                // List.class, Gson would return generic map elements instead of Prasie objects.
                // For example, "[]" becomes an empty list.
                entityProperty = gson.fromJson(databaseValue, new TypeToken<List<Prasie>>() {
                }.getType());
            }
            return entityProperty;
        }

        @Override
        public String convertToDatabaseValue(List<Prasie> entityProperty) {
            String databaseValue = null;
            // An empty list is written as "[]", not null, so it reads back as an empty list and
            // stays distinct from a null list.
            if (entityProperty != null) {
                Gson gson = new Gson();
                databaseValue = gson.toJson(entityProperty);
            }
            return databaseValue;
        }
    }

    public static class CommentListConverter implements PropertyConverter<List<Comment>, String> {

        @Override
        public List<Comment> convertToEntityProperty(String databaseValue) {
            List<Comment> entityProperty = null;
            if (!TextUtils.isEmpty(databaseValue)) {
                Gson gson = new Gson();
                // Same TypeToken pattern as the praise list, so elements come back as Comment
                // objects.
                entityProperty = gson.fromJson(databaseValue, new TypeToken<List<Comment>>() {
                }.getType());
            }
            return entityProperty;
        }

        @Override
        public String convertToDatabaseValue(List<Comment> entityProperty) {
            String databaseValue = null;
            // null and an empty list stay distinct here too: null gives a null column and an empty
            // list gives "[]".
            if (entityProperty != null) {
                Gson gson = new Gson();
                databaseValue = gson.toJson(entityProperty);
            }
            return databaseValue;
        }
    }
}
