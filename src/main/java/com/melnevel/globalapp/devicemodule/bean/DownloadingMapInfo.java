package com.melnevel.globalapp.devicemodule.bean;

/**
 * A map the device is downloading: its name, area id and size, whether the download has started
 * (state 1) and its progress in percent.
 */
public class DownloadingMapInfo {
    private String countryName;
    private String areaId;
    private int size;
    private int state;
    private int progress;

    public DownloadingMapInfo(String countryName, String areaId, int size, int state, int progress) {
        this.countryName = countryName;
        this.areaId = areaId;
        this.size = size;
        this.state = state;
        this.progress = progress;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getAreaId() {
        return areaId;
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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
