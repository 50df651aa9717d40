/*
 * Holds an OAuth token reply; snake_case names match standard token JSON fields.
 */
package com.melnevel.globalapp.core

data class GetOAuthTokenResponse(
    val access_token: String,
    val expires_in: Int,
    val token_type: String,
    val refresh_token: String,
    val scope: String,
)
