package com.lanlatra.matchmake.common.map;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;

import com.lanlatra.matchmake.common.bean.map.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Current position of the device for the old screens: the last fix the system location service
 * knows (network or GPS), and the city name when a geocoder can name it. Without a fix the
 * position reads "0", "0" and the city is null.
 */
public class BLocationUtil {

    private static BLocationUtil sInstance;

    private final Context mContext;

    private BLocationUtil(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BLocationUtil getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BLocationUtil(context);
        }
        return sInstance;
    }

    private android.location.Location lastKnown() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        android.location.Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                android.location.Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    /** Latitude and longitude of the last fix as text; "0" for both without one. */
    public Location getLocation() {
        Location location = new Location();
        android.location.Location l = lastKnown();
        if (l != null) {
            location.setLat(String.valueOf(l.getLatitude()));
            location.setLng(String.valueOf(l.getLongitude()));
        } else {
            location.setLat("0");
            location.setLng("0");
        }
        return location;
    }

    /** Name of the city of the last fix, or null when it is not known. */
    public String getCity() {
        android.location.Location l = lastKnown();
        if (l == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> list = new Geocoder(mContext, Locale.CHINA).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
            if (list != null && !list.isEmpty()) {
                return list.get(0).getLocality();
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }
}
