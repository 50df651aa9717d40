/*
 * Installs a process-wide uncaught-exception handler that reports each crash to Firebase
 * Crashlytics and then restarts the app. Callers get the single instance through instance and call
 * init once. init stores the application context and replaces the thread default handler. From
 * then on, uncaughtException tags the report with the user id and a timestamp key, records the
 * throwable, waits 800 ms and relaunches.
 */
package com.melnevel.globalapp.crash

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UserIdentity
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

/**
 * 捕获崩溃日志  重启应用
 */
class CrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    /**
     * Holds whatever handler was the default before init replaced it.
     */
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 程序的 Context 对象
     */
    private lateinit var mContext: Context

    private var launcherClass: Class<*>? = null

    /**
     * 初始化
     * @param context
     * @param launcherClass
     */
    fun init(context: Context, launcherClass: Class<*>) {
        // The application context is kept, so the long-lived singleton never holds an Activity.
        mContext = context.applicationContext
        this.launcherClass = launcherClass
        // The previous handler must be read before the next line; otherwise this object would
        // capture itself.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Runs on the crashing thread. The user id and custom key are set before recordException so
     * that this report carries them.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        FirebaseCrashlytics.getInstance().setUserId(UserIdentity().getUserId().toString())
        FirebaseCrashlytics.getInstance().setCustomKey("时间戳", System.currentTimeMillis())
        FirebaseCrashlytics.getInstance().recordException(e)

        Thread.sleep(800)
        LogUtils.d("kill app 然后重启")
        // The true argument kills the current process after the app restarts, so the crashed state
        // is not kept.
        AppUtils.relaunchApp(true)
    }

    /**
     * 保存异常信息到本地
     *
     * @param e
     */
    private fun saveCrashInfoToFile(e: Throwable) {
        val path = PATH
        val dir = File(path)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val time = System.currentTimeMillis()
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val formatTime = format.format(Date(time))
        val file = File(path + formatTime + ".log")
        try {
            val pw = PrintWriter(BufferedWriter(FileWriter(file)))
            pw.println(formatTime)
            pw.print("Android版本号 :")
            pw.println(android.os.Build.VERSION.RELEASE)
            pw.print("手机型号 :")
            pw.println(android.os.Build.MODEL)
            pw.print("CUP架构 :")
            pw.println(android.os.Build.SUPPORTED_ABIS.joinToString("、"))
            pw.print("Flavors :")
            pw.println("global")
            pw.print("VersionName :")
            pw.println(AppUtils.getAppVersionName())
            e.printStackTrace(pw)
            pw.close()
        } catch (e: IOException) {
            LogUtils.e("dump crash info error")
        }
    }

    companion object {
        /**
         * This is evaluated when the companion is first touched, for example by reading instance,
         * so Utils must already be initialised.
         */
        private val PATH = Utils.getApp()
            .getFilesDir()?.absolutePath + "/melneVel_crash_log/"

        /**
         * SYNCHRONIZED lets concurrent first callers create only one handler.
         */
        val instance: CrashHandler by lazy(SYNCHRONIZED) { CrashHandler() }
    }
}
