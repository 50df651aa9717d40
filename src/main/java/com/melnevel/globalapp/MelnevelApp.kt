/*
 * Sets up process-wide state at startup: it caches the version name, system version and user id in
 * companion fields, pre-initializes analytics, and starts the Mapbox map and search SDKs with one
 * access token. It also registers the network receiver and gets the device service, either from
 * its existing static instance or by binding to it. The lifecycle callbacks are registered first
 * so that ProcessKillPreventer sees every activity. The language choice is kept in private shared
 * preferences.
 */
package com.melnevel.globalapp

import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.multidex.MultiDex

import com.melnevel.globalapp.common.Constants
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.devicemodule.service.IGPDeviceService
import com.melnevel.globalapp.receiver.NetWorkStatusReceiver
import com.melnevel.globalapp.util.Utils
import com.mapbox.android.core.location.LocationEngineProvider
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.search.MapboxSearchSdk
import com.umeng.commonsdk.UMConfigure

class MelnevelApp : Application() {

    companion object {
        @JvmStatic
        var igpDeviceService: IGPDeviceService? = null
        var userID: Int = 0
        var appName = ""

        /** The same name, for the callers that ask for it in the getter's call form. */
        @JvmName("appNameValue")
        fun getAppName() = appName
        var mobileVersion = ""

        /**
         * Starts true in every new process and is cleared only by ProcessKillPreventer when the
         * splash screen opens first; while it is true, any created activity sends the app back to
         * the splash screen.
         */
        internal var isKilled = true
    }

    private val serviceConnection = MelnevelServiceConnection()
    /**
     * The token depends on Util.isGlobal() and is passed to both Mapbox.getInstance and
     * MapboxSearchSdk.initialize.
     */
    private val mapboxKey = if (Util.isGlobal()) {
        "YOUR_MAPBOX_GLOBAL_ACCESS_TOKEN"
    } else {
        "YOUR_MAPBOX_CN_ACCESS_TOKEN"
    }
    private val preventProcessKill = ProcessKillPreventer()

    /**
     * Defaults to 1 when nothing has been saved; the setter uses commit(), so the write finishes
     * before it returns.
     */
    var langValue: Int
        get() = applicationContext
            .getSharedPreferences("langConfig", MODE_PRIVATE)
            .getInt("langValue", 1)
        set(langValue) {
            val editor = applicationContext
                .getSharedPreferences("langConfig", MODE_PRIVATE)
                .edit()
            editor.putInt("langValue", langValue)
            editor.commit()
        }

    override fun onCreate() {
        registerActivityLifecycleCallbacks(preventProcessKill)
        appName = Util.getVersionName(this)
        mobileVersion = Utils.getSystemVersion()
        userID = UserIdentity().getUserId()

        UMConfigure.preInit(applicationContext, Constants.UMENG_APPKEY, "Umeng")

        Mapbox.getInstance(applicationContext, mapboxKey)
        MapboxSearchSdk.initialize(
            application = this,
            accessToken = mapboxKey,
            locationEngine = LocationEngineProvider.getBestLocationEngine(this)
        )

        NetWorkStatusReceiver.registerReceiver(this)

        val intent = Intent(this, IGPDeviceService::class.java)
        // An existing service instance is reused, and binding happens only when none is available;
        // the connection then fills igpDeviceService.
        if (IGPDeviceService.instance != null) {
            igpDeviceService = IGPDeviceService.instance
        }
        if (igpDeviceService == null) {
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        LogUtils.initTimber()
        super.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        NetWorkStatusReceiver.unregisterReceiver(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }
}
