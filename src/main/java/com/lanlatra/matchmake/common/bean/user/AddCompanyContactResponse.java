/*
 * Response for addCompanyContact carrying a string needConfirm flag.
 */
package com.lanlatra.matchmake.common.bean.user;

import com.lanlatra.matchmake.bean.RequestReponse;

public class AddCompanyContactResponse extends RequestReponse {

    private static final boolean DEBUG = true;
    private static final String TAG = AddCompanyContactResponse.class.getSimpleName();
    private String needConfirm;

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    /**
     * Compares with "1" from the literal side, so null gives false rather than an exception; "0"
     * also gives false.
     */
    public boolean isNeedConfirm() {
        return "1".equals(needConfirm);
    }
}
