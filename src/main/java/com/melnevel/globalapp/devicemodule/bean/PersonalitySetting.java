/*
 * Holds seven integer settings, each with a plain getter and setter that does no checks, so any
 * int value is kept as given. An instance made with the default constructor has every setting at 0
 * until its setters are called. toString prints all seven for logging.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class PersonalitySetting {

    /**
     * 地图方向
     */
    private int mapOrientation;

    /**
     * 智能提醒
     */
    private int intelligentNotice;

    /**
     * 实时轨迹
     */
    private int realtimeTracking;

    /**
     * 邮箱分享
     */
    private int emailShare;

    /**
     * 好友分享
     */
    private int friendShare;

    /**
     * WiFi上传
     */
    private int wifiUpload;

    /**
     * Has no descriptive comment like the others; it is kept apart from wifiUpload, and toString
     * prints the two separately.
     */
    private int wifi;

    public int getMapOrientation() {
        return mapOrientation;
    }

    public int getIntelligentNotice() {
        return intelligentNotice;
    }

    public int getRealtimeTracking() {
        return realtimeTracking;
    }

    public int getEmailShare() {
        return emailShare;
    }

    public int getFriendShare() {
        return friendShare;
    }

    public int getWifiUpload() {
        return wifiUpload;
    }

    public int getWifi() {
        return wifi;
    }

    public void setMapOrientation(int mapOrientation) {
        this.mapOrientation = mapOrientation;
    }

    public void setIntelligentNotice(int intelligentNotice) {
        this.intelligentNotice = intelligentNotice;
    }

    public void setRealtimeTracking(int realtimeTracking) {
        this.realtimeTracking = realtimeTracking;
    }

    public void setEmailShare(int emailShare) {
        this.emailShare = emailShare;
    }

    public void setFriendShare(int friendShare) {
        this.friendShare = friendShare;
    }

    public void setWifiUpload(int wifiUpload) {
        this.wifiUpload = wifiUpload;
    }

    public void setWifi(int wifi) {
        this.wifi = wifi;
    }

    @Override
    public String toString() {
        // Labels start with a capital letter although the fields do not, so log output does not
        // match the field names letter for letter.
        return "PersonalitySetting{" +
                "MapOrientation=" + mapOrientation +
                ", IntelligentNotice=" + intelligentNotice +
                ", RealtimeTracking=" + realtimeTracking +
                ", EmailShare=" + emailShare +
                ", FriendShare=" + friendShare +
                ", WifiUpload=" + wifiUpload +
                ", Wifi=" + wifi +
                '}';
    }
}
