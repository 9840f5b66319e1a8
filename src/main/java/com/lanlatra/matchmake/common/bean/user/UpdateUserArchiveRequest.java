/*
 * Request that updates a user's archive fields, such as blood type, constellation, habits,
 * favourites, household, nation, native place, weight and zodiac. The constructor sets the
 * endpoint on the inherited url field. Each field has a setter and no getter, so a caller fills
 * only the values it wants sent and leaves the others null.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class UpdateUserArchiveRequest extends IHttpRequest {

    /**
     * Every archive field, weight included, is a String, so numeric values are passed as text.
     */
    private String bloodType;
    private String constellation;
    private String cooking;
    private String drinking;
    private String favoriteBook;
    private String favoriteMovie;
    private String favoriteSport;
    private String household;
    private String nation;
    private String nativePlace;
    private String smoking;
    /**
     * userToken is the only field marked with EncryptField.
     */
    @EncryptField
    private String userToken;
    /**
     * weight is not a number here, so units and format are up to the caller.
     */
    private String weight;
    private String zodiac;

    public UpdateUserArchiveRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateUserArchive.do";
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCooking(String cooking) {
        this.cooking = cooking;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setFavoriteBook(String favoriteBook) {
        this.favoriteBook = favoriteBook;
    }

    public void setFavoriteMovie(String favoriteMovie) {
        this.favoriteMovie = favoriteMovie;
    }

    public void setFavoriteSport(String favoriteSport) {
        this.favoriteSport = favoriteSport;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

}
