/*
 * Shows a wheel-size picker screen built with Compose, seeded from the int extra "wheelSize" (0 if
 * absent). WheelSizeView keeps the chosen size and a dialog-visibility flag as remembered state.
 * It hands both to list and dialog helper functions, so a pick from the list or a confirmed custom
 * entry writes back into the same state. tierSizePairs holds the preset sizes with their tire
 * labels and decides whether the current value counts as custom.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog

/**
 * Hosts the Compose screen. The row composables are member functions, so they can be called from
 * helpers that receive this activity.
 */
class WheelSizeSelectActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // A missing extra gives 0, which matches no entry in tierSizePairs, so the screen
            // opens with the custom (DIY) case active.
            WheelSizeView(intent.getIntExtra("wheelSize", 0))
        }
    }

    /**
     * Draws one selectable preset row. A checked row gets a light grey background and a tick and
     * drops its divider. An unchecked row stays white with a 1dp divider below it.
     */
    @Composable
    fun ItemWheelSizeRow(
        detail: String,
        size: Int,
        isChecked: Boolean = false,
        onClick: () -> Unit
    ){
        // Background and clickable come before padding, so the highlight and the tap area span the
        // full width while only the content is inset 16dp. The divider sits inside that padding
        // and starts 16dp in.
        Column(
            modifier = Modifier
                .background(color = if (isChecked) Color(0xFFF9F9F9) else Color(0xFFFFFFFF))
                .clickable (
                    onClick = onClick
                )
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A fixed 43dp Box lets the label, size and tick overlap and align independently at
            // start, centre and end.
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth()
            ){
                Text(
                    text = detail,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color(0xFF494A4E)
                    )
                )
                // The size sits in a 68dp box centred in the row and right-aligned within it, so
                // the "mm" values line up across rows. For example, 2096 renders as "2096 mm".
                Text(
                    text = "$size mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.Center),
                    style = MaterialTheme.typography.h5.copy(
                        color = Color(0xFF242328)
                    ),
                    textAlign = TextAlign.End
                )
                if (isChecked){
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
            if (!isChecked){
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0),
                )
            }
        }
    }

    /**
     * Draws a 48dp settings row: a name on the left with an optional red star, and a value plus an
     * arrow icon on the right. SpaceBetween pushes the two groups to opposite edges.
     */
    @Composable
    fun ItemSettingRow(
        parameterName: String,
        isWithStar: Boolean,
        value: String,
        backgroundColor: Color = Color.White,
        onClick: () -> Unit
    ){
        // Clickable is applied before the horizontal padding, so the whole row, including its 16dp
        // margins, responds to taps.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(backgroundColor)
                .clickable(
                    onClick = onClick
                )
                .padding(
                    horizontal = 16.dp
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = parameterName,
                    color = Color(0xFF242328),
                    fontSize = 15.sp
                )
                if (isWithStar){
                    Text(
                        text = "*",
                        modifier = Modifier.align(Alignment.Top),
                        color = Color(0xFFFF3C1F),
                        fontSize = 15.sp
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = value,
                    color = Color(0xFF494A4E),
                    fontSize = 15.sp
                )
                Image(
                    painter = painterResource(id = R.mipmap.another_right_arrow),
                    contentDescription = "",
                    modifier = Modifier
                        .size(24.dp)
                )
            }

        }
    }

    /**
     * Builds the screen: a top bar, the preset list from WheelSizeLazyListContent, and a
     * custom-size dialog layered over the column inside the same Box.
     */
    @Composable
    fun WheelSizeView(inputWheelSize: Int) {
        // The remembered state is seeded only on first composition; later calls with a different
        // inputWheelSize do not reset it. The list and dialog callbacks all receive this same
        // state object.
        val wheelSize = remember { mutableStateOf(inputWheelSize) }
        // Controls whether the custom-size dialog is composed. Both the list helper and the dialog
        // callbacks receive it, so either side can open or close the dialog.
        val isShowCustomWheelSize = remember { mutableStateOf(false) }
        QiWuTheme {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ){
                    TopAppBar(
                        title = { WheelSizeTitleText(this@WheelSizeSelectActivity) },  //标题
                        navigationIcon = { WheelSizeBackIconButton(this@WheelSizeSelectActivity) }, //导航icon
                        backgroundColor = MaterialTheme.colors.primary,  //背景色
                        contentColor = Color(0xFFFFFFFF),  //内容色 ，用于icon和文字
                    )
                    // Keyed on wheelSize.value, so it is recomputed only when the size changes. It
                    // is true when the value matches no preset: 2096 gives false, while 2000 or 0
                    // gives true.
                    val isDiyCheck = remember(wheelSize.value) {
                        !tierSizePairs.map {
                            it.first
                        }.contains(wheelSize.value)
                    }
                    LazyColumn {
                        // WheelSizeLazyListContent returns a function that is then invoked with
                        // this LazyColumn's LazyListScope, so its items are emitted directly into
                        // the list.
                        WheelSizeLazyListContent(
                            this@WheelSizeSelectActivity,
                            isDiyCheck,
                            isShowCustomWheelSize,
                            wheelSize
                        )(this)
                    }
                }
                // The dialog is composed only while the flag is true. Its field starts from the
                // current wheel size, and limitLength 4 limits input to four digits, so at most
                // 9999.
                if (isShowCustomWheelSize.value) {
                    // Each callback is built from the shared state objects. Dismiss and cancel
                    // receive only the visibility flag, text changes receive only wheelSize, and
                    // confirm receives the activity plus both states.
                    LimitLengthTextConfirmDialog(
                        title = this@WheelSizeSelectActivity.getString(R.string.device_name),
                        text = wheelSize.value.toString(),
                        limitLength = 4,
                        confirmText = stringResource(id = R.string.yes),
                        cancelText = stringResource(id = R.string.no),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number
                        ),
                        onDismiss = HideCustomSizeOnDismiss(isShowCustomWheelSize),
                        onCancel = HideCustomSizeOnClick(isShowCustomWheelSize),
                        onTextChange = CustomWheelSizeTextChanged(wheelSize),
                        onConfirm = WheelSizeConfirmOnClick(
                            this@WheelSizeSelectActivity,
                            isShowCustomWheelSize,
                            wheelSize
                        )
                    )
                }
            }
        }
    }
}


