/*
 * Forwards a wheel view's selection to a callback as the Int found in dataSource at the selected
 * position, and ignores scroll, scroll-state and loop events.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView

private class StringPickerViewWheelListener(
    private val onValueChange: (selectValue: Int) -> Unit,
    private val dataSource: List<Int>
) : OnWheelChangedListener {
    override fun onWheelScrolled(view: WheelView?, offset: Int) {}
    override fun onWheelSelected(view: WheelView?, position: Int) {
        // Throws if position is outside dataSource.
        onValueChange(dataSource[position])
    }

    override fun onWheelScrollStateChanged(view: WheelView?, state: Int) {}
    override fun onWheelLoopFinished(view: WheelView?) {}
}
