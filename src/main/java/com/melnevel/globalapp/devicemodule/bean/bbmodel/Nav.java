package com.melnevel.globalapp.devicemodule.bean.bbmodel;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * 导航点
 */
@JsonPropertyOrder({
        "Lat",
        "Lng",
        "Type",
        "Info"
})
public class Nav {

    /**
     * 纬度
     */
    public double Lat;
    /**
     * 经度
     */
    public double Lng;
    /**
     * 导航类型
     */
    public int Type;
    /**
     * 导航信息
     */
    public String Info;

    /**
     *
     * @param Lat 纬度
     * @param Lng 经度
     * @param Type 导航类型
     * @param Info 导航信息
     */
    public Nav(double Lat, double Lng, int Type, String Info) {
        // Output follows the annotation's order Lat, Lng, Type, Info. The values are stored
        // unchecked, and Info may be null.
        this.Lat = Lat;
        this.Lng = Lng;
        this.Type = Type;
        this.Info = Info;
    }
}
