package com.melnevel.fitwrapper;

import java.io.Serializable;

/**
 * A position in degrees. Double.MAX_VALUE in both marks a record without a fix.
 */
public class Point implements Serializable {
    private double lat;
    private double lon;

    public Point() {
    }

    public Point(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * A usable fix: inside the open latitude and longitude ranges, neither coordinate zero and the
     * two not equal (the same filter FitDecoder applies to the track).
     */
    public boolean isCorrect() {
        return lat != lon && lat > -90 && lat < 90 && lon > -180 && lon < 180 && lat != 0 && lon != 0;
    }
}
