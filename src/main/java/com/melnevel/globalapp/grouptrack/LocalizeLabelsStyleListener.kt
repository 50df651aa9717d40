/*
 * Once a map style finishes loading, switches its labels to the locale given at construction.
 */
package com.melnevel.globalapp.grouptrack

import com.mapbox.maps.Style
import com.mapbox.maps.extension.localization.localizeLabels
import java.util.Locale

class LocalizeLabelsStyleListener(private val locale: Locale) : Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        style.localizeLabels(locale)
    }

}
