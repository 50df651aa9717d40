/*
 * Signs in through the QQ endpoint with the given unionId and the activity's stored openId and
 * token. On success it records the returned user id and then loads the user information.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import kotlinx.coroutines.CancellationException

suspend fun LoginActivity.unionIdLogin(unionId: String) {
    try {
        // A null openId or token throws here. The catch below prints the trace, closes the
        // loading dialog and shows a toast.
        val login = NewApiService.getInstance().signQQ(unionId, openId!!, token!!)
        if (login.isSuccessful) {
            // A missing body or data field stores 0 as the user id.
            userIdentity?.userId = login.body()?.data ?: 0
            getUserInformation()
        } else if (login.code() == 403) {
            val error = login.errorBody()?.string()
            showToast((Gson().fromJson(error, NewCommonResponse::class.java)).message)
        } else {
            showToast(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A cancelled coroutine exits here without touching the dialog or showing a toast.
        if (e is CancellationException) return
        if (loadingDialog.isShowing) loadingDialog.dismiss()
        showToast(Utils.getApp().getString(R.string.network_anomalies_please_try_again_later))
    }
}
