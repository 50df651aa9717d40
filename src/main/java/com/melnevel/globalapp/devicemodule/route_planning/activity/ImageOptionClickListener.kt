/*
 * Click listener that holds five image views and, on every click, passes all five plus the clicked
 * view to RoadBookAndSegmentActivity.onImageOptionClick.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import android.widget.ImageView

class ImageOptionClickListener(
    view0: ImageView,
    view1: ImageView,
    view2: ImageView,
    view3: ImageView,
    view4: ImageView,
) : View.OnClickListener {
    val view0: ImageView = view0

    val view1: ImageView = view1

    val view2: ImageView = view2

    val view3: ImageView = view3

    val view4: ImageView = view4

    override fun onClick(view: View) {
        // The five views keep the order fixed at construction and are passed unchanged with each
        // click.
        com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookAndSegmentActivity.onImageOptionClick(
            view0,
            view1,
            view2,
            view3,
            view4,
            view
        )
    }
}
