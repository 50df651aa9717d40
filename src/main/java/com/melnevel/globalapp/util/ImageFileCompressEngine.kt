/*
 * Wraps Luban as PictureSelector's compress engine. Each picture's outcome is reported through the
 * key-value callback, keyed by the picture's source.
 */
package com.melnevel.globalapp.util

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/** Compresses the chosen pictures with Luban; a picture that fails is handed on uncompressed. */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Luban leaves files smaller than 100 KB as they are.
        Luban.with(context).load(source).ignoreBy(100)
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // A null path tells the callback that no compressed file exists for this
                    // source. If call is null, all results are dropped.
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
