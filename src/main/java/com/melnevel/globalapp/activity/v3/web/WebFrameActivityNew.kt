package com.melnevel.globalapp.activity.v3.web

import android.annotation.SuppressLint
import android.os.Bundle

/**
 * The web page that also answers the page's script calls: settings.scriptObject names the class
 * of the object (built with its no-argument constructor) and the name the page reaches it by.
 */
class WebFrameActivityNew : WebFrameActivitySimple() {

    @SuppressLint("JavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings.scriptObject?.let { scriptObject ->
            val answer = Class.forName(scriptObject.className).getDeclaredConstructor().newInstance()
            webView.addJavascriptInterface(answer, scriptObject.name)
            // The interface is seen by pages loaded after it was added, so the page is loaded again.
            webView.reload()
        }
    }
}
