/*
 * Serializable, read-only holder of an order-meet id, a package cover and a package name. It has
 * no setters, so its values are filled from outside this class.
 */
package com.lanlatra.matchmake.common.bean.hn.vendor.comment;

import java.io.Serializable;

public class ServiceRecordSimpleInfo implements Serializable {

    private String orderMeetId;
    private String packageCover;
    private String packageName;

    public ServiceRecordSimpleInfo() {
    }

    public String getOrderMeetId() {
        return orderMeetId;
    }

    public String getPackageCover() {
        return packageCover;
    }

    public String getPackageName() {
        return packageName;
    }

}
