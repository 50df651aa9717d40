/*
 * Draws one device card in Jetpack Compose: a remote device image on the left, then a status row,
 * a descriptive second line and a name-and-version badge, with an overflow menu pinned to the
 * right edge. The caller builds a DeviceInformationCardContent with the device's data, a
 * DeviceBleManagerHandler, the owning DeviceManagementFragment and callbacks, then calls it like a
 * function inside composition. The caller owns two MutableState values, connectStatusText and
 * expanded, and the card both reads and writes them. The card changes no device state itself.
 * Reconnecting, setting the main device, renaming and deleting all go through the supplied
 * lambdas.
 */
package com.melnevel.globalapp.main.fragment

import android.widget.Toast

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter

import com.melnevel.blelib.ConnectStatus
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.scan.bean.DeviceType
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler

/**
 * Holds one card's inputs; generation picks the status wording, whether a version appears and
 * which menu items show, while fragment supplies strings, a Context for toasts and the view model
 * that is used to count cycle computers.
 */
internal class DeviceInformationCardContent(
    private val deviceImageUrl: String?,
    private val deviceBleManagerHandler: DeviceBleManagerHandler,
    private val deviceName: String,

    private val nickName: String?,

    private val versionNumber: Int,

    private val deviceConnectStatus: ConnectStatus,
    private val generation: Int,
    val fragment: DeviceManagementFragment,
    private val connectStatusText: MutableState<String>,
    private val onReconnectClick: () -> Unit,
    private val isMainDeviceStar: Boolean,
    private val expanded: MutableState<Boolean>,
    private val onSetMainDeviceClick: () -> Unit,
    private val onRenameClick: () -> Unit,

    private val onDeleteDeviceClick: () -> Unit
) {
    /**
     * Defined as the invoke operator, so an instance is called as instance() from a composable; it
     * must run in composition because it calls remember, stringResource and painterResource.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize()
                .padding(16.dp),
            propagateMinConstraints = false
        ) {
            // Local copy that shadows the property, so the text chosen below replaces it only for
            // this composition.
            var nickName = nickName
            val bleManagerHandler = deviceBleManagerHandler

            // The 40 dp end padding keeps the image and text clear of the menu button, which the
            // outer Box aligns at CenterEnd.
            Row(
                modifier = Modifier.fillMaxHeight().padding(start = 0.dp, end = 40.dp, top = 0.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Coil loads deviceImageUrl through the image loader taken from the composition
                // local, so a null or failing URL still leaves a fixed 90 by 100 dp image slot.
                val painter = rememberImagePainter(
                    data = deviceImageUrl,
                    imageLoader = LocalImageLoader.current
                )
                Image(
                    painter = painter,
                    contentDescription = "Device Image",
                    modifier = Modifier.size(90.dp, 100.dp)
                )

                Spacer(modifier = Modifier.width(12.dp))
                Column(
                    modifier = Modifier.fillMaxHeight().padding(0.dp, 9.dp),
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // A missing deviceInfo counts as not an accessory.
                    val isSensor = deviceBleManagerHandler.deviceInfo?.isAccessory ?: false
                    // For accessories, any nickName passed in is ignored. The model name picks a
                    // fixed description: SPD61 and SPD70 share the speed sensor text, and an
                    // unlisted name such as "X1" falls back to "X1 " plus the cycle_computer
                    // string.
                    nickName = if (isSensor) {
                        when (deviceName) {
                            "SPD61", "SPD70" -> stringResource(R.string.speed_sensor)
                            "C61", "CAD70" -> stringResource(R.string.cadence_sensor)
                            "HR40" -> stringResource(R.string.hr40_description)
                            "HR Runner" -> stringResource(R.string.hr_description)
                            "HR60" -> stringResource(R.string.hr60_description)
                            "HR70" -> stringResource(R.string.photoelectric_armband_hr70_monitoring)
                            "SR30" -> stringResource(R.string.smart_radar_tail_light)
                            else -> "$deviceName" + " " + stringResource(R.string.cycle_computer)
                        }
                    } else {
                        // A null, empty or whitespace-only nickname gets the same "model plus
                        // cycle_computer" fallback; otherwise the user's nickname is kept as
                        // given.
                        if (nickName.isNullOrBlank()) {
                            "$deviceName" + " " + stringResource(R.string.cycle_computer)
                        } else {
                            nickName
                        }
                    }

                    // Builds the version from the decimal digits: 25 gives "V0.25", 123 gives
                    // "V1.23" and 1234 also gives "V1.23", because only the first three digits are
                    // read. A single-digit value such as 5 has no second character, so it raises
                    // the caught exception, gets logged and yields an empty string.
                    val versionString: String = try {
                        if (versionNumber < 100) {
                            "V0." + versionNumber.toString().toCharArray()[0] + versionNumber.toString().toCharArray()[1]
                        } else {
                            "V" + versionNumber.toString().toCharArray()[0] + "." + versionNumber.toString().toCharArray()[1] + versionNumber
                                .toString().toCharArray()[2]
                        }
                    } catch (e: java.lang.ArrayIndexOutOfBoundsException) {
                        LogUtils.e("versionString   有问题------------------------------- versionNumber=$versionNumber")
                        ""
                    }
                    // The serial number is read only when compatible(...) passes for
                    // READ_SN_FUNCTION, and a null or empty value gives no " SN:" suffix.
                    val snNumberString = if (compatible(DeviceInformation.FunctionType.READ_SN_FUNCTION, bleManagerHandler)) {
                        val snNumber = bleManagerHandler.deviceInfo?.snNumber
                        LogUtils.d("snNumber = $snNumber  ${bleManagerHandler.deviceInfo}")
                        if (snNumber.isNullOrEmpty()) "" else " SN:$snNumber"
                    } else {
                        ""
                    }
                    LogUtils.d("deviceConnectStatus = $deviceConnectStatus   snNumber = $snNumberString  generation=$generation")

                    // Rewrites the shared status text on every composition. Failed and
                    // disconnected read "disconnected" for generation 1 and "connected_failure"
                    // for any other generation, while DeviceReady and Bonded both read
                    // "connected". Any other status keeps whatever text the state already held.
                    when (deviceConnectStatus) {
                        ConnectStatus.DeviceConnecting -> connectStatusText.value =
                            fragment.getString(R.string.connecting)

                        ConnectStatus.DeviceFailedToConnect -> connectStatusText.value =
                            if (generation == 1) fragment.getString(R.string.disconnected)
                            else fragment.getString(R.string.connected_failure)

                        ConnectStatus.DeviceReady -> connectStatusText.value =
                            fragment.getString(R.string.connected)

                        ConnectStatus.DeviceDisconnected -> connectStatusText.value =
                            if (generation == 1) fragment.getString(R.string.disconnected)
                            else fragment.getString(R.string.connected_failure)

                        ConnectStatus.Bonded -> connectStatusText.value =
                            fragment.getString(R.string.connected)

                        else -> {}
                    }

                    // This Box fills the column's height so the badge can be pinned at BottomStart
                    // while the status and description stay at TopStart.
                    Box(
                        modifier = Modifier.fillMaxHeight(), propagateMinConstraints = false
                    ) {
                        Column(
                            modifier = Modifier.align(Alignment.TopStart),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(4.dp)
                            ) {
                                Text(
                                    text = connectStatusText.value,
                                    fontSize = 15.sp
                                )

                                if (isMainDeviceStar) {
                                    // The star needs isMainDeviceStar plus more than one cycle
                                    // computer in the service's handler list. With a single cycle
                                    // computer, or when the service, its LiveData or the value is
                                    // null (counted as 0), no star is drawn.
                                    val mainDeviceSize: Int = fragment.viewModel.igpDeviceService?.bleManagerHandlerListLiveData?.value
                                        ?.filter { it.deviceInfo?.deviceType == DeviceType.CycleComputer }?.size ?: 0

                                    if (mainDeviceSize > 1) {
                                        Image(
                                            painter = painterResource(id = R.mipmap.main_device_star),
                                            contentDescription = "Main Device Icon",
                                            modifier = Modifier.size(14.dp)
                                        )
                                    }
                                }
                                // The question-mark hint appears only while connecting, and
                                // tapping it shows the "connecting" toast using the fragment's
                                // context.
                                if (deviceConnectStatus == ConnectStatus.DeviceConnecting) {
                                    // Timestamp of the last tap that showed a toast; the click
                                    // lambda captures it so it can compare each new tap against
                                    // it.
                                    var lastClickTime = remember { 0L }
                                    Image(
                                        painter = painterResource(id = R.mipmap.grey_question_mark),
                                        contentDescription = "question mark",
                                        modifier =
                                        Modifier.size(20.dp).clickable {
                                            val currentTime = System.currentTimeMillis()
                                            // ignore repeated taps within 800 ms
                                            if (currentTime - lastClickTime >= 800) {
                                                lastClickTime = currentTime
                                                Toast.makeText(
                                                    fragment.requireContext(),
                                                    fragment.getString(R.string.connecting),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                    )
                                }

                                // A disconnected or failed device gets a reconnect icon in the
                                // status row. This icon and the red badge further down both call
                                // onReconnectClick.
                                if (deviceConnectStatus == ConnectStatus.DeviceFailedToConnect || deviceConnectStatus == ConnectStatus.DeviceDisconnected) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    val connectPainter = painterResource(id = R.mipmap.ic_reconnection)
                                    Image(
                                        painter = connectPainter,
                                        contentDescription = "", modifier = Modifier
                                            .width(24.dp)
                                            .height(24.dp)
                                            .padding(2.dp)
                                            .clickable(onClick = onReconnectClick)
                                    )
                                }
                            }
                            // With maxLines 2 and ellipsis, a long nickname or sensor description
                            // is cut off instead of pushing the badge.
                            Spacer(modifier = Modifier.height(8.dp))
                            // 设备型号：第二行，字体颜色灰色
                            Text(
                                text = nickName ?: "",
                                fontSize = 12.sp,
                                color = Color(0xFF7C7C7E),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )

                        }

                        // The suffix stays empty unless the device is neither failed nor
                        // disconnected, because in those two states the red retry badge replaces
                        // the version badge.
                        var version = ""
                        if (!(deviceConnectStatus == ConnectStatus.DeviceFailedToConnect || deviceConnectStatus == ConnectStatus.DeviceDisconnected)) {
                            // Generation 1 shows the version only when compatible(...) passes for
                            // the HR, SPD or CAD device type. Every other generation, 4 included,
                            // always gets " " plus versionString, which may itself be empty.
                            version = when (generation) {
                                1 -> {
                                    if (compatible(DeviceInformation.FunctionType.HR_DEVICE, bleManagerHandler)
                                        || compatible(DeviceInformation.FunctionType.SPD_DEVICE, bleManagerHandler)
                                        || compatible(DeviceInformation.FunctionType.CAD_DEVICE, bleManagerHandler)
                                    ) {
                                        " $versionString"
                                    } else {
                                        ""
                                    }
                                }

                                4 -> {
                                    if (compatible(DeviceInformation.FunctionType.ADVANCED_HR_DEVICE, bleManagerHandler)) {
                                        " $versionString"
                                    } else {
                                        " $versionString"
                                    }

                                }

                                else -> {
                                    " $versionString"
                                }
                            }
                            // For example, "HR70" with version 123 reads "HR70 V1.23", and a
                            // generation 1 device that matches none of the three types shows just
                            // "HR70".
                            val deviceNameVersion = deviceName + version
                            Card(
                                modifier = Modifier.align(Alignment.BottomStart),
                                shape = RoundedCornerShape(4.dp),
                                border = BorderStroke(0.5.dp, Color(0xFFD9D9D9)),
                                elevation = 0.dp,
                                backgroundColor = Color(0xFFF2F2F2)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = deviceNameVersion,
                                        fontSize = 10.sp,
                                        color = Color(0xFF3EB4F9)
                                    )
                                    Spacer(modifier = Modifier.width(3.dp))
                                }
                            }

                        } else {
                            // In the failed or disconnected states the whole red card is
                            // clickable, giving a second way to reach onReconnectClick.
                            Card(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .clickable { onReconnectClick() },
                                shape = RoundedCornerShape(4.dp),
                                elevation = 0.dp,
                                backgroundColor = Color(0xFFFF3C1F)
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(horizontal = 6.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = fragment.getString(R.string.retry_later),
                                        fontSize = 10.sp,
                                        color = Color.White
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Aligned CenterEnd in the outer Box, so the menu button sits over the 40 dp gap the
            // content row leaves free.
            Box(
                modifier = Modifier.align(Alignment.CenterEnd), propagateMinConstraints = false
            ) {
                // Opening the menu only sets the shared expanded state; DropdownMenu reads that
                // state, so the caller can also open or close the menu.
                IconButton(
                    onClick = { expanded.value = true },
                    modifier = Modifier.width(24.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Default.MoreVert,
                            contentDescription = "Menu"
                        )
                    }
                )

                // Every item sets expanded to false before calling its callback, so the menu is
                // already closed when the callback runs; tapping outside closes it through
                // onDismissRequest.
                DropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                    },
                    offset = DpOffset(24.dp, -34.dp),
                    content = {
                        if (generation == 1) {
                            DropdownMenuItem(onClick = {
                                expanded.value = false
                                onSetMainDeviceClick()
                            }) {
                                // The label is black when this device already holds the
                                // main-device star and grey when it does not, but it stays
                                // tappable either way.
                                Text(
                                    text = fragment.getString(R.string.main_device_msg),
                                    color = if (!isMainDeviceStar) Color.Gray else Color.Black
                                )
                            }
                        }
                        DropdownMenuItem(onClick = {
                            expanded.value = false
                            onRenameClick()
                        }) {
                            // Rename is offered for every generation and only hands off to
                            // onRenameClick; the card itself keeps no new name.
                            Text(text = fragment.getString(R.string.rename))
                        }
                        DropdownMenuItem(onClick = {
                            expanded.value = false
                            onDeleteDeviceClick()
                        }) {
                            // Delete is offered for every generation and only hands off to
                            // onDeleteDeviceClick, with no confirmation step inside this
                            // composable.
                            Text(text = fragment.getString(R.string.delete_devices))
                        }
                    },
                )
            }
        }
    }
}
