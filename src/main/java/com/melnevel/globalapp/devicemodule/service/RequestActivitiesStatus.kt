/*
 * Lists six states for an activity request: idle, two fetch stages, success and two errors.
 */
package com.melnevel.globalapp.devicemodule.service

enum class RequestActivitiesStatus {
    NotStarted,
    FetchingFromDevice,
    FetchingFromAPI,
    Success,
    DeviceError,
    APIError
}
