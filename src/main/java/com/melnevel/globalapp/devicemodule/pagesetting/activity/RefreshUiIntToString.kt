package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * Renders an Int as its decimal text, so 12 becomes "12".
 */
internal object RefreshUiIntToString : (Int) -> CharSequence {

    override fun invoke(number: Int): CharSequence {
       return number.toString()
    }

}
