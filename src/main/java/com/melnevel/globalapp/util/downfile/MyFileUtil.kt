package com.melnevel.globalapp.util.downfile

import android.app.Activity
import android.content.Intent
import android.os.Environment
import com.blankj.utilcode.util.Utils
import java.io.File

/** Where exported files go, and saving one where the user picks. */
object MyFileUtil {

    /** The app's download folder (created when missing). */
    @JvmStatic
    fun getIgpDownloadDir(): File =
        File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "igp").apply { mkdirs() }

    /** Asks the user where to save [fileName]; the answer comes to onActivityResult with [requestCode]. */
    @JvmStatic
    fun createFile(fileName: String, activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_TITLE, fileName)
        activity.startActivityForResult(intent, requestCode)
    }
}
