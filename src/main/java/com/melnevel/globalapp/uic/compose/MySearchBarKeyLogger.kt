/*
 * Key callback that only writes the received key to the error log under the MySearchBar tag.
 */
package com.melnevel.globalapp.uic.compose

import android.util.Log

internal object MySearchBarKeyLogger : (String) -> Unit {
    override fun invoke(key: String) {
        Log.e("MySearchBar", "key = $key")
    }
}
