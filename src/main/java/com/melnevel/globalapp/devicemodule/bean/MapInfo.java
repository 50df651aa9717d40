/*
 * Read-only, serializable description of one map package: id, code, name, size, area type, version
 * name and code, file URL and subItem, each exposed by a getter. toString labels the fields with
 * capitalized names and leaves subItem out, so logged output never shows it.
 */
package com.melnevel.globalapp.devicemodule.bean;

import java.io.Serializable;

/**
 * 架构地图信息
 */
public class MapInfo implements Serializable {
    private int id;
    private String code;
    private String name;
    private int size;
    private int areaType;
    private String ver;
    private int verCode;
    private String fileUrl;
    private int subItem;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getSize() {
        return size;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getVer() {
        return ver;
    }

    public int getVerCode() {
        return verCode;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getSubItem() {
        return subItem;
    }

    @Override
    public String toString() {
        return "MapInfo{" +
                "Id=" + id +
                ", Code='" + code + '\'' +
                ", Name='" + name + '\'' +
                ", Size=" + size +
                ", AreaType=" + areaType +
                ", Ver='" + ver + '\'' +
                ", VerCode=" + verCode +
                ", FileUrl='" + fileUrl + '\'' +
                '}';
    }
}
