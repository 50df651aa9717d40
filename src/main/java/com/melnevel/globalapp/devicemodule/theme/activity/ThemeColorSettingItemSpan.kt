/*
 * Turns a per-item span function into the index-based span callback a lazy grid expects, by
 * looking up the item at each index.
 */
package com.melnevel.globalapp.devicemodule.theme.activity

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ThemeColorSettingItemSpan<T>(
    private val items: List<T>,
    private val spans: (LazyGridItemSpanScope, T) -> GridItemSpan
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    /**
     * For index 2 this calls spans with items[2], and an index past the end of the list throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan = spans(scope, items[index])
}
