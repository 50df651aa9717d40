/*
 * Holds six String fields with getters only; nothing here sets them, so they are filled
 * reflectively, and a field absent from the source stays null.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WeatherInfo {
    /**
     * Date is kept as text and not parsed here, so its format depends on whatever filled it.
     */
    private String Date;
    private String TmpMax;
    private String TmpMin;
    private String CondCode;
    private String Pop;
    private String Tz;

    public String getDate() {
        return Date;
    }

    public String getTmpMax() {
        return TmpMax;
    }

    public String getTmpMin() {
        return TmpMin;
    }

    public String getCondCode() {
        return CondCode;
    }

    public String getPop() {
        return Pop;
    }

    public String getTz() {
        return Tz;
    }

    @Override
    public String toString() {
        return "WeatherInfo{" +
                "Date='" + Date + '\'' +
                ", TmpMax='" + TmpMax + '\'' +
                ", TmpMin='" + TmpMin + '\'' +
                ", CondCode='" + CondCode + '\'' +
                ", Pop='" + Pop + '\'' +
                ", Tz='" + Tz + '\'' +
                '}';
    }
}
