/*
 * Holds eight String fields exposed through getters only; nothing in the class sets them, so they
 * are filled reflectively, for example by a deserializer, and any value missing from the source
 * stays null. Numeric-looking values stay Strings too, so callers must parse them and handle null
 * or empty text themselves.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class WeatherHourly {

    private String Time;
    private String Tmp;
    private String CondCode;
    private String Pres;
    private String Pop;
    private String UtcTime;
    private String WindDeg;
    private String WindSpd;

    public String getTime() {
        return Time;
    }

    public String getTmp() {
        return Tmp;
    }

    public String getCondCode() {
        return CondCode;
    }

    public String getPres() {
        return Pres;
    }

    public String getPop() {
        return Pop;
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
        // A null field prints as 'null' inside quotes.
        return "WeatherHourly{" +
                "Time='" + Time + '\'' +
                ", Tmp='" + Tmp + '\'' +
                ", CondCode='" + CondCode + '\'' +
                ", Pres='" + Pres + '\'' +
                ", Pop='" + Pop + '\'' +
                ", UtcTime='" + UtcTime + '\'' +
                ", WindDeg='" + WindDeg + '\'' +
                ", WindSpd='" + WindSpd + '\'' +
                '}';
    }
}
