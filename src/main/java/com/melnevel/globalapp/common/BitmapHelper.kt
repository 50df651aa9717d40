package com.melnevel.globalapp.common

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapHelper {

    /** The bitmap as PNG bytes (for sharing). */
    @JvmStatic
    fun bitmapToByteArray(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
}
