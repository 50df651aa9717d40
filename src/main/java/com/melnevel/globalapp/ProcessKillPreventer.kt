/*
 * Tracks activity lifecycles for the whole app and, using the shared MelnevelApp.isKilled flag,
 * sends any activity created before the splash screen back through it. activityCount counts
 * activities that have started but not stopped, and onActivityCreated reads it to decide whether
 * the splash screen is the first screen.
 */
package com.melnevel.globalapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.melnevel.globalapp.activity.v3.SplashActivity
import com.melnevel.globalapp.common.LogUtils

// Restarts from the splash screen when an activity is recreated without the app having started through it.
internal class ProcessKillPreventer : Application.ActivityLifecycleCallbacks {

    /**
     * Raised in onActivityStarted and lowered in onActivityStopped, so it is 0 when no activity is
     * started.
     */
    private var activityCount: Int = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        LogUtils.d("onActivityCreated activity=($activity) bundle=($bundle)")
        // For example, when a fresh process restores some other screen, isKilled is still true and
        // that screen is not SplashActivity, so restartApp runs; a SplashActivity opened with
        // activityCount 0 or as task root clears the flag instead.
        if (
            (activity is SplashActivity)
            && (
                    activityCount == 0 || activity.isTaskRoot
                    )
        ) {
            LogUtils.d("onActivityCreated set isKilled false ")
            MelnevelApp.isKilled = false
        }

        if (MelnevelApp.isKilled) {
            LogUtils.d("onActivityCreated isKilled == true, start restartApp")
            restartApp(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        LogUtils.d("onActivityStarted activity=$activity")
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {
        LogUtils.d("onActivityResumed activity=$activity")
    }

    override fun onActivityPaused(activity: Activity) {
        LogUtils.d("onActivityPaused activity=$activity")
    }

    override fun onActivityStopped(activity: Activity) {
        LogUtils.d("onActivityStopped activity=$activity")
        activityCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        LogUtils.d("onActivitySaveInstanceState activity=($activity) bundle=($bundle)")
    }

    override fun onActivityDestroyed(activity: Activity) {
        LogUtils.d("onActivityDestroyed activity=$activity")
    }

    private fun restartApp(activity: Activity?) {
        val intent = Intent(activity, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops the whole task so the splash screen becomes its only
        // activity, and the zero transition hides the switch.
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        activity?.startActivity(intent)
        activity?.overridePendingTransition(0, 0)
        activity?.finish()
    }
}
