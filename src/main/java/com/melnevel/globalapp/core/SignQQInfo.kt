/*
 * Holds a single integer memberId and no other fields.
 */
package com.melnevel.globalapp.core

data class SignQQInfo(val memberId: Int)
