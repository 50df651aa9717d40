/*
 * Orders chart entries by ascending x value, for sorting power curve points.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.adapter

import com.github.mikephil.charting.data.Entry
import java.util.Comparator

class PowerCurveEntryComparator : Comparator<Entry> {
    override fun compare(o: Entry, o1: Entry): Int {
        return compareValues(o.x, o1.x)
    }
}
