/*
 * Response holding a status code, a message and a nullable list of strings.
 */
package com.melnevel.globalapp.core

data class AddLiveTracImageResponse(val code: Int, val message: String, val data: List<String>?)
