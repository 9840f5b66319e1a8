/*
 * Carries a user's archive details, such as native place, zodiac, habits and favourites, to the
 * updateUserArchive.do endpoint. The constructor sets the URL, and callers then fill any subset of
 * fields through setters. Only the token is marked for field encryption.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.utils.encrypt.EncryptField;
import com.lanlatra.matchmake.utils.encrypt.EncryptRequest;

@EncryptRequest
public class UpdateUserArchiveRequest extends IHttpRequest {
    @EncryptField
    private String userToken;

    /**
     * Every archive field is a String with a setter and no getter, and a field whose setter is
     * never called stays null.
     */
    private String nativePlace;
    private String nation;
    private String zodiac;
    private String constellation;
    private String bloodType;
    /**
     * Weight is held as text, so a value such as "60" is kept exactly as given, with no unit or
     * range check here.
     */
    private String weight;
    private String drinking;
    private String smoking;
    private String pet;
    private String cooking;
    private String favoriteMovie;
    private String favoriteBook;
    private String favoriteSport;
    private String household;
    /**
     * This is also a String rather than a boolean, so whatever encoding the caller picks is stored
     * unchanged.
     */
    private String hasChild;
    public UpdateUserArchiveRequest() {
        super();
        // Appends this request's versioned path to the shared base address and assigns it to the
        // url field inherited from IHttpRequest.
        this.url = WebUrl.WEB_BASE_ADDRESS + "5_00_1/updateUserArchive.do";
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public void setCooking(String cooking) {
        this.cooking = cooking;
    }

    public void setFavoriteMovie(String favoriteMovie) {
        this.favoriteMovie = favoriteMovie;
    }

    public void setFavoriteBook(String favoriteBook) {
        this.favoriteBook = favoriteBook;
    }

    public void setFavoriteSport(String favoriteSport) {
        this.favoriteSport = favoriteSport;
    }

    public void setHousehold(String household) {
        this.household = household;
    }

    public void setHasChild(String hasChild) {
        this.hasChild = hasChild;
    }
}
