/*
 * Provides two cached composables: a back image, and a help image held to a 24 dp square. Both are
 * built on first load of the object and stored in @JvmField fields, which makes them plain static
 * fields; the getters return those same instances rather than building new lambdas.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletons_SensorOtherSettingActivityKt {
  @JvmField
  var backIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985532278, tracked = false, block = @Composable {
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.icon_back_common), contentDescription = "back")
      }) as Function2<Composer, Int, Unit>

  @JvmField
  var helpIcon: Function2<Composer, Int, Unit> =
      composableLambdaInstance(key = -985531730, tracked = false, block = @Composable {
          // Width and height both come from the single size value, so the help image requests a 24
          // by 24 dp box.
          androidx.compose.foundation.Image(painter = painterResource(id = com.melnevel.globalapp.R.mipmap.white_circle_ask), contentDescription = "", modifier = Modifier.size(size = 24.dp))
      }) as Function2<Composer, Int, Unit>

  fun `getBackIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return backIcon }

  fun `getHelpIcon$app_globalRelease`(): Function2<Composer, Int, Unit> { return helpIcon }
}
