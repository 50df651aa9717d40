/*
 * Read-only result holding an error code, a road id string and an XML path. There are no setters
 * and no constructor with arguments, so the values come from outside plain method calls; toString
 * prints all three.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 收藏路线bean类
 */
public class FavoriteLine {
    private int errcode;
    private String roadid;
    private String xmlpath;

    public int getErrcode() {
        return errcode;
    }

    public String getRoadid() {
        return roadid;
    }

    public String getXmlpath() {
        return xmlpath;
    }

    @Override
    public String toString() {
        return "FavoriteLine{" +
                "errcode=" + errcode +
                ", roadid='" + roadid + '\'' +
                ", xmlpath='" + xmlpath + '\'' +
                '}';
    }
}
