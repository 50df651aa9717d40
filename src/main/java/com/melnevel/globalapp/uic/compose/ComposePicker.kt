/*
 * Builds bottom-sheet style number and text pickers in Compose by wrapping a WheelView in
 * AndroidView. BaseNumberPicker draws the cancel/title/confirm header and a 220dp wheel area,
 * keeps the latest value in remembered state, and hands that value to onConfirm. The specific
 * pickers pass content lambdas that lay out one or more BasePickerView wheels and push each change
 * back through the setter they receive. The integer BasePickerView treats its range end as
 * exclusive, and on each recomposition it moves an out-of-range value back to the range start and
 * reports it, which lets dependent wheels cascade. PickerViewContainer repeats the same frame for
 * callers that hold their own state.
 */
package com.melnevel.globalapp.uic.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.melnevel.globalapp.R

/**
 * Single wheel of whole distances. BasePickerView excludes the range end, so 0..1000 offers 0
 * through 999, with a leading zero below 10. The header shows the unit in parentheses after the
 * title.
 */
@Composable
fun DistancePicker(
    initDistance: Int,
    unit: String,
    onCancel: () -> Unit,
    onConfirm: (distance: Int) -> Unit
) {
    BaseNumberPicker(
        title = stringResource(id = R.string.distance),
        unit = unit,
        defaultValue = initDistance,
        onCancel = onCancel,
        onConfirm = onConfirm,
        content = {
                defaultValue, onValueChange ->
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range = 0..1000,
                step = 1,
                initValue = defaultValue,
                onValueChange = onValueChange
            )
        }
    )
}

/**
 * Same single wheel as DistancePicker, but with a null unit, so the header shows only the title.
 */
@Composable
fun TimePicker(
    initTime: Int,
    onCancel: () -> Unit,
    onConfirm: (time: Int) -> Unit
) {
    BaseNumberPicker(
        title = stringResource(id = R.string.time),
        unit = null,
        defaultValue = initTime,
        onCancel = onCancel,
        onConfirm = onConfirm,
        content = {
                defaultValue, onValueChange ->
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range = 0..1000,
                step = 1,
                initValue = defaultValue,
                onValueChange = onValueChange
            )
        }
    )
}

/**
 * Picks a number with three wheels, one per decimal digit, kept inside limitRange. The value and
 * both bounds are zero-padded to three characters so digits can be read by index; for example,
 * initValue 37 becomes "037", giving hundreds 0, tens 3 and ones 7. Only indexes 0 to 2 are read.
 * An inner wheel's choices narrow whenever the digits to its left match a bound's digits. The
 * combined value is reported on every composition, so confirm receives the digits currently shown.
 */
