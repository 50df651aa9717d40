/*
 * Holds one ride's session totals as plain mutable fields, each with a getter and a setter that
 * store and return the value with no checks or unit changes. A decoder fills it field by field and
 * display code reads it back. Nothing is derived inside the class. A field that is never set keeps
 * Java's default of 0, which differs from the absent-field marker.
 */
package com.melnevel.fitwrapper;

/**
 * The session summary of a decoded FIT file, in FIT units (times in s, distances in m, speeds in m/s,
 * positions in semicircles). A field the file lacks holds the MAX_VALUE of its type (32767 for heart
 * rate and cadence, 127 for temperature); trackDistance is the length of the track's valid fixes.
 */
public class RideActivityResult {
    /**
     * In FIT, a session start time counts seconds from the FIT epoch. blelib's
     * FitUtil.convertFitTimeToString formats such a value by adding 631065600 s to reach Unix
     * time.
     */
    private long startTime;
    /**
     * fitwrapper's FitUtil.getRealCoordinate turns semicircles into degrees, so 1073741824 (2^30)
     * gives 90.0.
     */
    private int startPostionLat;
    private int startPostionLong;
    /**
     * In FIT, elapsed time includes paused spans, while timer time counts only while the recording
     * timer runs.
     */
    private int totalElapsedTime;
    private int totalTimerTime;
    /**
     * Whole metres, so 42195 means 42.195 km.
     */
    private int totalDistance;
    /**
     * In FIT, nec and swc are the north-east and south-west corners of the session's bounding box,
     * both in semicircles. Together they frame the whole ride on a map.
     */
    private int necLat;
    private int necLong;
    private int swcLat;
    private int swcLong;
    /**
     * Dividing totalDistance by this gives a moving average, so 36000 m over 5000 s is 7.2 m/s. A
     * zero here must be checked before dividing.
     */
    private int totalMovingTime;
    private int totalCalories;
    /**
     * Power in watts in FIT.
     */
    private int avgPower;
    private int maxPower;
    /**
     * Ascent and descent are each summed climbs in metres, so the net change is ascent minus
     * descent.
     */
    private int totalAscent;
    private int totalDescent;
    /**
     * Heart rate in beats per minute in FIT, and cadence in revolutions per minute.
     */
    private int avgHeartRate;
    private int maxHeartRate;
    private int minHeartRate;
    private int avgCadence;
    private int maxCadence;
    /**
     * Measured from positions rather than read from the session, so it can differ from
     * totalDistance.
     */
    private int trackDistance;
    /**
     * Multiply by 3.6 for km/h, so 5.5 m/s becomes 19.8 km/h.
     */
    private float avgSpeed;
    private float maxSpeed;
    private float avgAltitude;
    private float maxAltitude;
    private float minAltitude;
    /**
     * Grades are percent in FIT, so 5.0 means a 5 m rise over 100 m.
     */
    private float avgGrade;
    private float avgPosGrade;
    private float avgNegGrade;
    private float maxPosGrade;
    private float maxNegGrade;
    /**
     * Vertical speeds are in m/s in FIT.
     */
    private float avgPosVerticalSpeed;
    private float avgNegVerticalSpeed;
    private float maxPosVerticalSpeed;
    private float maxNegVerticalSpeed;
    /**
     * FIT's enhanced fields are 32-bit forms of speed and altitude with a wider range than the
     * plain fields.
     */
    private float enhancedAvgSpeed;
    private float enhancedMaxSpeed;
    private float enhancedAvgAltitude;
    private float enhancedMaxAltitude;
    private float enhancedMinAltitude;
    /**
     * A Java byte spans -128 to 127, so whole degrees below zero fit in it.
     */
    private byte avgTemperature;
    private byte maxTemperature;

    public long getStartTime() {
        return startTime;
    }

    /**
     * Stores the value as given, as every setter here does.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStartPostionLat() {
        return startPostionLat;
    }

    public void setStartPostionLat(int startPostionLat) {
        this.startPostionLat = startPostionLat;
    }

    public int getStartPostionLong() {
        return startPostionLong;
    }

    public void setStartPostionLong(int startPostionLong) {
        this.startPostionLong = startPostionLong;
    }

    public int getTotalElapsedTime() {
        return totalElapsedTime;
    }

    public void setTotalElapsedTime(int totalElapsedTime) {
        this.totalElapsedTime = totalElapsedTime;
    }

    public int getTotalTimerTime() {
        return totalTimerTime;
    }

    public void setTotalTimerTime(int totalTimerTime) {
        this.totalTimerTime = totalTimerTime;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }

    public int getNecLat() {
        return necLat;
    }

    public void setNecLat(int necLat) {
        this.necLat = necLat;
    }

    public int getNecLong() {
        return necLong;
    }

    public void setNecLong(int necLong) {
        this.necLong = necLong;
    }

    public int getSwcLat() {
        return swcLat;
    }

    public void setSwcLat(int swcLat) {
        this.swcLat = swcLat;
    }

    public int getSwcLong() {
        return swcLong;
    }

    public void setSwcLong(int swcLong) {
        this.swcLong = swcLong;
    }

    public int getTotalMovingTime() {
        return totalMovingTime;
    }

    public void setTotalMovingTime(int totalMovingTime) {
        this.totalMovingTime = totalMovingTime;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getAvgPower() {
        return avgPower;
    }

    public void setAvgPower(int avgPower) {
        this.avgPower = avgPower;
    }

    public int getMaxPower() {
        return maxPower;
    }

    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    public int getTotalAscent() {
        return totalAscent;
    }

    public void setTotalAscent(int totalAscent) {
        this.totalAscent = totalAscent;
    }

    public int getTotalDescent() {
        return totalDescent;
    }

    public void setTotalDescent(int totalDescent) {
        this.totalDescent = totalDescent;
    }

    public int getAvgHeartRate() {
        return avgHeartRate;
    }

    public void setAvgHeartRate(int avgHeartRate) {
        this.avgHeartRate = avgHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setMaxHeartRate(int maxHeartRate) {
        this.maxHeartRate = maxHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public void setMinHeartRate(int minHeartRate) {
        this.minHeartRate = minHeartRate;
    }

    public int getAvgCadence() {
        return avgCadence;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    public int getMaxCadence() {
        return maxCadence;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    /**
     * Returns whole metres, the same unit as getTotalDistance, so the two compare directly.
     */
    public int getTrackDistance() {
        return trackDistance;
    }

