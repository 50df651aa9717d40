// Stand-in for Mapbox Maps SDK v10's label localization (com.mapbox.maps.extension.localization), not
// served by the registry: the style remembers the locale its labels are to use.
package com.mapbox.maps.extension.localization

import com.mapbox.maps.Style
import java.util.Locale

private val styleLocales = java.util.WeakHashMap<Style, Locale>()

fun Style.localizeLabels(locale: Locale) {
    styleLocales[this] = locale
}
