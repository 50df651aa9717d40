/*
 * Singleton predicate that always returns false.
 */
package com.melnevel.globalapp.uic.compose

object ComposeItemLocalePlaceholder : () -> Boolean {
    override fun invoke() = false
}
