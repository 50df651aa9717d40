/*
 * Builds a bottom-drawer editor for a bike's weight: a header row with cancel, a title carrying
 * the activity's weight unit, and confirm, above two wheel pickers for the whole part and the
 * tenth. The picked values live in MutableState objects owned by the caller, so the pickers write
 * into them and confirm reads them back. The drawer state is reached through a Ref.ObjectRef and
 * read only when a click runs, then closed in the given coroutine scope because close suspends.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; the activity, scope, drawer holder, bean and both number states are
 * all supplied by the caller and shared with it.
 */
class BikeWeightEditDrawerContent(
    private val activity: EquipmentManagementActivity,
    private val scope: CoroutineScope,
    private val isShowBikeWeightEditDrawer: Ref.ObjectRef<BottomDrawerState>,
    private val equipmentBean: EquipmentBean,
    private val firstNumber: MutableState<Int>,
    private val secondNumber: MutableState<Int>,
) {
    /**
     * Being an operator invoke, an instance can be called like a composable function wherever the
     * drawer content is declared.
     */
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 56dp grey header spreads its three texts apart with SpaceBetween, so cancel sits
            // at the start and confirm at the end.
            Row(
                modifier = Modifier
                    .background(Color(0xFFF2F2F2))
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cancel only closes the drawer; the bean is untouched, and whatever was scrolled
                // stays in the shared number states.
                Text(
                    text = stringResource(id = R.string.cancel),
                    color = Color.Black,
                    fontSize = 15.sp,
                    modifier = Modifier.clickable(
                        onClick = cancelBikeWeightEdit(scope, isShowBikeWeightEditDrawer)
                    )
                )

                // The unit suffix comes from the activity at composition time, so the title
                // follows whatever unit it reports.
                Text(
                    text = stringResource(id = R.string.bike_weight) + "(${activity.weightUnit()})",
                    color = Color.Black,
                    fontSize = 16.sp
                )

                // Confirm joins both picker values into a decimal string, for example 12 and 5
                // giving "12.5" and 12.5, runs it through the activity's setWeight, truncates with
                // toInt and stores it on the bean before closing.
                Text(
                    text = stringResource(id = R.string.sure),
                    color = MaterialTheme.colors.primary,
                    fontSize = 15.sp,
                    modifier = Modifier.clickable(
                        onClick = confirmBikeWeightEdit(scope, isShowBikeWeightEditDrawer,equipmentBean,activity,firstNumber,secondNumber)
                    )
                )
            }

            // The pickers sit in a fixed 220dp area, and the grey band is centered in it.
            Box(
                modifier = Modifier
                    .height(220.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Highlight band behind the selected picker values
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .align(Alignment.Center)
                        .background(Color(0xFFF2F2F2)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {}

                // Declared after the band, this row draws on top of it, with the pickers and the
                // dot 30dp apart.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.Center)
                        .background(Color.Transparent),
                    horizontalArrangement = Arrangement.spacedBy(30.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The whole part ranges over 1 to 99, so it can never be zero; remember keyed
                    // on the state keeps one callback per state object across recompositions.
                    NumberPicker(
                        (1..99),
                        firstNumber.value,
                        remember(firstNumber) { firstNumberChanged(firstNumber) }
                    )
                    Text(
                        text = ".",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )
                    // The tenth ranges over 0 to 9, giving exactly one decimal digit after the
                    // dot.
                    NumberPicker(
                        (0..9),
                        secondNumber.value,
                        remember(secondNumber) { secondNumberChanged(secondNumber) }
                    )
                }
            }
        }

    }
}

/**
 * The close call runs in a launched coroutine because it suspends and cannot run directly inside a
 * click lambda.
 */
private fun cancelBikeWeightEdit(scope: CoroutineScope, drawer: Ref.ObjectRef<BottomDrawerState>): () -> Unit = {
    scope.launch { drawer.element.close() }
}

/** Stores the picked weight (whole and tenth parts, in the user's unit) on the bean, then closes. */
private fun confirmBikeWeightEdit(
    scope: CoroutineScope, drawer: Ref.ObjectRef<BottomDrawerState>, equipmentBean: EquipmentBean,
    activity: EquipmentManagementActivity, firstNumber: MutableState<Int>, secondNumber: MutableState<Int>
): () -> Unit = {
    equipmentBean.bikeWeight = with(activity) { "${firstNumber.value}.${secondNumber.value}".toDouble().setWeight() }.toInt()
    scope.launch { drawer.element.close() }
}

/**
 * Writing the picked value into the state makes the picker recompose with it.
 */
private fun firstNumberChanged(firstNumber: MutableState<Int>): (Int) -> Unit = { firstNumber.value = it }

/**
 * Returns a SecondNumberSetter built on the state, used wherever a (Int) -> Unit callback is
 * expected.
 */
private fun secondNumberChanged(secondNumber: MutableState<Int>): (Int) -> Unit = SecondNumberSetter(secondNumber)
