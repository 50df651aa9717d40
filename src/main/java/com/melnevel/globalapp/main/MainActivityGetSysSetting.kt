/*
 * Fetches system settings and stores the response data in UserIdentity's sysSettingVer2;
 * exceptions are printed, not rethrown.
 */
package com.melnevel.globalapp.main

import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.UserIdentity

suspend fun MainActivity.getSysSetting() {
    try {
        val response = NewApiService.create().getSystemSetting()
        UserIdentity().sysSettingVer2 = response.data
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
