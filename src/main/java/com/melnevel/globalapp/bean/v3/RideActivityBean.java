/*
 * Ride record with id, title, start time, distance, ascent, recorded time, average moving speed,
 * start and end coordinates, a GPS coordinates string, status, exercise type and calories. Fields
 * are named in capitalised form and read through getters. Only Calorie can be changed through a
 * setter. Units are not fixed by this class.
 */
package com.melnevel.globalapp.bean.v3;

/**
 * 描述：骑行实体对象
 */
public class RideActivityBean {

    private int RideID;
    private String Title;
    private String StartTime;
    private int RideDistance;
    private int TotalAscent;
    private int RecordTime;
    private double AvgMovingSpeed;
    private double StartPosLat;
    private double StartPosLon;

    private double EndPosLat;
    private double EndPosLon;
    /**
     * Kept as one raw string; nothing here parses it into points.
     */
    private String GPSCoords;
    private int Status;

    private int ExerciseType;
    private int Calorie;

    public int getCalorie() {
        return Calorie;
    }

    /**
     * Calorie has the only setter; all other fields stay at 0, 0.0 or null unless filled by
     * reflection.
     */
    public void setCalorie(int calorie) {
        Calorie = calorie;
    }

    public int getRideID() {
        return RideID;
    }

    public String getTitle() {
        return Title;
    }

    public String getStartTime() {
        return StartTime;
    }

    public int getRideDistance() {
        return RideDistance;
    }

    public int getTotalAscent() {
        return TotalAscent;
    }

    public int getRecordTime() {
        return RecordTime;
    }

    public double getAvgMovingSpeed() {
        return AvgMovingSpeed;
    }

    public double getStartPosLat() {
        return StartPosLat;
    }

    public double getStartPosLon() {
        return StartPosLon;
    }

    public double getEndPosLat() {
        return EndPosLat;
    }

    public double getEndPosLon() {
        return EndPosLon;
    }

    public String getGPSCoords() {
        return GPSCoords;
    }

    public int getStatus() {
        return Status;
    }

    public int getExerciseType() {
        return ExerciseType;
    }

    /**
     * Lists every field in declaration order, with the string fields wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "RideActivityBean{" +
                "RideID=" + RideID +
                ", Title='" + Title + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", RideDistance=" + RideDistance +
                ", TotalAscent=" + TotalAscent +
                ", RecordTime=" + RecordTime +
                ", AvgMovingSpeed=" + AvgMovingSpeed +
                ", StartPosLat=" + StartPosLat +
                ", StartPosLon=" + StartPosLon +
                ", EndPosLat=" + EndPosLat +
                ", EndPosLon=" + EndPosLon +
                ", GPSCoords='" + GPSCoords + '\'' +
                ", Status=" + Status +
                ", ExerciseType=" + ExerciseType +
                ", Calorie=" + Calorie +
                '}';
    }
}
