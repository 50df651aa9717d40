package com.melnevel.globalapp.bean.api;

/**
 * One ride of a day (calendar/GetActivityByDay); nothing reads its fields.
 */
public class SingleDayActivityBean {
}
