package com.melnevel.globalapp.bean.api;

/**
 * One personal best of the old best-record answer; Util.convertBestRecordListToMap keys them by name.
 */
public class PersonalBestRecord {
    public String name;
}
