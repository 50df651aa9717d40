package com.melnevel.globalapp.bean.api;

/**
 * The ride summary of a month (calendar/GetMonthSummary); nothing reads its fields.
 */
public class MonthSummary {
}
