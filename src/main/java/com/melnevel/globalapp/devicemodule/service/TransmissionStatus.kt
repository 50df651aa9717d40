/*
 * Lists three progress states, then, after the blank line, five error states.
 */
package com.melnevel.globalapp.devicemodule.service

enum class TransmissionStatus {
    NotStarted,
    Synchronizing,
    Finish,

    NetworkError,
    DataTransError,
    GetActivityListTimeout,
    SyncActivityTimeout,
    PleaseRestartDeviceAndApp,
}
