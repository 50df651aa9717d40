package com.melnevel.globalapp.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus

/**
 * Follows the phone's connectivity for the whole app: registered by MelnevelApp while it runs, it
 * posts NotConnect when the phone has no network and Connected when it has one again, to the same
 * status the network banners observe.
 */
class NetWorkStatusReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val status = if (manager.activeNetworkInfo?.isConnected == true) {
            NetworkStatus.Connected
        } else {
            NetworkStatus.NotConnect
        }
        BaseViewModel.networkStatus.postValue(status)
        BaseViewModel.mainPageNetworkStatus.postValue(status)
    }

    companion object {
        private var receiver: NetWorkStatusReceiver? = null

        fun registerReceiver(context: Context) {
            if (receiver == null) {
                receiver = NetWorkStatusReceiver()
                context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            }
        }

        fun unregisterReceiver(context: Context) {
            receiver?.let { context.unregisterReceiver(it) }
            receiver = null
        }
    }
}
