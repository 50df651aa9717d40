package com.melnevel.globalapp.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import kotlin.math.min

/**
 * Crops a single chosen picture (the avatar) to its centred square, written as JPEG to the
 * destination PictureSelector gives, and hands the result back as a crop screen's result would.
 * (The crop screen library is not available here.)
 */
class ImageFileCropEngine : CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val resolver = fragment.requireContext().contentResolver
        val result = Intent()
        val resultCode = try {
            val source = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
            val side = min(source.width, source.height)
            val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
            resolver.openOutputStream(destinationUri).use { square.compress(Bitmap.CompressFormat.JPEG, 90, it!!) }
            result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
                .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
            Activity.RESULT_OK
        } catch (e: Exception) {
            result.putExtra(Crop.EXTRA_ERROR, e)
            Crop.RESULT_CROP_ERROR
        }
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, resultCode, result)
    }
}
