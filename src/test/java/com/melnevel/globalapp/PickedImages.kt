package com.melnevel.globalapp

import android.view.View
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils

/**
 * Opens the image picker (PictureSelector) from [button] and answers it as a rider picking [paths] does. The
 * picker ignores an opening within 600 ms of the last one on its own clock, which a test's clock restarts; its
 * mark is cleared first.
 */
fun pickImages(button: View, vararg paths: String) {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
    button.performClick()
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(paths.map { LocalMedia().apply { compressPath = it } }))
}
