package com.melnevel.globalapp.common

/** Codes the app gives a failed server call. */
object ServerCode {
    /** No network connection: the request never reached the server. */
    const val NO_CONNECTION_NETWORK_ERROR = -1
}
