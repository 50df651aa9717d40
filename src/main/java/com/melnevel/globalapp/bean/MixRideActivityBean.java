package com.melnevel.globalapp.bean;

/**
 * A year's ride records as the old app/rideactivityrecord answer holds them. Nothing reads its fields; it is the type the old API helper parses the answer into.
 */
public class MixRideActivityBean {
}
