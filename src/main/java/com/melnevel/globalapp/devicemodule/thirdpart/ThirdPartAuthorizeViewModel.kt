/*
 * Loads a list of third-party entries and sends cancel-authorization requests through ApiService,
 * both queued asynchronously with Retrofit's enqueue. Both requests read userIdentity, so it must
 * be assigned before either method is called, or the lateinit access throws. Each request sets
 * isRequesting to true before it is queued, and back to false in both the response and the failure
 * callback. The list result is published to observers through thirdPartList. The cancel result
 * goes only to the caller's callback.
 */
package com.melnevel.globalapp.devicemodule.thirdpart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ApiService
import com.melnevel.globalapp.core.CancelAuthorizationResponseBean
import com.melnevel.globalapp.core.CheckMyLineRequestBean
import com.melnevel.globalapp.core.SetOrGetNewFollowerRequestBean
import com.melnevel.globalapp.core.ThirdPartBean
import com.melnevel.globalapp.core.ThirdPartResponseBean
import com.melnevel.globalapp.core.UserIdentity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThirdPartAuthorizeViewModel : ViewModel() {
    /**
     * Also receives null when a response has no body, so observers must allow for a null value.
     */
    val thirdPartList: MutableLiveData<List<ThirdPartBean>> = MutableLiveData()
    lateinit var userIdentity: UserIdentity
    /**
     * Both requests share this flag, so whichever callback runs first sets it back to false.
     */
    val isRequesting: MutableLiveData<Boolean> = MutableLiveData(false)

    fun requestThirdPartList(requestCallback: ((ThirdPartResponseBean) -> Unit)? = null) {
        // postValue hands the change to the main thread, so observers see it after this call
        // returns.
        isRequesting.postValue( true)
        val callApi = ApiService.create()
            .getThirdPartAuthorizeList(CheckMyLineRequestBean(userIdentity.getUserIdEncrypted()))
        callApi.enqueue(object : Callback<ThirdPartResponseBean> {
            override fun onResponse(
                call: Call<ThirdPartResponseBean>,
                response: Response<ThirdPartResponseBean>
            ) {
                isRequesting.postValue( false)
                LogUtils.e("ThirdPart ThirdPartResponseBean = ${response.body()?.data}")
                // Retrofit also calls onResponse for non-2xx HTTP codes, where body() is null, so
                // null is posted in that case.
                thirdPartList.postValue( response.body()?.data)
            }

            override fun onFailure(call: Call<ThirdPartResponseBean>, t: Throwable) {
                // A network or conversion failure leaves thirdPartList as it was.
                isRequesting.postValue( false)
            }
        })
    }

    fun requestCancelAuthorization(
        type: Int,
        requestCallback: ((CancelAuthorizationResponseBean) -> Unit)? = null
    ) {
        isRequesting.postValue( true)
        val callApi = ApiService.create()
            .cancelAuthorization(SetOrGetNewFollowerRequestBean(userIdentity.getUserIdEncrypted(), type))
        callApi.enqueue(object : Callback<CancelAuthorizationResponseBean> {
            override fun onResponse(
                call: Call<CancelAuthorizationResponseBean>,
                response: Response<CancelAuthorizationResponseBean>
            ) {
                isRequesting.postValue( false)
                LogUtils.e("request  success")
                // The callback runs only when a body exists, so the caller is not notified of HTTP
                // errors or failures.
                response.body()?.let { requestCallback?.invoke(it) }
            }

            override fun onFailure(call: Call<CancelAuthorizationResponseBean>, t: Throwable) {
                isRequesting.postValue( false)
                LogUtils.e("request  ${t.message}")
            }
        })
    }
}
