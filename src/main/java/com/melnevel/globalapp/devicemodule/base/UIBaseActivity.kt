/*
 * Renders views to bitmaps, saves them and hands them to the system share sheet.
 * createBitmapFromView turns a view into a bitmap, and combineBitmap can stack two of them through
 * BitmapMerger. saveBitmapWithTime writes the result under the external cache directory and
 * returns its path, which callSystemShareIntent and deleteOldBitmap take. checkGalleryPermission
 * only gates work on storage permissions already held; it never asks for them. Unit label maps and
 * base-flag overrides keep Bluetooth errors and device timeouts from closing the screen, while
 * requests show a loading dialog.
 */
package com.melnevel.globalapp.devicemodule.base

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileIOUtils
import com.melnevel.globalapp.common.BitmapHelper
import com.melnevel.globalapp.common.BitmapMerger
import com.melnevel.globalapp.util.UnitType
import com.zhy.base.fileprovider.FileProvider7
import java.io.File

abstract class UIBaseActivity<T : BaseViewModel> : BaseActivity<T>() {

    /** 获取该view绘制成的bitmap对象 */
    fun createBitmapFromView(view: View): Bitmap {
        // 1、判断若为ImageView且已经有了drawable对象，那么直接获取
        if (view is ImageView) {
            val drawable: Drawable? = view.drawable
            // The drawable's backing bitmap is returned as is, so it has the image's size rather
            // than the view's and stays shared with the view.
            if (drawable is BitmapDrawable) {
                val bitmap: Bitmap = drawable.bitmap
                return bitmap
            }
        }

        // 2、清除该view的焦点，并组装成bitmap对象
        view.clearFocus()
        // A width or height of 0, as before layout, makes createBitmap throw
        // IllegalArgumentException.
        val lineBitmap =
            Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)
        if (lineBitmap != null) {
            val canvas = Canvas(lineBitmap)
            view.draw(canvas)
            // Detaching the bitmap leaves the canvas holding no reference to it once drawing is
            // done.
            canvas.setBitmap(null)
        }
        return lineBitmap
    }

    /** 将两个bitmap对象合成一个 */
    protected fun combineBitmap(bitmap1: Bitmap, bitmap2: Bitmap): Bitmap {
        return BitmapMerger.mergeBitmap_TB(bitmap1, bitmap2, true)
    }

    /**
     * The callback runs only when both READ and WRITE storage are granted; otherwise the call
     * returns silently.
     */
    protected fun checkGalleryPermission(method: () -> Unit) {
        // 仅在已获得读写权限时执行
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        method()
    }

    protected fun deleteOldBitmap(path: String) {
        val file = File(path)
        // Missing paths and directories are skipped, and a failed delete is only logged.
        if (file.exists() && file.isFile) {
            val isSuccess = file.delete()
            Log.e("deleteOldBitmap", "isSuccess = $isSuccess")
        }
    }

    protected fun callSystemShareIntent(finalPicturePath: String) {
        // The image sits in the app's cache directory, so no storage permission is needed.
        val fileUri: Uri =
            FileProvider7.getUriForFile(this, File(finalPicturePath))
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        shareIntent.type = "image/*"
        startActivity(Intent.createChooser(shareIntent, "Share to"))
    }

    fun saveBitmapWithTime(bitmap: Bitmap): String {
        val currentMillis = System.currentTimeMillis()
        // Millis 123456 gives Share_123456.jpg, so two saves in the same millisecond write the
        // same file.
        val file = File(externalCacheDir, "Share_${currentMillis}.jpg")
        FileIOUtils.writeFileFromBytesByStream(file.path, BitmapHelper.bitmapToByteArray(bitmap))
        return file.path
    }

    /**
     * A UnitType other than these two keys looks up as null.
     */
    val unitMap = mapOf(UnitType.Metric to "km", UnitType.Statute to "mile")
    val speedUnitMap = mapOf(UnitType.Metric to "km/h", UnitType.Statute to "mile/h")

    override fun isFinishOnBluetoothError() = false

    override fun isFinishOnDeviceTimeout() = false

    override fun isShowLoadingDialogOnRequesting() = true
}
