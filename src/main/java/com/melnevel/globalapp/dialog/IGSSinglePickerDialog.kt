/*
 * Shows a bottom-anchored dialog where the user picks one string from a list with a Compose picker
 * and reports the choice to a listener. newInstance packs the title, list and default into the
 * arguments, and onCreate reads them back into fields. onCreateView builds the picker, which
 * writes each change into selectedValue. onStart then stretches the window to full width at the
 * bottom of the screen. Confirming sends selectedValue, or defaultValue if the picker never
 * reported a change.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.PickerViewContainer

class IGSSinglePickerDialog : DialogFragment() {

    interface Listener {
        fun onConfirm(selectedValue: String)
    }

    private var title: String? = null
    private var dataSource: Array<String>? = null
    private var defaultValue: String? = null
    /**
     * Stays null until the picker reports a change.
     */
    private var selectedValue: String? = null
    var listener: Listener? = null

    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE_ARG = "dataSource"
        private const val DEFAULT_VALUE_ARG = "default_value"

        /**
         * Storing the inputs in arguments lets onCreate read them again when the framework
         * recreates the fragment.
         */
        fun newInstance(
            title: String,
            dataSource: Array<String>,
            defaultValue: String
        ) = IGSSinglePickerDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE_ARG, title)
                putStringArray(DATA_SOURCE_ARG, dataSource)
                putString(DEFAULT_VALUE_ARG, defaultValue)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Below API 21 the dialog keeps its default style and title area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        // Instances must come from newInstance: with no arguments these fields stay null, and the
        // !! reads in onCreateView throw.
        arguments?.apply {
            title = getString(TITLE_ARG)
            dataSource = getStringArray(DATA_SOURCE_ARG)
            defaultValue = getString(DEFAULT_VALUE_ARG)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Cancel dismisses the dialog; confirm only calls the listener, and nothing
                // happens if none is set.
                PickerViewContainer(
                    title = title.orEmpty(),
                    onCancel = { dismiss() },
                    onConfirm = { listener?.onConfirm(selectedValue ?: defaultValue!!) }
                ) {
                    // The picker is a 50dp-wide column that fills the container's height, starting
                    // at defaultValue.
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        dataSource = dataSource!!.asList(),
                        initValue = defaultValue!!,
                        onValueChange = {
                            this@IGSSinglePickerDialog.selectedValue = it
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Show as a full-width sheet anchored to the bottom of the screen
        dialog!!.window!!.also {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the edited attributes back is what makes the window apply the new gravity
            // and size.
            it.attributes = layoutParams
            // With a transparent background, only the composed content is visible.
            it.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

}
