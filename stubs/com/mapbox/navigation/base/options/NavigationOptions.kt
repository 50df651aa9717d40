// Stand-in for the Mapbox Navigation SDK v2's NavigationOptions (com.mapbox.navigation.base.options),
// not served by the registry.
package com.mapbox.navigation.base.options

import android.content.Context

class NavigationOptions private constructor(val applicationContext: Context, val accessToken: String?) {
    class Builder(private val context: Context) {
        private var accessToken: String? = null
        fun accessToken(accessToken: String?) = apply { this.accessToken = accessToken }
        fun build() = NavigationOptions(context.applicationContext, accessToken)
    }
}