@Composable
fun ThreeDigitalPicker(
    title: String,
    unit: String?,
    initValue: Int,
    limitRange: IntRange,
    onCancel: () -> Unit,
    onConfirm: (value: Int) -> Unit
) {
    // The content ignores the value passed to it and seeds its digit states from initValue. Those
    // states are remembered, so a later initValue does not move the wheels, although the padded
    // bound strings are recomputed each time.
    BaseNumberPicker(
        title = title,
        unit = unit,
        defaultValue = initValue,
        onCancel = onCancel,
        onConfirm = onConfirm,
        content = {
                _, onValueChange ->
            val defaultValueStr = if (initValue < 10) {
                "00$initValue"
            } else if (initValue in 10..99) {
                "0$initValue"
            } else {
                "$initValue"
            }
            val minValue = limitRange.first
            val maxValue = limitRange.last
            val minValueStr = if (minValue < 10) {
                "00$minValue"
            } else if (minValue in 10..99) {
                "0$minValue"
            } else {
                "$minValue"
            }
            val maxValueStr = if (maxValue < 10) {
                "00$maxValue"
            } else if (maxValue in 10..99) {
                "0$maxValue"
            } else {
                "$maxValue"
            }
            val hundredsState = remember { mutableStateOf(defaultValueStr[0].toString().toInt()) }
            val tensState = remember { mutableStateOf(defaultValueStr[1].toString().toInt()) }
            val onesState = remember { mutableStateOf(defaultValueStr[2].toString().toInt()) }
            val defaultValueResult =
                hundredsState.value * 100 + tensState.value * 10
            val maxValueResult = maxValueStr[0].toString().toInt() * 100 +
                    maxValueStr[1].toString().toInt() * 10
            val minValueResult = minValueStr[0].toString().toInt() * 100 +
                    minValueStr[1].toString().toInt() * 10
            // 第一个数字
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range = IntRange(
                    minValueStr[0].toString().toInt(),
                    maxValueStr[0].toString().toInt() + 1
                ),
                step = 1,
                initValue = hundredsState.value,
                isPaddingInt = false,
                onValueChange = { minState ->
                    hundredsState.value = minState
                }
            )
            // 第二个数字
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range =
                if (hundredsState.value == minValueStr[0].toString().toInt() &&
                    hundredsState.value == maxValueStr[0].toString().toInt()
                ) {
                    // The hundreds digit equals both bounds' hundreds digits, so the tens digit
                    // stays between the bounds' tens digits. The +1 is needed because the wheel
                    // excludes its range end; for example, limits 120..150 with hundreds 1 give
                    // IntRange(2,6), which offers 2 to 5.
                    IntRange(
                        minValueStr[1].toString().toInt(), maxValueStr[1].toString().toInt() + 1
                    )
                } else if (hundredsState.value == minValueStr[0].toString().toInt()) {
                    // The hundreds digit matches only the lower bound, so the tens run from the
                    // min's tens digit up to 9, because 10 is excluded.
                    IntRange(minValueStr[1].toString().toInt(), 10)
                } else if (hundredsState.value == maxValueStr[0].toString().toInt()) {
                    // The hundreds digit matches only the upper bound; for example, max 250 gives
                    // IntRange(0,3), which offers 0, 1 and 2.
                    IntRange(0, maxValueStr[1].toString().toInt() + 1)
                } else {
                    // The hundreds digit lies strictly between the bounds, so all ten digits 0 to
                    // 9 are offered.
                    IntRange(0, 10)
                },
                step = 1,
                initValue = tensState.value,
                isPaddingInt = false,
                onValueChange = { tenState ->
                    tensState.value = tenState
                }
            )
            // 第三个数字
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range =
                try {
                    // defaultValueResult holds the selected hundreds and tens (hundreds*100 +
                    // tens*10). Comparing it with each bound's same prefix decides whether the
                    // ones digit is limited. For example, with limits 5..250 and a selection of 0
                    // and 0, the prefix 0 equals the min prefix 0, so the ones become 5 to 9.
                    if (defaultValueResult == minValueResult &&
                        defaultValueResult == maxValueResult
                    ) {
                        // Both prefixes match; for example, limits 123..127 with prefix 120 offer
                        // ones 3 to 7.
                        IntRange(
                            minValueStr[2].toString().toInt(), maxValueStr[2].toString().toInt() + 1
                        )
                    } else if (defaultValueResult == minValueResult) {
                        IntRange(minValueStr[2].toString().toInt(), 10)
                    } else if (defaultValueResult == maxValueResult) {
                        // Only the upper prefix matches; for example, limits 5..250 with prefix
                        // 250 give IntRange(0,1), which offers only 0.
                        IntRange(0, maxValueStr[2].toString().toInt() + 1)
                    } else {
                        IntRange(0, 10)
                    }
                } catch (e : Exception){
                    // If building the range throws, the wheel offers only the current ones digit.
                    IntRange(onesState.value, onesState.value + 1)
                },
                step = 1,
                initValue = onesState.value,
                isPaddingInt = false,
                onValueChange = { oneState ->
                    onesState.value = oneState
                }
            )
            onValueChange(hundredsState.value * 100 + tensState.value * 10 + onesState.value)
        }
    )
}


/**
 * Two wheels choose a lower and an upper bound inside limitRange, separated by a dash. The min
 * wheel offers limitRange.first up to maxState-1, and the max wheel offers minState+1 up to
 * limitRange.last-1, so min always stays below max. For example, limitRange 0..10 with initRange
 * 3..7 gives a min wheel of 0 to 6 and a max wheel of 4 to 9.
 */
