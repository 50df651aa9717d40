/*
 * Two static helpers: clearDirs empties each given directory and keeps going when one fails, and
 * logOff clears the saved user identity and restarts the app at its launch activity before
 * finishing the calling activity.
 */
package com.melnevel.globalapp.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.melnevel.globalapp.core.UserIdentity;

import java.io.File;

public class CommonTools {

    public static void clearDirs(File... dirs) {
        if (dirs.length<1) return;
        for (File d : dirs) {
            try {
                // Each directory is cleared separately, so a failure on one does not stop the
                // others.
                FileUtils.cleanDirectory(d);
            } catch (Exception e) {}
        }
    }

    public static void logOff(Activity activity){

        Context ctx=activity.getApplicationContext();
        try {

            UserIdentity ui=new UserIdentity();
            ui.clear();

            // If any step in the try block throws, the exception is swallowed and the activity is
            // not finished.
            Intent i = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(i);
            activity.finish();
        } catch (Exception e){

        }
    }

}
