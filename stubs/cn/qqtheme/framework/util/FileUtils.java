// Stand-in for AndroidPicker's cn.qqtheme.framework.util.FileUtils, not served by the registry:
// the MIME type of a file path, the one member the app calls.
package cn.qqtheme.framework.util;

import android.webkit.MimeTypeMap;

import java.net.URLConnection;

public final class FileUtils {

    private FileUtils() {
    }

    /** The MIME type for the path's extension; any type when it is unknown. */
    public static String getMimeType(String path) {
        String type = null;
        int dot = path.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        }
        if (type == null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type == null ? "*/*" : type;
    }
}
