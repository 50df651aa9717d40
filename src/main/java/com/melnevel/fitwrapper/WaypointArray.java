/*
 * Holds a decoded file's record values as parallel lists, with getters and no other methods. The
 * eleven private lists are reached only through getters that return the lists themselves, so
 * callers append to them directly. The fifteen dynamics lists are public fields. No code here
 * checks that the lists stay the same length, so each writer must add to every list once per
 * record to keep the indices aligned.
 */
package com.melnevel.fitwrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * The per-record values of a decoded FIT file, one entry per record in every list (absent values
 * hold a placeholder), so index i is the same record in each.
 */
public class WaypointArray {
    /**
     * Final, so a list handed out by its getter stays the one this object holds.
     */
    private final List<Float> speed = new ArrayList<>();
    private final List<Float> verticalSpeed = new ArrayList<>();
    private final List<Long> times = new ArrayList<>();
    private final List<Byte> temperature = new ArrayList<>();
    private final List<Float> altitudes = new ArrayList<>();
    private final List<Float> distances = new ArrayList<>();
    private final List<Short> cadence = new ArrayList<>();
    private final List<Short> heartRate = new ArrayList<>();
    private final List<Integer> calorie = new ArrayList<>();
    private final List<Integer> power = new ArrayList<>();
    private final List<Point> coords = new ArrayList<>();

    /** Cycling dynamics and running dynamics; -0xFFFF marks an absent value. */
    public List<Float> leftPowerPhaseStart = new ArrayList<>();
    /**
     * These public fields are not final: assigning a new list replaces the column for every
     * reader, and the new list must match the others in length.
     */
    public List<Float> leftPowerPhaseEnd = new ArrayList<>();
    public List<Float> rightPowerPhaseStart = new ArrayList<>();
    public List<Float> rightPowerPhaseEnd = new ArrayList<>();
    public List<Float> leftPowerPhaseStartPeak = new ArrayList<>();
    public List<Float> leftPowerPhaseEndPeak = new ArrayList<>();
    public List<Float> rightPowerPhaseStartPeak = new ArrayList<>();
    public List<Float> rightPowerPhaseEndPeak = new ArrayList<>();
    public List<Integer> leftPCO = new ArrayList<>();
    public List<Integer> rightPCO = new ArrayList<>();
    public List<Float> stepLength = new ArrayList<>();
    public List<Float> verticalRatio = new ArrayList<>();
    public List<Float> verticalOscillation = new ArrayList<>();
    public List<Float> stanceTimeBalance = new ArrayList<>();
    public List<Float> stanceTime = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so changes made through it change this object.
     */
    public List<Float> getSpeed() {
        return speed;
    }

    public List<Float> getVerticalSpeed() {
        return verticalSpeed;
    }

    public List<Long> getTimes() {
        return times;
    }

    public List<Byte> getTemperature() {
        return temperature;
    }

    public List<Float> getAltitudes() {
        return altitudes;
    }

    public List<Float> getDistances() {
        return distances;
    }

    public List<Short> getCadence() {
        return cadence;
    }

    public List<Short> getHeartRate() {
        return heartRate;
    }

    public List<Integer> getCalorie() {
        return calorie;
    }

    public List<Integer> getPower() {
        return power;
    }

    public List<Point> getCoords() {
        return coords;
    }
}
