/*
 * Shows a bottom-sheet dialog where the user picks one of six radar light modes, each an integer
 * code, and reports the pick through a callback. The starting mode comes from the fragment
 * arguments in onCreateView and is held in Compose state. onViewCreated then draws a header with a
 * close button and one LightModeItem row per mode. Tapping a row writes that state, so the radio
 * buttons redraw, and then invokes onRadarLightModeChange; the dialog stays open until the close
 * button is pressed. onStart pins the window to the bottom at full width, and taillightModeMap
 * pairs the same codes with their label strings.
 */
package com.melnevel.globalapp.main.radar

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogSelectRouteMethodModeBinding
import com.melnevel.globalapp.theme.QiWuTheme

class SelectRadarLightModeDialog : DialogFragment() {

    companion object {
        private const val INIT_MODE = "INIT_MODE"
        /**
         * The starting mode goes into the arguments Bundle rather than a field, so it is still
         * readable when the framework re-creates the fragment.
         */
        fun newInstance(mode: Int) = SelectRadarLightModeDialog().apply {
            arguments = Bundle().apply {
                putInt(INIT_MODE, mode)
            }
        }
    }

    lateinit var binding: DialogSelectRouteMethodModeBinding
    /**
     * Set by the caller after newInstance and not kept in arguments, so after re-creation it is
     * null and a tap only changes the local selection, because the safe call skips the invoke.
     */
    var onRadarLightModeChange: ((Int) -> Unit)? = null
    /**
     * Held in mutableStateOf so that each row's comparison inside setContent recomposes when it
     * changes; the default of 5 only lasts until onCreateView reads the arguments.
     */
    var radarMode by mutableStateOf(5)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_select_route_method_mode,
            container, false
        )
        // If arguments exist without INIT_MODE, getInt returns 0, which matches no row, so nothing
        // is shown as checked.
        arguments?.run {
            radarMode = getInt(INIT_MODE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The compose view comes from the layout inflated in onCreateView, so binding must already
        // be assigned here.
        binding.selectRouteMethodCompose.setContent {
            // The white background has rounded top corners only, which shows through because
            // onStart makes the window background transparent.
            Column(
                modifier = Modifier
                    .background(
                        Color.White, RoundedCornerShape(
                            topStart = 8.dp, topEnd = 8.dp
                        )
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.headlight_mode),
                        color = Color(0xFF242328),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Closing only dismisses and fires no callback, so the last tapped mode is the
                    // one already reported.
                    IconButton(
                        onClick = {
                            dismiss()
                        },
                    ) {

                        Image(
                            modifier = Modifier.size(24.dp),
                            painter = painterResource(id = R.drawable.ic_dismiss_select_route),
                            contentDescription = ""
                        )
                    }
                }
                // Each row compares radarMode with its own code and writes that same code before
                // reporting it. For example, a starting mode of 7 checks only the breathing row.
                // The rows list 9 before 8, so screen order is not numeric order.
                LightModeItem(stringResource(R.string.constant_light_mode), radarMode == 5) {
                    radarMode = 5
                    onRadarLightModeChange?.invoke(5)
                }
                LightModeItem(stringResource(R.string.convoy_mode), radarMode == 6) {
                    radarMode = 6
                    onRadarLightModeChange?.invoke(6)
                }
                LightModeItem(stringResource(R.string.breathing_mode), radarMode == 7) {
                    radarMode = 7
                    onRadarLightModeChange?.invoke(7)
                }
                LightModeItem(stringResource(R.string.daytime_flashing_mode), radarMode == 9) {
                    radarMode = 9
                    onRadarLightModeChange?.invoke(9)
                }
                LightModeItem(stringResource(R.string.night_flash_mode), radarMode == 8) {
                    radarMode = 8
                    onRadarLightModeChange?.invoke(8)
                }
                LightModeItem(stringResource(R.string.single_radar_mode), radarMode == 4) {
                    radarMode = 4
                    onRadarLightModeChange?.invoke(4)
                }
            }

        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. The attributes are changed and then assigned back
        // so the window applies the bottom gravity, full width and wrap-content height.
        dialog!!.window!!.let {
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            it.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }


    /**
     * Any earlier instance of this fragment is removed in its own transaction before showing. An
     * exception, such as a commit after state is saved, is printed instead of crashing the caller.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            val transaction = manager.beginTransaction()
            transaction.remove(this)
            transaction.commit()
            super.show(manager, tag)
        }.onFailure { it.printStackTrace() }
    }
}


/**
 * 选择模式弹窗
 */

@Composable
fun LightModeItem(name: String, isChecked: Boolean, onClick: () -> Unit) {
    QiWuTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable {
                    // The row and its RadioButton share the same onClick, so tapping either one
                    // selects the mode.
                    onClick.invoke()
                }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = name,
                color = Color(0xFF242328),
                fontSize = 14.sp
            )
            RadioButton(
                selected = isChecked,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFD9D9D9)
                )
            )
        }
    }
}

/**
 * The keys are the same codes the dialog emits, so a reported mode can be turned into its label. A
 * code with no row, such as 0, gives null from a lookup.
 */
val taillightModeMap = mapOf(
    5 to R.string.constant_light_mode,
    6 to R.string.convoy_mode,
    7 to R.string.breathing_mode,
    9 to R.string.daytime_flashing_mode,
    8 to R.string.night_flash_mode,
    4 to R.string.single_radar_mode,
)
