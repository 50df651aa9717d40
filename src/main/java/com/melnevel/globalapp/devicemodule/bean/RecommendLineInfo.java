/*
 * Carries six private fields with getters only and no setters or constructor arguments, so values
 * can be filled in only by reflection, such as a deserializer. A field left unset stays null or 0.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class RecommendLineInfo {

    private int RoadId;
    private String Title;
    private String CreateTime;
    private int Distance;
    private String Coord;
    private String Avatar;

    public int getRoadId() {
        return RoadId;
    }

    public String getTitle() {
        return Title;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getDistance() {
        return Distance;
    }

    public String getCoord() {
        return Coord;
    }

    public String getAvatar() {
        return Avatar;
    }

    @Override
    public String toString() {
        // String fields are quoted, so an empty value prints as '' and a null one as 'null', and
        // the two are easy to tell apart in logs.
        return "RecommendLineInfo{" +
                "RoadId=" + RoadId +
                ", Title='" + Title + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", Distance=" + Distance +
                ", Coord='" + Coord + '\'' +
                ", Avatar='" + Avatar + '\'' +
                '}';
    }
}
