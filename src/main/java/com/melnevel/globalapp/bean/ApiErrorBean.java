package com.melnevel.globalapp.bean;

/**
 * The old API's error answer: errcode 0 is success; for some calls errmsg carries the result (an uploaded image's path).
 */
public class ApiErrorBean {
    public int errcode;
    public String errmsg;
}
