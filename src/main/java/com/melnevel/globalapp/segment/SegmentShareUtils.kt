/*
 * Makes a shareable PNG of a segment. A coroutine in the activity's lifecycle scope first asks the
 * API for the share URL, then draws the card and writes it to a cache file, then hands the file's
 * path to ShareUtil. The activity view model's isRequesting flag is set before the work and
 * cleared on both outcomes. qrCode is public, so it can also be used on its own.
 */
package com.melnevel.globalapp.segment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bean.ValueUnitConverter
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.util.DigitalDisplayUtil
import com.melnevel.globalapp.util.ShareUtil
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * Shares a segment as a picture: its title and figures, the rider's best time on it, and a QR code
 * of the segment's share link (the server's share URL of type 3, as the "more" share uses).
 */
object SegmentShareUtils {

    /**
     * runCatching wraps both the request and the drawing, so a drawing or file-writing error also
     * ends in the network toast. The coroutine is cancelled along with the activity's lifecycle.
     */
    fun shareQrCodeImage(activity: SegmentDetailActivity, bean: SegmentDetailBean, selfRecord: SegmentRecord?) {
        activity.viewModel.isRequesting().postValue(true)
        activity.lifecycleScope.launch {
            runCatching {
                // Share type 3 together with the segment id and its segmentsNum as text; the
                // response's data is the URL encoded in the QR code.
                val url = NewApiService.create().getShareUrlScheme(3, activity.segmentId, bean.segmentsNum.toString()).data
                drawShareImage(activity, bean, selfRecord, url)
            }.onSuccess {
                activity.viewModel.isRequesting().postValue(false)
                ShareUtil.shareFile(activity, it.path)
            }.onFailure {
                activity.viewModel.isRequesting().postValue(false)
                activity.toast(activity.getString(R.string.network_anomalies_please_try_again_later))
            }
        }
    }

    /** A black-on-white QR code of [text], [size] pixels square. */
    fun qrCode(text: String, size: Int): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Pixels are laid out row by row, as createBitmap expects, so index i maps to column i %
        // size and row i / size. With size 600, pixel 601 is column 1, row 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    private fun drawShareImage(activity: SegmentDetailActivity, bean: SegmentDetailBean, selfRecord: SegmentRecord?, url: String): File {
        // Fixed 1080×1200 layout. Text baselines sit at 140, 240, 310 and 380. The 600 px QR code
        // is centred at x (1080−600)/2 = 240 and spans y 480–1080.
        val width = 1080
        val bitmap = Bitmap.createBitmap(width, 1200, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x24, 0x23, 0x28); textSize = 64f; typeface = Typeface.DEFAULT_BOLD }
        canvas.drawText(bean.title, 60f, 140f, paint)
        paint.textSize = 44f
        paint.typeface = Typeface.DEFAULT
        val unit = activity.viewModel.mUnitTypeLength
        canvas.drawText(activity.getString(R.string.distance) + ": " +
                ValueUnitConverter.getDistanceKmWithTwoDecimalPlacesAndUnit(bean.distance, unit), 60f, 240f, paint)
        canvas.drawText(activity.getString(R.string.total_ascent) + ": " +
                ValueUnitConverter.getAltitudeIntegerWithUnit(bean.totalAscent.toDouble(), unit), 60f, 310f, paint)
        // Without a record the personal-best line is skipped, leaving its row blank.
        selfRecord?.let {
            canvas.drawText(activity.getString(R.string.personal_best) + ": " + DigitalDisplayUtil.secondToTime(it.rideTotalTime), 60f, 380f, paint)
        }
        canvas.drawBitmap(qrCode(url, 600), (width - 600) / 2f, 480f, null)
        // Uses external cache when available, otherwise internal cache. The current millis make
        // every share a new file; hashCode can be negative, e.g. "segment_-42_…".
        val file = File(activity.externalCacheDir ?: activity.cacheDir, "segment_${bean.title.hashCode()}_${System.currentTimeMillis()}.png")
        // PNG is lossless, so the quality 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
