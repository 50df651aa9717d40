/*
 * Holds one Boolean, isAttention, as the payload of AddFollowResponse.
 */
package com.melnevel.globalapp.core

data class AddFollowResponseBean (
    val isAttention: Boolean
)
