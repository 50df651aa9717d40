/*
 * OkHttp interceptor that passes each request on unchanged and reports connectivity through
 * BaseViewModel's shared LiveData. A success resets the shared consecutive-failure counter and
 * posts Connected to both status streams. A failure increments the counter and, from the third
 * consecutive failure on, maps the exception type to a status before rethrowing it.
 */
package com.melnevel.globalapp.core

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.Interceptor
import okhttp3.Response

object NetworkStatusInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        var response:Response? = null
        var exception:Exception? = null
        try {
            response =  chain.proceed(chain.request())
        }catch (e:Exception){
            exception = e
        }
        if(exception==null){
            // Concurrent calls share the counter, so every update locks on this singleton object.
            synchronized(this) { BaseViewModel.errorTimesCounter = 0 }
            BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Connected)
            BaseViewModel.networkStatus.postValue(NetworkStatus.Connected)
            return response!!
        }else{
            exception.printStackTrace()
            // The increment and the read happen under one lock, so each failing call sees its own
            // count; the third failure in a row yields 3 and posts a status.
            val errorTimes = synchronized(this) { ++BaseViewModel.errorTimesCounter }
            // status is only reported after more than two consecutive failures
            if(errorTimes>2) {
                when (exception) {
                    is SocketTimeoutException -> {
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.TimeOut)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.TimeOut)
                    }
                    is UnknownHostException -> {
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.NotConnect)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.NotConnect)
                    }
                    else -> {
                        BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Unknown)
                        BaseViewModel.networkStatus.postValue(NetworkStatus.Unknown)
                    }
                }
            }
        }

        // Every failure path rethrows the caught exception, so the caller still receives the
        // error.
        throw exception
    }
}
