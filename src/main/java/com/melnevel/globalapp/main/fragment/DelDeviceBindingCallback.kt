/*
 * Retrofit callback for the device-binding deletion request that only logs the outcome and changes
 * no state.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewCommonResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DelDeviceBindingCallback : Callback<NewCommonResponse> {
    override fun onResponse(call: Call<NewCommonResponse>, response: Response<NewCommonResponse>) {
        // Retrofit calls this for every HTTP reply, error codes included, and the body is never
        // checked.
        LogUtils.e("robin__delDeviceBinding response = $response")
    }

    override fun onFailure(call: Call<NewCommonResponse>, t: Throwable) {
        LogUtils.e("robin__delDeviceBinding onFailure = $t")
    }

}
