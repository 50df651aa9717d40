/*
 * One Wi-Fi network from a device scan: its name, signal strength in dBm and whether it is
 * encrypted. All three are set once in the constructor, and there are no setters, so a new reading
 * needs a new object.
 */
package com.melnevel.globalapp.devicemodule.bean;

/**
 * 设备扫描到的 Wi-Fi 网络
 */
public class WlanInfo {
    /**
     * 网络名称
     */
    private String ssid;
    /**
     * 信号强度（dBm）
     */
    private int signalStrength;
    /**
     * 是否加密
     */
    private boolean encrypted;

    public WlanInfo(String ssid, int signalStrength, boolean encrypted) {
        this.ssid = ssid;
        this.signalStrength = signalStrength;
        this.encrypted = encrypted;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public boolean isEncrypted() {
        return encrypted;
    }
}
