package com.melnevel.globalapp.common;

import android.content.Context;

import com.melnevel.globalapp.core.GsonHelper;
import com.melnevel.globalapp.core.Http;

import java.io.File;
import java.util.Map;

/**
 * Http with the answer parsed: into one bean of the given class, or, when isList is set, into a
 * list of them (the answers of the year/record/lap endpoints are arrays).
 */
public class ParsedHttp {

    public interface HttpResultCallback<T> {
        /**
         * bean is the parsed answer (null for a list), beans the parsed list (null for one bean);
         * throwable is the network or parse error, null on success.
         */
        void onResponse(T bean, java.util.List<T> beans, Throwable throwable);
    }

    public static <T> void get(Context context, String url, Map<String, String> params, Class<T> clazz,
                               boolean isList, HttpResultCallback<T> callback) {
        Http.get(context, url, params, parser(clazz, isList, callback));
    }

    public static <T> void post(Context context, String url, Map<String, String> params, Map<String, File> files,
                                Class<T> clazz, boolean isList, HttpResultCallback<T> callback) {
        Http.post(context, url, params, files, parser(clazz, isList, callback));
    }

    private static <T> com.melnevel.globalapp.core.HttpResultCallback parser(final Class<T> clazz, final boolean isList,
                                                                             final HttpResultCallback<T> callback) {
        return new com.melnevel.globalapp.core.HttpResultCallback() {
            @Override
            public void onResponse(byte[] bytes, Throwable throwable) {
                if (throwable != null || bytes == null) {
                    callback.onResponse(null, null, throwable != null ? throwable : new Throwable("empty answer"));
                    return;
                }
                try {
                    String json = new String(bytes);
                    if (isList) {
                        callback.onResponse(null, GsonHelper.convertEntities(json, clazz), null);
                    } else {
                        callback.onResponse(GsonHelper.convertEntity(json, clazz), null, null);
                    }
                } catch (Exception e) {
                    callback.onResponse(null, null, e);
                }
            }
        };
    }
}