@Composable
fun IntRangePicker(
    title: String,
    unit: String?,
    initRange: IntRange,
    limitRange: IntRange,
    onCancel: () -> Unit,
    onConfirm: (range: IntRange) -> Unit
) {
    // Each wheel's range reads the other wheel's remembered state. Moving one wheel recomposes the
    // other with a narrower range, and every change reports minState..maxState to the confirm
    // state.
    BaseNumberPicker(
        title = title,
        unit = unit,
        defaultValue = initRange,
        onCancel = onCancel,
        onConfirm = onConfirm,
        content = { defaultValue, onValueChange ->
            val minState = remember { mutableStateOf(defaultValue.first) }
            val maxState = remember { mutableStateOf(defaultValue.last) }
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range = IntRange(limitRange.first, maxState.value),
                step = 1,
                initValue = minState.value,
                onValueChange = { min ->
                    minState.value = min
                    onValueChange(minState.value..maxState.value)
                }
            )
            Text(
                text = "-",
                modifier = Modifier.align(Alignment.CenterVertically),
                textAlign = TextAlign.Center
            )
            BasePickerView(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                range = IntRange(minState.value + 1, limitRange.last),
                step = 1,
                initValue = maxState.value,
                onValueChange = { max ->
                    maxState.value = max
                    onValueChange(minState.value..maxState.value)
                }
            )
        }
    )
}

/**
 * Integer wheel whose data is range.first, first+step, and so on, for (last-first)/step entries,
 * so range.last itself is never offered; for example, IntRange(2,6) with step 1 gives 2, 3, 4 and
 * 5. When isPaddingInt is true, values below 10 get a leading zero.
 */
@Composable
fun BasePickerView(
    modifier: Modifier = Modifier,
    range: IntRange,
    step: Int,
    initValue: Int,
    isPaddingInt : Boolean = true,
    onValueChange: (Int) -> Unit
) {
    // The factory runs once when the view is created. It fills the data, sets indicator colour 0,
    // sets the selected text colour, the formatter and the default, and attaches the listener.
    AndroidView(factory = {
        val wheelView = WheelView(it)
        wheelView.setData(
            (0 until (range.last - range.first) / step)
                .map { index -> range.first + index * step }
                .toList()
        )
        // 中间高亮不是一条线
        wheelView.setIndicatorColor(0)
        // 设置选中的颜色
        wheelView.setSelectedTextColor(0xFFFF3C1F.toInt())
        wheelView.setFormatter {
            if(isPaddingInt) {
                // The formatter receives the item as Any. This cast relies on the data being the
                // Int list built above.
                val num = it as Int
                // For example, 7 shows as "07" and 12 as "12".
                if(num < 10) "0${num}" else "${num}"
            }
            else{
                "${it}"
            }
        }
        wheelView.setDefaultValue(initValue)
        wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            // Only selection is forwarded. The scroll, scroll-state and loop callbacks are left
            // empty.
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            // Reads the wheel's current data at the selected position, so after update replaces
            // the list, the reported value comes from the new list.
            override fun onWheelSelected(view: WheelView, position: Int) {
                onValueChange((wheelView.data[position] as Int))
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })
        return@AndroidView wheelView
    },
        modifier = modifier,
        update = {
            it.setData(
                (0 until (range.last - range.first) / step)
                    .map { index -> range.first + index * step }
                    .toList()
            )
            it.setDefaultValue(initValue)
            if (initValue >= range.last || initValue < range.first) {
                // update runs on recomposition with the latest range and initValue: it rebuilds
                // the data and reapplies the default. If initValue falls outside [first, last),
                // the wheel moves to range.first. For example, a tens value of 7 is reset to 0
                // when its range becomes IntRange(0,3).
                it.setDefaultValue(range.first)
                // Reporting the reset value writes into the caller's state. That triggers a
                // recomposition in which initValue is back in range, and it keeps dependent wheels
                // consistent.
                onValueChange(range.first)
            }
        })
}

/**
 * Text wheel that shows dataSource as given, with the selected text coloured by the colorPrimary
 * resource. Each recomposition resets the data and the default value, with no range check.
 */
