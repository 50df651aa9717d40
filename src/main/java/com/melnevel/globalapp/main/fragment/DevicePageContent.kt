/*
 * Renders the device management page as a lazy list with one section per function area.
 * DevicePageContent walks the area/function pairs and hands each one to the fragment's
 * FunctionLayout, together with a header lambda. That header is a DevicePageItem, which shows the
 * area title. For the ride-mode area it can also show the current mode, a mode dropdown built by
 * DeviceModeMenuContent, and a link to mode management. Two support flags decide which of these
 * ride-mode controls appear.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.FunctionAreaType
import com.melnevel.globalapp.main.bean.FunctionInfoBean
import com.melnevel.globalapp.modelmanagement.pageNameMap

/**
 * Acts as the content lambda of a lazy list, and functionList is read by index, so its order is
 * the on-screen order of sections. supportModelManagement gates showing and switching the current
 * mode; supportEditModelManagement gates the mode management entry.
 */
internal class DevicePageContent(
    private val functionList: List<Pair<FunctionAreaType, List<FunctionInfoBean>>>,
    private val fragment: DeviceManagementFragment,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val supportModelManagement: Boolean,
    private val supportEditModelManagement: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.apply {
            // Items are keyed only by position, so any remembered state inside a section belongs
            // to its index rather than to its area.
            items(functionList.size) {
                val pair = functionList[it]
                // The header goes in as a lambda, so FunctionLayout decides where it is composed.
                // A new DevicePageItem is created each time the lambda runs, while the dropdown
                // state lives in remember inside its composable.
                fragment.FunctionLayout(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    3,
                    functionInfoBeans =
                    Pair(
                        { DevicePageItem(pair, supportModelManagement, supportEditModelManagement, deviceBleManagerHandler, fragment)() },
                        pair.second
                    ),
                    deviceBleManagerHandler = deviceBleManagerHandler,
                )
            }
        }
    }
}

/**
 * Header row for one function area. The title comes from the area type. Only the ride-mode area
 * adds extra controls, and those depend on both support flags and on the handler having a current
 * ride mode.
 */
internal class DevicePageItem(
    private val function: Pair<FunctionAreaType, List<FunctionInfoBean>>,
    private val supportModelManagement: Boolean,
    private val supportEditModelManagement: Boolean,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val fragment: DeviceManagementFragment
) {
    @Composable
    operator fun invoke() {
        // This is an expression with no else branch, so these three cases must be every
        // FunctionAreaType value, and a new value needs a title here.
        val text = when (function.first) {
            FunctionAreaType.ComputerFunctionality -> stringResource(id = R.string.computer_function)
            FunctionAreaType.ComputerModel -> stringResource(id = R.string.ride_mode)
            FunctionAreaType.ComputerConfiguration -> stringResource(id = R.string.computer_setting)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((if (function.first == FunctionAreaType.ComputerModel && !supportModelManagement) 0 else 36).dp)
                .background(
                    Color(0xFFF9F9F9)
                )
                .padding(horizontal = 16.dp)
        ) {
            // Tracks whether the mode dropdown is open. It is remembered so it survives
            // recomposition, and it is shared with DeviceModeMenuContent so menu items can change
            // it.
            val configDropMenu = remember {
                mutableStateOf(false)
            }
            Row(modifier = Modifier.align(Alignment.CenterStart), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    text = text,
                    modifier = if (function.first == FunctionAreaType.ComputerModel) Modifier.widthIn(max = 162.dp) else Modifier,
                    color = Color(0xFF242328),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (function.first == FunctionAreaType.ComputerModel && supportModelManagement) {
                    // Nothing is shown while no ride mode is known, so the dropdown cannot be
                    // opened until the handler reports one.
                    deviceBleManagerHandler.rideModelState?.let {
                        Row(
                            modifier = Modifier.clickable {
                                configDropMenu.value = true
                            },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = ":  ${
                                    pageNameMap[it.modeName]?.let { resId ->
                                        fragment.getString(resId)
                                    } ?: it.modeName
                                }",
                                color = Color.Unspecified,
                            )
                            Image(
                                painter = painterResource(id = R.mipmap.right_triangle),
                                contentDescription = "",
                                modifier = Modifier.align(Alignment.CenterVertically)
                            )
                        }
                    }
                }
            }
            // The management link needs both the edit flag and a known current mode. It sits at
            // the right end of the header, separate from the title row.
            if (function.first == FunctionAreaType.ComputerModel && supportEditModelManagement) {
                if (deviceBleManagerHandler.rideModelState != null) {
                    Row(
                        modifier = Modifier
                            .height(24.dp)
                            .background(Color(0xFFFFFFFF))
                            .clip(RoundedCornerShape(4.dp))
                            .align(Alignment.CenterEnd)
                            .padding(start = 8.dp)
                            .clickable(
                                onClick = OpenModelManagement(
                                    fragment,
                                    deviceBleManagerHandler
                                )
                            ),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.mode_management),
                            modifier = Modifier.widthIn(max = 100.dp),
                            color = Color(0xFF7C7C7E),
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Image(
                            painter = painterResource(id = R.mipmap.small_edit),
                            contentDescription = "",
                            modifier = Modifier.size(13.dp)
                        )
                    }
                }
            }
            // The menu is composed only while open, and dismissing it sets the flag back to false.
            // The 55dp x offset shifts it right of the header's start.
            if (configDropMenu.value) {
                DropdownMenu(
                    expanded = configDropMenu.value,
                    onDismissRequest = { configDropMenu.value = false },
                    modifier = Modifier
                        .background(Color(0xFFF2F2F2), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp),
                    offset = DpOffset(x = 55.dp, y = 0.dp),
                    content = {
                        DeviceModeMenuContent(
                            deviceBleManagerHandler,
                            configDropMenu,
                            fragment
                        )(this)
                    }
                )
            }
        }
    }
}
