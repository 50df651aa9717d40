package com.melnevel.globalapp.core;

/**
 * The answer of an Http call: the body (null when none came) and the error (null on success).
 */
public interface HttpResultCallback {
    void onResponse(byte[] bytes, Throwable throwable);
}
