/*
 * Stores an index and a latitude/longitude pair in public fields set by the constructor, with no
 * range checks.
 */
package com.melnevel.globalapp.devicemodule.bean.model;

/***
 * 路线上重要的地标
 */
public class Point {
    public int Index;
    public double Lat;
    public double Lng;

    public Point(int index,double lat,double lng){
        this.Index = index;
        this.Lat = lat;
        this.Lng = lng;
    }
}
