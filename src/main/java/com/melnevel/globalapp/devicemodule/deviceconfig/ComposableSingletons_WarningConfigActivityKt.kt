/*
 * Holds two reusable composables built once when the object loads: the back image, and a narrow
 * number picker. The picker lambda takes a row scope it does not use, the current value, and a
 * change callback; it passes the value into BasePickerView over the range 1..1000 and hands each
 * newly picked number on to the callback. The getters return the stored instances.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.uic.compose.BasePickerView

internal object ComposableSingletons_WarningConfigActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985538062, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  // Number picker for 1..1000 that remembers the picked value and forwards it
  @JvmField
  var numberPicker: Function5<RowScope, Int, Function1<Int, Unit>, Composer, Int, Unit> =
      composableLambdaInstance(key = -985553504, tracked = false, block = @Composable { _: RowScope, value: Int, onValueChange: (Int) -> Unit ->
          var firstNumber = value
          // The picker takes the full height of its parent row but only 50 dp of width.
          BasePickerView(Modifier.fillMaxHeight().width(width = 50.dp), 1..1000, 1, firstNumber) {
              firstNumber = it
              // Each pick is forwarded as-is, so picking 42 calls onValueChange(42) once.
              onValueChange(it)
          }
      }) as Function5<RowScope, Int, Function1<Int, Unit>, Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }

  fun `getNumberPicker$app_globalRelease`(): Function5<RowScope, Int, Function1<Int, Unit>, Composer, Int, Unit> { return numberPicker }
}
