/*
 * Draws an editable detail view of one equipment record: a picture row, brand, model, weight,
 * wheel diameter and crank length rows, three mileage rows, a bottom button bar, and edit dialogs.
 * It keeps no state of its own. The dialog flags, the weight drawer reference, the two number
 * states, the scope, the navigator and the bean all come from the caller, and this code only reads
 * them or passes them into action objects. Each row gives activity.ItemSettingRow a formatted
 * value and a click action built from that state. Each dialog is composed only while its
 * MutableState<Boolean> is true, and it starts its draft text from the bean each time it opens.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is injected, so state lasts only as long as the caller keeps these objects alive.
 * Each MutableState<Boolean> switches one dialog in invoke on or off. isShowBikeWeightEditDrawer
 * is a Ref.ObjectRef, so the BottomDrawerState in its element is read when composition runs rather
 * than fixed at construction.
 */
internal class EquipmentManagementDetailBody(
    private val activity: EquipmentManagementActivity,
    private val isShowNameEditDialog: MutableState<Boolean>,
    private val isShowBrandEditDialog: MutableState<Boolean>,
    private val isShowLaunchTimeEditDialog: MutableState<Boolean>,
    private val isShowOdaDistanceEditDialog: MutableState<Boolean>,
    private val isShowMaintenanceDistanceEditDialog: MutableState<
            Boolean
            >,
    private val isShowPeriodDistanceEditDialog: MutableState<Boolean>,
    private val equipmentBean: EquipmentBean,
    private val dirty: Int,
    private val isShowBikeWeightEditDrawer: Ref.ObjectRef<BottomDrawerState>,
    private val scope: CoroutineScope,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
    private val navigator: NavHostController
) {
    /**
     * As an operator invoke, the caller composes the screen by calling an instance like a
     * function. It has to run in a composable context, because it calls remember, stringResource
     * and other composables.
     */
    @Composable
    operator fun invoke() {
        // The Box stacks its children in order: the card column at the top, the button column
        // pinned to the bottom, then any open dialogs. Later children draw over earlier ones, so
        // on a short screen the buttons sit on top of the lower rows.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F2F2)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFF2F2F2)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first white card has only its bottom corners rounded, so it meets the top
                // edge flush. It holds the picture row and five attribute rows.
                Column(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFFFFFFF), shape =
                            RoundedCornerShape(
                                topStart = 0.dp, topEnd = 0.dp,
                                bottomEnd = 8.dp, bottomStart = 8.dp
                            )
                        )
                        .padding(bottom = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The whole 80dp row is the click target. ChooseImageAction is not remembered,
                    // so it is built again on every recomposition from the activity, scope and
                    // bean.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(80.dp)
                            .background(Color.White)
                            .clickable(
                                onClick =
                                ChooseImageAction(activity, scope, equipmentBean)
                            )
                            .padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Left side of the row: a red asterisk drawn 2dp before the label text.
                        Row(

                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = "*",
                                color = Color.Red, fontSize = 15.sp
                            )
                            Text(
                                text = stringResource(R.string.bicycle_pictures),
                                color = Color(0xFF242328), fontSize = 15.sp
                            )
                        }
                        // A freshly picked image takes precedence over the stored image URL
                        val tempImage = activity.viewModel.tempImage
                        // Picks one of three picture sources, each drawn as a 60dp circle.
                        // tempImage is used when it is not null; otherwise imageUrl is used when
                        // it holds non-whitespace text; otherwise the bundled grey placeholder is
                        // shown. For example, a null tempImage with an imageUrl of only spaces
                        // falls through to the placeholder, because isNullOrBlank treats
                        // whitespace-only text as blank.
                        if (tempImage != null) {
                            // Coil's rememberImagePainter loads the request asynchronously through
                            // the LocalImageLoader of the composition, and the Image shows
                            // whatever state the painter is in while loading.
                            val painter: ImagePainter = rememberImagePainter(
                                ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(tempImage)
                                    .build(),
                                LocalImageLoader.current,
                                ImagePainter.ExecuteCallback.Default
                            )
                            Image(
                                painter = painter, contentDescription = "",
                                modifier = Modifier.Companion
                                    .size(60.dp)
                                    .clip(CircleShape)
                            )
                        } else if (!equipmentBean.imageUrl.isNullOrBlank()) {
                            // Same painter setup as the branch above, but fed the stored URL
                            // instead of the freshly picked image.
                            val painter: ImagePainter = rememberImagePainter(
                                ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(equipmentBean.imageUrl)
                                    .build(),
                                LocalImageLoader.current,
                                ImagePainter.ExecuteCallback.Default
                            )
                            Image(
                                painter = painter, contentDescription = "",
                                modifier = Modifier.Companion
                                    .size(60.dp)
                                    .clip(CircleShape)
                            )
                        } else {
                            val painter = painterResource(R.mipmap.grey_background_bike)
                            Image(
                                painter = painter, contentDescription = "",
                                modifier = Modifier.Companion
                                    .size(60.dp)
                                    .clip(CircleShape)
                            )
                        }
                    }
                    // Each run block only scopes its local values. The brand row passes the bean's
                    // brand string as isChecked and a click action tied to the brand dialog flag,
                    // along with a hint text.
                    run {
                        val title: String = stringResource(R.string.brand)
                        val clickableDescription: String =
                            stringResource(R.string.pls_input_bike_brand)
                        val showDivider = true
                        val isChecked = equipmentBean.equipmentBrand
                        // Because remember is keyed on the flag object, one action instance is
                        // kept across recompositions. A new one is built only if the caller passes
                        // a different MutableState.
                        val onCheckedChange = remember(isShowBrandEditDialog) {
                            ShowBrandEditDialogAction(isShowBrandEditDialog)
                        }
                        activity.ItemSettingRow(
                            title = title,
                            clickableDescription = clickableDescription,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                    run {
                        val title: String = stringResource(R.string.model)
                        val clickableDescription: String =
                            stringResource(R.string.pls_input_bike_model)
                        val showDivider = true
                        // The model row reads equipmentName. The name dialog further down edits
                        // this field, and both bottom buttons require it to be non-empty.
                        val isChecked = equipmentBean.equipmentName
                        val onCheckedChange = remember(isShowNameEditDialog) {
                            ShowNameEditDialogAction(isShowNameEditDialog)
                        }
                        activity.ItemSettingRow(
                            title = title,
                            clickableDescription = clickableDescription,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                    // Reading isClosed on the drawer state subscribes this row to drawer changes,
                    // so its text switches between the formatted weight and the placeholder as the
                    // drawer opens and closes. The closed text is the oneDecimal result, a space,
                    // then weightUnit. If those give "8.5" and "kg", the row reads "8.5 kg".
                    run {
                        val title: String = stringResource(R.string.bike_weight)
                        val showDivider = false
                        // While the weight drawer is open only a placeholder is shown
                        val isChecked = if (isShowBikeWeightEditDrawer.element.isClosed)
                            (with(activity) { equipmentBean.bikeWeight.weight.oneDecimal() } + " " + activity.weightUnit())
                        else "... " + activity.weightUnit()
                        // This action is not remembered, so a new one is built on each
                        // recomposition. Besides the drawer reference, it receives the two number
                        // states shared with the caller.
                        val onCheckedChange =
                            ShowBikeWeightEditDrawerAction(
                                scope, activity, equipmentBean, isShowBikeWeightEditDrawer, firstNumber, secondNumber
                            )

                        activity.ItemSettingRow(
                            title = title,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                    // Unlike the rows above, this row passes no clickableDescription, and its
                    // action receives only the navigator, with no dialog flag or drawer.
                    run {
                        val title: String = stringResource(R.string.wheel_diameter)
                        val showDivider = false
                        // The wheel size gets no unit conversion, only a fixed mm suffix. For
                        // example, a wheelSize of 700 shows as "700 mm".
                        val isChecked = "${equipmentBean.wheelSize} mm"
                        val onCheckedChange = NavigateToWheelSizeAction(
                            navigator
                        )

                        activity.ItemSettingRow(
                            title = title,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                    run {
                        val title: String = activity.getString(R.string.crank_length)
                        val showDivider = false
                        // crankLength goes through display() before the fixed mm suffix, whereas
                        // wheelSize above is put into the string directly.
                        val isChecked = "${equipmentBean.crankLength.display()} mm"
                        val onCheckedChange =
                            NavigateToCrankLengthAction(
                                navigator
                            )
                        activity.ItemSettingRow(
                            title = title,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                }
                // A 12dp gap separates the attribute card from the mileage card.
                Spacer(modifier = Modifier.height(12.dp))

                // The second card has all corners rounded and groups the three mileage values.
                // Each value is formatted with twoDecimals plus the activity's lengthUnit, and
                // each row has its own numeric dialog flag.
                Column(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFFFFFFF),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    run {
                        val title: String = stringResource(R.string.use_miles)
                        val showDivider = false
                        // with(activity) brings the twoDecimals extension into scope. The result
                        // is joined to lengthUnit with one space, the same layout as the weight
                        // row.
                        val isChecked =
                            with(activity) { equipmentBean.initialMileage.length.twoDecimals() } + " " + activity.lengthUnit()
                        // Remembered on its flag object in the same way as the brand and model
                        // actions.
                        val onCheckedChange = remember(isShowOdaDistanceEditDialog) {
                            ShowOdaDistanceEditDialogAction(
                                isShowOdaDistanceEditDialog
                            )
                        }
                        activity.ItemSettingRow(
                            title = title,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                    run {
                        val title: String = stringResource(R.string.maintenance_mileage)
                        val showDivider = false
                        // Same format as the row above, read from maintainMileage.
                        val isChecked =
                            with(activity) { equipmentBean.maintainMileage.length.twoDecimals() } + " " + activity.lengthUnit()
                        val onCheckedChange = remember(isShowMaintenanceDistanceEditDialog) {
                            ShowMaintenanceDistanceEditDialogAction(
                                isShowMaintenanceDistanceEditDialog
                            )
                        }

                        activity.ItemSettingRow(
                            title = title,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                    run {
                        val title: String = stringResource(R.string.cycle_mileage)
                        val showDivider = false
                        // Same format again, read from periodMileage.
                        val isChecked =
                            with(activity) { equipmentBean.periodMileage.length.twoDecimals() } + " " + activity.lengthUnit()
                        val onCheckedChange = remember(isShowPeriodDistanceEditDialog) {
                            ShowPeriodDistanceEditDialogAction(
                                isShowPeriodDistanceEditDialog
                            )
                        }

                        activity.ItemSettingRow(
                            title = title,
                            showDivider = showDivider,
                            isChecked = isChecked,
                            onCheckedChange = onCheckedChange
                        )
                    }
                }

            }

            // The button bar is pinned to the bottom centre, inset 16dp on each side and 24dp from
            // the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Companion.BottomCenter)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first button appears only when the screen is not in add mode and the bean's
                // isActivated equals 0. Any other isActivated value, or add mode, hides both the
                // button and the spacer after it. For example, editing an existing record whose
                // isActivated is 1 shows only the second button.
                if (!activity.viewModel.isAddDevice && equipmentBean.isActivated == 0) {
                    run {
                        // The button is enabled only when both name and brand are non-empty. Only
                        // length is checked, so a name made of spaces still counts.
                        val enabled: Boolean =
                            equipmentBean.equipmentName.length > 0 && equipmentBean.equipmentBrand.length > 0
                        val elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp,
                            pressedElevation = 0.dp
                        )
                        val shape = RoundedCornerShape(4.dp)
                        val colors: ButtonColors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.primary
                        )
                        // The click action is created during composition, not remembered, and
                        // receives the scope, activity, bean and navigator. Zero elevation in both
                        // the default and pressed states keeps the button flat. The label is
                        // composed inside the button's RowScope through with.
                        Button(
                            onClick =
                                SaveEquipmentAction(scope, activity, equipmentBean, navigator),
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp), enabled =
                                enabled, elevation = elevation, shape = shape, border = null, colors =
                                colors, content = {
                                    with(EnableButtonLabel(activity)) { invoke() }
                                }
                        )
                    }
                    // This 12dp gap exists only together with the first button, so the second
                    // button is not pushed up when the first is hidden.
                    androidx.compose.foundation.layout.Spacer(
                        modifier =
                            Modifier.height(12.dp)
                    )
                }
                // The second button is always shown. It uses the same name-and-brand rule for
                // enabled, but its look depends on isAddDevice.
                run {
                    val enabled: Boolean =
                        equipmentBean.equipmentName.length > 0 && equipmentBean.equipmentBrand.length > 0
                    val elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp
                    )
                    val shape = RoundedCornerShape(4.dp)
                    // In add mode the button is filled with the primary colour. Otherwise it gets
                    // a light grey fill and, from the border value below, a 1dp primary-coloured
                    // outline.
                    val colors: ButtonColors = ButtonDefaults.buttonColors(
                        backgroundColor = if (activity.viewModel.isAddDevice) {
                            MaterialTheme.colors.primary
                        } else {
                            Color(
                                0xFFF2F2F2
                            )
                        }
                    )
                    val border =
                        if (activity.viewModel.isAddDevice) null else BorderStroke(
                            1.dp,
                            MaterialTheme.colors.primary
                        )
                    // RetireOrAddEquipmentAction gets the same four inputs in either mode. The
                    // label object is invoked with the button's RowScope passed as this.
                    Button(
                        onClick =
                            RetireOrAddEquipmentAction(activity, scope, equipmentBean, navigator),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        enabled =
                            enabled, elevation = elevation, shape = shape, border = border, colors =
                            colors, content = {
                                ActionButtonLabel(activity)(this)
                            }
                    )
                }
            }
            // Each dialog is composed only while its flag is true. nameTest is remembered inside
            // this if, so it is created from equipmentName when the dialog enters composition and
            // dropped when the flag turns false. Reopening therefore starts from the bean's
            // current name, not from an earlier unconfirmed draft.
            if (isShowNameEditDialog.value) {
                val nameTest = remember { mutableStateOf(equipmentBean.equipmentName) }
                run {
                    val msg: String = activity.getString(R.string.model)
                    val confirmText: String = stringResource(R.string.yes)
                    val cancelText: String = stringResource(R.string.no)
                    // Passed as limitLength, this allows at most 18 characters; the three distance
                    // dialogs below use 10.
                    val maxLength = 18
                    // Cancel and dismiss each get their own action object, both keyed on the same
                    // flag.
                    val onCancel = remember(isShowNameEditDialog) {
                        DismissNameDialog(isShowNameEditDialog)
                    }
                    val onDismissRequest = remember(isShowNameEditDialog) {
                        HideNameDialogOnDismiss(isShowNameEditDialog)
                    }
                    // Keyed on the draft state object, so the text-change action is rebuilt only
                    // when a new draft is created, which happens each time the dialog opens.
                    val onTextChanged = remember(nameTest) {
                        SetDeviceNameText(nameTest)
                    }
                    // The confirm action is not remembered. It is the only one of this dialog's
                    // actions that receives the bean, along with the draft and the flag.
                    val confirmCallback =
                        SaveEquipmentNameAction(equipmentBean, nameTest, isShowNameEditDialog)

                    LimitLengthTextConfirmDialog(
                        title = msg,
                        text = nameTest.value,
                        limitLength = maxLength,
                        confirmText = confirmText,
                        cancelText = cancelText,
                        onDismiss = onDismissRequest,
                        onCancel = onCancel,
                        onTextChange = onTextChanged,
                        onConfirm = confirmCallback
                    )
                }
            }
            // The brand dialog follows the name dialog's pattern. Its draft is seeded from
            // equipmentBrand on each opening, it has an 18-character limit, and only the confirm
            // action receives the bean.
            if (isShowBrandEditDialog.value) {
                val brandTest = remember { mutableStateOf(equipmentBean.equipmentBrand) }
                run {
                    val msg: String = activity.getString(R.string.brand)
                    val confirmText: String = stringResource(R.string.yes)
                    val cancelText: String = stringResource(R.string.no)
                    val maxLength = 18
                    val onCancel = remember(isShowBrandEditDialog) {
                        HideBrandDialogAction(isShowBrandEditDialog)
                    }
                    val onDismissRequest = remember(isShowBrandEditDialog) {
                        HideBrandDialogOnDismiss(isShowBrandEditDialog)
                    }
                    val onTextChanged = remember(brandTest) {
                        BrandNameChangedAction(brandTest)
                    }
                    val confirmCallback =
                        ConfirmBrandEditAction(equipmentBean, brandTest, isShowBrandEditDialog)

                    LimitLengthTextConfirmDialog(
                        title = msg,
                        text = brandTest.value,
                        limitLength = maxLength,
                        confirmText = confirmText,
                        cancelText = cancelText,
                        onDismiss = onDismissRequest,
                        onCancel = onCancel,
                        onTextChange = onTextChanged,
                        onConfirm = confirmCallback
                    )
                }
            }
            // Uses a plain AlertDialog whose only filled slot is buttons, where LaunchTimeCalendar
            // is built and invoked right away. launchTime is seeded from launchedTimestamp and,
            // like the name draft, is recreated each time the dialog opens.
            if (isShowLaunchTimeEditDialog.value) {
                val launchTime = remember { mutableStateOf(equipmentBean.launchedTimestamp) }
                val onDismissRequest = remember(isShowLaunchTimeEditDialog) {
                    HideLaunchTimeDialog(
                        isShowLaunchTimeEditDialog
                    )
                }
                AlertDialog(
                    onDismissRequest = onDismissRequest,
                    buttons = {
                        LaunchTimeCalendar(activity, equipmentBean, launchTime, isShowLaunchTimeEditDialog)()
                    }
                )
            }
            // The distance draft is a string: the current initialMileage already formatted with
            // twoDecimals, so the field opens showing the same number as the row, without the
            // unit.
            if (isShowOdaDistanceEditDialog.value) {
                val distance =
                    remember {
                        mutableStateOf(
                            with(activity) { equipmentBean.initialMileage.length.twoDecimals() }
                        )
                    }
                run {
                    val msg: String = activity.getString(R.string.use_miles)
                    // KeyboardType.Number only asks the input method for a numeric keyboard and
                    // does not filter characters. Here the only limit on the draft is the
                    // 10-character length.
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val confirmText: String = stringResource(R.string.yes)
                    val cancelText: String = stringResource(R.string.no)
                    val maxLength = 10
                    val onCancel = remember(isShowOdaDistanceEditDialog) {
                        HideOdaDistanceDialog(isShowOdaDistanceEditDialog)
                    }
                    val onDismissRequest = remember(isShowOdaDistanceEditDialog) {
                        HideOdaDistanceDialogOnDismiss(isShowOdaDistanceEditDialog)
                    }
                    val onTextChanged = remember(distance) {
                        OnOdaDistanceEdited(distance)
                    }
                    // Unlike the name and brand confirms, this confirm action also receives the
                    // activity, alongside the bean, the draft and the flag.
                    val confirmCallback =
                        SaveOdaDistance(
                            activity, equipmentBean, distance, isShowOdaDistanceEditDialog
                        )
                    LimitLengthTextConfirmDialog(
                        title = msg,
                        text = distance.value,
                        limitLength = maxLength,
                        confirmText = confirmText,
                        cancelText = cancelText,
                        keyboardOptions = keyboardOptions,
                        onDismiss = onDismissRequest,
                        onCancel = onCancel,
                        onTextChange = onTextChanged,
                        onConfirm = confirmCallback
                    )
                }
            }
            // The maintenance mileage dialog follows the same pattern as the dialog above, with
            // its draft seeded from maintainMileage through twoDecimals.
            if (isShowMaintenanceDistanceEditDialog.value) {
                val distance =
                    remember {
                        mutableStateOf(
                            with(activity) { equipmentBean.maintainMileage.length.twoDecimals() }
                        )
                    }
                run {
                    val msg: String = activity.getString(R.string.maintenance_mileage)
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val confirmText: String = stringResource(R.string.yes)
                    val cancelText: String = stringResource(R.string.no)
                    val maxLength = 10
                    val onCancel = remember(isShowMaintenanceDistanceEditDialog) {
                        HideMaintenanceDialog(isShowMaintenanceDistanceEditDialog)
                    }
                    val onDismissRequest = remember(isShowMaintenanceDistanceEditDialog) {
                        HideMaintenanceDialogOnDismiss(isShowMaintenanceDistanceEditDialog)
                    }
                    // Keyed on this dialog's own draft, so its edits never touch the other
                    // distance drafts.
                    val onTextChanged = remember(distance) {
                        OnMaintenanceDistanceEdited(distance)
                    }
                    // Like the confirm above, this action receives the activity, bean, draft and
                    // flag.
                    val confirmCallback =
                        ConfirmMaintainMileageAction(
                            activity, equipmentBean, distance, isShowMaintenanceDistanceEditDialog
                        )

                    LimitLengthTextConfirmDialog(
                        title = msg,
                        text = distance.value,
                        limitLength = maxLength,
                        confirmText = confirmText,
                        cancelText = cancelText,
                        keyboardOptions = keyboardOptions,
                        onDismiss = onDismissRequest,
                        onCancel = onCancel,
                        onTextChange = onTextChanged,
                        onConfirm = confirmCallback
                    )
                }
            }
            // The period mileage dialog follows the same pattern again, with its draft seeded from
            // periodMileage. Here the draft is held in state.
            if (isShowPeriodDistanceEditDialog.value) {
                val state =
                    remember {
                        mutableStateOf(
                            with(activity) { equipmentBean.periodMileage.length.twoDecimals() }
                        )
                    }
                run {
                    val msg: String = activity.getString(R.string.cycle_mileage)
                    val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val confirmText: String = stringResource(R.string.yes)
                    val cancelText: String = stringResource(R.string.no)
                    val maxLength = 10
                    val onCancel = remember(isShowPeriodDistanceEditDialog) {
                        DismissPeriodDistanceDialog(isShowPeriodDistanceEditDialog)
                    }
                    val onDismissRequest = remember(isShowPeriodDistanceEditDialog) {
                        HidePeriodDistanceDialogOnDismiss(isShowPeriodDistanceEditDialog)
                    }
                    val onTextChanged = remember(state) {
                        SetDistanceText(state)
                    }
                    // This confirm action also receives the activity, bean, draft and flag. The
                    // draft text is whatever the user last typed, limited only by the 10-character
                    // length.
                    val confirmCallback =
                        ConfirmPeriodMileageAction(
                            activity, equipmentBean, state, isShowPeriodDistanceEditDialog
                        )
                    LimitLengthTextConfirmDialog(
                        title = msg,
                        text = state.value,
                        limitLength = maxLength,
                        confirmText = confirmText,
                        cancelText = cancelText,
                        keyboardOptions = keyboardOptions,
                        onDismiss = onDismissRequest,
                        onCancel = onCancel,
                        onTextChange = onTextChanged,
                        onConfirm = confirmCallback
                    )
                }
            }
        }
    }
}
