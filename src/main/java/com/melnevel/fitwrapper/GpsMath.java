/*
 * Converts between coordinate systems with closed-form formulas and measures distance with the
 * haversine formula. gcj_encrypt adds the offset from delta, which sums the transformLat and
 * transformLon series around 105 E, 35 N and turns them into degrees on the Krasovsky ellipsoid.
 * gcj_decrypt subtracts that same offset. gcj_decrypt_exact instead searches for the WGS-84 point
 * whose encryption matches. calWGS84toBD09 applies the BD-09 rotation and shift on top of GCJ-02,
 * and each method returns a new array.
 */
package com.melnevel.fitwrapper;

/**
 * Distances on the WGS-84 sphere and the conversions between WGS-84, the GCJ-02 coordinates that
 * maps of mainland China use, and BD-09. Arrays are {lat, lon}.
 */
public class GpsMath {
    /**
     * The WGS-84 equatorial radius in metres, used only by distance.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    /** Krasovsky 1940 semi-major axis and eccentricity squared, as GCJ-02 uses them. */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    /**
     * Used only by the BD-09 step in calWGS84toBD09.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double dLat = radLat1 - radLat2;
        double dLon = Math.toRadians(lon1) - Math.toRadians(lon2);
        // With both latitudes 0 and 1 degree of longitude apart, s is 0.017453 rad, which gives
        // about 111,319 m.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(dLon / 2), 2)));
        return s * EARTH_RADIUS;
    }

    public static boolean outOfChina(double lat, double lon) {
        // A rectangle, not a border, so any point inside it gets the offset, even one outside
        // China.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /** The GCJ-02 offset {dLat, dLon} at a WGS-84 position. */
    private static double[] delta(double lat, double lon) {
        // Both series are taken relative to 105 E, 35 N, with x as longitude and y as latitude.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Divides by the meridian radius of curvature A(1-EE)/(1-EE sin^2 lat)^1.5 times pi/180 to
        // give degrees. dLon uses the prime-vertical radius A/sqrt(1-EE sin^2 lat) times cos(lat)
        // in the same way.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLon};
    }

    /** WGS-84 to GCJ-02; positions outside China are returned unchanged. */
    public static double[] gcj_encrypt(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        double[] d = delta(lat, lon);
        return new double[]{lat + d[0], lon + d[1]};
    }

    /** GCJ-02 to WGS-84 by one step (error up to a few metres). */
    public static double[] gcj_decrypt(double lat, double lon) {
        if (outOfChina(lat, lon)) {
            return new double[]{lat, lon};
        }
        // The offset is evaluated at the GCJ point rather than the unknown WGS point, which is
        // where the remaining error comes from.
        double[] d = delta(lat, lon);
        return new double[]{lat - d[0], lon - d[1]};
    }

    /** GCJ-02 to WGS-84 by bisection, to about 1e-9 degrees. */
    public static double[] gcj_decrypt_exact(double gcjLat, double gcjLon) {
        // Sets a bracket 0.02 degrees wide on each axis around the GCJ point, and the search
        // cannot leave it.
        double initDelta = 0.01;
        double threshold = 0.000000001;
        double dLat = initDelta, dLon = initDelta;
        double mLat = gcjLat - dLat, mLon = gcjLon - dLon;
        double pLat = gcjLat + dLat, pLon = gcjLon + dLon;
        double wgsLat = gcjLat, wgsLon = gcjLon;
        for (int i = 0; i < 10000; i++) {
            wgsLat = (mLat + pLat) / 2;
            wgsLon = (mLon + pLon) / 2;
            double[] tmp = gcj_encrypt(wgsLat, wgsLon);
            dLat = tmp[0] - gcjLat;
            dLon = tmp[1] - gcjLon;
            if (Math.abs(dLat) < threshold && Math.abs(dLon) < threshold) {
                break;
            }
            // A trial that encrypts north of the target lies north of the answer, so the upper
            // bound moves down. Each axis halves on its own, from 0.02 to under 1e-9 after 25
            // passes.
            if (dLat > 0) pLat = wgsLat; else mLat = wgsLat;
            if (dLon > 0) pLon = wgsLon; else mLon = wgsLon;
        }
        return new double[]{wgsLat, wgsLon};
    }

    /** WGS-84 to BD-09 (through GCJ-02). */
    public static double[] calWGS84toBD09(double lat, double lon) {
        double[] gcj = gcj_encrypt(lat, lon);
        double x = gcj[1], y = gcj[0];
        // Treats the GCJ lon/lat as a plane vector with length z and angle theta, each nudged by a
        // small sine or cosine term. The vector is then turned back into coordinates and shifted
        // by 0.006 in latitude and 0.0065 in longitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
