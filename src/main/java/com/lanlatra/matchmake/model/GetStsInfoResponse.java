/*
 * Response wrapping a single StsInfoBean with a setter and getter. The field is declared after its
 * accessors and starts null.
 */
package com.lanlatra.matchmake.model;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.bean.StsInfoBean;

public class GetStsInfoResponse extends RequestReponse {
    public void setSts(StsInfoBean sts) {
        this.sts = sts;
    }

    public StsInfoBean getSts() {
        return sts;
    }

    private StsInfoBean sts;
}
