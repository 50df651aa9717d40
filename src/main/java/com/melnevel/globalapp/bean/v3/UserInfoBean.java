/*
 * Public fields hold one user's profile, with no accessors.
 */
package com.melnevel.globalapp.bean.v3;

/**
 * 描述：旧接口的用户资料，字段名与服务端 JSON 一致
 */
public class UserInfoBean {

    public String MemberId;
    public String NickName;
    public String Avatar;
    public int Sex;
    public double Height;
    public double Weight;
    public String BirthDate;
    public int CityID;
    public int MHR;
    public int LTHR;
    public double BikeWeight;
    public int BikeWheelSize;
    public int TimeZone;
    public int Ftp;
    public int VO2max;

    @Override
    public String toString() {
        // Prints only the identity, body and city fields; avatar, heart-rate, bike, time-zone, FTP
        // and VO2max values are left out.
        return "UserInfoBean{" +
                "MemberId='" + MemberId + '\'' +
                ", NickName='" + NickName + '\'' +
                ", Sex=" + Sex +
                ", Height=" + Height +
                ", Weight=" + Weight +
                ", BirthDate='" + BirthDate + '\'' +
                ", CityID=" + CityID +
                '}';
    }
}
