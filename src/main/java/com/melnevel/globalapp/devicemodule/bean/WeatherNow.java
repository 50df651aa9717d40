/*
 * Holds seven String fields with getters only; there are no setters or constructor arguments, so
 * the fields are filled reflectively and stay null when absent from the source.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WeatherNow {

    private String CondCode;
    private String Fl;
    private String Tmp;
    private String Pres;
    /**
     * UtcTime is kept as raw text; nothing here converts it to a time type, so callers must parse
     * it themselves.
     */
    private String UtcTime;
    private String WindDeg;
    private String WindSpd;

    public String getCondCode() {
        return CondCode;
    }

    public String getFl() {
        return Fl;
    }

    public String getTmp() {
        return Tmp;
    }

    public String getPres() {
        return Pres;
    }

    public String getUtcTime() {
        return UtcTime;
    }

    public String getWindDeg() {
        return WindDeg;
    }

    public String getWindSpd() {
        return WindSpd;
    }

    @Override
    public String toString() {
        return "WeatherNow{" +
                "CondCode='" + CondCode + '\'' +
                ", Fl='" + Fl + '\'' +
                ", Tmp='" + Tmp + '\'' +
                ", Pres='" + Pres + '\'' +
                ", UtcTime='" + UtcTime + '\'' +
                ", WindDeg='" + WindDeg + '\'' +
                ", WindSpd='" + WindSpd + '\'' +
                '}';
    }
}
