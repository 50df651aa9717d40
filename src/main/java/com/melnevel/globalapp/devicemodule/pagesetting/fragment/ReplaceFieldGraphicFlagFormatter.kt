/*
 * Turns each 0/1 graphic flag into its digit, so joinToString builds a binary string.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

internal object ReplaceFieldGraphicFlagFormatter : (Int) -> CharSequence {
    override fun invoke(digit: Int): CharSequence {
        return digit.toString()
    }
}
