/*
 * Builds a context whose resources resolve in the given locale, and makes that locale the process
 * default too.
 */
package com.melnevel.globalapp.core

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

/** A context in the app's chosen language (attachBaseContext of each screen). */
class MyContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {
        @JvmStatic
        fun wrap(context: Context, locale: Locale): ContextWrapper {
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            // This changes the JVM-wide default, so locale-aware formatting outside these
            // resources uses the same language.
            Locale.setDefault(locale)
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
