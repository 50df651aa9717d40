/*
 * Singleton (Int) -> CharSequence that returns the number's decimal text, for use as a
 * joinToString transform.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import kotlin.jvm.internal.Lambda

internal object OnPageDataItemDeleteIndexLambda : Lambda<CharSequence>(1), (Int) -> CharSequence {
    override fun invoke(index: Int) = index.toString()
}
