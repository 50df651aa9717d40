/*
 * Login result that holds the user's information together with its OAuth token.
 */
package com.melnevel.globalapp.core

import androidx.annotation.Keep

@Keep
data class LoginResponse (
    val data: UserInformation,
    val token: GetOAuthTokenResponse
)
