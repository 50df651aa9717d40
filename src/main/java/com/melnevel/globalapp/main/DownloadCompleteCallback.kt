/*
 * Completion callback for the update download receiver; its invoke does nothing.
 */
package com.melnevel.globalapp.main

object DownloadCompleteCallback : () -> Unit {
    override fun invoke() {
    }
}
