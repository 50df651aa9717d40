/*
 * Read-only summary of one route: road id, title, creation time string, distance as a double,
 * waypoint string and description. There are no setters, so the fields keep their defaults unless
 * filled from outside plain method calls; toString prints all six.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 路线摘要bean类
 */
public class LineSummary {
    private int RoadId;
    private String Title;
    private String CreateTime;
    private double Distance;
    private String Waypoint;
    private String Descr;

    public int getRoadId() {
        return RoadId;
    }

    public String getTitle() {
        return Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public double getDistance() {
        return Distance;
    }

    public String getWaypoint() {
        return Waypoint;
    }

    public String getDescr() {
        return Descr;
    }

    @Override
    public String toString() {
        return "LineSummary{" +
                "RoadId=" + RoadId +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Distance=" + Distance +
                ", Waypoint='" + Waypoint + '\'' +
                ", Descr='" + Descr + '\'' +
                '}';
    }
}
