/*
 * Response exposing the outline active report as a GroupUserInfo, with a getter but no setter in
 * this class.
 */
package com.lanlatra.matchmake.common.bean.active;

import com.lanlatra.matchmake.bean.RequestReponse;
import com.lanlatra.matchmake.common.bean.message.GroupUserInfo;

public class CheckOutlineActiveReportResponse extends RequestReponse {
    private GroupUserInfo outlineActiveReport;

    public GroupUserInfo getOutlineActiveReport() {
        return outlineActiveReport;
    }
}
