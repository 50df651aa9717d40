/*
 * Wraps loopj's AsyncHttpClient: each call builds a new client and RequestParams, and one handler
 * adapter passes success and failure to HttpResultCallback as a bytes and throwable pair.
 */
package com.melnevel.globalapp.core;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.Map;

import cz.msebera.android.httpclient.Header;

/**
 * The old API's form requests (GET query or POST form, files as multipart parts) on the same
 * client as NetSynchronizationHelper; the answer goes to the callback as raw bytes.
 */
public class Http {

    public static void get(Context context, String url, HttpResultCallback callback) {
        get(context, url, null, callback);
    }

    public static void get(Context context, String url, Map<String, String> params, HttpResultCallback callback) {
        // A null map sends the bare URL; otherwise each entry becomes a query parameter.
        new AsyncHttpClient().get(context, url, params == null ? null : new RequestParams(params), handler(callback));
    }

    public static void post(Context context, String url, Map<String, String> params, Map<String, File> files,
                            HttpResultCallback callback) {
        RequestParams requestParams = params == null ? new RequestParams() : new RequestParams(params);
        if (files != null) {
            // Putting a File throws FileNotFoundException when the file is missing; the callback
            // then gets that error at once, on the caller's thread, and no request is sent.
            try {
                for (Map.Entry<String, File> file : files.entrySet()) {
                    requestParams.put(file.getKey(), file.getValue());
                }
            } catch (Exception e) {
                callback.onResponse(null, e);
                return;
            }
        }
        new AsyncHttpClient().post(context, url, requestParams, handler(callback));
    }

    private static AsyncHttpResponseHandler handler(final HttpResultCallback callback) {
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {
                // Reached for any status below 300; the status code and headers are dropped.
                callback.onResponse(bytes, null);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {
                // The error body, if any, is passed on with the error, so callers check throwable
                // first, as ParsedHttp does.
                callback.onResponse(bytes, throwable);
            }
        };
    }
}
