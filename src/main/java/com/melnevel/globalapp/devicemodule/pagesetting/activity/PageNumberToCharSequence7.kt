package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * Turns a page number into its decimal text, e.g. 12 becomes "12".
 */
object PageNumberToCharSequence7 : (Int) -> CharSequence {
    override fun invoke(pageNumber: Int): CharSequence {
        return pageNumber.toString()
    }
}
