package com.melnevel.globalapp.activity.v3.web

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

/**
 * The web page drawn over the screen that opened it: no action bar, and the window and the web
 * view are transparent, so only what the page itself paints shows.
 */
class TransparentWebFrameActivitySimple : WebFrameActivitySimple() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        webView.setBackgroundColor(Color.TRANSPARENT)
    }
}
