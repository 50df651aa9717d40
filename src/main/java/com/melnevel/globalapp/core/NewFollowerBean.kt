/*
 * Immutable value object holding a single integer follower count.
 */
package com.melnevel.globalapp.core

data class NewFollowerBean(
    val follower: Int
)
