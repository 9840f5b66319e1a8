/*
 * Response bean carrying one string, packageFavoriteId, on top of whatever RequestReponse
 * supplies; it stays null until setPackageFavoriteId is called.
 */
package com.lanlatra.matchmake.common.bean.hn.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class SaveMatchmakerPackageFavoriteResponse extends RequestReponse {
    private String packageFavoriteId;

    public String getPackageFavoriteId() {
        return packageFavoriteId;
    }

    public void setPackageFavoriteId(String packageFavoriteId) {
        this.packageFavoriteId = packageFavoriteId;
    }
}
