/*
 * Holds on/off settings that are read from and written to storage on every property access, with
 * no caching. The auto-sync flag goes through LocalCacheManager under a key from bleHandler, and
 * the other three go to a private preferences file through the two helpers.
 */
package com.melnevel.globalapp.devicemodule.service

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.melnevel.globalapp.common.manager.LocalCacheManager

class ConstantConfigData(val bleHandler: DeviceBleManagerHandler? = null) {
    /**
     * Construction throws if getApp() returns null.
     */
    val context: Context = Utils.getApp()!!

    /**
     * Without a bleHandler, every instance shares the fallback key "is_auto_sync".
     */
    var isAutoSync: Boolean
        get() = LocalCacheManager.instance.getIsAutoSyncFromSp(bleHandler?.key_is_auto_sync?: "is_auto_sync")
        set(value) {
            LocalCacheManager.instance.saveIsAutoSyncToSp(bleHandler?.key_is_auto_sync?: "is_auto_sync",value)
        }


    /**
     * Default is false when never saved, while the next two flags default to true.
     */
    var isAutoDelete: Boolean
        get() = loadSharePreferenceCache(context,"isAutoDelete",false)
        set(value) {
            saveSharePreferenceCache(value,context,"isAutoDelete")
        }
    var isSyncTimeZone:Boolean
        get() = loadSharePreferenceCache(context,"isSyncTimeZone",true)
        set(value) {
            saveSharePreferenceCache(value,context,"isSyncTimeZone")
        }
    var displayIncompatibleFeaturesSwitch: Boolean
        get() = loadSharePreferenceCache(context,"displayIncompatibleFeaturesSwitch",true)
        set(value) {
            saveSharePreferenceCache(value,context,"displayIncompatibleFeaturesSwitch")
        }



    private fun saveSharePreferenceCache(target: Boolean, context: Context?, spName: String) {
        if (context != null) {
            val sp: SharedPreferences? =
                context.getSharedPreferences("ConstantConfigData", Context.MODE_PRIVATE)
            if (null != sp) {
                val editor: SharedPreferences.Editor = sp.edit()
                editor.putBoolean(spName, target)
                // apply writes to disk in the background, but a following get sees the new value
                // straight away.
                editor.apply()
            }
        }
    }


    private fun loadSharePreferenceCache(context: Context?, spName: String, defValue: Boolean): Boolean {
        if (context != null) {
            val sp = context.getSharedPreferences("ConstantConfigData", Context.MODE_PRIVATE)
            if (null != sp) {
                val all = sp.all
                // A missing key gives null, so defValue is used.
                return all[spName] as Boolean? ?: defValue
            }
        }
        // Only reached with a null context, which the properties here never pass.
        return false
    }
}
