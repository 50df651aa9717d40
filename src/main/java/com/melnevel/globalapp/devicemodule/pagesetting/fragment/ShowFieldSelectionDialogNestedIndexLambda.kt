package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import kotlin.jvm.internal.Lambda

/**
 * Maps an Int to its decimal text and keeps no state.
 */
internal object ShowFieldSelectionDialogNestedIndexLambda : Lambda<CharSequence>(1), (Int) -> CharSequence {
    override fun invoke(i: Int) = i.toString()
}
