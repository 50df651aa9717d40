/*
 * Turns an integer into its plain decimal text, usable as a transform.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

internal object OnCreateView7IndexFormatter : (Int) -> CharSequence {
    override fun invoke(digit: Int): CharSequence {
        return digit.toString()
    }
}
