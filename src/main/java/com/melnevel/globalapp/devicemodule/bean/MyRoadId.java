/*
 * Wraps a single road name string that is only read through its getter and printed by toString.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 我创建的路线id类
 */
public class MyRoadId {

    private String RoadName;

    public String getRoadName() {
        return RoadName;
    }

    @Override
    public String toString() {
        return "MyRoadId{" +
                "RoadName='" + RoadName + '\'' +
                '}';
    }
}
