package com.melnevel.globalapp.devicemodule.bean.bbmodel;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * 路线标记重要节点
 */
@JsonPropertyOrder({
        "Lat",
        "Lng",
        "Descr"
})
public class Point {
    /**
     * 纬度
     */
    public double Lat;
    /**
     * 经度
     */
    public double Lng;

    /**
     * 标记信息
     */
    public String Descr;

    /**
     *
     * @param Lat 纬度
     * @param Lng 经度
     * @param Descr 标记信息
     */
    public Point(double Lat, double Lng, String Descr) {
        // Stored unchecked, and Descr may be null; output order is Lat, Lng, Descr, as the
        // annotation sets.
        this.Lat = Lat;
        this.Lng = Lng;
        this.Descr = Descr;
    }
}
