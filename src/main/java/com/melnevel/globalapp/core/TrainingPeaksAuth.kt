package com.melnevel.globalapp.core

data class TrainingPeaksAuth(
    val accessToken: String? = null,
    val expiresAt: Long? = null,
    val name: String? = null,
    val type: Int? = null,
    val url: String? = null
)
