/*
 * Carries one Int id; data-class equality and hashing depend only on it.
 */
package com.melnevel.globalapp.core

data class DeleteMessageRequestBean(
    val id: Int
)
