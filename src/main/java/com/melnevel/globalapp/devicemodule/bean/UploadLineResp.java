/*
 * Holds two read-only ints, errcode and routeid, which stay 0 unless filled reflectively, for
 * example by a deserializer.
 */
package com.melnevel.globalapp.devicemodule.bean;

public class UploadLineResp {
    private int errcode;
    private int routeid;

    public int getErrcode() {
        return errcode;
    }

    public int getRouteid() {
        return routeid;
    }

    @Override
    public String toString() {
        return "UploadLineResp{" +
                "errcode=" + errcode +
                ", routeid=" + routeid +
                '}';
    }
}
