package com.melnevel.globalapp.bean.v3;

/**
 * The account's settings as the old API gives them (sys_setting.json); the new API's shape is
 * SysSettingVer2.
 */
public class SysSetting {

    private int activeyStatus;
    private int systemBulletin;
    private int systemNotice;
    private int privateLetter;
    private int language;
    private int unit;

    public int getActiveyStatus() {
        return activeyStatus;
    }

    public int getSystemBulletin() {
        return systemBulletin;
    }

    public int getSystemNotice() {
        return systemNotice;
    }

    public int getPrivateLetter() {
        return privateLetter;
    }

    public int getLanguage() {
        return language;
    }

    public int getUnit() {
        return unit;
    }
}
