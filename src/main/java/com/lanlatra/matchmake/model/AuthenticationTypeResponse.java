/*
 * Carries whether the user has a phone number, plus the phone, nickname, portrait URL and id of
 * another user. It can be passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the six fields in the same order, and CREATOR is what the
 * platform uses to rebuild instances from a Parcel.
 */
package com.lanlatra.matchmake.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 接口：
 * <br/>
 * 返回参数字段：hasMobilePhone、mobilePhone、otherMobilePhone、otherNickName、otherPortraitUrl、otherUserId
 * <br/>
 * hasMobilePhone：是否有手机号码  true：有，false：没有
 */

public class AuthenticationTypeResponse extends RequestReponse implements Parcelable{
    private boolean hasMobilePhone;
    private String mobilePhone;
    private String otherMobilePhone;

    private String otherNickName;
    private String otherPortraitUrl;
    private String otherUserId;

    public boolean isHasMobilePhone() {
        return hasMobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOtherMobilePhone() {
        return otherMobilePhone;
    }

    public String getOtherNickName() {
        return otherNickName;
    }

    public String getOtherPortraitUrl() {
        return otherPortraitUrl;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    protected AuthenticationTypeResponse(Parcel in) {
        // The boolean is stored as a single byte, 1 for true and 0 for false, so any non-zero byte
        // reads back as true.
        hasMobilePhone = in.readByte() != 0;
        mobilePhone = in.readString();
        otherMobilePhone = in.readString();
        otherNickName = in.readString();
        otherPortraitUrl = in.readString();
        otherUserId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor exactly: the byte first, then
        // mobilePhone, otherMobilePhone, otherNickName, otherPortraitUrl and otherUserId. A new
        // field must be added at the same place in both.
        dest.writeByte((byte) (hasMobilePhone ? 1 : 0));
        dest.writeString(mobilePhone);
        dest.writeString(otherMobilePhone);
        dest.writeString(otherNickName);
        dest.writeString(otherPortraitUrl);
        dest.writeString(otherUserId);
    }

    public static final Creator<AuthenticationTypeResponse> CREATOR = new Creator<AuthenticationTypeResponse>() {
        @Override
        public AuthenticationTypeResponse createFromParcel(Parcel in) {
            return new AuthenticationTypeResponse(in);
        }

        @Override
        public AuthenticationTypeResponse[] newArray(int size) {
            return new AuthenticationTypeResponse[size];
        }
    };
}
