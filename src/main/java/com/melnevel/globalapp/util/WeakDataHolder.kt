package com.melnevel.globalapp.util

import java.lang.ref.WeakReference

/**
 * Hands an object that is too large for an Intent from one screen to the next: held weakly,
 * under a key, so it is gone once no screen keeps it.
 */
class WeakDataHolder private constructor() {

    private val map = HashMap<String, WeakReference<Any>>()

    fun saveData(key: String, data: Any) {
        map[key] = WeakReference(data)
    }

    fun getData(key: String): Any? = map[key]?.get()

    companion object {
        private val instance = WeakDataHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
