/*
 * Page block with a required id and content, and an optional title that defaults to null.
 */
package com.melnevel.globalapp.core

data class PageLayoutInfo(
    val id: String,
    val title: String? = null,
    val content: String,
)
