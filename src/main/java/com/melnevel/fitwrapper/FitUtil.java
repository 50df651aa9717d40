package com.melnevel.fitwrapper;

public class FitUtil {
    /**
     * FIT positions are semicircles: 2^31 semicircles make 180 degrees.
     */
    public static double getRealCoordinate(int semicircles) {
        return semicircles * (180.0 / 2147483648.0);
    }
}
