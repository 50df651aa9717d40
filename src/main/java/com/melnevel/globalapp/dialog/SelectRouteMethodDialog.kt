/*
 * Shows a bottom-anchored dialog where the user picks one of three route methods, "CUSTOM",
 * "BICYCLE" or "FAST". The starting choice is passed in fragment arguments by newInstance and
 * copied into Compose state in onCreateView. onViewCreated then draws the options into a Compose
 * view inside the inflated layout. Each tap stores the new value in that state, which re-evaluates
 * which item is marked selected, and reports it through onRouteMethodChange. onStart sizes and
 * places the window, and show first removes this instance from the manager before showing it.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogSelectRouteMethodModeBinding

class SelectRouteMethodDialog : DialogFragment() {
    lateinit var binding: DialogSelectRouteMethodModeBinding

    /**
     * Kept in Compose state so that assigning it recomposes the content and re-evaluates each
     * item's isSelect comparison. Without an argument it stays empty, which matches none of the
     * three values, so no item is marked.
     */
    var routeMethod by mutableStateOf("")

    /**
     * Receives the same string just stored in routeMethod. When null, taps only change the
     * selection shown here. It is not kept in arguments, so a fragment the system recreates has it
     * null until the caller sets it again.
     */
    var onRouteMethodChange: ((method: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_select_route_method_mode,
            container,
            false
        )

        // Only a non-null argument overwrites the state. Because this runs on every view creation,
        // a recreated view returns to the initial method rather than the last tapped one.
        arguments?.getString(INIT_METHOD)?.let {
            routeMethod = it
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already run, so routeMethod holds the initial method when this content
        // first composes.
        binding.selectRouteMethodCompose.setContent {
            Column(
                Modifier
                    .background(Color.White, shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                    .height(216.dp)
                    .fillMaxWidth()
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = getString(R.string.attention_actual_road_conditions),
                        color = Color(0xFF7C7C7E),
                        fontSize = 12.sp
                    )
                    IconButton(
                        onClick = { dismiss() }
                    ) {
                        Icon(
                            tint = Color.Black,
                            painter = painterResource(R.mipmap.ic_close),
                            contentDescription = "Close"
                        )
                    }
                }
                RouteMethodItem(
                    icon = painterResource(R.mipmap.method_icon_custom),
                    title = getString(R.string.custom_path),
                    subtitle = getString(R.string.include_routes_with_bad_road_conditions),
                    isSelect = routeMethod == "CUSTOM"
                ) {
                    // The state is set before the callback, so routeMethod already holds the new
                    // value while the caller reacts. Picking an item leaves the dialog open; only
                    // the close button dismisses it.
                    routeMethod = "CUSTOM"
                    onRouteMethodChange?.invoke("CUSTOM")
                }
                RouteMethodItem(
                    icon = painterResource(R.mipmap.method_icon_bicycle),
                    title = getString(R.string.ride),
                    subtitle = getString(R.string.include_walking_biking_directions),
                    isSelect = routeMethod == "BICYCLE"
                ) {
                    routeMethod = "BICYCLE"
                    onRouteMethodChange?.invoke("BICYCLE")
                }
                RouteMethodItem(
                    icon = painterResource(R.mipmap.method_icon_fast),
                    title = getString(R.string.fast),
                    subtitle = getString(R.string.include_car_navigation_express_directions),
                    isSelect = routeMethod == "FAST"
                ) {
                    routeMethod = "FAST"
                    onRouteMethodChange?.invoke("FAST")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height and bottom gravity make the dialog sit along the bottom edge.
        // The transparent background lets the Column's rounded top corners show.
        dialog!!.window!!.apply {
            attributes = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            // Removing this fragment first avoids adding the same instance twice when show is
            // called again. Any failure, such as committing after the manager has saved its state,
            // is only printed, and the dialog may then not appear.
            ft.remove(this).commit()
            super.show(manager, tag)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    companion object {
        private const val INIT_METHOD = "INIT_METHOD"

        /**
         * The starting method goes into arguments so it survives fragment recreation, unlike
         * onRouteMethodChange.
         */
        fun newInstance(method: String) = SelectRouteMethodDialog().apply {
            val bundle = Bundle()

            bundle.putString(INIT_METHOD, method)

            arguments = bundle
        }
    }
}
