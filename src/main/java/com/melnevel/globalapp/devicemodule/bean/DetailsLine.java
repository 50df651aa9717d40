/*
 * Holds a detailed route as a summary, a two-dimensional coordinate array and an integer altitude
 * array, each read through a getter. Nothing in the class assigns the fields, so they stay null
 * unless filled from outside plain method calls, for example by reflection.
 */
package com.melnevel.globalapp.devicemodule.bean;

import java.util.Arrays;

/**
 * 详细路线bean类
 */
public class DetailsLine {
    private LineSummary Summary;
    private double[][] Coords;
    private int[] Altitude;

    public LineSummary getSummary() {
        return Summary;
    }

    public double[][] getCoords() {
        return Coords;
    }

    public int[] getAltitude() {
        return Altitude;
    }

    @Override
    public String toString() {
        return "DetailsLine{" +
                "Summary=" + Summary +
                ", Coords=" + Arrays.toString(Coords) +
                ", Altitude=" + Arrays.toString(Altitude) +
                '}';
    }
}
