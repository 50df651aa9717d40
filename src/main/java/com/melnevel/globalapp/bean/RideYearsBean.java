package com.melnevel.globalapp.bean;

/**
 * One year with rides, as the old app/ridetimerecord answer lists them. Nothing reads its fields; it is the type the old API helper parses the answer into.
 */
public class RideYearsBean {
}