    public void setTrackDistance(int trackDistance) {
        this.trackDistance = trackDistance;
    }

    public float getAvgSpeed() {
        return avgSpeed;
    }

    public void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getAvgAltitude() {
        return avgAltitude;
    }

    public void setAvgAltitude(float avgAltitude) {
        this.avgAltitude = avgAltitude;
    }

    public float getMaxAltitude() {
        return maxAltitude;
    }

    public void setMaxAltitude(float maxAltitude) {
        this.maxAltitude = maxAltitude;
    }

    public float getMinAltitude() {
        return minAltitude;
    }

    public void setMinAltitude(float minAltitude) {
        this.minAltitude = minAltitude;
    }

    public float getAvgGrade() {
        return avgGrade;
    }

    public void setAvgGrade(float avgGrade) {
        this.avgGrade = avgGrade;
    }

    public float getAvgPosGrade() {
        return avgPosGrade;
    }

    public void setAvgPosGrade(float avgPosGrade) {
        this.avgPosGrade = avgPosGrade;
    }

    public float getAvgNegGrade() {
        return avgNegGrade;
    }

    public void setAvgNegGrade(float avgNegGrade) {
        this.avgNegGrade = avgNegGrade;
    }

    public float getMaxPosGrade() {
        return maxPosGrade;
    }

    public void setMaxPosGrade(float maxPosGrade) {
        this.maxPosGrade = maxPosGrade;
    }

    public float getMaxNegGrade() {
        return maxNegGrade;
    }

    public void setMaxNegGrade(float maxNegGrade) {
        this.maxNegGrade = maxNegGrade;
    }

    public float getAvgPosVerticalSpeed() {
        return avgPosVerticalSpeed;
    }

    public void setAvgPosVerticalSpeed(float avgPosVerticalSpeed) {
        this.avgPosVerticalSpeed = avgPosVerticalSpeed;
    }

    public float getAvgNegVerticalSpeed() {
        return avgNegVerticalSpeed;
    }

    public void setAvgNegVerticalSpeed(float avgNegVerticalSpeed) {
        this.avgNegVerticalSpeed = avgNegVerticalSpeed;
    }

    public float getMaxPosVerticalSpeed() {
        return maxPosVerticalSpeed;
    }

    public void setMaxPosVerticalSpeed(float maxPosVerticalSpeed) {
        this.maxPosVerticalSpeed = maxPosVerticalSpeed;
    }

    public float getMaxNegVerticalSpeed() {
        return maxNegVerticalSpeed;
    }

    public void setMaxNegVerticalSpeed(float maxNegVerticalSpeed) {
        this.maxNegVerticalSpeed = maxNegVerticalSpeed;
    }

    public float getEnhancedAvgSpeed() {
        return enhancedAvgSpeed;
    }

    public void setEnhancedAvgSpeed(float enhancedAvgSpeed) {
        this.enhancedAvgSpeed = enhancedAvgSpeed;
    }

    public float getEnhancedMaxSpeed() {
        return enhancedMaxSpeed;
    }

    public void setEnhancedMaxSpeed(float enhancedMaxSpeed) {
        this.enhancedMaxSpeed = enhancedMaxSpeed;
    }

    public float getEnhancedAvgAltitude() {
        return enhancedAvgAltitude;
    }

    public void setEnhancedAvgAltitude(float enhancedAvgAltitude) {
        this.enhancedAvgAltitude = enhancedAvgAltitude;
    }

    public float getEnhancedMaxAltitude() {
        return enhancedMaxAltitude;
    }

    public void setEnhancedMaxAltitude(float enhancedMaxAltitude) {
        this.enhancedMaxAltitude = enhancedMaxAltitude;
    }

    public float getEnhancedMinAltitude() {
        return enhancedMinAltitude;
    }

    public void setEnhancedMinAltitude(float enhancedMinAltitude) {
        this.enhancedMinAltitude = enhancedMinAltitude;
    }

    /**
     * Returns the signed byte, so -5 stays -5 when widened to int. Masking with 0xFF would turn it
     * into 251.
     */
    public byte getAvgTemperature() {
        return avgTemperature;
    }

    public void setAvgTemperature(byte avgTemperature) {
        this.avgTemperature = avgTemperature;
    }

    /**
     * Like getAvgTemperature, the sign is kept, and the absent-field marker 127 must be checked
     * before display.
     */
    public byte getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(byte maxTemperature) {
        this.maxTemperature = maxTemperature;
    }
}
