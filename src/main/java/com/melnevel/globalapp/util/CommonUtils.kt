/*
 * Turns the user's saved unit settings into a UnitType for each kind of measurement and uses it to
 * format distance, altitude and speed as a pair of value text and unit label through
 * ValueUnitConverter. Settings are read again on every call, so a changed setting shows up on the
 * next format call. It also sets up a PictureSelector image picker that reports back through
 * OnImageSelectListener, computes an age from a birthday string, checks whether a package is
 * installed, and keeps one-shot flags in SharedPreferences. The remaining helpers clean up file
 * names, format a duration and open the app market page.
 */
package com.melnevel.globalapp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.pictureselector.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.util.Calendar
import kotlin.math.round

object CommonUtils {
    /**
     * Keys passed to getUnitType; they only change the result when the user is in the mixed unit
     * mode.
     */
    const val TYPE_UNIT_WEIGHT = "weight"
    const val TYPE_UNIT_DISTANCE = "distance"
    const val TYPE_UNIT_TEMPERATURE = "temperature"
    const val TYPE_UNIT_ALTITUDE = "altitude"

    /**
     * 公制
     */
    const val MODE_METRIC = 0

    /**
     * 英制
     */
    const val MODE_IMPERIAL = 1

    /**
     * 混合制
     */
    const val MODE_MIXED_SYSTEM = 2

    /**
     * Metric mode gives Metric and imperial mode gives Statute. Mixed mode reads the per-kind
     * field, where 0 means Metric and any other value means Statute. For example, mixed mode with
     * unitHeight = 1 and TYPE_UNIT_ALTITUDE gives Statute, and an unknown mode value gives Metric.
     */
    fun getUnitType(type:String): UnitType {
        val sysSetting = UserIdentity().getSysSettingVer2()
        return if (sysSetting != null) {
            when (sysSetting.unitMetric) {
                MODE_METRIC -> {
                    UnitType.Metric
                }

                MODE_IMPERIAL -> {
                    UnitType.Statute
                }

                MODE_MIXED_SYSTEM -> {
                    when (type) {
                        TYPE_UNIT_WEIGHT -> {
                            if (sysSetting.unitWeight == 0) UnitType.Metric else UnitType.Statute
                        }

                        TYPE_UNIT_DISTANCE -> {
                            if (sysSetting.unitLength == 0) UnitType.Metric else UnitType.Statute
                        }

                        TYPE_UNIT_TEMPERATURE -> {
                            if (sysSetting.unitTemperature == 0) UnitType.Metric else UnitType.Statute
                        }

                        TYPE_UNIT_ALTITUDE -> {
                            if (sysSetting.unitHeight == 0) UnitType.Metric else UnitType.Statute
                        }

                        else -> {
                            // A type string that matches none of the keys follows the length
                            // setting.
                            if (sysSetting.unitLength == 0) UnitType.Metric else UnitType.Statute
                        }
                    }
                }
                else -> UnitType.Metric
            }
        } else {
            // With no stored settings every measurement is shown in metric.
            return UnitType.Metric
        }
    }

    /**
     * onResult is only called with a non-empty list.
     */
    interface OnImageSelectListener {
        fun onResult(result: MutableList<LocalMedia>)
        fun onCancel()
    }

    fun chooseImage(
        context: Context,
        activity: Activity? = null,
        fragment: Fragment? = null,
        selectionMode: Int,
        maxSelectNum: Int? = null,
        listener: OnImageSelectListener
    ) {
        // When both an activity and a fragment are given, the activity is used.
        val selectorObj: PictureSelector = if (activity == null) {
            PictureSelector.create(fragment)
        } else {
            PictureSelector.create(activity)
        }
        //单选还是多选
        val isOpenCrop = selectionMode == SelectModeConfig.SINGLE
        //需要裁剪就裁剪
        selectorObj
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum ?: 1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .setSelectionMode(selectionMode)
            .isPreviewImage(true)
            .isPreviewVideo(false)
            .isDisplayCamera(true)
            .isSelectZoomAnim(true)
            .isOriginalControl(true)//原图
            .apply {
                // The crop engine is attached only in single-selection mode. Multi-selection skips
                // cropping but still goes through the compress engine below.
                if (isOpenCrop) {
                    this.setCropEngine(ImageFileCropEngine())
                }
            }
            .setCompressEngine(ImageFileCompressEngine())
            .isGif(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null or empty result is dropped without calling the listener, so in that case
                // neither onResult nor onCancel fires.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result != null) {
                        if (result.size > 0) {
                            LogUtils.e("chooseImage---path = ${result[0].compressPath}")
                            listener.onResult(result)
                        }
                    }
                }

