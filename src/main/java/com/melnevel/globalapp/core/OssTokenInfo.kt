/*
 * Groups an access key id and secret, a security token and its expiration with an endpoint, a
 * bucket name and a callback URL, all held as strings.
 */
package com.melnevel.globalapp.core

data class OssTokenInfo(
    val requestId: String,
    val arn: String,
    val assumedRoleId: String,
    val accessKeySecret: String,
    val accessKeyId: String,
    val securityToken: String,
    val expiration: String,
    val endpoint: String,
    val bucketName: String,
    val callBackUrl: String
)
