package com.melnevel.globalapp.bean;

/**
 * The old 15-day bar chart data. The helper takes an answer without StartTime as invalid.
 */
public class Last15DaysDataBean {
    public String StartTime;
}
