/*
 * Pairs a total count with a SearchedUser list; nothing here ties total to items.size.
 */
package com.melnevel.globalapp.core

data class SearchUsers(
    val total: Int,
    val items: List<SearchedUser>
)
