package com.melnevel.globalapp.cache.bean;

/** The app's own settings kept on the phone (system_settings.json): which optional data show. */
public class SystemSettings {

    private boolean maxOxygenUptakeOpened;
    private boolean powerFtpOpened;

    public boolean isMaxOxygenUptakeOpened() {
        return maxOxygenUptakeOpened;
    }

    public void setMaxOxygenUptakeOpened(boolean maxOxygenUptakeOpened) {
        this.maxOxygenUptakeOpened = maxOxygenUptakeOpened;
    }

    public boolean isPowerFtpOpened() {
        return powerFtpOpened;
    }

    public void setPowerFtpOpened(boolean powerFtpOpened) {
        this.powerFtpOpened = powerFtpOpened;
    }
}
