/*
 * Carries feedback fields, each nullable and defaulting to null, so any subset can be set.
 */
package com.melnevel.globalapp.core

data class AddFeedbackRequestBean(
    val issueType: String? = null,
    val issueName: String? = null,
    val issueContent: String? = null,
    val ossUrl: List<String>? = null,
    val contact: String? = null,
    val appInfo: String? = null
)
