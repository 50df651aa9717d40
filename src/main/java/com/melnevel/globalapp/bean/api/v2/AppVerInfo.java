/*
 * Holds app version details: id, version name and code, an upgrade note, a type and a download
 * URL. No constructor or setter assigns them here, so they stay 0 or null unless filled by
 * reflection.
 */
package com.melnevel.globalapp.bean.api.v2;

public class AppVerInfo {

    private int id;
    private String verName;
    private String verCode;  //当前服务器上的版本号
    private String upgradePoint;  //升级提示点
    private int type;
    private String url;  //更新地址

    /**
     * Reads field id under the name AppId, the same label toString uses.
     */
    public int getAppId() {
        return id;
    }

    public String getVerName() {
        return verName;
    }

    public String getVerCode() {
        return verCode;
    }

    public String getUpgradePoint() {
        return upgradePoint;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns field url; the getter name and the toString label call it ApkUrl.
     */
    public String getApkUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "AppVerInfo{" +
                "AppId=" + id +
                ", VerName='" + verName + '\'' +
                ", VerCode='" + verCode + '\'' +
                ", UpgradePoint='" + upgradePoint + '\'' +
                ", Type=" + type +
                ", ApkUrl='" + url + '\'' +
                '}';
    }
}
