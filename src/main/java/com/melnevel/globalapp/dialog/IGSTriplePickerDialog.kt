/*
 * Shows a bottom-anchored dialog with three scrolling pickers separated by a text divider, and
 * reports the chosen triple through a callback. The caller uses newInstance to pack the title,
 * three option arrays, three defaults and the divider into the fragment arguments. onCreate
 * unpacks them into fields, onCreateView builds the Compose picker row from those fields, and
 * onStart pins the window to the bottom at full width. Each picker writes its latest value into a
 * private selected field, and confirm sends that value or, for an untouched picker, its default.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.PickerViewContainer

class IGSTriplePickerDialog : DialogFragment() {

    /**
     * Set only from the arguments; when null, the container gets an empty title.
     */
    private var title: String? = null

    /**
     * When arguments are present, onCreate overwrites these, storing null for any missing key.
     * onCreateView force-unwraps all three, so each must be non-null by then.
     */
    var dataSource1: Array<String>? = null
    var dataSource2: Array<String>? = null
    var dataSource3: Array<String>? = null

    /**
     * Each default is both the starting value of its picker and the value sent on confirm if that
     * picker never reports a change, so it must be non-null.
     */
    var defaultValue1: String? = null
    var defaultValue2: String? = null
    var defaultValue3: String? = null

    /**
     * Text shown between neighbouring pickers; when null, an empty string is shown instead.
     */
    var enDash : String? = null

    /**
     * Stay null until the matching picker's onValueChange fires.
     */
    private var selectedValue1: String? = null
    private var selectedValue2: String? = null
    private var selectedValue3: String? = null

    /**
     * Not stored in the arguments, so a recreated fragment starts with no listener, and confirm
     * then calls nothing.
     */
    var listener: Listener? = null

    interface Listener {
        fun onConfirm(firstValue: String, secondValue: String, thirdValue: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title Material light dialog style is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        // Arguments survive fragment recreation, so reading them here restores the same
        // configuration each time.
        arguments?.let {
            title = it.getString(TITLE_ARG)
            dataSource1 = it.getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = it.getStringArray(DATA_SOURCE2_ARG)
            dataSource3 = it.getStringArray(DATA_SOURCE3_ARG)

            defaultValue1 = it.getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = it.getString(DEFAULT_VALUE2_ARG)
            defaultValue3 = it.getString(DEFAULT_VALUE3_ARG)

            enDash = it.getString(EN_DASH_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The second lambda dismisses on cancel; the third is the confirm action.
                PickerViewContainer(title  ?: "", {dismiss()},{
                    // Example: if only the second picker moved, to "05", this sends defaultValue1,
                    // "05" and defaultValue3.
                    listener?.onConfirm(selectedValue1 ?: defaultValue1!!,selectedValue2 ?: defaultValue2!!,selectedValue3 ?: defaultValue3!!)
                }) {
                    // Shared by all three pickers: full height and a fixed 50 dp width each.
                    val modifier = Modifier.fillMaxHeight().width(50.dp)
                    BasePickerView(modifier = modifier, dataSource = dataSource1!!.asList(), initValue = defaultValue1!!, onValueChange = {
                        selectedValue1 = it
                    })
                    Text(text = enDash ?: "", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
                    BasePickerView(modifier = modifier, dataSource = dataSource2!!.asList(), initValue = defaultValue2!!, onValueChange = {
                        selectedValue2 = it
                    })
                    Text(text = enDash ?: "", modifier = Modifier.align(Alignment.CenterVertically), textAlign = TextAlign.Center)
                    BasePickerView(modifier = modifier, dataSource = dataSource3!!.asList(), initValue = defaultValue3!!, onValueChange = {
                        selectedValue3 = it
                    })
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, so the window layout is adjusted here rather
        // than in onCreateView.
        val window = dialog!!.window!!
        val layoutParams = window.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

        // Assigning the attributes back is what applies the gravity and size changes to the
        // window.
        window.attributes = layoutParams
        // A transparent window background leaves only the composed content visible.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    companion object {
        private const val TITLE_ARG = "title"

        private const val DATA_SOURCE1_ARG = "dataSource1"
        private const val DATA_SOURCE2_ARG = "dataSource2"
        private const val DATA_SOURCE3_ARG = "dataSource3"

        private const val DEFAULT_VALUE1_ARG = "default_value1"
        private const val DEFAULT_VALUE2_ARG = "default_value2"
        private const val DEFAULT_VALUE3_ARG = "default_value3"

        private const val EN_DASH_ARG = "en_dash"


        /**
         * Builds the dialog with every value placed in the arguments bundle, so the configuration
         * is restored after recreation.
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            dataSource3: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            defaultValue3: String,
            enDash : String
        ): IGSTriplePickerDialog {
            val fragment = IGSTriplePickerDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putStringArray(DATA_SOURCE1_ARG, dataSource1)
                    putStringArray(DATA_SOURCE2_ARG, dataSource2)
                    putStringArray(DATA_SOURCE3_ARG, dataSource3)
                    putString(DEFAULT_VALUE1_ARG, defaultValue1)
                    putString(DEFAULT_VALUE2_ARG, defaultValue2)
                    putString(DEFAULT_VALUE3_ARG, defaultValue3)
                    putString(EN_DASH_ARG, enDash)
                }
            }
            return fragment
        }
    }
}
