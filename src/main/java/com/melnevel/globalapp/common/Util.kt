package com.melnevel.globalapp.common

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.bean.api.PersonalBestRecord
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Helpers on the build, the app's package, dates of birth and saved pictures. */
object Util {

    /** Apps whose notifications the bike computer may show (the notification settings' apps). */
    @JvmField
    val PACKAGES_SHOULD_BE_NOTIFIED = listOf(
        "com.tencent.mm", "com.tencent.mobileqq", "com.whatsapp", "com.facebook.orca",
        "com.android.mms", "com.google.android.apps.messaging", "com.android.phone", "com.android.dialer"
    )

    /** The global flavor (Mapbox, e-mail accounts); the cn flavor otherwise. */
    @JvmStatic
    fun isGlobal(): Boolean = BuildConfig.FLAVOR == "global"

    /** An OEM flavor: no own help pages and the device's own name. */
    @JvmStatic
    fun isOEM(): Boolean = BuildConfig.FLAVOR.contains("oem")

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    @JvmStatic
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: BuildConfig.VERSION_NAME

    /** The date that [dateString] gives in [format], or null when it does not parse. */
    @JvmStatic
    fun getDate(dateString: String?, format: String): Date? = try {
        SimpleDateFormat(format, Locale.ENGLISH).parse(dateString ?: "")
    } catch (e: ParseException) {
        null
    }

    /** Full years from a "yyyy-MM-dd" birth date to today; 0 when the date does not parse. */
    @JvmStatic
    fun getAgeByBirthDay(birthDay: String?): Int {
        val birth = getDate(birthDay?.take(10), "yyyy-MM-dd") ?: return 0
        val born = Calendar.getInstance().apply { time = birth }
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR)
        val beforeBirthday = now.get(Calendar.MONTH) < born.get(Calendar.MONTH) ||
            (now.get(Calendar.MONTH) == born.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))
        if (beforeBirthday) age--
        return maxOf(age, 0)
    }

    /** Index of [value] in [list], or of the nearest entry below it; 0 when there is none. */
    @JvmStatic
    fun findIndex(list: List<Int>, value: Int): Int {
        val index = list.indexOfLast { it <= value }
        return if (index < 0) 0 else index
    }

    /** Calendar days from [from] to [to] (1 for yesterday to today). */
    @JvmStatic
    fun differentDays(from: Date, to: Date): Int {
        val start = Calendar.getInstance().apply { time = from }
        val end = Calendar.getInstance().apply { time = to }
        var days = end.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR)
        var year = start.get(Calendar.YEAR)
        while (year < end.get(Calendar.YEAR)) {
            days += Calendar.getInstance().apply { set(Calendar.YEAR, year) }.getActualMaximum(Calendar.DAY_OF_YEAR)
            year++
        }
        return days
    }

    /** Whether a "yyyy-MM-dd" date is today. */
    @JvmStatic
    fun isToday(date: String?): Boolean =
        date == SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())

    /** Whether the app may read notifications (the system's notification access). */
    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean {
        val listeners = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
        return listeners?.contains(context.packageName) == true
    }

    /** Saves [bitmap] as a JPEG into the pictures; true when it was written. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, displayName: String): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$displayName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        return resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    }

    /** The personal bests of the old best-record answer by record name (the last of a name wins). */
    @JvmStatic
    fun convertBestRecordListToMap(list: List<PersonalBestRecord>): Map<String, PersonalBestRecord> =
        list.associateBy { it.name }
}
