/*
 * Mutable record of one connection step, with device fields, step name and status.
 */
package com.melnevel.globalapp.util.data_collection

data class ConnectStepBean(
    var deviceName: String?,
    var generation: Int,
    var address: String,
    var manufactureData: String?,
    var currStepName: String,
    var currStepStatus: String,
    var connectionMode: Int? = null
)
