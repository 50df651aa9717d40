/*
 * Bundles an index, two strings and a coordinate pair into public, mutable fields set once by the
 * constructor.
 */
package com.melnevel.globalapp.devicemodule.bean.model;

/**
 * 路线轨迹中的导航指令
 */
public class Instruction {
    /**
     * Index is stored as given; nothing here checks that it is unique or in order within a route.
     */
    public int Index;
    /***
     * Direction 指令类型
     */
    public String Direction;
    /**
     * DirectionInfo ：指令描述
     */
    public String DirectionInfo;
    /**
     * Lat^Lng：指令所在的地点
     */
    public double Lat;
    public double Lng;

    public Instruction(int index,String direction,String directionInfo,double lat,double lng){

        this.Index = index;
        this.Direction =direction;
        this.DirectionInfo = directionInfo;
        this.Lat = lat;
        this.Lng =lng;
    }
}
