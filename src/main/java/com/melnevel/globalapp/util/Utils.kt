package com.melnevel.globalapp.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times, the phone's facts for the debug page, installed apps and views as bitmaps. */
object Utils {

    @JvmStatic
    fun getCurrentTimeByFormat(pattern: String): String = convertTimeToSpecifiedFormat(System.currentTimeMillis(), pattern)

    @JvmStatic
    fun convertTimeToSpecifiedFormat(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(time))

    /** Whether [activity] is gone or going, so nothing may be shown on it. */
    @JvmStatic
    fun isDestroy(activity: Activity?): Boolean = activity == null || activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getSystemModel(): String = Build.MODEL ?: ""

    @JvmStatic
    fun getVerName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    @JvmStatic
    fun getDensity(activity: Activity): Float = activity.resources.displayMetrics.density

    /** "WIFI", "MOBILE", "OTHER" or "NONE". */
    @JvmStatic
    fun getNetworkState(context: Context): String {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "OTHER"
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String): Boolean = try {
        context?.packageManager?.getPackageInfo(packageName, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The view as drawn at its measured size (it is measured and laid out if it has no size yet). */
    @JvmStatic
    fun convertViewToBitmap(view: View): Bitmap {
        if (view.width == 0 || view.height == 0) {
            val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(spec, spec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
