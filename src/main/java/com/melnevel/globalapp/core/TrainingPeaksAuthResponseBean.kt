package com.melnevel.globalapp.core

data class TrainingPeaksAuthResponseBean(
    val status: Int,
    val msg :String,
    val data: TrainingPeaksAuth
)
