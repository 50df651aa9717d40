/*
 * Pairs a total count with FollowingItem entries; nothing makes total equal the list size.
 */
package com.melnevel.globalapp.core

data class Following(
    val total: Int,
    val items: List<FollowingItem>
)
