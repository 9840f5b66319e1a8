/*
 * Carries the needConfirm flag returned by the add-company-contact call.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;

/**
 * 接口：
 * <br/>
 * 返回参数字段：needConfirm
 * <br/>
 * needConfirm：
 *         0：不需要确认
 *         1：需要确认
 *
 */
public class AddCompanyContactResponse extends RequestReponse {
    private static final String TAG = AddCompanyContactResponse.class.getSimpleName();
    private static final boolean DEBUG = true;
    private String needConfirm;

    public String getNeedConfirm() {
        return needConfirm;
    }

    public void setNeedConfirm(String needConfirm) {
        this.needConfirm = needConfirm;
    }

    /**
     * True only when the value is exactly "1"; null, "0" or any other string gives false.
     */
    public boolean isNeedConfirm() {
        return "1".equals(needConfirm);
    }
}
