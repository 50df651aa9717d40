package com.melnevel.globalapp.devicemodule.pagesetting.activity

/**
 * Turns a table style 1 graphic flag (0 or 1) into its digit, e.g. 1 becomes "1".
 */
object Style1GraphicFlagFormatter : (Int) -> CharSequence {
    override fun invoke(flag: Int): CharSequence {
        return flag.toString()
    }
}