/**
 * Preset sizes as (mm value, tire label) pairs. The numbers shown are non-decreasing, and the
 * largest (2326) still fits the dialog's four-digit input. Two entries share 2155, which makes no
 * difference to the membership check in WheelSizeView.
 */
private val tierSizePairs = listOf(
    935        to   "12×1.75",
    1020        to   "14×1.5",
    1055       to   "14×1.75",


    1185       to   "16×1.5",
    1195       to   "16×1.75",

    1340       to   "18×1.5",
    1350       to   "18×1.75",
    1515       to   "20×1.75",
    1615       to   "20×1-3/8",
    1753       to   "24×1",
    1770       to   "22×1-3/8",
    1785       to   "24×3/4Tubular",
    1795       to   "24×1-1/8",
    1890       to   "24×1.75",
    1905       to   "24×1-1/4",



    1913       to   "26×1(59)",
    1920       to   "26×7/8",
    1925       to   "24×2.00",
    1952       to   "26×1(65)",
    1965       to   "24×2.125",
    1970       to   "26×1-1/8",
    2005       to   "26×1.40",
    2010       to   "26×1.50",
    2023       to   "26×1.75",
    2050        to  "26×1.95",
    2055       to   "26×2.00",
    2068        to  "26×2.10",
    2070       to   "700×18C",
    2080       to   "700×19C",
    2083       to   "26×2.35",
    2086       to   "700×20C",
    2090       to   "650×35A",
    2096       to   "700×23C",
    2100       to   "26×1-1/2",
    2105       to   "700×25C",
    2125       to   "650×38A",
    2130        to  "700CTubular",
    2136       to   "700×28C",
    2145       to   "26×1",
    2155       to   "700×32C",
    2155       to   "27×1-1/8",
    2161       to   "26×1-1/4",
    2168       to   "700×35C",
    2169       to   "26×1-3/8",
    2170       to   "700×30C",
    2180       to   "700×38C",
    2200       to   "700×40C",
    2288       to   "29×2.1",

    2298       to   "29×2.2",

    2326       to   "29×2.3"
    )

/**
 * Exposes the same preset table outside this file as a read-only List.
 */
fun getTierSizePairs() = tierSizePairs
