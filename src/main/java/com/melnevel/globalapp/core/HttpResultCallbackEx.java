package com.melnevel.globalapp.core;

/**
 * A value that an ApiHelper call has worked out from the server's answer.
 */
public interface HttpResultCallbackEx<T> {
    void loadComplete(T result);
}
