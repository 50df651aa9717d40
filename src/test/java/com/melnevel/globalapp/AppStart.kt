package com.melnevel.globalapp

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import kotlin.coroutines.ContinuationInterceptor

/**
 * What a process start gives the app and a test JVM does not: Utils, and the SPUtils it hands out, keep the
 * first Application (and its preferences) they see for the whole JVM, and Robolectric starts no content
 * provider. Each test's set-up hands them the test's own Application and runs Firebase's start-up provider
 * for a new default Firebase app (the JVM's first one keeps the first Application, where Crashlytics files its reports),
 * and marks the process as started through the splash screen (as a launch from the launcher does).
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, on which paged lists collect their pages) also
 * lives for the JVM: an earlier test that ended with a dispatch posted left it marked as scheduled while
 * Robolectric dropped the posted message, so it ran nothing after; it starts afresh too. So does the JVM's
 * uncaught-exception handler: the splash installs the app's crash handler, which a new process would not have.
 * Retrofit tells Android from a plain JVM by the VM's name, and on a plain JVM answers its callers on its own
 * threads: it is made to take Android's way once, the main thread.
 */
object AppStart {
    private val processHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        // Retrofit picks its platform once, by the VM's name: as on a device, its callbacks then come on the main thread
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            val platform = Class.forName("retrofit2.Platform", true, AppStart::class.java.classLoader).getDeclaredMethod("get")
            check(platform.apply { isAccessible = true }.invoke(null).javaClass.simpleName == "Android") { "Retrofit was used before AppStart" }
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    fun fresh() {
        Thread.setDefaultUncaughtExceptionHandler(processHandler)
        Utils.init(RuntimeEnvironment.getApplication())
        (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.melnevel.globalapp.firebaseinitprovider")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.melnevel.globalapp.com.squareup.picasso")
        MelnevelApp.isKilled = false
        freshMainDispatcher()
    }

    private fun freshMainDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            (field("toRunTrampolined").get(dispatcher) as MutableCollection<*>).clear()
            (field("toRunOnFrame").get(dispatcher) as MutableCollection<*>).clear()
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
            field("choreographer").set(dispatcher, Choreographer.getInstance())
        }
    }
}
