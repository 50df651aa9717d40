/*
 * Keeps live-track settings in one private SharedPreferences file named
 * "LiveTrackInformationData", one key per property, through two generic helpers. Reads take the
 * stored value from the full preferences map and cast it to the requested type. Writes pick the
 * typed put method by the value's runtime type. Assigning null to any property deletes its key
 * instead of storing null.
 */
package com.melnevel.globalapp.devicemodule.service

import android.content.Context
import com.melnevel.globalapp.common.LogUtils

class LiveTrackInformationData(val context: Context) {

    /**
     * Reads false when the key is absent, including after null was assigned, because that removes
     * the entry.
     */
    var isAutomaticallyOpen: Boolean?
        get() = loadSharePreferenceCache<Boolean>(context, "isAutomaticallyOpen") ?: false
        set(value) {
            saveSharePreferenceCache(value, context, "isAutomaticallyOpen")
        }

    var realTimeTrackURL: String?
        get() = loadSharePreferenceCache<String>(context, "realTimeTrackURL")
        set(value) {
            saveSharePreferenceCache(value, context, "realTimeTrackURL")
        }

    var fitId: Int?
        get() = loadSharePreferenceCache<Int>(context, "fitId")
        set(value) {
            saveSharePreferenceCache(value, context, "fitId")
        }

    var realTimeTrackSentIndex: Int?
        get() = loadSharePreferenceCache<Int>(context, "realTimeTrackSentIndex")
        set(value) {
            saveSharePreferenceCache(value, context, "realTimeTrackSentIndex")
        }

    /**
     * Unlike the other properties, an absent entry reads as true, so clearing it turns the delay
     * back on.
     */
    var is24HoursDelay: Boolean?
        get() = loadSharePreferenceCache<Boolean>(context, "is24HoursDelay") ?: true
        set(value) {
            saveSharePreferenceCache(value, context, "is24HoursDelay")
        }

    /**
     * Stores the value under spName, or removes the entry when the value is null.
     */
    private fun <T> saveSharePreferenceCache(apiValueData: T, context: Context?, spName: String) {
        if (context != null) {
            context.getSharedPreferences("LiveTrackInformationData", Context.MODE_PRIVATE)
                ?.also { sp ->
                    val editor = sp.edit()
                    // A value of any other type, such as a Double, matches no branch, so apply
                    // below writes nothing for it.
                    when (apiValueData) {
                        null -> {
                            LogUtils.e("remove $spName cache")
                            editor.remove(spName)
                        }
                        is String -> editor.putString(spName, apiValueData)
                        is Int    -> editor.putInt(spName, apiValueData)
                        is Long   -> editor.putLong(spName, apiValueData)
                        is Boolean-> editor.putBoolean(spName, apiValueData)
                        is Float  -> editor.putFloat(spName, apiValueData)
                    }
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a read right after a set already sees the new value.
                    editor.apply()
                }
        }
    }


    private inline fun <reified T> loadSharePreferenceCache(context: Context?, spName: String): T? {
        if (context != null) {
            return context.getSharedPreferences(
                "LiveTrackInformationData",
                Context.MODE_PRIVATE
            )?.all?.get(spName) as T?
        }
        return null
    }
}
