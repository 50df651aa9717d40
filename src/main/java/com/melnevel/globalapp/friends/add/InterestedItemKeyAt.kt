/*
 * Turns a lazy list index into an item key by applying the key function to the user at that index.
 */
package com.melnevel.globalapp.friends.add

import com.melnevel.globalapp.core.RecommendUser

internal class InterestedItemKeyAt(
    private val key: (RecommendUser) -> Any,
    private val items: List<RecommendUser>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
