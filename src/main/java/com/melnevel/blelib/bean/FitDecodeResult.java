/*
 * Holds one decoded activity as plain mutable fields, each with its own getter and setter and no
 * checks or derived values. Object fields stay null and number fields stay zero until a decoder
 * sets them, so readers must handle a result that was only partly filled.
 */
package com.melnevel.blelib.bean;

import com.melnevel.fitwrapper.Point;
import com.melnevel.fitwrapper.RideActivityResult;
import com.melnevel.fitwrapper.WaypointArray;

/**
 * A decoded activity FIT file: file id (creation time, product, serial), the session summary, the
 * per-record track and the track's bounds, centre, start and end.
 */
public class FitDecodeResult {
    /**
     * The setter stores the caller's Date object itself, and the getter returns that same object,
     * so changing it later also changes this result.
     */
    private java.util.Date createTime;
    private int product;
    private long serial;
    private long timeZoneOffset;
    private short sport;
    private java.util.Date startTime;
    private long fileLength;
    /**
     * Each point is set on its own. This class neither computes nor checks the bounds, centre,
     * start and end points against each other or against the waypoints.
     */
    private Point northeast;
    private Point southwest;
    private Point centerPoint;
    private Point startPoint;
    private Point endPoint;
    /**
     * Held by reference and null until set.
     */
    private RideActivityResult rideActivity;
    private WaypointArray waypoints;

    public java.util.Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(java.util.Date createTime) {
        this.createTime = createTime;
    }

    public int getProduct() {
        return product;
    }

    public void setProduct(int product) {
        this.product = product;
    }

    public long getSerial() {
        return serial;
    }

    public void setSerial(long serial) {
        this.serial = serial;
    }

    public long getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public void setTimeZoneOffset(long timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
    }

    public short getSport() {
        return sport;
    }

    public void setSport(short sport) {
        this.sport = sport;
    }

    public java.util.Date getStartTime() {
        return startTime;
    }

    /**
     * Like createTime, the Date is kept as given rather than copied.
     */
    public void setStartTime(java.util.Date startTime) {
        this.startTime = startTime;
    }

    public long getFileLength() {
        return fileLength;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public Point getNortheast() {
        return northeast;
    }

    public void setNortheast(Point northeast) {
        this.northeast = northeast;
    }

    public Point getSouthwest() {
        return southwest;
    }

    public void setSouthwest(Point southwest) {
        this.southwest = southwest;
    }

    public Point getCenterPoint() {
        return centerPoint;
    }

    public void setCenterPoint(Point centerPoint) {
        this.centerPoint = centerPoint;
    }

    public Point getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public Point getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(Point endPoint) {
        this.endPoint = endPoint;
    }

    public RideActivityResult getRideActivity() {
        return rideActivity;
    }

    public void setRideActivity(RideActivityResult rideActivity) {
        this.rideActivity = rideActivity;
    }

    /**
     * Returns the stored WaypointArray, so any change made to it shows up in this result.
     */
    public WaypointArray getWaypoints() {
        return waypoints;
    }

    /**
     * A null argument simply clears the track.
     */
    public void setWaypoints(WaypointArray waypoints) {
        this.waypoints = waypoints;
    }
}
