/*
 * Hosts a Compose settings screen with a bottom drawer and provides a two-part distance picker.
 * The drawer is driven by a drawer-type state: setting a non-Null type opens the drawer, and
 * closing the drawer, by any means, resets the type to Null. The screen gets the drawer state, the
 * type holder and a coroutine scope, and the view model's placeholder flag is passed to the theme.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.rememberBottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.BaseNumberPicker
import com.melnevel.globalapp.uic.compose.BasePickerView

class AutoSettingActivity : BaseActivity<AutoSettingViewModel>() {

    override fun initViewModel(): AutoSettingViewModel {
        // The viewModels() delegate is read on return, so it yields the view model tied to this
        // activity.
        val model: AutoSettingViewModel by viewModels()
        return model
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // 定义抽屉的协程作用域
            val composableScope = rememberCoroutineScope()

            // 定义抽屉的状态
            val scaffoldState = rememberBottomDrawerState(BottomDrawerValue.Closed)

            // 记录当前抽屉的类型
            val currentDrawerType = remember { mutableStateOf(DrawerType.Null) }

            // 监听每次打开抽屉响应
            LaunchedEffect(currentDrawerType.value) {
                // The effect restarts on each type change. Null closes the drawer and any other
                // type opens it.
                if (currentDrawerType.value == DrawerType.Null) {
                    scaffoldState.close()
                } else {
                    scaffoldState.open()
                }
            }

            // 监听关闭抽屉响应
            LaunchedEffect(scaffoldState.isClosed) {
                // 关闭的时候修改抽屉类型为Null
                if (scaffoldState.isClosed) {
                    // Resetting to Null keeps both states in step, so choosing the same type again
                    // is a real change and reopens the drawer.
                    currentDrawerType.value = DrawerType.Null
                }
            }

            QiWuTheme(
                isPlaceholder = viewModel.isPlaceHolder
            ) {
                // The screen object is built and then invoked to emit its content. It shares this
                // type holder and scope, so it can open a drawer by assigning a type.
                AutoSettingScreen(
                    drawerState = scaffoldState,
                    activity = this,
                    drawerTypeDelegate = currentDrawerType,
                    scope = composableScope
                ).invoke()
            }
        }
    }

    // 十进制距离 两位小数
    @Composable
    fun TwoDecimalDistancePicker(
        initDistance: Int,
        onCancel: () -> Unit,
        onConfirm: (distance: Int) -> Unit
    ) {
        // The content lambda draws the whole-number picker, a dot and the hundredths picker side
        // by side.
        BaseNumberPicker(
            title = getString(R.string.distance),
            unit = lengthUnit(),
            defaultValue = initDistance,
            onCancel = onCancel,
            onConfirm = onConfirm
        ) { newValue, onValueChange ->
            var value1 = newValue.length.twoDecimals().split(".")[0].toInt()
            // The twoDecimals() text is split at the dot. For "3.25", value1 is 3 and value2 is
            // 25.
            var value2 = newValue.length.twoDecimals().split(".")[1].toInt()

            // Both pickers' callbacks share value1 and value2, so each change rebuilds the full
            // value. For example, 3 and 25 give 3.25, which passes through setLength() and is
            // truncated to Int before it is reported.
            BasePickerView(
                Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                1..100,
                1,
                value1,
                onValueChange = {
                    value1 = it
                    onValueChange((value1 + value2 / 100.0).setLength().toInt())
                }
            )

            Text(
                text = ".",
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterVertically)
            )

            // The 0..99 range covers every hundredths value for the part after the dot.
            BasePickerView(
                Modifier
                    .fillMaxHeight()
                    .width(50.dp),
                0..99,
                1,
                value2,
                onValueChange = {
                    value2 = it
                    onValueChange((value1 + value2 / 100.0).setLength().toInt())
                }
            )
        }
    }
}
