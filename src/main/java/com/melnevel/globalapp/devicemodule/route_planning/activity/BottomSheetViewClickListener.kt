/*
 * Click listener for views inside a bottom sheet dialog. It holds four EditText fields, four
 * ImageViews, a list and the dialog itself. On each click it passes all of them, plus the clicked
 * view, to RoadBookSearchActivity.onBottomSheetViewClick, where the handling is done.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetViewClickListener(
    private val roadBookSearchActivity: RoadBookSearchActivity,
    private val editText: EditText,
    private val editText2: EditText,
    private val editText3: EditText,
    private val editText4: EditText,
    private val imageView: ImageView,
    private val imageView2: ImageView,
    private val imageView3: ImageView,
    private val imageView4: ImageView,
    private val list: List<*>,
    private val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        RoadBookSearchActivity.onBottomSheetViewClick(
            roadBookSearchActivity, editText, editText2, editText3, editText4,
            imageView, imageView2, imageView3, imageView4, list, bottomSheetDialog, view
        )
    }
}
