/*
 * Holds the reply to the car-auth lookup: photo references, identity number, real name, education
 * and an int submit flag. All fields are getter-only and filled by reflection; an absent one stays
 * null, or 0 for isCanSubmit.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

public class GetUserCarAuthInfoResponse extends RequestReponse {

    /**
     * The back, front and group photo fields share names with those that
     * SaveUserRealNameAuthRequest sends.
     */
    private String backPhoto;
    private String edu;
    private String frontPhoto;
    private String groupPhoto;
    private String identityNo;
    private int isCanSubmit;
    private String realName;

    public GetUserCarAuthInfoResponse() {
    }

    public String getBackPhoto() {
        return backPhoto;
    }

    public String getEdu() {
        return edu;
    }

    public String getFrontPhoto() {
        return frontPhoto;
    }

    public String getGroupPhoto() {
        return groupPhoto;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public int getIsCanSubmit() {
        return isCanSubmit;
    }

    public String getRealName() {
        return realName;
    }

}
