// Stand-in for the Baidu location SDK (com.baidu.location), not served: the one place the stand-in location
// client and searches report. It is read from system properties, with central Nanjing as the plain default:
// baidu.location.latitude, baidu.location.longitude, baidu.location.province, baidu.location.city,
// baidu.location.district, baidu.location.address.
package com.baidu.location;

public final class FixedPlace {
    private FixedPlace() {
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static double latitude() {
        return number("baidu.location.latitude", 32.0415);
    }

    public static double longitude() {
        return number("baidu.location.longitude", 118.7781);
    }

    public static String province() {
        return System.getProperty("baidu.location.province", "江苏省");
    }

    public static String city() {
        return System.getProperty("baidu.location.city", "南京市");
    }

    public static String district() {
        return System.getProperty("baidu.location.district", "秦淮区");
    }

    /** The street address; also the name of the place's one point of interest. */
    public static String address() {
        return System.getProperty("baidu.location.address", "新街口");
    }
}
