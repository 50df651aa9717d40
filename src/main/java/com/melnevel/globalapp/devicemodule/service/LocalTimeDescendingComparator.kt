/*
 * Orders history activities from newest to oldest by swapping the operands of compareValues on
 * localTime.
 */
package com.melnevel.globalapp.devicemodule.service

import com.melnevel.blelib.bean.HistoryActivity
import kotlin.comparisons.compareValues

/**
 * @Title: LocalTimeDescendingComparator
 * @Package com.melnevel.globalapp.devicemodule.service
 */
class LocalTimeDescendingComparator : Comparator<HistoryActivity> {
    override fun compare(first: HistoryActivity, second: HistoryActivity): Int {
        // For example, localTime 200 sorts before localTime 100.
        return compareValues(second.localTime, first.localTime)
    }
}
