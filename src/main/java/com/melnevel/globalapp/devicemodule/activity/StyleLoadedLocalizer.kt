package com.melnevel.globalapp.devicemodule.activity

import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import java.util.Locale

/**
 * Localizes a Mapbox style's labels to the given locale once the style finishes loading.
 */
class StyleLoadedLocalizer(private val locale: Locale): Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        style.localizeLabels(locale)
    }
}
