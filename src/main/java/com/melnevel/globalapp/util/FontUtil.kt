/*
 * Loads Typeface objects from the app's assets; the number typeface is the fixed asset
 * DIN-Medium.otf.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.graphics.Typeface

object FontUtil {

    fun getTypeface(context: Context, assetPath: String): Typeface {

        // Builds a new Typeface on each call, without caching.
        return Typeface.createFromAsset(context.assets, assetPath)
    }

    fun getNumberTypeface(context: Context): Typeface {

        return getTypeface(context, "DIN-Medium.otf")

    }

}
