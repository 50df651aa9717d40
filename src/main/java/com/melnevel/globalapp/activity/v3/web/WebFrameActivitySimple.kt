/*
 * Sets up the page screen from the "settings" extra: onCreate reads the settings, then sets up the
 * title, action bar and web view, and loads the page. When a page finishes loading, the progress
 * bar is hidden and the web view shown. The action bar's up arrow goes through onBackPressed, so
 * it walks page history too. Subclasses may use settings and webView only after super.onCreate has
 * set them.
 */
package com.melnevel.globalapp.activity.v3.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings

/**
 * In-app web page: loads settings.url from the [WebFrameSettings] in the "settings" extra, with
 * settings.title as the screen title. The action bar shows unless settings.noActionBar; with
 * settings.backEnable, back steps through the page history before closing the screen.
 */
open class WebFrameActivitySimple : AppCompatActivity() {

    /**
     * A subclass touching these before super.onCreate gets an
     * UninitializedPropertyAccessException.
     */
    protected lateinit var settings: WebFrameSettings
    protected lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_frame_simple)
        // A missing extra, or one of another type, gives default settings.
        settings = intent.getSerializableExtra("settings") as? WebFrameSettings ?: WebFrameSettings()
        title = settings.title ?: ""
        if (settings.isNoActionBar) {
            supportActionBar?.hide()
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        webView = findViewById(R.id.webViewWebFrameModuleSimple)
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowContentAccess = true
            allowFileAccess = true
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs on every finished page; if the layout has no such bar, findViewById gives
                // null and the call is skipped.
                findViewById<ProgressBar>(R.id.pbWebFrameModuleSimple)?.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
        }
        // With no url nothing loads, so onPageFinished never runs.
        settings.url?.let { webView.loadUrl(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (settings.backEnable && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Frees the web view before the activity is torn down.
        webView.destroy()
        super.onDestroy()
    }
}
