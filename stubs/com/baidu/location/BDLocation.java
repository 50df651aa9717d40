// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), not served by the
// registry: one position fix, taken from an android.location.Location.
package com.baidu.location;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String time;

    public BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(location.getTime()));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }
}
