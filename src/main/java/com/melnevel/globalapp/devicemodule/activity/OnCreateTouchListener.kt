/*
 * Implements the map fragment's touch callback with a handler that ignores touches.
 */
package com.melnevel.globalapp.devicemodule.activity

import com.melnevel.globalapp.devicemodule.fragment.IGPMapFragment

class OnCreateTouchListener : IGPMapFragment.OnTouchListener {
    override fun onTouch() {

    }
}
