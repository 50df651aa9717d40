/*
 * Shows a bottom-anchored dialog with two scrolling pickers separated by a connector text, and
 * reports the pair of chosen values to a listener. newInstance packs the title, both value arrays,
 * both defaults and the connector into the arguments bundle. onCreate copies them into fields, and
 * onCreateView builds a Compose tree from those fields. Each picker writes its current value into
 * selectedValue1 or selectedValue2 as it changes, and confirming falls back to the default for a
 * picker that never changed. onStart then sizes and styles the window, so the listener must be set
 * by the caller before the user confirms.
 */
package com.melnevel.globalapp.dialog

import android.annotation.SuppressLint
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

/**
 * Callers should create it through newInstance, because every other path leaves the fields it
 * reads empty.
 */
class IGSDoublePickerDialog: DialogFragment() {

    companion object {
        /** 标题  */
        private const val TITLE_ARG = "title"

        /** 数据源1  */
        private const val DATA_SOURCE1_ARG = "dataSource1"

        /** 数据源2  */
        private const val DATA_SOURCE2_ARG = "dataSource2"

        /** 默认值1  */
        private const val DEFAULT_VALUE1_ARG = "default_value1"

        /** 默认值2  */
        private const val DEFAULT_VALUE2_ARG = "default_value2"

        /** 中间连接符  */
        private const val EN_DASH_ARG = "en_dash"

        /**
         * 创建 IGSDoublePickerDialog
         *
         * @param title 标题
         * @param dataSource1 数据源1
         * @param dataSource2 数据源2
         * @param defaultValue1 默认值1
         * @param defaultValue2 默认值2
         * @param enDash 中间连接符
         * @return [IGSDoublePickerDialog]
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            enDash: String
        ): IGSDoublePickerDialog {
            // Values travel in the arguments bundle rather than constructor fields, so they are
            // restored when the system recreates the fragment.
            val dialog = IGSDoublePickerDialog()
            val bundle = Bundle()
            bundle.putString(TITLE_ARG, title)
            bundle.putStringArray(DATA_SOURCE1_ARG, dataSource1)
            bundle.putStringArray(DATA_SOURCE2_ARG, dataSource2)
            bundle.putString(DEFAULT_VALUE1_ARG, defaultValue1)
            bundle.putString(DEFAULT_VALUE2_ARG, defaultValue2)
            bundle.putString(EN_DASH_ARG, enDash)
            dialog.arguments = bundle
            return dialog
        }
    }

    /** 监听器  */
    var listener: Listener? = null

    /** 标题  */
    private var title: String? = null

    /** 数据源1  */
    private var dataSource1: Array<String>? = null

    /** 数据源2  */
    private var dataSource2: Array<String>? = null

    /** 默认值1  */
    private var defaultValue1: String? = null

    /** 默认值2  */
    private var defaultValue2: String? = null

    /** 中间连接符  */
    private var enDash: String? = null

    /** 选中的值  */
    private var selectedValue1: String? = null

    /** 选中的值  */
    private var selectedValue2: String? = null

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 21 and above the dialog drops its title bar and uses the Material light dialog
        // theme; older devices keep the default style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        // Without arguments every field stays null, yet onCreateView dereferences dataSource1,
        // dataSource2, defaultValue1 and defaultValue2 with !!, so those four must be supplied.
        if (arguments != null) {
            title = requireArguments().getString(TITLE_ARG)
            dataSource1 = requireArguments().getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = requireArguments().getStringArray(DATA_SOURCE2_ARG)
            defaultValue1 = requireArguments().getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = requireArguments().getString(DEFAULT_VALUE2_ARG)
            enDash = requireArguments().getString(EN_DASH_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = ComposeView(requireContext())
        rootView.setContent {
            // Confirming reports each picker's last changed value or its default, e.g. if only the
            // second picker moved to "12", the listener gets (defaultValue1, "12"). A null title
            // shows as empty text.
            PickerViewContainer(
                title = title ?: "",
                onCancel = { dismiss() },
                onConfirm = {
                    listener?.onConfirm(selectedValue1 ?: defaultValue1!!, selectedValue2 ?: defaultValue2!!)
                }
            ) {
                // Each picker is 50dp wide and fills the height, starts on its default value and
                // stores every change for the confirm callback.
                BasePickerView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp),
                    dataSource = dataSource1!!.toList(),
                    initValue = defaultValue1!!,
                    onValueChange = { selectedValue1 = it }
                )
                // The connector sits vertically centred between the two pickers and renders as
                // empty text when null.
                Text(
                    text = enDash ?: "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )
                BasePickerView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp),
                    dataSource = dataSource2!!.toList(),
                    initValue = defaultValue2!!,
                    onValueChange = { selectedValue2 = it }
                )
            }
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window are assumed present, which holds once onStart runs for a shown
        // DialogFragment.
        val window = dialog!!.window!!
        val windowParams = window.attributes
        // The attributes object is edited and then assigned back, since the window applies the new
        // layout only on that assignment: full width, content height, pinned to the bottom.
        windowParams.gravity = Gravity.BOTTOM
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = windowParams

        // 背景透明
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        // 底部弹出动画
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    /**
     * Receives values in picker order: the first argument comes from the left picker, the second
     * from the right.
     */
    interface Listener {
        fun onConfirm(firstValue: String, secondValue: String)
    }
}
