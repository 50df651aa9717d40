/*
 * Posts Connected to BaseViewModel's shared networkStatus, exactly as the other two
 * NetworkConnected objects do, from any thread.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

internal object NetworkConnectedTwo : () -> Unit {
    override fun invoke(): Unit {
        BaseViewModel.networkStatus.postValue(NetworkStatus.Connected)
    }
}
