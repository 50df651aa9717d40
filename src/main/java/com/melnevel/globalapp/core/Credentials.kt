/*
 * Holds a security token, key id, key secret and expiration, all as immutable strings.
 */
package com.melnevel.globalapp.core

data class Credentials(
    val SecurityToken: String,
    val AccessKeyId: String,
    val AccessKeySecret: String,
    val Expiration:String
)
