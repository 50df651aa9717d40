/*
 * Carries a single devname string as an immutable request value.
 */
package com.melnevel.globalapp.core

data class FontByDeviceRequestBean(
    val devname: String
)
