/*
 * Singleton Int callback that ignores the value it receives.
 */
package com.melnevel.globalapp.uic.compose

object ComposeItemPreviewCallback : (Int) -> Unit {
    override fun invoke(value: Int) {

    }
}