@Composable
fun BasePickerView(
    modifier: Modifier = Modifier,
    dataSource: List<String>,
    initValue: String,
    onValueChange: (String) -> Unit
) {
    AndroidView(factory = {
        val wheelView = WheelView(it)
        wheelView.setData(
            dataSource
        )
        // 中间高亮不是一条线
        wheelView.setIndicatorColor(0)
        // 设置选中的颜色
        wheelView.setSelectedTextColor(wheelView.resources.getColor(R.color.colorPrimary))
        wheelView.setDefaultValue(initValue)
        wheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelScrolled(view: WheelView, offset: Int) {
            }

            // dataSource here is the list captured when the view was created, not one passed in a
            // later update.
            override fun onWheelSelected(view: WheelView, position: Int) {
                onValueChange(dataSource[position])
            }

            override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
            }

            override fun onWheelLoopFinished(view: WheelView) {
            }
        })
        return@AndroidView wheelView
    },
        modifier = modifier,
        update = {
            it.setData(dataSource)
            it.setDefaultValue(initValue)
        })
}

/**
 * Generic frame that holds one value of type T. content receives defaultValue and a setter; the
 * setter stores into defaultValueState, and confirm sends the stored value.
 */
@Composable
fun <T> BaseNumberPicker(
    title: String,
    unit: String?,
    defaultValue: T,
    onCancel: () -> Unit,
    onConfirm: (T) -> Unit,
    content: @Composable() RowScope.(T, (T) -> Unit) -> Unit
) {
    // This state is remembered without a key, so it keeps the first defaultValue across
    // recompositions. After that, only the setter changes it.
    val defaultValueState = remember { mutableStateOf(defaultValue) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(Color(0xFFF2F2F2))
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable { onCancel() },
                color = Color.Black,
                fontSize = 15.sp
            )
            // A non-null unit is appended in parentheses; for example, title "Height" with unit
            // "cm" shows "Height(cm)". A null unit adds nothing.
            Text(
                text = title + if (unit != null) {
                    "($unit)"
                } else {
                    ""
                },
                color = Color.Black,
                fontSize = 16.sp
            )
            // Sends the value the content last passed to the setter, or the original defaultValue
            // if nothing was reported.
            Text(
                text = stringResource(R.string.sure),
                modifier = Modifier.clickable { onConfirm(defaultValueState.value) },
                color = MaterialTheme.colors.primary,
                fontSize = 15.sp
            )
        }
        Box(
            modifier = Modifier
                .height(220.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // This empty 44dp grey row is centred in the box and drawn before the wheels, so it
            // sits behind them as the selection band.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .align(alignment = Alignment.Center)
                    .background(Color(0xFFF2F2F2)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

            }
            // The wheel row is centred over the band, with 30dp between wheels.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(alignment = Alignment.Center)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top
            ) {
                // content receives the original defaultValue, not the stored state. Each reported
                // value replaces the state that confirm reads.
                content(defaultValue) {
                    defaultValueState.value = it
                }
            }
        }
    }
}

/**
 * Same frame as BaseNumberPicker, but without value state. onConfirm takes no argument, so the
 * caller keeps and reads its own value. A null title shows as empty text, the header has rounded
 * top corners, and the wheel area is white.
 */
@Composable
fun PickerViewContainer(
    title: String?,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable() RowScope.() -> Unit


) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.new_gray),
                    shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
                )
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable { onCancel() },
                color = Color.Black,
                fontSize = 15.sp
            )
            Text(
                text = title ?: "",
                color = Color.Black,
                fontSize = 16.sp
            )
            Text(
                text = stringResource(R.string.sure),
                modifier = Modifier.clickable { onConfirm() },
                color = colorResource(R.color.colorPrimary),
                fontSize = 15.sp
            )
        }
        Box(
            modifier = Modifier
                .background(colorResource(R.color.white))
                .height(220.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Empty grey band behind the wheels, as in BaseNumberPicker.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .align(alignment = Alignment.Center)
                    .background(Color(0xFFF2F2F2)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

            }
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(alignment = Alignment.Center)
                    .background(Color.Transparent),
                horizontalArrangement = Arrangement.spacedBy(30.dp),
                verticalAlignment = Alignment.Top
            ) {
                content()
            }
        }
    }
}
