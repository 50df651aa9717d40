/*
 * Shows a bottom-anchored dialog with four scrolling wheels in a row, separated by text labels,
 * and reports the four chosen strings to a caller-supplied listener. The companion factory packs
 * the title, the four item arrays, the four initial selections and the two separator texts into
 * the fragment arguments, and onCreate unpacks them into fields. onCreateView builds a Compose
 * tree where each wheel writes its latest pick into its own selected field. Confirming passes each
 * selected value, or its default when that wheel never reported, to the listener. onStart then
 * pins the window to the bottom at full width.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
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

/**
 * 四联选择(自定义滚轮样式)
 */
class IGSQuadruplePickerDialog : DialogFragment() {

    private var title: String? = null
    /**
     * Items for the first wheel; onCreateView force-unwraps all four sources, so a missing array
     * in the arguments throws when the view is built.
     */
    private var dataSource1 // 滚轮数据源
            : Array<String>? = null
    private var dataSource2 // 滚轮数据源
            : Array<String>? = null
    private var dataSource3 // 滚轮数据源
            : Array<String>? = null
    private var dataSource4 // 滚轮数据源
            : Array<String>? = null
    /**
     * Each default is both the wheel's initial value and the value confirmed when that wheel never
     * fires its callback, so all four must be present.
     */
    private var defaultValue1 // 滚轮默认选中项
            : String? = null
    private var defaultValue2 // 滚轮默认选中项
            : String? = null
    private var defaultValue3 // 滚轮默认选中项
            : String? = null
    private var defaultValue4 // 滚轮默认选中项
            : String? = null
    /**
     * Drawn twice, between wheels one and two and between wheels three and four.
     */
    private var enDash // 滚轮之间的分隔文字
            : String? = null
    /**
     * Drawn only once, between wheels two and three.
     */
    private var midEnDash // 中间滚轮之间的分隔文字
            : String? = null

    /**
     * Assigned directly by the caller, not kept in the arguments bundle, so an instance the system
     * recreates from arguments starts with it null and confirm then reports nothing.
     */
    var listener: Listener? = null

    interface Listener {
        /**
         * Values arrive in left-to-right wheel order.
         */
        fun onConfirm(
            firstValue: String,
            secondValue: String,
            thirdValue: String,
            fourthValue: String
        )
    }

