/*
 * Tracking and photo actions that BroadcastActivity implements; stopping defaults to not opening
 * the web page.
 */
package com.melnevel.globalapp.broadcast.activity

interface OnBroadcastModuleListener {

    fun onStartLiveTrack()

    fun onStopBroadcast(shouldJumpToWeb: Boolean = false)

    fun onAddPhoto()

    fun onPhotoClick(selectIndex: Int)
}
