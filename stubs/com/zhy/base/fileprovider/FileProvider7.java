// Stand-in for FileProvider7 (com.zhy.base.fileprovider), not served by the registry: a file's Uri
// that another app may open, from androidx FileProvider under the authority
// "<package>.android7.fileprovider" (declared in the manifest) on Android 7 and later.
package com.zhy.base.fileprovider;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileProvider7 {

    private FileProvider7() {
    }

    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".android7.fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}
