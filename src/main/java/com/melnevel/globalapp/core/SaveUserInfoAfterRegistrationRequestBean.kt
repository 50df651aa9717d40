/*
 * Registration profile fields, each nullable and defaulting to null, so callers may set any
 * subset; birthDate is a string.
 */
package com.melnevel.globalapp.core

data class SaveUserInfoAfterRegistrationRequestBean(
    val sex: Int? = null,
    val birthDate: String? = null,
    val height: Int? = null,
    val weight: Int? = null,
    val city: Int? = null,
    val unitMetric: Int? = null,
    val recentTarget: Int? = null
)
