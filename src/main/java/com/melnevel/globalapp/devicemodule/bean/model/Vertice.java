/*
 * Holds an indexed position with altitude; the two constructors differ only in whether Distance is
 * set.
 */
package com.melnevel.globalapp.devicemodule.bean.model;

public class Vertice {
    public int Index;//点编号
    public double Alt;//海拔
    public double Lat;//纬度
    public double Lng;//经度
    public long Distance; //距离
    /**
     * Leaves Distance at 0, so a missing distance cannot be told apart from a real zero.
     */
    public Vertice(int index,double alt,double lat,double lng){
        this.Index =index;
        this.Alt = alt;
        this.Lat = lat;
        this.Lng = lng;
    }
    public Vertice(int index,long distance,double alt,double lat,double lng){
        this.Index =index;
        this.Distance = distance;
        this.Alt = alt;
        this.Lat = lat;
        this.Lng = lng;
    }
}
