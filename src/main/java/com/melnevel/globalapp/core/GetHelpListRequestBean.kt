/*
 * Holds one key string that, unlike every other field here, may be null.
 */
package com.melnevel.globalapp.core

data class GetHelpListRequestBean (val key: String?)
