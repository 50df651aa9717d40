package com.melnevel.globalapp.devicemodule.bean;

/**
 * A country's map in the add-map lists: its name and size, whether the device already holds it
 * (state 1) or not (state 0), the ids and file that a download sends to the device, and whether it
 * opens a second-level list of its cities (subItem 1).
 */
public class CountryMapInfo {
    private String countryName;
    private int size;
    private int state;
    private int mapId;
    private String areaId;
    private int areaType;
    private String url;
    private int version;
    private int subItem;

    public CountryMapInfo(String countryName, int size, int state, int mapId, String areaId, int areaType, String url, int version, int subItem) {
        this.countryName = countryName;
        this.size = size;
        this.state = state;
        this.mapId = mapId;
        this.areaId = areaId;
        this.areaType = areaType;
        this.url = url;
        this.version = version;
        this.subItem = subItem;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMapId() {
        return mapId;
    }

    public String getAreaId() {
        return areaId;
    }

    public int getAreaType() {
        return areaType;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public int getSubItem() {
        return subItem;
    }

    @Override
    public String toString() {
        return "CountryMapInfo{countryName='" + countryName + "', size=" + size + ", state=" + state + ", mapId=" + mapId
                + ", areaId='" + areaId + "', areaType=" + areaType + ", url='" + url + "', version=" + version + ", subItem=" + subItem + "}";
    }
}
