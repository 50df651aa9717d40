package com.melnevel.globalapp.devicemodule.pagesetting.activity

import com.google.gson.Gson

import java.io.Serializable

/**
 * Deep copy through a Gson round trip.
 */
fun Serializable.deepClone(): Serializable {
    // The runtime class is used, so the result has the receiver's concrete type, not just
    // Serializable.
    return Gson().fromJson(Gson().toJson(this), this.javaClass)
}
