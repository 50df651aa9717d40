/*
 * Turns an integer into its plain decimal text, usable as a joinToString transform.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

internal object ShowFieldSelectionDialog5IndexFormatter : (Int) -> CharSequence {
    override fun invoke(digit: Int): CharSequence {
        return digit.toString()
    }
}
