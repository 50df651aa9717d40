/*
 * Sends the account-closing request with the user's password and turns the HTTP response into a
 * true, false or null result for LogoutActivity. The requesting LiveData is raised for the call
 * and lowered in finally, whatever happens.
 */
package com.melnevel.globalapp.loginandregister.activity

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import retrofit2.Response

class LogoutViewModel: BaseViewModel() {

    /**
     * A 2xx response returns the body's data. Any other status calls fail and returns null: a 403
     * passes its parsed error body, while others such as 500 get code -1 with the generic network
     * message. Exceptions are printed, not passed to fail, and also give null.
     */
    suspend fun logout(
        password:String?,
        fail: (NewCommonResponse) -> Unit
    ): Boolean? {
        try {
        val response: Response<NewCommonResponse>
            isRequesting().postValue(true)
            val apiService = NewApiService.create()
            response = apiService.closeAccount(password)
            if (!response.isSuccessful) {
                if (response.code() == 403) {
                    val gson = Gson()
                    val data = gson.fromJson(response.errorBody()?.string(), NewCommonResponse::class.java)
                    fail(data)
                } else {
                    fail(
                        NewCommonResponse(
                            -1,
                            Utils.getApp()
                                .getString(R.string.network_anomalies_please_try_again_later),
                            false
                        )
                    )
                }
                return null
            }
            return response.body()?.data
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            isRequesting().postValue(false)
        }
        return null
    }

}
