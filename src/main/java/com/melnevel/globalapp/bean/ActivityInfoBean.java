package com.melnevel.globalapp.bean;

/**
 * One ride's information as the old app/GetRideActivityInfo answer holds it. Nothing reads its fields; it is the type the old API helper parses the answer into.
 */
public class ActivityInfoBean {
}
