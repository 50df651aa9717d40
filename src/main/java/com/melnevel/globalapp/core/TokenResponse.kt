package com.melnevel.globalapp.core

data class TokenResponse (

    val data:TokenData,
    val msg:String,
    val status:Int

    )
