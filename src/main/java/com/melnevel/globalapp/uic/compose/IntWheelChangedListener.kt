/*
 * Wheel listener that forwards the selected item as an Int and ignores scrolling and loop events.
 */
package com.melnevel.globalapp.uic.compose

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

class IntWheelChangedListener(
    private val onValueChange: (Int) -> Unit,
    private val wheelView: WheelView
) : OnWheelChangedListener {
    override fun onWheelScrollStateChanged(wV: WheelView?, state: Int) {
    }

    override fun onWheelScrolled(wV: WheelView?, offset: Int) {
    }

    override fun onWheelSelected(wV: WheelView?, position: Int) {
        // Reads from the constructor's wheel, not wV; a null item fails on !!, a non-Int on the
        // cast.
        onValueChange.invoke(wheelView.data[position]!! as Int)
    }

    override fun onWheelLoopFinished(wV: WheelView?) {

    }


}
