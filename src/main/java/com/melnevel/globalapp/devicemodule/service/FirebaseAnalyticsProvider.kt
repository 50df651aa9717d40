/*
 * Each call fetches the FirebaseAnalytics instance for the application context.
 */
package com.melnevel.globalapp.devicemodule.service

import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsProvider : Function0<FirebaseAnalytics> by { FirebaseAnalytics.getInstance(Utils.getApp()) }
