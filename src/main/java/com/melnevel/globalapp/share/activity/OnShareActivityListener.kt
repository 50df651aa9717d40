/*
 * Callbacks for share-screen actions: mode changes for file, picture and custom sharing, plus
 * saving, file sharing, system sharing and moments.
 */
package com.melnevel.globalapp.share.activity

import android.view.View

interface OnShareActivityListener {
    fun onSharFileModeChange(mode: Int)
    fun onSharePictureModeChange(mode: Int)
    fun onSharCustomModeChange(mode: Int)
    fun onShareFile(fileName: String)
    fun onSavePicture(imageName: String, view: View)
    fun onCallSystemShareIntent(view: View)
    fun onSaveActivityFile(fileName: String, requestCode: Int)
    fun onShareToMoments(view: View)
}
