/*
 * Keeps a map marker in step with a line chart: selecting an entry moves the marker to the LatLng
 * stored under the entry's x value, and clearing the selection removes the marker.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class AltLineChartSelectionListener(private val indexLatLngMap:Map<Float,LatLng>):OnChartValueSelectedListener {

    var selectMarker: Marker? = null

    override fun onNothingSelected() {
        selectMarker?.remove()
        selectMarker = null
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // Does nothing until a marker has been assigned to selectMarker from outside.
        selectMarker?.let {
            it.position = indexLatLngMap[e!!.x]!!
        }
    }
}
