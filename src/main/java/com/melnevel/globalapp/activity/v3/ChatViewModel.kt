/*
 * Asks the server whether a route exists and returns its data flag as a nullable Boolean. Failures
 * that produce a server or network response are reported to the caller through the fail callback.
 */
package com.melnevel.globalapp.activity.v3

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.core.NewCommonResponse

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ChatViewModel : ViewModel() {

    /**
     * 检查路线是否存在，失败时通过 fail 回调返回提示信息
     */
    suspend fun checkExistRoutes(routeId: Int, type: Int, fail: (String) -> Unit): Boolean? {
        val response: Response<NewCommonResponse> = try {
            NewApiService.getInstance().checkExistRoutes(routeId, type)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine stops. Any other request failure
            // returns null without calling fail.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return try {
            when {
                response.isSuccessful -> {
                    val bean = response.body()
                    bean?.data
                }

                else -> {
                    // A 403 error body is parsed as NewCommonResponse and its message passed to
                    // fail. Any other error code gets the generic network message. Both paths
                    // return null, and if parsing throws, the outer catch returns null without
                    // calling fail.
                    if (403 == response.code()) {
                        var msg = Gson().fromJson(
                            response.errorBody()?.string(),
                            NewCommonResponse::class.java
                        ).message
                        fail(msg)
                    } else {
                        fail(
                            Utils.getApp()
                                .getString(R.string.network_anomalies_please_try_again_later)
                        )
                    }
                    return null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


}
