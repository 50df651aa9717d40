/*
 * Holds one day's activity entry as a day-time string and a count string, both nullable.
 */
package com.melnevel.globalapp.bean.api;

/**
 * 描述: 单日活动数据
 */

public class DayActivity {

    private String dayTime;
    /**
     * The count is kept as a string; nothing here parses it or checks that it is numeric.
     */
    private String num;

    public DayActivity() {

    }

    public DayActivity(String dayTime, String num) {
        this.dayTime = dayTime;
        this.num = num;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    @Override
    public String toString() {
        return "DayActivity{" +
                "DayTime='" + dayTime + '\'' +
                ", Num='" + num + '\'' +
                '}';
    }
}
