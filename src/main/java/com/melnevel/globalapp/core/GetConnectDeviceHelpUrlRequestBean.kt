/*
 * Carries a single integer type as an immutable request value.
 */
package com.melnevel.globalapp.core

data class GetConnectDeviceHelpUrlRequestBean(
    val type: Int
)
