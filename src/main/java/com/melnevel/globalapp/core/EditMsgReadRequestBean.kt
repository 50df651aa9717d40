/*
 * Carries one integer message id as an immutable data class value.
 */
package com.melnevel.globalapp.core

data class EditMsgReadRequestBean (
        val msgid: Int
)
