/*
 * Builds the request that links a matchmaker to a package and a shop for the logged-in user.
 * Besides the token it carries four IDs: the package, the matchmaker's info record, the
 * matchmaker's user ID and the shop. matchmakerId and matchmakerUserId are separate fields that
 * are set independently, so filling one does not fill the other. Its endpoint sits under the
 * 5_10_2 path, and only userToken has @EncryptField.
 */
package com.lanlatra.matchmake.common.bean.hn.shop;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.model.IHttpRequest;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;

@EncryptRequest
public class SaveRelationMatchmakerRequest extends IHttpRequest{
    
    /*
     * 用户登陆后的认证码
     */
    @EncryptField
    private String userToken;
    
    /*
     * 套餐ID
     */
    private String packageId;
    
    /*
     * 红娘信息表ID
     */
    private String matchmakerId;
    
    /*
     * 红娘ID
     */
    private String matchmakerUserId;
    
    /*
     * 商家ID
     */
    private String shopId;

    /**
     * The constructor fixes only url, so every ID and the token stay null until their setters run.
     */
    public SaveRelationMatchmakerRequest(){
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_2/saveRelationMatchmaker.do";
    }

    public String getUserToken() {
        return userToken;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getMatchmakerId() {
        return matchmakerId;
    }

    public void setMatchmakerId(String matchmakerId) {
        this.matchmakerId = matchmakerId;
    }

    public String getMatchmakerUserId() {
        return matchmakerUserId;
    }

    public void setMatchmakerUserId(String matchmakerUserId) {
        this.matchmakerUserId = matchmakerUserId;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
    
}
