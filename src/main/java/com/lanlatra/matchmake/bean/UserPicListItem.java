/*
 * Holds one user photo, as a picture URL and a file path plus the ids of its user and company, and
 * travels between Android components as a Parcelable. writeToParcel writes the five strings in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.lanlatra.matchmake.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户的照片列表项
 */
public class UserPicListItem implements Parcelable {

    private String id;
    private String picUrl;
    private String userId;
    private String companyId;
    private String picFilePath;

    /**
     * Leaves every field null until the setters fill them.
     */
    public UserPicListItem() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must be added at
     * the same position in both, or later values shift into the wrong fields.
     */
    protected UserPicListItem(Parcel in) {
        id = in.readString();
        picUrl = in.readString();
        userId = in.readString();
        companyId = in.readString();
        picFilePath = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Creator<UserPicListItem> CREATOR = new Creator<UserPicListItem>() {
        @Override
        public UserPicListItem createFromParcel(Parcel in) {
            return new UserPicListItem(in);
        }

        @Override
        public UserPicListItem[] newArray(int size) {
            return new UserPicListItem[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getPicFilePath() {
        return picFilePath;
    }

    public void setPicFilePath(String picFilePath) {
        this.picFilePath = picFilePath;
    }

    @Override
    public int describeContents() {
        // Zero, since the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract that the Parcel constructor reads against.
        parcel.writeString(id);
        parcel.writeString(picUrl);
        parcel.writeString(userId);
        parcel.writeString(companyId);
        parcel.writeString(picFilePath);
    }
}
