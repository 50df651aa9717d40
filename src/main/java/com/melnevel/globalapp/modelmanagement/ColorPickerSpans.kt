/*
 * Adapts an item-based span function to the index-based form a lazy grid asks for, looking up
 * items[index] on each call.
 */
package com.melnevel.globalapp.modelmanagement

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ColorPickerSpans(
    private val spans: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // The index must be within items; otherwise the list lookup throws.
        return spans(scope, items[index])
    }
}
