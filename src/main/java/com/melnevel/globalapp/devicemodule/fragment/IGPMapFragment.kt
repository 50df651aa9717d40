/*
 * Extends the Google Maps support fragment so that touches on the map are reported to a listener.
 * A transparent FrameLayout is laid over the whole map view. For each finger-down and finger-up it
 * calls the listener, then passes the event on so the map still pans and zooms. setListener must
 * be called before the first touch.
 */
package com.melnevel.globalapp.devicemodule.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

class IGPMapFragment : SupportMapFragment() {

    private var mListener: OnTouchListener? = null
    interface OnTouchListener {
        fun onTouch()
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
                              bundle: Bundle?): View {
        val view = super.onCreateView(layoutInflater, viewGroup, bundle)

        // TouchableWrapper is an inner class so it can read this fragment's mListener.
        val frameLayout = TouchableWrapper(requireActivity())

        frameLayout.setBackgroundColor(resources.getColor(android.R.color.transparent))
        (view as ViewGroup).addView(frameLayout,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        return view
    }

    fun setListener( listener: OnTouchListener) {
        mListener = listener
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The !! throws a NullPointerException on the first touch if setListener was
                    // never called.
                    mListener!!.onTouch()
                }

                MotionEvent.ACTION_UP -> {
                    mListener!!.onTouch()
                }
            }
            // The overlay returns the parent dispatch result and consumes nothing itself, so the
            // map still handles the gesture.
            return super.dispatchTouchEvent(ev)
        }
    }
}
