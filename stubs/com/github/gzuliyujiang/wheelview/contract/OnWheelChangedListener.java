// Stand-in for AndroidPicker's WheelView OnWheelChangedListener (com.github.gzuliyujiang.wheelview.contract),
// not served by the registry.
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelScrolled(WheelView view, int offset);

    void onWheelSelected(WheelView view, int position);

    /** state: WheelView.SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING. */
    void onWheelScrollStateChanged(WheelView view, int state);

    void onWheelLoopFinished(WheelView view);
}
