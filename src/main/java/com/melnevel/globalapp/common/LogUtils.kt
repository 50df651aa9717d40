package com.melnevel.globalapp.common

import com.melnevel.globalapp.BuildConfig
import timber.log.Timber

/**
 * The app's log: messages go to Timber, which logs them (to logcat) once initTimber has planted
 * its tree. Release builds plant none, so nothing is logged there.
 */
object LogUtils {

    @JvmStatic
    fun initTimber() {
        if (BuildConfig.DEBUG && Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }

    @JvmStatic
    fun d(msg: String?) = Timber.d(msg)

    @JvmStatic
    fun i(msg: String?) = Timber.i(msg)

    @JvmStatic
    fun e(msg: String?) = Timber.e(msg)
}
