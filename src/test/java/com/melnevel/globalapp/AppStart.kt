package com.melnevel.globalapp

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What a process start gives the app and a test JVM does not: Utils, and the SPUtils it hands out, keep the
 * first Application (and its preferences) they see for the whole JVM, and Robolectric starts no content
 * provider. Each test's set-up hands them the test's own Application and runs Firebase's start-up provider,
 * and marks the process as started through the splash screen (as a launch from the launcher does).
 */
object AppStart {
    fun fresh() {
        Utils.init(RuntimeEnvironment.getApplication())
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        MelnevelApp.isKilled = false
    }
}
