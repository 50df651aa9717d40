package com.melnevel.globalapp.equipment

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog

/**
 * Edits the wheel size of the equipment held by the view model. It works on editingEquipmentBean
 * in place rather than on a copy.
 */
class EquipmentManagementActivity : BaseActivity<EquipmentManagementViewModel>() {

    companion object {
        /**
         * Starts the screen with a bare intent. No extras are passed, so the equipment being
         * edited must already be in the view model.
         */
        fun jump(context: Context) {
            context.startActivity(Intent(context, EquipmentManagementActivity::class.java))
        }
    }

    /**
     * Read once when the activity is created and refreshed only after a custom size is confirmed.
     */
    private var wheelSizeList = Repo.Equipment.getWheelSizeList()

    //wheel size setting begin
    //----------------------------------------------------------------------------------------------

    @Composable
    fun EquipmentManagementWheelSize() {
        // Requires editingEquipmentBean to be set before this screen composes, or the !! throws.
        // The value is copied once into local state, so later outside changes to the bean are not
        // picked up here.
        var wheelSize by remember { mutableStateOf(viewModel.editingEquipmentBean!!.wheelSize) }
        var isShowCustomWheelSize by remember { mutableStateOf(false) }
        QiWuTheme {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TopAppBar(
                        title = {
                            Text(
                                text = this@EquipmentManagementActivity.getString(R.string.equipment_management),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = {
                                finish()
                            }) {
                                ImageShowBright(
                                    res = com.melnevel.globalapp.panel.R.mipmap.ic_title_return,
                                    colorFilter = ColorFilter.colorMatrix(
                                        ColorMatrix().apply {
                                            // An all-ones scale is the identity matrix, so the
                                            // icon keeps its original colors.
                                            setToScale(1f, 1f, 1f, 1f)
                                        }
                                    )
                                )
                            }
                        },
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = Color(0xFFFFFFFF)
                    )
                    // The first item is a fixed header. It is followed by one selectable row per
                    // entry of wheelSizeList.
                    LazyColumn {
                        //type
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                                    .clickable { },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    modifier = Modifier.fillMaxHeight()
                                        .weight(1f)
                                        .padding(start = 16.dp)
                                        .wrapContentHeight(align = Alignment.CenterVertically),
                                    text = getString(R.string.wheel_size_setting),
                                    style = MaterialTheme.typography.body1,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                                ImageShowBright(
                                    modifier = Modifier.align(alignment = Alignment.CenterVertically)
                                    ,
                                    res = com.melnevel.globalapp.panel.R.mipmap.icon_arrow_right
                                    ,
                                    colorFilter = ColorFilter.colorMatrix(
                                        ColorMatrix().apply {
                                            // Identity scale, so the arrow keeps its original
                                            // colors.
                                            setToScale(1f, 1f, 1f, 1f)
                                        }
                                    )
                                )
                            }
                        }
                        //typeSetting
                        items(this@EquipmentManagementActivity.wheelSizeList) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(56.dp)
                                    .padding(start = 8.dp, end = 16.dp)
                                    .clickable {
                                        // Type -1 marks the custom entry. Tapping it opens the
                                        // input dialog instead of selecting a size.
                                        if (it.type != -1) {
                                            wheelSize = it.type
                                            // The local state drives the check mark, and the bean
                                            // carries the choice back to the view model. Both must
                                            // be updated.
                                            viewModel.editingEquipmentBean!!.wheelSize = it.type
                                        } else {
                                            isShowCustomWheelSize = true
                                        }
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Box(
                                    modifier = Modifier.size(24.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The check mark is shown on the row whose type equals the
                                    // current size. A custom size that matches no row's type
                                    // leaves every row unchecked.
                                    if (it.type == wheelSize) {
                                        ImageShowBright(
                                            res = com.melnevel.globalapp.panel.R.mipmap.ic_check,
                                            colorFilter = ColorFilter.colorMatrix(
                                                ColorMatrix().apply {
                                                    // Identity scale, so the check icon keeps its
                                                    // original colors.
                                                    setToScale(1f, 1f, 1f, 1f)
                                                }
                                            )
                                        )
                                    }
                                }
                                Text(
                                    modifier = Modifier.padding(start = 8.dp),
                                    text = it.text,
                                    style = MaterialTheme.typography.body2,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    }
                }
                // The dialog exists in composition only while this flag is true. Clearing it
                // discards the text being edited.
                if (isShowCustomWheelSize) {
                    // Starts from the current wheel size each time the dialog opens
                    var wheelSizeText by remember { mutableStateOf(wheelSize.toString()) }
                    // The number keyboard limits the keys shown, but the confirm handler still
                    // parses the text and rejects it if it is not an integer.
                    LimitLengthTextConfirmDialog(
                        title = getString(R.string.wheel_size_setting),
                        text = wheelSizeText,
                        maxLength = 4,
                        confirm = stringResource(R.string.yes),
                        dismiss = stringResource(R.string.no),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        onBackPressed = {
                            isShowCustomWheelSize = false
                        },
                        onDismiss = {
                            isShowCustomWheelSize = false
                        },
                        onValueChange = {
                            wheelSizeText = it
                        },
                        onConfirm = {
                            val wheelSizeMin = 10
                            val wheelSizeMax = 1000
                            val size = wheelSizeText.toIntOrNull()
                            if (size == null || size <= wheelSizeMin || size >= wheelSizeMax) {
                                //todo toast
                            }else{
                                // Reached only when the text parses and lies strictly between 10
                                // and 1000, so 11 to 999 pass. "1000" fits the 4-character limit
                                // but is rejected. On any rejected input the dialog stays open and
                                // nothing changes.
                                wheelSize = size
                                // The local state and the bean are written together so the check
                                // mark and the edited equipment agree.
                                viewModel.editingEquipmentBean!!.wheelSize = size
                                // wheelSizeList is a plain property, not Compose state, so
                                // reassigning it does not by itself trigger recomposition.
                                wheelSizeList = Repo.Equipment.getWheelSizeList()
                                // The dialog closes only after a value has been accepted.
                                isShowCustomWheelSize = false
                            }
                        }
                    )
                }
            }
        }
    }

}
