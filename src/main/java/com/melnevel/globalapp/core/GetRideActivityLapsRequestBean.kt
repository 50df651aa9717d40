/*
 * Request keyed by integer rideid; title is optional and defaults to null.
 */
package com.melnevel.globalapp.core

data class GetRideActivityLapsRequestBean(
    val title: String? = null,
    val rideid: Int,
)
