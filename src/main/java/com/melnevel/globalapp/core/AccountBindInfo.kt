/*
 * Immutable record of account bindings: email and phone as strings, plus one Boolean per linked
 * external service.
 */
package com.melnevel.globalapp.core

import androidx.compose.runtime.Immutable

@Immutable
data class AccountBindInfo(
    val email: String,
    val tel: String,
    val strava: Boolean,
    val qq: Boolean,
    val weibo: Boolean,
    val trainingPeaks: Boolean,
    val weChat: Boolean,
    val facebook: Boolean,
    val google: Boolean
)
