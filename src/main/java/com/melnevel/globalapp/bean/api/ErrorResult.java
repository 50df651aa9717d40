package com.melnevel.globalapp.bean.api;

/**
 * The oldest endpoints' result: error is the code the caller reports, reason the server's text (absent when the call failed).
 */
public class ErrorResult {
    public int error;
    public String reason;
}
