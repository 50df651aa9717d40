/*
 * A no-argument Boolean provider that always returns true.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

internal object IsGlobalProvider : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
