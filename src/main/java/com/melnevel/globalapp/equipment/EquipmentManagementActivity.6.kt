package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog

class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {
    companion object {
        fun jump(context: Context) {
            context.startActivity(Intent(context, EquipmentManagementActivity::class.java))
        }
    }
    
@Composable
@Suppress("LongMethod")
fun EquipmentManagementCrankSize() {
    // Keeps the activity reachable inside lambdas where this refers to another receiver.
    val activity = this
    val crankSize = remember {
        // Requires editingEquipmentBean to be set before this screen composes; the !! throws
        // otherwise. The value is read once, so later changes to the bean are not picked up here.
        mutableStateOf(viewModel.editingEquipmentBean!!.crankLength)
    }
    val isShowCustomCrankSizeState = remember { mutableStateOf(false) }
    QiWuTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                //头部
                TopAppBar(
                    title = {
                        topAppBarTitle(activity)
                    },
                    navigationIcon = {
                        topAppBarActions(activity)
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color(0xFFFFFFFF)
                )
                //内容
                LazyColumn {
                    equipmentInfo(
                        contentText = crankSize.value
                    )
                    equipmentItems(
                        title = getString(R.string.equipment_type),
                        contentText = this@EquipmentManagementActivity.getString(R.string.crank_length),
                        isShowBottomDivider = true
                    )
                    // Presets are written as Double.toString() would print them, so keep one
                    // decimal ("170.0", not "170") or the selection check never matches.
                    val crankSizeSelector = listOf("165.0", "167.5", "170.0", "172.5", "175.0", "177.5", "Custom...")
                    itemsIndexed(crankSizeSelector) { index, item ->
                        selectorItemForEquipment(
                            payload = SelectorItemForEquipment(
                                title = item,
                                isItemSelected = if (item == "Custom...") {
                                    // Custom is marked only when the current length's
                                    // Double.toString() matches no preset, e.g. 171.0 gives
                                    // "171.0", so "Custom..." is marked; 170.0 gives "170.0" and
                                    // marks that preset. The take(size - 1) relies on "Custom..."
                                    // being the last entry.
                                    !crankSizeSelector.take(crankSizeSelector.size - 1).contains(crankSize.value.toString())
                                } else item == crankSize.value.toString(),
                                onItemSelectedListener = {
                                    if (item == "Custom...") {
                                        isShowCustomCrankSizeState.value = true
                                    } else {
                                        isShowCustomCrankSizeState.value = false
                                        // Parsing the preset string gives back the same Double, so
                                        // its toString() matches this item again on recomposition.
                                        crankSize.value = item.toDouble()
                                    }
                                },
                                showItemTopDivider = index == 0,
                                showItemBottomDivider = index == crankSizeSelector.size - 1
                            )
                        )
                    }
                    item {
                        DividerView()
                    }
                    equipmentItems(
                        contentText = getString(R.string.crank_length_tips),
                        isSpace = true,
                        isBold = false,
                        isShowBottomDivider = true
                    )
                }
            }
            if (isShowCustomCrankSizeState.value) {
                // Remembered inside the if, so the text resets each time the dialog opens. It
                // starts from the bean's length, not from a preset picked on this screen.
                val crankSizeStateStr = remember { mutableStateOf(viewModel.editingEquipmentBean!!.crankLength.twoDecimals()) }
                // Five characters fit a value such as "172.5".
                val limitLength = 5
                LimitLengthTextConfirmDialog(
                    title = getString(R.string.crank_length),
                    text = crankSizeStateStr.value,
                    maxLength = limitLength,
                    confirmText = stringResource(id = R.string.yes),
                    cancelText = stringResource(id = R.string.no),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    ),

                    onDismiss = remember(isShowCustomCrankSizeState) {{
                        isShowCustomCrankSizeState.value = false
                    }},
                    onCancel = remember(isShowCustomCrankSizeState) {{
                        isShowCustomCrankSizeState.value = false
                    }},
                    onValueChange = remember(crankSizeStateStr) {{ value ->
                        crankSizeStateStr.value = value
                    }} ,
                    onConfirm = remember(activity, crankSizeStateStr, crankSize, isShowCustomCrankSizeState) {
                        {
                            // Passes the state holders themselves, not their current values.
                            activity.crankSizeConfirm(
                                crankSizeStrStateHolder = crankSizeStateStr,
                                crankSizeStateHolder = crankSize,
                                isShowCustomCrankSizeStateHolder = isShowCustomCrankSizeState
                            )
                        }
                    }

                )
            }
        }
    }
}
}
