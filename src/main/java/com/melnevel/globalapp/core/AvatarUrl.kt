/*
 * Wraps one Avatar string in an immutable data class with value equality.
 */
package com.melnevel.globalapp.core

data class AvatarUrl(
    val Avatar:String
)
