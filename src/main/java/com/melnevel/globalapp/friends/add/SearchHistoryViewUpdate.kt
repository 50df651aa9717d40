package com.melnevel.globalapp.friends.add

import android.view.View
import com.melnevel.globalapp.common.LogUtils

/**
 * Update callback for an AndroidView that only writes a debug log line and leaves the view
 * unchanged.
 */
internal object SearchHistoryViewUpdate : (View) -> Unit {
	override fun invoke(view: View) {
		LogUtils.d("AndroidView -- update")
	}
}
