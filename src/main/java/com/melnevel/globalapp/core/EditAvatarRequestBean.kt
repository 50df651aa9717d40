/*
 * Immutable request carrying an avatarUrl string and an integer type.
 */
package com.melnevel.globalapp.core

data class EditAvatarRequestBean(
    val avatarUrl: String,
    val type: Int
)
