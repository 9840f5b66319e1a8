/*
 * Asks addMatchmakerWithdrawals.do to withdraw an amount to the bank card given by bankCardId,
 * with the payment password and the user token.
 */
package com.lanlatra.matchmake.common.bean.hn;

import com.lanlatra.matchmake.common.http.WebUrl;
import com.lanlatra.matchmake.common.util.encrypt.EncryptField;
import com.lanlatra.matchmake.common.util.encrypt.EncryptRequest;
import com.lanlatra.matchmake.model.IHttpRequest;

@EncryptRequest
public class AddMatchmakerWithdrawalsRequest extends IHttpRequest {

    /**
     * The amount is a String, so this class makes no numeric or sign check on it.
     */
    private String amount;
    private String bankCardId;
    /**
     * Both password and token carry EncryptField here.
     */
    @EncryptField
    private String password;
    @EncryptField
    private String userToken;

    public AddMatchmakerWithdrawalsRequest() {
        url = WebUrl.WEB_BASE_ADDRESS + "5_10_0/addMatchmakerWithdrawals.do";
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

}
