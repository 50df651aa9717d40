package com.melnevel.globalapp.core

data class UnbindRequestBean (
    val type : Int,
    val code : String?

        )
