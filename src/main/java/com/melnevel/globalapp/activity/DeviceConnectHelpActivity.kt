/*
 * Shows a help web page whose address arrives through the intent extra set by jump, with a
 * progress bar until the page finishes loading. The WebView gets a fixed user agent, JavaScript
 * and storage enabled, and no caching. It exposes DeviceConnectHelpWebCallback to the page as the
 * JavaScript object app, so the page can open the FAQ or About screens.
 */
package com.melnevel.globalapp.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.lifecycle.ViewModelProvider

import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.AboutUsActivity
import com.melnevel.globalapp.activity.v3.FAQActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.model.DeviceConnectHelpViewModel

class DeviceConnectHelpActivity : UIBaseActivity<DeviceConnectHelpViewModel>() {

    /**
     * Set in onCreate from the extra; empty when the extra is absent.
     */
    lateinit var url: String

    override fun initViewModel(): DeviceConnectHelpViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())
            .get(DeviceConnectHelpViewModel::class.java)
    }

    companion object {
        private const val WEB_VIEW_URL_ARG = "WEB_VIEW_URL_ARG"
        private const val TAG = "DeviceConnectHelpActivity"

        /**
         * Callers pass the address here; it is stored under WEB_VIEW_URL_ARG, the key onCreate
         * reads back.
         */
        @JvmStatic
        fun jump(yourActivity: Activity, url: String) {
            val intent = Intent(yourActivity, DeviceConnectHelpActivity::class.java)
            intent.putExtra(WEB_VIEW_URL_ARG, url)
            yourActivity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_connect_help)

        url = intent.getStringExtra(WEB_VIEW_URL_ARG) ?: ""
        Log.e(TAG, "URL = $url")

        findViewById<ImageView>(R.id.ic_back).setOnClickListener {
            finish()
        }

        val settings =
            findViewById<WebView>(R.id.webViewWebFrameModuleSimple).settings
        // The user agent is this fixed string rather than the device's default.
        settings.userAgentString =
            "Mozilla/5.0 (Linux; Android 6.0; Nexus 5 Build/MRA58N) igpsportapp " +
                    "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3159.5 Mobile Safari/537.36"
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes each load fetch from the network, ignoring any cached copy.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.setAppCacheEnabled(true)
        settings.setGeolocationEnabled(true)
        settings.setSupportZoom(false)

        // The interface is added before loadUrl, so the loaded page's scripts can call
        // app.GetWebHelp.
        findViewById<WebView>(R.id.webViewWebFrameModuleSimple)
            .addJavascriptInterface(DeviceConnectHelpWebCallback(), "app")

        findViewById<WebView>(R.id.webViewWebFrameModuleSimple)
            .webViewClient = object : WebViewClient() {

            // Each finished load hides the progress bar and makes the WebView visible.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                findViewById<ProgressBar>(R.id.pbWebFrameModuleSimple)!!.visibility = View.GONE
                findViewById<WebView>(R.id.webViewWebFrameModuleSimple)?.visibility = View.VISIBLE
            }
        }
        findViewById<WebView>(R.id.webViewWebFrameModuleSimple).loadUrl(url)
    }

    inner class DeviceConnectHelpWebCallback {

        /**
         * Called from page script as app.GetWebHelp(n): 0 opens FAQActivity, 1 opens
         * AboutUsActivity, and any other value does nothing.
         */
        @JavascriptInterface
        fun GetWebHelp(type: Int) {
            Log.e(TAG, "type = $type")
            when (type) {
                0 -> startActivity(Intent(this@DeviceConnectHelpActivity, FAQActivity::class.java))
                1 -> startActivity(Intent(this@DeviceConnectHelpActivity, AboutUsActivity::class.java))
                else -> {}
            }
        }
    }
}