                override fun onCancel() {
                    listener.onCancel()
                }

            })
    }

    //生日：年-月-日，时间戳到年龄
    fun getAgeByBirthday(birthdayStr: String?): Int? {
        // Returns null for a null input, and also for a string that fails to parse with
        // "yyyy-MM-dd", because the catch below handles it.
        if (birthdayStr == null) return null
        try {
            val birthdayTimestamp =
                DateUtils.timeStringToTimestamp(birthdayStr, "yyyy-MM-dd")
            val now: Calendar = Calendar.getInstance()
            now.setTimeInMillis(System.currentTimeMillis())
            val birthday: Calendar = Calendar.getInstance()
            birthday.setTimeInMillis(birthdayTimestamp)
            // One year is subtracted until this year's birthday is reached. A birthday on month 5,
            // day 15 checked on month 5, day 14 gives the year difference minus one; on day 15 it
            // gives the full difference.
            val year = if (now.get(Calendar.MONTH) > birthday.get(Calendar.MONTH) ||
                (now.get(Calendar.MONTH) == birthday.get(Calendar.MONTH) &&
                        now.get(Calendar.DAY_OF_MONTH) >= birthday.get(Calendar.DAY_OF_MONTH))) {
                (now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR))
            } else {
                (now.get(Calendar.YEAR) - birthday.get(Calendar.YEAR) - 1)
            }
            return year
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 检查是否安装第三方app
     * @param pkgName 包名
     */
    fun checkAppInstalled(context: Context, pkgName: String): Boolean {
        LogUtils.e("pkgName = $pkgName")
        // An empty name is rejected before the lookup.
        if (TextUtils.isEmpty(pkgName)) {
            return false
        }
        // getApplicationInfo throws NameNotFoundException when the package is unknown, so reaching
        // the return means it was found.
        try {
            @Suppress("DEPRECATION")
            context.packageManager.getApplicationInfo(
                pkgName, (PackageManager.GET_UNINSTALLED_PACKAGES)
            )
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            LogUtils.e("NameNotFoundException = $pkgName")
            return false
        }
    }

    /**
     * The input is compared against 1000.0, and only values strictly above it use the kilometre
     * path, so exactly 1000.0 is formatted as metres. The 0.0 passed to the label getters only
     * selects the unit text.
     */
    fun formatDistance(distance: Double, curDistanceT: UnitType = getUnitType(TYPE_UNIT_DISTANCE)): Pair<String, String> {
        val curDistance: String
        val curDistanceUnit: String
        if (distance > 1000.0) {
            curDistance = ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance, curDistanceT).toString()
            curDistanceUnit = ValueUnitConverter.getUnitDistanceKm(0.0, curDistanceT)
        }else{
            val resultMeter =  ValueUnitConverter.getDistanceMeter(distance,curDistanceT)
            // kotlin.math.round sends ties to the even integer, so 2.5 becomes 2 and 3.5 becomes
            // 4.
            curDistance = round(resultMeter).toInt().toString()
            curDistanceUnit = ValueUnitConverter.getUnitDistanceMeter(0.0, curDistanceT)
        }
        return Pair<String, String>(curDistance, curDistanceUnit)
    }

    /**
     * Always formats in the kilometre-level unit, whatever the size of the value, using the user's
     * distance setting.
     */
    fun formatDistanceKm(distance: Double): Pair<String, String> {
        val curDistanceT = getUnitType(TYPE_UNIT_DISTANCE)
        val curDistance: String
        val curDistanceUnit: String
        val resultMeter =  ValueUnitConverter.getDistanceKmWithTwoDecimalPlaces(distance,curDistanceT)
        curDistance = resultMeter.toString()
        curDistanceUnit = ValueUnitConverter.getUnitDistanceKm(0.0, curDistanceT)

        return Pair<String, String>(curDistance, curDistanceUnit)
    }
    fun formatAltitude(altitude: Double): Pair<String, String> {
        val curDistanceT = getUnitType(TYPE_UNIT_ALTITUDE)
        val resultAltitude =
            ValueUnitConverter.getAltitudeInteger(altitude, curDistanceT)
        val curDistance = resultAltitude.toString()
        // The label is looked up with the real altitude and the altitude unit setting.
        val curDistanceUnit = ValueUnitConverter.getUnitAltitude(altitude, curDistanceT)
        return Pair<String, String>(curDistance, curDistanceUnit)
    }

    fun formatSpeed(speed: Double): Pair<String, String> {
        // Speed follows the distance setting, because there is no separate speed key.
        val curDistanceT = getUnitType(TYPE_UNIT_DISTANCE)
        val hSpeed =
            ValueUnitConverter.getHorizontalSpeedWithOneDecimalPlaces(speed, curDistanceT)
        val curDistance: String
        val curDistanceUnit: String
            // The converter already returns text here, so no toString is needed.
            curDistance = hSpeed
            curDistanceUnit = ValueUnitConverter.getUnitHorizontalSpeed(speed, curDistanceT)
        return Pair<String, String>(curDistance, curDistanceUnit)
    }

    /**
     * Uses its own preference file. The first call returns true and stores false, so every later
     * call returns false.
     */
    fun isFirstStart(): Boolean {
        val sp = SPUtils.getInstance("NB_FIRST_START")
        //第一次start跳转引导页时，取true，否则是false
        val status = sp.getBoolean("FIRST_START", true)
        if (status) {
            sp.put("FIRST_START", false)
        }
        return status
    }

    /**
     * Reads the flag from the default preference file and resets it after reading true. This makes
     * a stored true count only once.
     */
    fun isClickedAddFriend(): Boolean {
        val sp = SPUtils.getInstance()
        //从首页点击跳转添加好友界面可进去true，否则是false
        val status = sp.getBoolean("IS_CLICKED_ADD_FRIEND", false)
        if (status) {
            sp.put("IS_CLICKED_ADD_FRIEND", false)
        }
        return status
    }

    /**
     * Characters that are not allowed in file names on common file systems.
     */
    private val INVALID_CHAR_ARRAY = charArrayOf('\\', '/', ':', '*', '?', '<', '>', '|');
    /**
     * Each listed character becomes '_', so "a/b:c" turns into "a_b_c". If an exception occurs,
     * "Default" is returned instead.
     */
    fun replaceInvalidChar(content: String): String {
        return try {
            val contentCharArray = content.toCharArray()
            for (i in contentCharArray.indices) {
                if (INVALID_CHAR_ARRAY.contains(contentCharArray[i])) {
                    contentCharArray[i] = '_'
                }
            }
            contentCharArray.joinToString(separator = "")
        } catch (e: Exception) {
            "Default"
        }
    }

    /**
     * Values under 60, including negative ones, are shown as seconds. Larger values are shown as
     * whole minutes by integer division, so 119 becomes 1 minute. A failure yields an empty
     * string.
     */
    fun formatSecond(second: Int): String {
        return try {
            if (second < 60) "$second${Utils.getApp().getString(R.string.second)}" else "${second / 60}${
                Utils.getApp()
                    .getString(R.string.minute)
            }"
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A null activity does nothing. A failure to start the view intent, for example when no app
     * can handle the market URI, is only logged.
     */
    fun toUpdateApp(activity: Activity?) {
        val uri = Uri.parse(Constants.APP_MARKET_URI)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            if (activity != null) {
                activity.startActivity(intent)
            }
        } catch (e: Exception) {
            LogUtils.d("去升级app Exception: ${e.message}")
        }

    }
}
