/*
 * Read-only check result with two parallel groups of four fields, one for the main firmware and
 * one for Ble. Each group has a version string, an integer code, a download URL and an info text.
 * Nothing here compares versions; callers read the fields through the getters, and toString prints
 * all eight.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 检查码表固件是否有更新 接口返回的数据格式
 */
public class FirmwareCheckInfo {
    private String FirmwareVer;
    private int FirmwareCode;
    private String FirmwareUrl;
    private String FirmwareInfo;
    private String BleVer;
    private int BleCode;
    private String BleUrl;
    private String BleInfo;

    public String getFirmwareVer() {
        return FirmwareVer;
    }

    public int getFirmwareCode() {
        return FirmwareCode;
    }

    public String getFirmwareUrl() {
        return FirmwareUrl;
    }

    public String getFirmwareInfo() {
        return FirmwareInfo;
    }

    public String getBleVer() {
        return BleVer;
    }

    public int getBleCode() {
        return BleCode;
    }

    public String getBleUrl() {
        return BleUrl;
    }

    public String getBleInfo() {
        return BleInfo;
    }

    @Override
    public String toString() {
        return "FirmwareCheckInfo{" +
                "FirmwareVer='" + FirmwareVer + '\'' +
                ", FirmwareCode=" + FirmwareCode +
                ", FirmwareUrl='" + FirmwareUrl + '\'' +
                ", FirmwareInfo='" + FirmwareInfo + '\'' +
                ", BleVer='" + BleVer + '\'' +
                ", BleCode=" + BleCode +
                ", BleUrl='" + BleUrl + '\'' +
                ", BleInfo='" + BleInfo + '\'' +
                '}';
    }
}
