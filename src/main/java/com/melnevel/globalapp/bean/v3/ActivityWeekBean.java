package com.melnevel.globalapp.bean.v3;

/**
 * The member's week of rides; nothing reads its fields.
 */
public class ActivityWeekBean {
}
