/*
 * Builds a Compose settings screen with a bottom drawer, checkbox rows and a set of wheel pickers
 * that report each new value to the caller. Setting drawerType to anything other than
 * DrawerType.Null opens the drawer, and once the drawer is closed the type goes back to Null, so
 * choosing the same entry again opens it again. Each row reads isEnable and isPlaceholder from the
 * view model to grey out its text, disable its checkbox and show shimmer placeholders. The
 * calorie, distance, speed and time pickers build their wheels inside AutoSaveBaseNumberPicker,
 * and AutoSaveInRangePicker feeds IntRangePicker; both wrappers replace onConfirm with a
 * remembered callback object.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import android.util.Range
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomDrawer
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.BaseNumberPicker
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.IntRangePicker
import kotlinx.coroutines.launch

/**
 * Passes itself as an argument to WarningConfigScreen, WarningItemCheckToggle,
 * WarningItemSwitchChange and both auto-save callbacks, and shares its viewModel with the rows
 * below.
 */
class WarningConfigActivity : BaseActivity<ConfigViewModel>() {
    override fun initViewModel(): ConfigViewModel {
        // The viewModels() delegate is lazy and scoped to this activity, so the same
        // ConfigViewModel instance outlives configuration changes and is created on first access
        // here.
        val configViewModel: ConfigViewModel by viewModels()
        return configViewModel
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This scope is bound to the composition and is handed to the screen, so coroutines
            // launched with it are cancelled when this content leaves composition.
            val coroutineScope = rememberCoroutineScope()
            val drawerState = rememberBottomDrawerState(BottomDrawerValue.Closed)
            // Plain remember keeps the selection only while this composition lives; Null means no
            // drawer is requested.
            val drawerType = remember { mutableStateOf(DrawerType.Null) }

            // The effect restarts only when drawerType changes value, which is why the reset to
            // Null below is needed before the same type can open the drawer a second time.
            LaunchedEffect(key1 = drawerType.value) {
                if (drawerType.value != DrawerType.Null) {
                    // open() suspends while the drawer animates; if drawerType changes
                    // mid-animation this effect is cancelled and restarted with the new key.
                    drawerState.open()
                }
            }

            // Reset the selected drawer once the drawer has been closed
            LaunchedEffect(key1 = drawerState.isClosed) {
                // The key flips between true and false, so this runs once per open/close
                // transition; the check skips the run where the drawer has just opened.
                if (drawerState.isClosed) {
                    drawerType.value = DrawerType.Null
                }
            }

            QiWuTheme {
                // WarningConfigScreen is constructed with the shared drawer state, this activity,
                // the selection holder and the scope, then called at once with ().
                WarningConfigScreen(drawerState, this, drawerType, coroutineScope)()
            }
        }
    }

    @Composable
    fun WarningItem(
        checkStatus: Boolean = true,
        onCheckChange: ((Boolean) -> Unit)? = null,
        itemName: String = "Test",
        defaultDescriptor: String = "[00:01:00, 12:00:00]",
        value: String = "00:20:00",
        onValueClick: () -> Unit
    ) {
        // Both flags are read once per composition; enable drives the checkbox's enabled state and
        // every text color in the row.
        val enable = viewModel.isEnable
        val placeholder = viewModel.isPlaceholder
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(color = Color.White)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Remembered per onCheckChange and checkStatus, so the row click uses the current
            // checked state; isEnable is read again at click time instead of using the captured
            // enable.
            val itemClick = remember(onCheckChange, checkStatus) {
                {
                    if (viewModel.isEnable) {
                        // A fresh WarningItemCheckToggle is built and invoked on each accepted
                        // click, with the current check state and this activity.
                        WarningItemCheckToggle(onCheckChange, checkStatus, this@WarningConfigActivity)()
                    }
                }
            }
            // weight(1f) gives this part all width left after the fixed 150dp value box;
            // indication = null means a tap shows no ripple.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = itemClick
                    )
                    .weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colors.primary
                )
                // Keyed only on onCheckChange because the Checkbox itself supplies the new checked
                // value to this callback.
                val checkChange = remember(onCheckChange) {
                    WarningItemSwitchChange(onCheckChange, this@WarningConfigActivity)
                }
                // When enable is false the Checkbox ignores taps, and the row click above also
                // does nothing because it checks isEnable first.
                Checkbox(
                    modifier = Modifier
                        .size(24.dp)
                        .placeholder(
                            visible = placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                    checked = checkStatus,
                    enabled = enable,
                    colors = colors,
                    onCheckedChange = checkChange
                )
                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    // Item name is dark when editing is enabled and grey otherwise; the descriptor
                    // below stays grey in both cases.
                    val primary = if (enable) {
                        Color(0xDE000000)
                    } else {
                        Color(0xFFBDBDBD)
                    }
                    Text(
                        text = itemName,
                        modifier = Modifier.placeholder(
                            visible = placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        color = primary,
                        fontSize = 15.sp,
                    )
                    Text(
                        text = defaultDescriptor,
                        modifier = Modifier.placeholder(
                            visible = placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        ),
                        color = Color(0xFFBDBDBD),
                        fontSize = 13.sp
                    )
                }
            }
            // Three cases: enabled and checked uses the theme primary, enabled and unchecked a
            // dark grey, and disabled the same grey as the descriptor.
            val primary = if (enable) {
                if (checkStatus) {
                    MaterialTheme.colors.primary
                } else {
                    Color(0xFF4F4F4F)
                }
            } else {
                Color(0xFFBDBDBD)
            }
            // The value area is a fixed 150dp tap target; onValueClick is passed straight through,
            // with no isEnable check in this code.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(150.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onValueClick
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Text sits at the vertical centre of the box's end edge, so the value lines up on
                // the right whatever its length.
                Text(
                    modifier = Modifier
                        .placeholder(
                            visible = placeholder,
                            highlight = PlaceholderHighlight.shimmer()
                        )
                        .align(Alignment.CenterEnd),
                    text = value,
                    color = primary,
                    fontSize = 14.sp
                )
            }
        }
    }

    @Composable
    fun CaloriePicker(
        initCalorie: Int,
        onCancel: () -> Unit,
        onConfirm: (Int) -> Unit
    ) {
        // One wheel from 1 to 1000 in steps of 1; each value it emits goes straight to onChange
        // with no conversion.
        AutoSaveBaseNumberPicker(
            title = getString(R.string.calories),
            unit = "C",
            defaultValue = initCalorie,
            onCancel = onCancel,
            onConfirm = onConfirm
        ) { value, onChange ->
            BasePickerView(Modifier.fillMaxHeight().width(50.dp), 1..1000, 1, value, onValueChange = onChange)
        }
    }

    @Composable
    fun DistancePicker(
        initDistance: Int,
        onCancel: () -> Unit,
        onConfirm: (Int) -> Unit
    ) {
        // The label comes from lengthUnit() and is only displayed; the emitted value is the same
        // integer whichever unit it shows.
        val unit = lengthUnit()
        AutoSaveBaseNumberPicker(
            title = getString(R.string.distance),
            unit = unit,
            defaultValue = initDistance,
            onCancel = onCancel,
            onConfirm = onConfirm
        ) { value, onChange ->
            var wholePart = value.length.twoDecimals().split(".")[0].toInt()
            // The text before the dot seeds the whole-number wheel and the text after seeds the
            // hundredths wheel.
            var hundredths = value.length.twoDecimals().split(".")[1].toInt()

            val modifierFillMaxHeight = Modifier.fillMaxHeight()
            // Whole-number wheel limited to 1 through 100.
            BasePickerView(
                modifier = modifierFillMaxHeight.width(50.dp),
                range = (1..100),
                step = 1,
                initValue = wholePart,
            ) {
                // wholePart and hundredths are captured vars shared by both callbacks, so each emit
                // uses the latest value of the other wheel. For example, 5 and 50 give (5 + 0.50)
                // * 1000 = 5500.
                wholePart = it
                // The sum is scaled by 1000 and rounded; for example 2 and 7 give (2 + 0.07) *
                // 1000 = 2070.
                onChange(Math.round((wholePart + hundredths / 100.0) * 1000).toInt())
            }
            Text(
                text = ".",
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
            // This wheel runs from 0 to 100, so 100 adds a full unit: 3 and 100 give (3 + 1.00) *
            // 1000 = 4000.
            BasePickerView(
                modifier = Modifier.fillMaxHeight().width(50.dp),
                range = (0..100),
                step = 1,
                initValue = hundredths,
            ) {
                hundredths = it
                onChange(Math.round((wholePart + hundredths / 100.0) * 1000).toInt())
            }
        }
    }

    @Composable
    fun SpeedPicker(
        initSpeedRange: Range<Double>,
        onCancel: () -> Unit,
        onConfirm: (Range<Double>) -> Unit
    ) {
        // The label comes from speedUnit() and is only shown; the Range values are passed on as
        // built from the wheels.
        val unit = speedUnit()
        AutoSaveBaseNumberPicker(
            title = getString(R.string.speed),
            unit = unit,
            defaultValue = initSpeedRange,
            onCancel = onCancel,
            onConfirm = onConfirm
        ) { value, onChange ->
            val lowerInt = remember {
                // Remembered without keys, so each of the four states is parsed once from the
                // first value and afterwards changes only through its own wheel.
                mutableStateOf(value.lower.oneDecimal().split(".")[0].toInt())
            }
            val lowerDecimal = remember {
                mutableStateOf(value.lower.oneDecimal().split(".")[1].toInt())
            }
            val upperInt = remember {
                mutableStateOf(value.upper.oneDecimal().split(".")[0].toInt())
            }
            val upperDecimal = remember {
                mutableStateOf(value.upper.oneDecimal().split(".")[1].toInt())
            }
            val modifierFillMaxHeight = Modifier.fillMaxHeight()
            // Upper limit of the lower integer wheel follows the upper bound, rounded up when it
            // has a tenths part: 12.0 gives 1..12, 12.3 gives 1..13.
            val range = (1..(if (upperDecimal.value == 0) {
                upperInt.value
            } else {
                upperInt.value + 1
            }))
            // The keys are state holders whose identity stays the same across recompositions, so
            // the lambda is rebuilt only when onChange changes, and each call reads the latest
            // .value of all four states.
            val onChangeLowerInt = remember(
                lowerInt,
                upperInt,
                upperDecimal,
                lowerDecimal,
                onChange
            ) {
                { newValue: Int ->
                    lowerInt.value = newValue
                    // Every wheel emits the whole range rebuilt from all four states;
                    // android.util.Range throws if its lower bound exceeds its upper bound.
                    onChange(
                        Range(
                            lowerInt.value + lowerDecimal.value / 10.0,
                            upperInt.value + upperDecimal.value / 10.0
                        )
                    )
                }
            }
            BasePickerView(
                modifier = modifierFillMaxHeight,
                range = range,
                step = 1,
                initValue = lowerInt.value,
                onValueChange = onChangeLowerInt
            )
            Text(
                text = ".",
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
            val modifierFillMaxHeightLowerDecimal = Modifier.fillMaxHeight()
            // When both integer parts match, lower tenths are capped at the upper tenths: lower 5,
            // upper 5.4 gives 0..4; otherwise 0..10, where 10 adds 1.0.
            val rangeLowerDecimal = if (lowerInt.value == upperInt.value) {
                (0..upperDecimal.value)
            } else {
                (0..10)
            }
            val onChangeLowerDecimal = remember(
                lowerDecimal,
                lowerInt,
                upperInt,
                upperDecimal,
                onChange
            ) {
                { newValue: Int ->
                    lowerDecimal.value = newValue
                    onChange(
                        Range(
                            lowerInt.value + lowerDecimal.value / 10.0,
                            upperInt.value + upperDecimal.value / 10.0
                        )
                    )
                }
            }
            BasePickerView(
                modifier = modifierFillMaxHeightLowerDecimal,
                range = rangeLowerDecimal,
                step = 1,
                initValue = lowerDecimal.value,
                onValueChange = onChangeLowerDecimal
            )
            Text(
                text = "-",
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
            val modifierFillMaxHeightUpperInt = Modifier.fillMaxHeight()
            // Upper integer starts at the lower integer, or one above when lower tenths are 9:
            // lower 7.9 gives 8..151, lower 7.3 gives 7..151.
            val rangeUpperInt = if (lowerDecimal.value == 9) {
                (lowerInt.value + 1..151)
            } else {
                (lowerInt.value..151)
            }
            val onChangeUpperInt = remember(
                upperInt,
                lowerInt,
                upperDecimal,
                lowerDecimal,
                onChange
            ) {
                { newValue: Int ->
                    upperInt.value = newValue
                    onChange(
                        Range(
                            lowerInt.value + lowerDecimal.value / 10.0,
                            upperInt.value + upperDecimal.value / 10.0
                        )
                    )
                }
            }
            BasePickerView(
                modifier = modifierFillMaxHeightUpperInt,
                range = rangeUpperInt,
                step = 1,
                initValue = upperInt.value,
                onValueChange = onChangeUpperInt
            )
            Text(
                text = ".",
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
            val modifierFillMaxHeightUpperDecimal = Modifier.fillMaxHeight()
            // Equal integer parts force upper tenths above lower tenths (lower 5.3 gives 4..10);
            // upper integer 150 allows only 0..1; anything else allows 0..10.
            val rangeUpperDecimal = if (lowerInt.value == upperInt.value) {
                (lowerDecimal.value + 1..10)
            } else if (upperInt.value == 150) {
                (0..1)
            } else {
                (0..10)
            }
            val onChangeUpperDecimal = remember(
                upperDecimal,
                lowerInt,
                lowerDecimal,
                upperInt,
                onChange
            ) {
                { newValue: Int ->
                    upperDecimal.value = newValue
                    onChange(
                        Range(
                            lowerInt.value + lowerDecimal.value / 10.0,
                            upperInt.value + upperDecimal.value / 10.0
                        )
                    )
                }
            }
            BasePickerView(
                modifier = modifierFillMaxHeightUpperDecimal,
                range = rangeUpperDecimal,
                step = 1,
                initValue = upperDecimal.value,
                onValueChange = onChangeUpperDecimal
            )
        }
    }

    @Composable
    fun TimePicker(
        initTime: Int,
        onCancel: () -> Unit,
        onConfirm: (Int) -> Unit
    ) {
        // Unit is null, and the wheels come from WarningConfigActivityTimePickerContent instead of
        // an inline lambda, so the picker shows no unit and its content is shared.
        AutoSaveBaseNumberPicker(
            title = getString(R.string.time),
            unit = null,
            defaultValue = initTime,
            onCancel = onCancel,
            onConfirm = onConfirm,
            content = WarningConfigActivityTimePickerContent
        )
    }

    /**
     * initRange is the starting selection and limitRange the span IntRangePicker is given as its
     * bound; onCancel is passed through unchanged.
     */
    @Composable
    fun AutoSaveInRangePicker(
        title: String,
        unit: String?,
        initRange: IntRange,
        limitRange: IntRange,
        onCancel: () -> Unit,
        onConfirm: (IntRange) -> Unit
    ) {
        // Keyed on onConfirm so IntRangePicker receives a stable callback until onConfirm changes.
        // It forwards the range, then writes the alarm settings to the device.
        val onChange = remember(onConfirm) {
            AutoSaveInRangePickerCallback(onConfirm, this)
        }
        IntRangePicker(
            title = title,
            unit = unit,
            initRange = initRange,
            limitRange = limitRange,
            onCancel = onCancel,
            onConfirm = onChange
        )
    }

    /**
     * Generic over the picked value's type: Int for calorie, distance and time, Range<Double> for
     * speed; content receives the current value and a change callback.
     */
    @Composable
    fun <T> AutoSaveBaseNumberPicker(
        title: String,
        unit: String?,
        defaultValue: T,
        onCancel: () -> Unit,
        onConfirm: (T) -> Unit,
        content: @Composable (RowScope.(value: T, onChange: (T) -> Unit) -> Unit)
    ) {
        // Keyed on onConfirm so BaseNumberPicker receives a stable callback until onConfirm
        // changes. It forwards the value, then writes the alarm settings to the device.
        val onChange = remember(onConfirm) {
            AutoSaveBaseNumberPickerCallback(onConfirm, this)
        }
        // defaultValue, onCancel and content are passed through unchanged; only onConfirm is
        // replaced by the remembered callback object built above.
        BaseNumberPicker(
            title = title,
            unit = unit,
            defaultValue = defaultValue,
            onCancel = onCancel,
            onConfirm = onChange,
            content = content
        )
    }
}
