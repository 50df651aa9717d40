/*
 * Back-click callback that only writes an error-level log entry under the MyTitleBar tag.
 */
package com.melnevel.globalapp.uic.compose

import android.util.Log

internal object MyTitleBarBackLogger : () -> Unit {
    override fun invoke() {
        Log.e("MyTitleBar", "Back click")
    }
}
