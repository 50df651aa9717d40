package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import kotlin.jvm.internal.Lambda

/**
 * This is the digit transform for the graphicDisplay bit string, where each value is 0 or 1.
 */
internal object ShowFieldSelectionDialogItemClickIndexLambda : Lambda<CharSequence>(1), (Int) -> CharSequence {
    override fun invoke(i: Int) = i.toString()
}
