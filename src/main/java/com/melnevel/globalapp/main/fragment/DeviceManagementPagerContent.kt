/*
 * Draws the device management screen from Compose state that the fragment passes in. The screen
 * shows a title, then either a horizontally paged list of device handlers or an empty-state prompt
 * to add a device, with a network banner laid over the bottom. Calling the instance as a function
 * from a composition draws it. Reading size and the device list here makes the screen recompose
 * when either changes. The code shown only reads these states, but each page's content also
 * receives the list, the scope and the main-device index.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.ComposeView

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseViewModel
import com.melnevel.globalapp.devicemodule.base.NetworkStatus
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.CustomHorizontalPagerBorderIndicator
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.NetworkStatusItem

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps references to the caller's states so that invoke needs no arguments; the same pager state
 * and list are shared with every page's content.
 */
@OptIn(ExperimentalPagerApi::class)
class DeviceManagementPagerContent(            private val fragment: DeviceManagementFragment,            private val pagerState: PagerState,            private val deviceInformationList: MutableState<List<DeviceBleManagerHandler>?>,            private val size: MutableState<Int>,            private val scope: CoroutineScope,            private val view: ComposeView,            private val mainDeviceIndex: MutableState<Int>,        ) {

    /**
     * The Box stacks the main Column and the network banner, so the banner, which is declared
     * later, is drawn on top of the column's bottom edge.
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // TitleView gets true while the size state is below five: a size of 4 passes true
                // and a size of 5 passes false.
                fragment.TitleView(size.value < 5)
                // The branch is chosen by the separate size state, not by the list, so a size of
                // zero shows the empty prompt whatever the list holds.
                if (size.value > 0) {
                    // Inside apply, the bare size and this refer to the list, not to the outer
                    // size state. So the indicator appears only when the list has two or more
                    // handlers, and it gets the list itself as its page total; a null list skips
                    // it.
                    deviceInformationList.value?.apply {
                        if (size > 1) {
                            CustomHorizontalPagerBorderIndicator(
                                pagerState = pagerState,
                                pageTotal = this,
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .height(18.dp),
                                color = Color(0xFFFF3C1F),
                                lineColor = Color(0xFFF9F9F9)
                            )
                        }
                    }
                    // Keeps 8 dp between the indicator, or the title when there is no indicator,
                    // and the pager.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The page count is read from the list on each composition, so it follows the
                    // list rather than the size state. The remember call is keyed on the state
                    // holder, not its value, so the key lambda is made once per holder yet reads
                    // the current list on each call. Each page is keyed by its handler's hashCode,
                    // which lets Compose keep a page's state with its handler when the list order
                    // changes.
                    HorizontalPager(
                        count = this@DeviceManagementPagerContent.deviceInformationList.value!!.size,
                        state = pagerState,
                        key = remember(deviceInformationList) {
                            { page: Int -> deviceInformationList.value!![page].hashCode() }
                        }
                    ) { page ->
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 32.5.dp)
                                .padding(top = 24.dp)
                        ) {
                            // A new DevicePagerContent is built for each page on each composition
                            // and is invoked with the pager scope and the page index.
                            DevicePagerContent(fragment, scope, view, mainDeviceIndex, deviceInformationList)(this@HorizontalPager, page)
                        }
                    }
                } else {
                    // The empty state fills the width on a white background: an image, a hint,
                    // then a button that hands control back to the fragment's addDevice.
                    Column(
                        modifier = Modifier
                            .background(Color(0xFFFFFFFF))
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.no_device_image),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(horizontal = 41.5.dp)
                                .padding(top = 72.dp)
                                .size(260.dp)
                        )
                        // The hint string is read through the ComposeView's context, while the
                        // button label below uses stringResource.
                        Text(
                            text = view.context.getString(R.string.no_device_tips),
                            modifier = Modifier
                                .padding(horizontal = 32.dp, vertical = 8.dp)
                                .padding(top = 8.dp),
                            color = Color(0xFF7C7C7E),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(32.dp))
                        CommonRedButton(
                            onClick = { fragment.addDevice() },
                            text = stringResource(id = R.string.add_device),
                            textStyle = TextStyle(
                                color = Color(0xFFFFFFFF),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                        )
                    }
                }
            }

            // observeAsState yields null until the LiveData holds a value, and that null falls to
            // the else branch, so no banner shows. Each of the three failure states shows its own
            // message, aligned to the bottom centre, with an empty click handler.
            when (BaseViewModel.networkStatus.observeAsState().value) {
                NetworkStatus.NotConnect -> {
                    NetworkStatusItem(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        fragment.getString(R.string.no_network_currently),
                        {}
                    )
                }

                NetworkStatus.TimeOut -> {
                    NetworkStatusItem(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        fragment.getString(R.string.poor_network),
                        {}
                    )
                }

                NetworkStatus.Unknown -> {
                    NetworkStatusItem(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        fragment.getString(R.string.server_maintenance),
                        {}
                    )
                }

                // Connected draws no banner, the same as the null case.
                NetworkStatus.Connected -> {

                }

                else -> {

                }
            }
        }
    }
}
