/*
 * Holds two strings: an Arn and an AssumedRoleId value.
 */
package com.melnevel.globalapp.core

data class AssumedRoleUser(
    val Arn: String,
    val AssumedRoleId: String
)