    /**
     * Stay null until the matching wheel invokes its callback; they live only in this instance and
     * are not saved across recreation.
     */
    private var selectedValue1: String? = null
    private var selectedValue2: String? = null
    private var selectedValue3: String? = null
    private var selectedValue4: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title Material light dialog style is applied only on API 21 and above; older
        // devices keep the default style.
        if (Build.VERSION.SDK_INT >= 21) {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        // With no arguments every field stays null, and the first force-unwrap in onCreateView
        // throws.
        arguments?.apply {
            title = getString(TITLE_ARG)
            dataSource1 = getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = getStringArray(DATA_SOURCE2_ARG)
            dataSource3 = getStringArray(DATA_SOURCE3_ARG)
            dataSource4 = getStringArray(DATA_SOURCE4_ARG)
            defaultValue1 = getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = getString(DEFAULT_VALUE2_ARG)
            defaultValue3 = getString(DEFAULT_VALUE3_ARG)
            defaultValue4 = getString(DEFAULT_VALUE4_ARG)
            enDash = getString(EN_DASH_ARG)
            midEnDash = getString(MID_EN_DASH_ARG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView, so no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // Cancel dismisses the dialog, but confirm only notifies the listener; dismissing
                // after confirm is left to the listener.
                PickerViewContainer(
                    title = title ?: "",
                    onCancel = {
                        dismiss()
                    },
                    onConfirm = {
                        listener?.onConfirm(
                            selectedValue1 ?: defaultValue1!!,
                            selectedValue2 ?: defaultValue2!!,
                            selectedValue3 ?: defaultValue3!!,
                            selectedValue4 ?: defaultValue4!!
                        )
                    }
                ) {
                    // Equal 10dp spacers at both ends keep the row symmetric.
                    Spacer(modifier = Modifier.width(10.dp))
                    // Weights 1.2, 1, 1.2 and 1 sum to 4.4, so the first and third wheels each get
                    // about 27% of the width left after spacers and labels, and the second and
                    // fourth about 23%.
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1.2f),
                        dataSource = dataSource1!!.asList(),
                        initValue = defaultValue1!!
                    ) {
                        // Overwritten on every callback, so confirm sees only the last reported
                        // value.
                        selectedValue1 = it
                    }
                    // A missing separator shows as empty text rather than failing.
                    Text(
                        text = enDash ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                    )
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        dataSource = dataSource2!!.asList(),
                        initValue = defaultValue2!!
                    ) {
                        selectedValue2 = it
                    }
                    // The middle separator may differ from the outer ones.
                    Text(
                        text = midEnDash ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                    )
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1.2f),
                        dataSource = dataSource3!!.asList(),
                        initValue = defaultValue3!!
                    ) {
                        selectedValue3 = it
                    }
                    Text(
                        text = enDash ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center,
                    )
                    // The last wheel mirrors the second's weight of 1.
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        dataSource = dataSource4!!.asList(),
                        initValue = defaultValue4!!
                    ) {
                        selectedValue4 = it
                    }
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after the dialog exists; both dialog and window are force-unwrapped, so this needs
        // a dialog-backed fragment, not one embedded as a plain view.
        val window = dialog!!.window
        val windowParams = window!!.attributes
        // Bottom gravity with match-parent width and wrap-content height makes a full-width sheet
        // that is only as tall as its content.
        windowParams.gravity = Gravity.BOTTOM
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The modified attributes are applied only when assigned back to the window.
        window.attributes = windowParams
        // A transparent window background keeps only the composed container's own background
        // visible.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        // Enter and exit animations come from the app's bottom dialog style.
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE1_ARG = "dataSource1"
        private const val DATA_SOURCE2_ARG = "dataSource2"
        private const val DATA_SOURCE3_ARG = "dataSource3"
        private const val DATA_SOURCE4_ARG = "dataSource4"
        private const val DEFAULT_VALUE1_ARG = "default_value1"
        private const val DEFAULT_VALUE2_ARG = "default_value2"
        private const val DEFAULT_VALUE3_ARG = "default_value3"
        private const val DEFAULT_VALUE4_ARG = "default_value4"
        private const val EN_DASH_ARG = "en_dash"
        private const val MID_EN_DASH_ARG = "mid_en_dash"

        /**
         * Every parameter is non-null, so a dialog built here supplies everything onCreateView
         * force-unwraps; each default should match an item of its array to serve as the wheel's
         * initial value.
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            dataSource3: Array<String>,
            dataSource4: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            defaultValue3: String,
            defaultValue4: String,
            enDash: String,
            midEnDash: String
        ): IGSQuadruplePickerDialog {
            val fragment = IGSQuadruplePickerDialog()
            val args = Bundle()
            args.putString(TITLE_ARG, title)
            args.putStringArray(DATA_SOURCE1_ARG, dataSource1)
            args.putStringArray(DATA_SOURCE2_ARG, dataSource2)
            args.putStringArray(DATA_SOURCE3_ARG, dataSource3)
            args.putStringArray(DATA_SOURCE4_ARG, dataSource4)
            args.putString(DEFAULT_VALUE1_ARG, defaultValue1)
            args.putString(DEFAULT_VALUE2_ARG, defaultValue2)
            args.putString(DEFAULT_VALUE3_ARG, defaultValue3)
            args.putString(DEFAULT_VALUE4_ARG, defaultValue4)
            args.putString(EN_DASH_ARG, enDash)
            args.putString(MID_EN_DASH_ARG, midEnDash)
            // Storing everything in arguments lets the fields be rebuilt in onCreate when the
            // fragment is recreated.
            fragment.arguments = args
            return fragment
        }
    }
}
