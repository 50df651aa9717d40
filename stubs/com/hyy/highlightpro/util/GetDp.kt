// Stand-in for HighlightPro's getDp helper (com.hyy.highlightpro.util), not served by the registry.
package com.hyy.highlightpro.util

/** dp in pixels. */
fun getDp(dp: Float): Float = dp.dp
