/*
 * Lists the statuses a device's connection can start from.
 */
package com.melnevel.globalapp.devicemodule.scan.model

enum class InitialConnectStatus {
    Normal, DFU, Reconnect, NeedReBond
}
