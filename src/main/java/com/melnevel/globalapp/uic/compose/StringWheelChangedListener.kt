/*
 * Wheel listener that forwards the String at the selected position in its own list, ignoring
 * scroll and loop events.
 */
package com.melnevel.globalapp.uic.compose

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

class StringWheelChangedListener(  val onValueChange: (String) -> Unit,
                                   private val dataSource:List<String>): OnWheelChangedListener {
    override fun onWheelScrollStateChanged(wV: WheelView?, state: Int) {

    }

    override fun onWheelScrolled(wV: WheelView?, offset: Int) {

    }

    override fun onWheelSelected(wV: WheelView?, position: Int) {
         // position must be a valid index of dataSource, or the list lookup throws.
         onValueChange(dataSource[position])
    }

    override fun onWheelLoopFinished(wV: WheelView?) {

    }
}
