/*
 * Mutable record of one downloaded map: country name, size, an update flag, map and area ids, area
 * type, a version name and code, and a file URL. It can be built whole with the nine-argument
 * constructor, or built empty and filled through setters. toString prints every field.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class DownloadedMapInfo {
    private String countryName;
    private int size;
    private boolean isUpdateable;
    private int mapId;
    private String areaId;
    private int areaType;
    private String Ver;
    private int VerCode;
    private String FileUrl;

    /**
     * Arguments follow the field order. ver, verCode and fileUrl differ from Ver, VerCode and
     * FileUrl only in case, and Java treats them as distinct names, so those three assignments
     * need no this prefix.
     */
    public DownloadedMapInfo(String countryName, int size, boolean isUpdateable, int mapId, String areaId, int areaType, String ver, int verCode, String fileUrl) {
        this.countryName = countryName;
        this.size = size;
        this.isUpdateable = isUpdateable;
        this.mapId = mapId;
        this.areaId = areaId;
        this.areaType = areaType;
        Ver = ver;
        VerCode = verCode;
        FileUrl = fileUrl;
    }

    /**
     * Leaves the strings null, the numbers zero and the update flag false until the setters run.
     */
    public DownloadedMapInfo() {
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isUpdateable() {
        return isUpdateable;
    }

    /**
     * The getter keeps the is prefix and the setter drops it, giving the pair isUpdateable and
     * setUpdateable.
     */
    public void setUpdateable(boolean updateable) {
        isUpdateable = updateable;
    }

    public int getMapId() {
        return mapId;
    }

    public void setMapId(int mapId) {
        this.mapId = mapId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getVer() {
        return Ver;
    }

    public void setVer(String ver) {
        Ver = ver;
    }

    public int getVerCode() {
        return VerCode;
    }

    public void setVerCode(int verCode) {
        VerCode = verCode;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    @Override
    public String toString() {
        return "DownloadedMapInfo{" +
                "countryName='" + countryName + '\'' +
                ", size=" + size +
                ", isUpdateable=" + isUpdateable +
                ", mapId=" + mapId +
                ", areaId='" + areaId + '\'' +
                ", areaType=" + areaType +
                ", Ver='" + Ver + '\'' +
                ", VerCode=" + VerCode +
                ", FileUrl='" + FileUrl + '\'' +
                '}';
    }
}
