package com.melnevel.globalapp.common

import android.graphics.Bitmap
import android.graphics.Canvas

object BitmapMerger {

    /**
     * [top] above [bottom] in one bitmap. With [scaleToTop] the bottom one is scaled to the top
     * one's width, else the top one to the bottom one's.
     */
    @JvmStatic
    fun mergeBitmap_TB(top: Bitmap, bottom: Bitmap, scaleToTop: Boolean): Bitmap {
        val width = if (scaleToTop) top.width else bottom.width
        val first = scaled(top, width)
        val second = scaled(bottom, width)
        val merged = Bitmap.createBitmap(width, first.height + second.height, Bitmap.Config.ARGB_8888)
        Canvas(merged).apply {
            drawBitmap(first, 0f, 0f, null)
            drawBitmap(second, 0f, first.height.toFloat(), null)
        }
        return merged
    }

    private fun scaled(bitmap: Bitmap, width: Int): Bitmap =
        if (bitmap.width == width) bitmap
        else Bitmap.createScaledBitmap(bitmap, width, maxOf(1, bitmap.height * width / bitmap.width), true)
}
