/*
 * Draws one equipment entry as a Compose card. The top row holds the picture, the brand and the
 * name, and then either a retire/delete menu or an edit arrow. Below it are a mileage line with a
 * reset button, a progress bar, and a footer with the linked activity count and the odometer. The
 * class keeps the bean, the colors and the callbacks, and invoke reads the bean each time it
 * composes. User actions go to the callbacks or to activity.viewModel. Two actions depend on call
 * order: the edit arrow sets the view model's bean before onEditClick, and the reset button calls
 * clearDistance before onResetMillage inside one coroutine.
 */
package com.melnevel.globalapp.equipment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberImagePainter

import com.melnevel.globalapp.R
import com.melnevel.globalapp.main.fragment.LinearRoundedProgressIndicator
import com.melnevel.globalapp.theme.dinFamily
import com.melnevel.globalapp.theme.typography

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds one EquipmentBean plus the colors and callbacks needed to draw it. Every property is a
 * read-only val, so each render shows the bean given at construction. Callbacks get the bean id as
 * a String, and the retired callback also gets the target flag as an Int.
 */
class EquipmentItemContent(
    private val equipmentBean: EquipmentBean,
    private val bikeImage: Int,
    private val activity: EquipmentManagementActivity,
    private val onRetiredStatusChange: (String, Int) -> Unit,
    private val onItemDelete: (String) -> Unit,
    private val onEditClick: () -> Unit,
    private val mainColor: Color,
    private val backgroundColor: Color,
    private val scope: CoroutineScope,
    private val onResetMillage: () -> Unit
) {
    /**
     * As an operator invoke, an instance is called like a composable, for example content(), from
     * inside a parent composable.
     */
    @Composable
    operator fun invoke() {
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            Box(Modifier.height(48.dp)) {
                // The 35.dp end padding keeps the picture and text clear of the menu button or
                // arrow that the enclosing Box aligns at its center end.
                Row(Modifier.fillMaxSize().align(Alignment.CenterStart).padding(end = 35.dp)) {
                    // Remote image when the equipment has one, otherwise the default bike picture
                    val painter: Painter = if (!equipmentBean.imageUrl.isNullOrBlank()) {
                        rememberImagePainter(equipmentBean.imageUrl)
                    } else {
                        painterResource(bikeImage)
                    }
                    // Tapping the round 48.dp picture runs OpenEquipmentImageAction, built from
                    // this bean and the activity, as the click handler.
                    Image(
                        painter = painter,
                        contentDescription = "Device Image",
                        modifier = Modifier.size(48.dp).clip(CircleShape).clickable(
                            onClick = OpenEquipmentImageAction(equipmentBean, activity)
                        )
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Center) {
                        var bikeName = equipmentBean.equipmentBrand
                        // A blank brand, including one made only of spaces, falls back to the
                        // localized bike string.
                        if (bikeName.isBlank()) {
                            bikeName = activity.getString(R.string.bike)
                        }
                        Text(text = bikeName, style = typography.h4, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        Text(
                            text = equipmentBean.equipmentName,
                            style = MaterialTheme.typography.caption
                        )
                    }
                }
                val isRetired = equipmentBean.isRetired
                // isRetired is an Int flag here. A value of 1 shows the overflow menu, and any
                // other value shows the edit arrow.
                if (isRetired == 1) {
                    // remember keeps the menu's open state across recompositions of this item, and
                    // the menu starts closed.
                    val expandedState = remember {
                        mutableStateOf(false)
                    }
                    Box(Modifier.align(Alignment.CenterEnd)) {
                        IconButton(
                            onClick = { expandedState.value = true },
                            modifier = Modifier.width(24.dp)
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.igps_equip_more),
                                contentDescription = "Dropdown Image"
                            )
                        }
                        val expanded = expandedState.value
                        // The menu opens shifted 24.dp right and 34.dp up from where DropdownMenu
                        // places it by default beside the icon button.
                        DropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expandedState.value = false },
                            offset = DpOffset(x = 24.dp, y = (-34).dp)
                        ) {
                            Column {
                                // Each menu action closes the menu before reporting. The flag sent
                                // is the opposite of the current one, so 1 gives 0 and 0 gives 1.
                                // A null id is sent as an empty string, here and for delete.
                                IconButton(onClick = {
                                    expandedState.value = false
                                    onRetiredStatusChange(
                                        (equipmentBean.id ?: ""),
                                        if (equipmentBean.isRetired == 1) 0 else 1
                                    )
                                }) {
                                    Text(
                                        text = stringResource(
                                            if (equipmentBean.isRetired == 1)
                                                R.string.retire_cancel
                                            else
                                                R.string.retire_set
                                        )
                                    )
                                }
                                IconButton(onClick = {
                                    expandedState.value = false
                                    onItemDelete((equipmentBean.id ?: ""))
                                }) {
                                    Text(text = stringResource(R.string.delete))
                                }
                            }
                        }
                    }
                } else {
                    // The arrow stores the bean on the activity's view model before calling
                    // onEditClick, so whatever onEditClick shows can read it from there. Swapping
                    // the two calls would run onEditClick before the bean is set.
                    Image(
                        painter = painterResource(R.mipmap.icon_arrow_right),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = {
                            activity.viewModel.setEquipmentBean(equipmentBean)
                            onEditClick()
                        })
                    )
                }
            }
            Column(Modifier.padding(top = 4.dp)) {
                Spacer(modifier = Modifier.height(4.dp))
                Box(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    Row(Modifier.align(Alignment.CenterStart)) {
                        // with(activity) brings the activity's twoDecimals extension into scope
                        // for the length value. The unit on the next lines comes from the same
                        // activity's lengthUnit, so the number and the unit stay matched.
                        val mileageString = with(activity) { equipmentBean.periodMileage.length.twoDecimals() }
                        Text(
                            text = mileageString,
                            color = Color(0xFF242328),
                            fontSize = 28.sp,
                            fontFamily = dinFamily,
                            modifier = Modifier.alignByBaseline()
                        )
                        val mileageLimit = equipmentBean.maintainMileage
                        // The spaces around the slash separate the limit from the current mileage
                        // before it and the unit after it.
                        Text(
                            text = " /${with(activity) { mileageLimit.length.twoDecimals() }} ",
                            color = Color(0xFF7C7C7E),
                            fontFamily = dinFamily,
                            style = typography.h4,
                            modifier = Modifier.alignByBaseline()
                        )
                        Text(
                            text = activity.lengthUnit(),
                            style = typography.h4,
                            modifier = Modifier.alignByBaseline()
                        )
                    }
                    // The reset button appears only when isRetired is 0 and isActivated is 1. A
                    // retired item and an item with an isActivated value other than 1 get no
                    // button.
                    if (equipmentBean.isRetired == 0 && equipmentBean.isActivated == 1) {
                        val backgroundShape = RoundedCornerShape(4.dp)
                        Box(
                            Modifier.width(50.dp).height(24.dp).background(
                                Color(0xFFF2F2F2),
                                backgroundShape
                            ).align(Alignment.CenterEnd).clickable(
                                onClick = {
                                    scope.launch {
                                        activity.viewModel.clearDistance(equipmentBean)
                                        onResetMillage()
                                    }
                                }
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.restoration),
                                color = Color.Black,
                                fontSize = 12.sp,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Progress is capped at 1 once the period mileage nearly reaches the maintenance limit
                val ratio = equipmentBean.periodMileage.toFloat() / equipmentBean.maintainMileage
                val progress: Float
                // With periodMileage 450 and maintainMileage 500, the ratio 0.9 is used as is.
                // With 496 the ratio 0.992 passes 0.99 and becomes 1.0, and so does any ratio past
                // the limit.
                if (ratio > 0.99f) {
                    progress = 1.0f
                } else {
                    progress = ratio
                }
                // Arguments are positional: the progress, a full-width modifier 6.dp tall, the
                // item's main and background colors, and a final 2.dp value.
                LinearRoundedProgressIndicator(
                    progress,
                    Modifier.fillMaxWidth().height(6.dp),
                    mainColor,
                    backgroundColor,
                    2.dp
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                val numberStyle = MaterialTheme.typography.h3.copy(
                    color = Color(0xFF494A4E),
                    fontFamily = dinFamily
                )
                // connectedActivitiesNumber is appended as is after the localized label and a
                // colon.
                Text(
                    text = stringResource(R.string.associated_activities) + ": " + equipmentBean.connectedActivitiesNumber,
                    style = typography.h6.copy(color = Color.Black)
                )
                // The odometer shows the total equipmentMileage, formatted the same way as the
                // period figures, followed by the unit and a trailing space.
                Text(
                    text = stringResource(R.string.odometer) + ": " + with(activity) { equipmentBean.equipmentMileage.length.twoDecimals() } + " " + activity.lengthUnit() + " ",
                    style = typography.h6.copy(color = Color.Black)
                )
            }
        }
    }
}
