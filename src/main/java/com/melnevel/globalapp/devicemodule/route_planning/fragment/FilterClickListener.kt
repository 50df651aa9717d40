/*
 * Forwards a click from the filter bottom sheet to HotRoadBookFragment.applyFilterClick. It passes
 * along the four inputs, four icons, the checkbox, the selected items and the dialog captured at
 * construction, together with the clicked view.
 */
package com.melnevel.globalapp.devicemodule.route_planning.fragment

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatCheckBox

import com.google.android.material.bottomsheet.BottomSheetDialog

class FilterClickListener(
    private val firstInput: EditText,
    private val secondInput: EditText,
    private val thirdInput: EditText,
    private val fourthInput: EditText,
    private val fragment: HotRoadBookFragment,
    private val firstIcon: ImageView,
    private val secondIcon: ImageView,
    private val thirdIcon: ImageView,
    private val fourthIcon: ImageView,
    private val checkBox: AppCompatCheckBox,
    private val selectedItems: List<Any?>,
    private val dialog: BottomSheetDialog
) : View.OnClickListener {
    /**
     * Only references are passed, so applyFilterClick sees the views and the selectedItems list as
     * they are at click time. The clicked view may be null and is handed on unchanged.
     */
    override fun onClick(it: View?) {
        HotRoadBookFragment.applyFilterClick(
            firstInput,
            secondInput,
            thirdInput,
            fourthInput,
            fragment,
            firstIcon,
            secondIcon,
            thirdIcon,
            fourthIcon,
            checkBox,
            selectedItems,
            dialog,
            it
        )
    }
}
