// Stand-in for the city picker (com.lljjcoder), not served: how the picker looks and what it preselects.
// Colours are hex strings with or without the leading '#'.
package com.lljjcoder.citywheel;

/**
 * Holds the picker's title, default province and city, wheel type, colours, text sizes, cyclic
 * flags and visible rows, each preset to a default; Builder writes straight into one instance of
 * it.
 */
public class CityConfig {
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    String title = "选择地区";
    String defaultProvinceName = "";
    String defaultCityName = "";
    WheelType wheelType = WheelType.PRO_CITY_DIS;
    String titleTextColor = "#585858";
    int titleTextSize = 18;
    String cancelText = "取消";
    String cancelTextColor = "#000000";
    int cancelTextSize = 16;
    String confirmText = "确定";
    String confirmTextColor = "#0000FF";
    int confirmTextSize = 16;
    String titleBackgroundColor = "#E9E9E9";
    String lineColor = "#C7C7C7";
    boolean showGAT;
    boolean showUnlimited = true;
    boolean provinceCyclic = true;
    boolean cityCyclic = true;
    boolean districtCyclic = true;
    int visibleItems = 5;

    public String getTitle() {
        return title;
    }

    public String getDefaultProvinceName() {
        return defaultProvinceName;
    }

    public String getDefaultCityName() {
        return defaultCityName;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCancelTextColor() {
        return cancelTextColor;
    }

    public int getCancelTextSize() {
        return cancelTextSize;
    }

    public String getConfirmText() {
        return confirmText;
    }

    public String getConfirmTextColor() {
        return confirmTextColor;
    }

    public int getConfirmTextSize() {
        return confirmTextSize;
    }

    public String getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    public String getLineColor() {
        return lineColor;
    }

    public boolean getShowGAT() {
        return showGAT;
    }

    public boolean getShowUnlimited() {
        return showUnlimited;
    }

    public boolean getProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean getCityCyclic() {
        return cityCyclic;
    }

    public boolean getDistrictCyclic() {
        return districtCyclic;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder province(String province) {
            config.defaultProvinceName = province;
            return this;
        }

        public Builder city(String city) {
            config.defaultCityName = city;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = color;
            return this;
        }

        public Builder titleTextSize(int size) {
            config.titleTextSize = size;
            return this;
        }

        public Builder cancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = color;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder setLineColor(String color) {
            config.lineColor = color;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            config.showGAT = show;
            return this;
        }

        public Builder setShowUnlimited(boolean show) {
            config.showUnlimited = show;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            config.visibleItems = count;
            return this;
        }

        /**
         * Hands back the builder's single instance rather than a copy, so later builder calls
         * still change a config already built, and every build call returns the same object.
         */
        public CityConfig build() {
            return config;
        }
    }
}
