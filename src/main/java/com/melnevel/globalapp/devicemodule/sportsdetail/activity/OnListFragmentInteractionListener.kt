/*
 * Callbacks a host implements for back, bind-screen navigation, fullscreen toggling and sharing a
 * URL with its exercise type.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

interface OnListFragmentInteractionListener {
    fun onBackClicked()
    fun onJumpToBindActivity()
    fun onFullscreenClick(isFullscreen: Boolean)
    fun onShareClick(shareUrl: String, exerciseType: Int)
}
