/*
 * Renders one device page of a pager along with the dialogs that page can show. The class holds
 * the hosting fragment, a coroutine scope, the ComposeView and two states shared by all pages: the
 * main-device index and the list of device handlers. Each call looks up the handler at its index,
 * observes that handler's LiveData and hands the values to fragment.DevicePage. Card callbacks
 * either set flags remembered here or call fragment methods. The flag-gated blocks that follow
 * show the dialogs, some driven by these local flags and some by fragment or viewModel flags, and
 * route confirm and dismiss back into the fragment. A lifecycle observer refreshes the card's sync
 * state each time the fragment resumes.
 */
package com.melnevel.globalapp.main.fragment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.devicemodule.service.ConstantConfigData
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.main.CreateGroupDialog
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.CompactLinearProgressDialog
import com.melnevel.globalapp.uic.compose.ConfirmDialog
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import com.melnevel.globalapp.uic.compose.LinearProgressDialog
import com.melnevel.globalapp.uic.compose.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One instance serves every page: mainDeviceIndex and deviceInformationList are owned by the
 * caller, so writes to them from any page are seen by all pages.
 */
@OptIn(ExperimentalPagerApi::class)
class DevicePagerContent(
    private val fragment: DeviceManagementFragment,
    private val scope: CoroutineScope,
    private val view: ComposeView,
    private val mainDeviceIndex: MutableState<Int>,
    private val deviceInformationList: MutableState<List<DeviceBleManagerHandler>?>,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, index: Int) {
        // These flags are remembered per page, so opening a dialog on one page does not open it on
        // another; each stays up until its own callback sets it back to false.
        val isShowChangeNameDialog = remember{ androidx.compose.runtime.mutableStateOf(false) }
        val isShowDeleteDialog = remember { androidx.compose.runtime.mutableStateOf(false) }
        val isShowLoadingDialog = remember { androidx.compose.runtime.mutableStateOf(false) }
        val isShowMainDeviceDialog = remember { androidx.compose.runtime.mutableStateOf(false) }
        val isShowWheelDialog = remember { androidx.compose.runtime.mutableStateOf(false) }
        val readList = deviceInformationList.value
        // A null list or an index past its end returns before anything else is composed, so that
        // page stays empty and the later states and observers are never created.
        val deviceInformation = readList?.getOrNull(index) ?: return
        // observeAsState subscribes for as long as this page is in composition, and every new
        // emission recomposes the page.
        val deviceInformationLiveData = deviceInformation.deviceInfoLiveData.observeAsState()
        // Built from the latest LiveData nickname and passed to reviseLocalDeviceNickname on
        // confirm; it is also the starting text of the rename dialog.
        val deviceNickname = androidx.compose.runtime.mutableStateOf(deviceInformationLiveData.value?.deviceNickname)
        // remember has no key, so the lookup stays bound to the handler seen on first composition.
        // derivedStateOf recomputes only when Compose state read inside it changes, and a null
        // result is shown as generation 0.
        val generationDerivedState = remember{ derivedStateOf { GenerationLookup(deviceInformation)() } }
        val firmwareCodeLiveData = deviceInformation.firmwareCodeLiveData.observeAsState()  // 固件版本号
        val deviceConnectStatusState = deviceInformation.deviceConnectStatusLiveData.observeAsState()
        val deviceConnectStatus = deviceConnectStatusState.value  // 连接状态

        DisposableEffect(deviceConnectStatus) {
            onDispose { }
        }
        // Starts from the stored auto-sync setting and is then handed to cardRefreshView on each
        // resume, so the card's flashUnit value comes from this one state.
        val refreshUnitUI = remember { androidx.compose.runtime.mutableStateOf(ConstantConfigData(deviceInformation).isAutoSync) }  // 是否自动同步

        // 页面恢复 / 暂停时的回调
        val currentOnResume by rememberUpdatedState {
            // Wrapped in rememberUpdatedState so the observer, registered only once, still calls
            // the lambda holding the current deviceInformation after recompositions.
            with(fragment) {
                deviceInformation.cardRefreshView(refreshUnitUI)
            }
        }

        val currentOnPause by rememberUpdatedState { }

        // fragment.lifecycleScope does not change for a fragment, so the observer is added once
        // while this page is composed and removed by onDispose when the page leaves the pager.
        DisposableEffect(fragment.lifecycleScope) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> currentOnResume()
                    Lifecycle.Event.ON_PAUSE -> currentOnPause()
                    else -> Unit
                }
            }
            // Adding the observer to a lifecycle that is already resumed replays the events up to
            // that state, so a newly composed page also gets an ON_RESUME refresh.
            fragment.lifecycle.addObserver(observer)
            onDispose {
                fragment.lifecycle.removeObserver(observer)
            }
        }

        // 支持型号管理的设备同步型号数据
        if (compatible(DeviceInformation.FunctionType.MODEL_MANAGEMENT_MODULE, deviceInformation))
            // Only handlers for which compatible() holds for MODEL_MANAGEMENT_MODULE get this
            // load, and it runs in the supplied scope rather than a composition-bound one.
            scope.launch {
                loadRideModelIfMissing(deviceInformation)
            }

        Box(modifier = Modifier.fillMaxSize()) {
            // The key is built from deviceName and manufactureData, each falling back to an empty
            // string when deviceInfo is null.
            val cacheDeviceNicknameKey = LocalCacheManager.instance.getNicknameSpKey(
                deviceInformation.deviceInfo?.deviceName ?: "",
                deviceInformation.deviceInfo?.manufactureData ?: ""
            )
            // A cached nickname takes priority below: a cached "Road bike" is shown as is, while
            // an empty cached value falls back to the LiveData nickname.
            val cacheDeviceNickname = LocalCacheManager.instance.getUserNicknameFromSp(
                deviceInformation.deviceInfo?.manufactureData,
                cacheDeviceNicknameKey
            )
            // Both !! reads require that the connect-status and firmware-code LiveData already
            // hold a value; before their first emission these lines throw. isMainDevice is true
            // only on the page whose index equals mainDeviceIndex, so with index 0 set as main,
            // page 1 shows false.
            fragment.DevicePage(
                deviceInformation = deviceInformation,
                generation = generationDerivedState.value ?: 0,
                connectionStatus = deviceConnectStatusState.value!!,
                bigImageUrl = deviceInformation.deviceInfo?.bigImageUrl ?: "",
                deviceNickname = cacheDeviceNickname.ifEmpty { deviceNickname.value },
                deviceName = deviceInformation.deviceInfo?.deviceName ?: "",
                isMainDevice = mainDeviceIndex.value == index,
                firmwareCode = firmwareCodeLiveData.value!!,
                flashUnit = refreshUnitUI.value,
                functionList = fragment.getFunctionList(deviceInformation),
                onFirmwareUpdateClick = { },
                onEditClick = {
                    isShowChangeNameDialog.value = true
                },
                onDeleteClick = {
                    fragment.startDeleteDevice(isShowDeleteDialog)
                },
                onQRClick = {
                    fragment.showDeviceQRCode(deviceInformation)
                },
                onSetMainDeviceClick = {
                    isShowMainDeviceDialog.value = true
                },
                onWheelSettingClick = {
                    isShowWheelDialog.value = true
                }
            )
            // 修改昵称
            if (isShowChangeNameDialog.value) {
                // Remembered inside the if block, so the edit buffer is dropped when the dialog
                // closes and reopening starts again from the current nickname.
                var newDeviceNickname by remember {
                    androidx.compose.runtime.mutableStateOf(deviceNickname.value)
                }

                // The 18-character limit goes to the dialog. Confirm does not clear
                // isShowChangeNameDialog here; the flag is passed to reviseLocalDeviceNickname
                // together with the shared mainDeviceIndex.
                LimitLengthTextConfirmDialog(
                    title = view.context.getString(R.string.device_name),
                    text = newDeviceNickname,
                    limitLength = 18,
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onCancel = { isShowChangeNameDialog.value = false },
                    onDismiss = { isShowChangeNameDialog.value = false },
                    onTextChange = { newDeviceNickname = it },
                    onConfirm = {
                        fragment.reviseLocalDeviceNickname(
                            scope = scope,
                            index = index,
                            deviceInformation = deviceInformation,
                            deviceNickname = deviceNickname,
                            newDeviceNickname = newDeviceNickname,
                            mainDeviceIndex = mainDeviceIndex,
                            isShowChangeNameDialog = isShowChangeNameDialog
                        )
                    }
                )
            }

            // 是否要删除该设备
            if (isShowDeleteDialog.value)
                // Confirm does not clear isShowDeleteDialog itself; both that flag and the loading
                // flag go to startRemoveDevice, which decides when each is shown or hidden.
                ConfirmDialog(
                    title = stringResource(id = R.string.remove_device),
                    text = view.context.getString(R.string.remove_device_tips),
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onDismiss = { isShowDeleteDialog.value = false },
                    onCancel = { isShowDeleteDialog.value = false },
                    onConfirm = {
                        with(fragment) {
                            // The nested with blocks supply the fragment and the coroutine scope
                            // as receivers that startRemoveDevice needs.
                            with(scope) {
                                deviceInformation.startRemoveDevice(isShowLoadingDialog, isShowDeleteDialog)
                            }
                        }
                    }
                )

            // 正在删除设备
            if (isShowLoadingDialog.value)
                // The same loading flag is passed to the group create and join calls below, so
                // this one dialog also covers those operations.
                LoadingDialog {
                    isShowLoadingDialog.value = false
                }

            // 是否要设置为主设备
            if (isShowMainDeviceDialog.value)
                // Confirm leaves closing the dialog to setMainDevice, which receives the flag.
                ConfirmDialog(
                    title = stringResource(id = R.string.set_main_device),
                    text = stringResource(id = R.string.are_you_sure_main_device),
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onDismiss = { isShowMainDeviceDialog.value = false },
                    onCancel = { isShowMainDeviceDialog.value = false },
                    onConfirm = {
                        with(fragment) {
                            deviceInformation.setMainDevice(isShowMainDeviceDialog)
                        }
                    }
                )

            // 轮径设置
            if (isShowWheelDialog.value) {
                // The edit buffer is remembered only while the dialog is open and starts from the
                // handler's current wheel size.
                var newWheel by remember {
                    androidx.compose.runtime.mutableStateOf(deviceInformation.wheelSizeState)
                }

                // The text shown is always newWheel.toString(), and onTextChange only accepts
                // input that parses as an Int. "2100" becomes 2100, while "21a" or an empty field
                // is ignored, so the previous number stays in the box. The confirmed value is
                // whatever Int was last accepted.
                LimitLengthTextConfirmDialog(
                    title = view.context.getString(R.string.wheel_setting),
                    text = newWheel.toString(),
                    limitLength = 5,
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onCancel = { isShowWheelDialog.value = false },
                    onDismiss = { isShowWheelDialog.value = false },
                    onTextChange = { text -> text.toIntOrNull()?.let { newWheel = it } },
                    onConfirm = { with(fragment) { deviceInformation.writeDeviceWheel(isShowWheelDialog, newWheel) } }
                )
            }

            // 是否要取消直播追踪
            if (fragment.viewModel.isShowCancelLiveTrack)
                // Shown whenever the viewModel flag is set; this dialog gets no onCancel, only
                // confirm and dismiss references.
                ConfirmDialog(
                    title = stringResource(id = R.string.notice),
                    text = stringResource(id = R.string.real_time_tracking_detected),
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onConfirm = fragment::onConfirmCancelLiveTrack,
                    onDismiss = fragment::onCancelCancelLiveTrack
                )

            // 是否正在同步数据
            if (fragment.isShowProgressDialog)
                // The LiveData value is a percentage starting at 0 and is scaled to the dialog's
                // 0..1 range, so 45 becomes 0.45. It is observed only while this block is
                // composed.
                LinearProgressDialog(
                    progress = deviceInformation.curReadDataProgressLiveData.observeAsState(0).value / 100f,
                    title = stringResource(id = R.string.activities_are_synchronizing),
                    text = stringResource(id = R.string.activities_are_synchronizing_tips),
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onConfirm = fragment::startSyncingProgressYes,
                    onDismiss = { fragment.startSyncingProgressNo(deviceInformation) }
                )

            // 是否去连接设备
            if (fragment.isShowConnectDialog)
                // Visibility and both outcomes belong to the fragment; this block only renders the
                // title and the red notice body.
                BaseConfirmDialog(
                    titleContent = {
                        Text(
                            text = view.context.getString(R.string.connect_device_title),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    confirmText = fragment.getString(R.string.yes),
                    cancelText = "",
                    onConfirm = fragment::onConnectDeviceConfirm,
                    onDismiss = fragment::onConnectDeviceCancel,
                ) {
                    // The body Box fills the dialog's content slot and aligns the notice text to
                    // the center end.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 12.dp),
                            text = view.context.getString(R.string.out_of_connectivity_high_frequency_access_module_radio),
                            color = colorResource(id = R.color.red_ff0000),
                            style = MaterialTheme.typography.body2
                        )
                    }
                }

            // A single pager state is given to both the create-group dialog and the cancel path of
            // the can't-find-group dialog, so both refer to the same pager position.
            val pagerState = rememberPagerState()

            // 创建小组
            if (fragment.viewModel.isShowCreateGroupTrackDialog)
                // Create and join both receive the page's scope, view and shared loading flag, so
                // their progress uses the same LoadingDialog as device removal.
                CreateGroupDialog(
                    pagerState = pagerState,
                    onDismissRequest = fragment::onCreateGroupCancel,
                    onCreateGroup = { groupName, groupPassword ->
                        fragment.onCreateGroupConfirm(
                            devicesInformation = deviceInformation,
                            groupName = groupName,
                            groupPassword = groupPassword,
                            composeView = view,
                            scope = scope,
                            isShowLoadingDialog = isShowLoadingDialog
                        )
                    },
                    onJoinGroup = { groupName, groupPassword ->
                        fragment.onJoinGroupConfirm(
                            devicesInformation = deviceInformation,
                            groupName = groupName,
                            groupPassword = groupPassword,
                            composeView = view,
                            scope = scope,
                            isShowLoadingDialog = isShowLoadingDialog
                        )
                    },
                )

            // 是否找不到小组
            if (fragment.viewModel.isShowCantFindGroupDialog)
                // Dismiss calls the fragment with the scope and the shared pagerState; confirm
                // goes through a plain method reference.
                BaseConfirmDialog(
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    onConfirm = fragment::onCantFindGroupConfirm,
                    onDismiss = {
                        fragment.onCantFindGroupCancel(
                            scope = scope,
                            pagerState = pagerState
                        )
                    }
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 12.dp),
                            text = view.context.getString(R.string.know_group_setting_needs_help),
                            color = colorResource(id = R.color.colorPrimary),
                            style = MaterialTheme.typography.body2
                        )
                    }
                }

            fragment.viewModel.isShowAnotherGroupTrackingDialog

            // 是否星历更新
            fragment.isShowEphemerisAlertUpdateDialog?.let {
                // The dialog is shown whenever the fragment value is non-null, and that same value
                // is passed on to onEphemerisCancel when the dialog is dismissed.
                BaseConfirmDialog(
                    titleContent = {
                        Text(
                            text = fragment.getString(R.string.ephemeris_tips),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    confirmText = fragment.getString(R.string.yes),
                    cancelText = fragment.getString(R.string.no),
                    onConfirm = fragment::onEphemerisConfirm,
                    onDismiss = { fragment.onEphemerisCancel(scope, it) },
                ) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 12.dp),
                            text = view.context.getString(R.string.device_ephemeris_missing_prompt),
                            color = colorResource(id = R.color.colorPrimary),
                            style = MaterialTheme.typography.body2
                        )
                    }
                }
            }

            // 是否正在发送星历
            if (fragment.isShowEphemerisSendingProgressDialog)
                // The send progress is treated as a percentage and divided by 100f, so 30 is shown
                // as 0.3 of the bar.
                CompactLinearProgressDialog(stringResource(id = R.string.ephemeris_is_sending), fragment.ephemerisSendProgress / 100f)
        }
    }
}
