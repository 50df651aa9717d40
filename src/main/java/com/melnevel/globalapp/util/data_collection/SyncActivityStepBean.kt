/*
 * Mutable holder for an optional device name, a step name and status, and a nullable code.
 */
package com.melnevel.globalapp.util.data_collection

data class SyncActivityStepBean(
    var deviceName: String?,
    var currStepName: String,
    var currStepStatus: String,
    var fixCode: Int? = null
)
