/*
 * Holds one route's id, title, creation time, distance, coordinate string and source type, read
 * only through getters, with no setters.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 我的路线bean类
 */
public class MyLineInfo {

    private int RoadId;
    private String Title;
    private String CreateTime;
    /**
     * Distance is a boxed Double, so it can be null; unboxing a null into a double, as arithmetic
     * or a double parameter would, throws NullPointerException.
     */
    private Double Distance;
    private String Coord;
    private int SourceType;

    public int getRoadId() {
        return RoadId;
    }

    public String getTitle() {
        return Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public Double getDistance() {
        return Distance;
    }

    public String getCoord() {
        return Coord;
    }

    public int getSourceType() {
        return SourceType;
    }

    @Override
    public String toString() {
        return "MyLineInfo{" +
                "RoadId=" + RoadId +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Distance=" + Distance +
                ", Coord='" + Coord + '\'' +
                ", SourceType=" + SourceType +
                '}';
    }
}
