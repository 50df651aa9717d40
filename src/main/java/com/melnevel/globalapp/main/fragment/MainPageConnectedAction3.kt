/*
 * Marks the main page connected by posting Connected to BaseViewModel's mainPageNetworkStatus.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

val ConnectedAction3=fun(){
    BaseViewModel.mainPageNetworkStatus.postValue(NetworkStatus.Connected)
}
