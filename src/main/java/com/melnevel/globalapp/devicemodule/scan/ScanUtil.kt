/*
 * Decodes device information carried as a Base64 protobuf string, answers paging-support questions
 * from it, and picks a language parameter from the connected device or the build flavor. Parse
 * failures become null or false instead of exceptions.
 */
package com.melnevel.globalapp.devicemodule.scan

import android.util.Base64
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.BuildConfig
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

object ScanUtil {
    /**
     * Base64-decodes with DEFAULT flags and parses a DeviceInfo; malformed Base64 or protobuf
     * bytes return null.
     */
    fun getDeviceInfoByPbData(pbData: String): DeviceInformation.DeviceInfo? {
        return try {
            DeviceInformation.DeviceInfo.parseFrom(
                Base64.decode(
                    pbData,
                    Base64.DEFAULT
                )
            )
        } catch (e: java.lang.Exception) {
            null
        }
    }

    /**
     * Uses the first paging entry whose function matches. Null pbData, a failed parse, or no
     * matching entry (get(0) on an empty list throws and is caught) all give false.
     */
    fun isSupportPaging(function: DeviceInformation.PagingInformation.Function, pbData: String? = null): Boolean {
        return try {
            pbData?.let { getDeviceInfoByPbData(it) }?.let { deviceInfo ->
                deviceInfo.pagingInformationList?.filter { it.function == function }?.get(0)?.isSupportPaging ?: false
            }  ?: false
        } catch (e: Exception) {
            false
        }
    }

    //判断是否中文  0是中文
   private fun getLangParam(): Int {
        // For a device named iGS50S, reads the part of manufactureData after the last underscore:
        // "X_43" gives 0, any other suffix or missing data gives 1. Every other device uses the
        // build flavor, where "cn" gives 0 and anything else 1.
        val device = MelnevelApp.igpDeviceService?.bleManagerHandler?.deviceInfo
       return if (device?.deviceName == "iGS50S") {
            val manuString = device.manufactureData?.split("_")?.last()
           if (manuString == "43") {
                0
            } else {
                1
            }
        } else {
            if (BuildConfig.FLAVOR == "cn") {
                return 0
            } else {
                return 1
            }
        }
    }

    /**
     * Same rule as the private overload, but the device comes from the given handler; a null
     * handler goes to the flavor branch.
     */
    @Deprecated("中文还是因为 由后台通过厂家自定义信息 最后一位判断")
    fun getLangParam(bleManagerHandler: DeviceBleManagerHandler?): Int {
        val device1 = bleManagerHandler?.deviceInfo
        return if (device1?.deviceName == "iGS50S") {
            val manuString = device1.manufactureData?.split("_")?.last()
            if (manuString == "43") {
                0
            } else {
                1
            }
        } else {
            if (BuildConfig.FLAVOR == "cn") {
                 0
            } else {
                return 1
            }
        }
    }
}
