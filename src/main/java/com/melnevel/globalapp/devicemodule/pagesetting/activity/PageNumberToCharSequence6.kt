package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * Turns a page number into its decimal text, e.g. 3 becomes "3".
 */
object PageNumberToCharSequence6  : (Int) -> CharSequence {
    override fun invoke(pageNumber: Int): CharSequence {
        return pageNumber.toString()
    }
}
