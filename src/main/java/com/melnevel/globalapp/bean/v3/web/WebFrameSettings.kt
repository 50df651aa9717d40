package com.melnevel.globalapp.bean.v3.web

/**
 * The settings the app hands to its web page screens in the "settings" extra: the app's screens
 * and the web frame module share one settings class.
 */
typealias WebFrameSettings = me.xuzhi.webframemodule.WebFrameSettings
