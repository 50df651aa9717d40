/*
 * Holds an access token with its ExpiresAt, name, type and url fields.
 */
package com.melnevel.globalapp.core

data class TokenData(val AccessToken : String?,
              val ExpiresAt : Int,
              val name : String,
              val type: Int,
              val url : String)
