package com.melnevel.globalapp.devicemodule.bean

/**
 * The share link of a live-tracked ride, as the server answers it.
 */
data class ShareUrl(
    val shareUrl: String?,
)
