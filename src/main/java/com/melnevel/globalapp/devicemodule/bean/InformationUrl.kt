package com.melnevel.globalapp.devicemodule.bean

/** The page address GetSystemDescriptionsUrl answers with. */
data class InformationUrl(
    val url: String
)
