// Stand-in for the Baidu location SDK (com.baidu.location), not served: what a fix should carry.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    boolean openGps;
    String coorType = "gcj02";
    boolean needAddress;
    boolean needPoiList;
    boolean needLocationDescribe;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /**
     * The stub client never reads this, so its coordinates don't change with it, unlike the SDK,
     * which converts them to the chosen system.
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean need) {
        this.needAddress = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        this.needPoiList = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        this.needLocationDescribe = need;
    }

    public void setLocationMode(LocationMode mode) {
        this.locationMode = mode;
    }
}
