package com.melnevel.blelib.manager

/**
 * Receives every line LoggableBleManager logs.
 */
interface LoggerCallBack {
    fun onLog(log: String)
}
